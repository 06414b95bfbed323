package com.quavivex.drtt.aligames;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
