package com.jalmerex.lhty.resources;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7F0B0000;

        private string() {}
    }
}
