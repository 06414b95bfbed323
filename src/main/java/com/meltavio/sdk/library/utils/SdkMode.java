package com.meltavio.sdk.library.utils;

/**
 * mode 1 is the single (stand-alone) SDK: tourist login only, and the unconfirmed pay order is
 * kept and checked again.
 */
public class SdkMode {
    /**
     * The mode defaults to 0; only 1 selects the single SDK behaviour.
     */
    public static int mode;
}
