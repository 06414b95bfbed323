// Stand-in for the UC channel SDK's event receiver (not served here). Subclasses declare
// @Subscribe(event = N) methods; UCGameSdk calls them.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
