/*
 * Exposes the SDK's WXEntryActivity under this package, inheriting all behavior unchanged.
 */
package com.jalmerex.lhty.wxapi;

public class WXEntryActivity extends com.meltavio.sdk.wxapi.WXEntryActivity {
}
