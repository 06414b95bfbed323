// Stand-in for the UC channel SDK's screen orientation setting (not served here).
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
