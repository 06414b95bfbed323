package com.jalmerex.lhty.wxapi;

/**
 * Empty subclass; it only puts the inherited pay-result handler under this package's wxapi path,
 * where WeChat delivers the result of a payment.
 */
public class WXPayEntryActivity extends com.meltavio.sdk.wxapi.WXPayEntryActivity {
}
