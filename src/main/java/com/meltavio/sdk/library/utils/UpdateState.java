/*
 * A single process-wide update state in a plain static int, starting at 0, with no locking.
 */
package com.meltavio.sdk.library.utils;

/**
 * 更新状态：1 表示正在更新，此时登录直接失败
 */
public class UpdateState {
    public static int state = 0;
}
