/*
 * Lazily created singleton that holds the current user id in memory, null until setUserId is
 * called. userIdKey is a public mutable string that starts as "userid".
 */
package com.meltavio.sdk.library.utils;

public class UserManager {

    private String userId;
    public String userIdKey = "userid";

    private static volatile UserManager instance = null;

    private UserManager() {

    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }
}
