// Stand-in for the OAID library's result listener (com.bun.supplier.IIdentifierListener).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
