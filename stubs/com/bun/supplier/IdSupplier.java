// Stand-in for the OAID library's id holder (com.bun.supplier.IdSupplier).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
