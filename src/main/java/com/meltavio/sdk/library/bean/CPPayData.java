/*
 * Holds one process-wide set of game payment parameters, created lazily through getInstance. It is
 * filled through setters, or directly by same-package code through the package-private fields.
 * Values stay until overwritten, so every caller sees what the last writer stored.
 */
package com.meltavio.sdk.library.bean;

/**
 * 游戏方相关支付信息
 */
public class CPPayData {
    /**
     * Stored as a double, so amounts such as 0.1 are not held exactly.
     */
    double money;// 金额
    String sid;// 服务器id
    String userPayInfo;// 游戏cp方反馈参数
    String goodName;// 商品名
    String sname;
    int noLogin;// 无SDK登入标识，1：表示无SDK登入
    int payType;// 支付类型

    private volatile static CPPayData instance = null; // 一定要用volatile修饰,否则DCL失效

    public static CPPayData getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // under the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CPPayData.class) {
                if (instance == null) {
                    instance = new CPPayData();
                }
            }
        }
        return instance;
    }

    private CPPayData() {
    }

    /**
     * Leaves noLogin and payType at their default of 0.
     */
    private CPPayData(String goodName, double money, String sid, String sname, String userPayInfo) {
        this.money = money;
        this.sid = sid;
        this.userPayInfo = userPayInfo;
        this.goodName = goodName;
        this.sname = sname;
    }

    public String getGoodName() {
        return goodName;
    }

    public double getMoney() {
        return money;
    }

    public int getNoLogin() {
        return noLogin;
    }

    public int getPayType() {
        return payType;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getUserPayInfo() {
        return userPayInfo;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNoLogin(int noLogin) {
        this.noLogin = noLogin;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setUserPayInfo(String userPayInfo) {
        this.userPayInfo = userPayInfo;
    }

    @Override
    public String toString() {
        // Lists every field except payType.
        return "CPPayData [money=" + money + ", sid=" + sid + ", userPayInfo=" + userPayInfo + ", goodName="
                + goodName + ", sname=" + sname + ", noLogin=" + noLogin + "]";
    }
}
