/*
 * Checks whether an app with a given package name is installed by scanning the full list of
 * installed packages.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 手机相关工具
 */
public class PhoneUtils {

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilibleNoeExist(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                // Exact, case-sensitive match; a null packageName never matches, so the method
                // returns false.
                if (pinfo.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        // Also reached when the package manager returns no list.
        return false;
    }
}
