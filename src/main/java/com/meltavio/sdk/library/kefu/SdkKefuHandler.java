package com.meltavio.sdk.library.kefu;

/**
 * 客服模块接口：SdkHandler.getSdkKefuInstance 返回它的实现
 */
public interface SdkKefuHandler {
}
