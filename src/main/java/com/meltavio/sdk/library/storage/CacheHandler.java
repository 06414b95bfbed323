/*
 * Holds cache settings in one eagerly created singleton: a custom directory, a cache key, two
 * flags set from ints, a cached value and a saved path. getCacheDir returns the custom directory
 * when one is set and otherwise AppInfoUtil's directory. setCustomDir also persists the directory
 * through AppInfoUtil.saveCacheDir. Every field is a plain, unsynchronized field whose setter
 * stores its value without checks.
 */
package com.meltavio.sdk.library.storage;

import android.content.Context;
import android.text.TextUtils;

import com.meltavio.sdk.library.utils.AppInfoUtil;

import java.io.IOException;

/**
 * 缓存数据的管理
 *
 */
public class CacheHandler {
    private static CacheHandler instance = new CacheHandler();
    // 自定义缓存路径
    private String customDir;
    private String cacheKey;
    private boolean externalEnabled;
    private boolean clearOnStart;
    private String cachedValue;
    private String savedPath;
    private String logTag = "CacheHandler";

    private CacheHandler() {

    }

    public static CacheHandler getInstance() {
        return instance;
    }

    // 获取缓存路径
    public String getCacheDir(Context context) {
        String cacheDir = null;
        // A null or empty custom directory falls back to AppInfoUtil.getCacheDir.
        if (TextUtils.isEmpty(customDir)) {
            cacheDir = AppInfoUtil.getCacheDir(context);
        } else {
            cacheDir = customDir;
        }
        return cacheDir;
    }

    public void setExternalEnabled(int externalEnabled) {
        // Only 1 turns the flag on; 0, 2 or -1 all leave it false.
        this.externalEnabled = 1 == externalEnabled;
    }

    public void setCustomDir(Context context, String customDir) throws IOException {
        this.customDir = customDir;
        // The field is assigned before saving, so if saving throws IOException the new directory
        // is still used in memory.
        AppInfoUtil.saveCacheDir(context, customDir);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setClearOnStart(int clearOnStart) {
        this.clearOnStart = 1 == clearOnStart;
    }

    public void setCachedValue(String cachedValue) {
        this.cachedValue = cachedValue;
    }

    public boolean isClearOnStart() {
        return clearOnStart;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    public String getSavedPath() {
        return savedPath;
    }

}
