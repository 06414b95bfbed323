package com.jalmerex.basesdk;

public final class R {
    private R() {
    }
}
