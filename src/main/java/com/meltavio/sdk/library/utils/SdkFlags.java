package com.meltavio.sdk.library.utils;

/**
 * The name some callers use for the SDK's switch class, FeatureFlags; the flags stand there.
 */
public class SdkFlags extends FeatureFlags {
}
