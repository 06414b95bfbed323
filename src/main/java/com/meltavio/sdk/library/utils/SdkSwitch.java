package com.meltavio.sdk.library.utils;

/**
 * The name most callers use for the SDK's switch class, FeatureFlags; the switches stand there.
 */
public class SdkSwitch extends FeatureFlags {
}
