/*
 * Carries an app key, an app id, a debug flag and a useSdk value, all fixed by the constructor;
 * with no setters, none of them change after construction.
 */
package com.meltavio.sdk.library.bean;

import java.io.Serializable;

public class PropertiesBean implements Serializable {

    private String appKey;
    private String appId;
    private boolean isDebug;

    private int useSdk;

    public PropertiesBean(boolean isDebug, int useSdk, String appKey, String appId) {
        this.isDebug = isDebug;
        this.useSdk = useSdk;
        this.appKey = appKey;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getUseSdk() {
        return useSdk;
    }


    public boolean isDebug() {
        return isDebug;
    }

}
