// Stand-in for the UC channel SDK's exception (not served here): thrown by UCGameSdk.initSdk when
// it is given no Activity.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
