package com.meltavio.sdk.library.kefu;

/**
 * 默认客服模块（未开启七鱼客服时使用）
 */
public class DefaultKefuHandler implements SdkKefuHandler {
}
