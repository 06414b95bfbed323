// Stand-in for the UC channel SDK (sign-in and billing; not served here). Each call answers at
// once by calling the @Subscribe(event = N) methods of the registered receivers:
// init 1 (success) / 2 (failed), login 4 (a new session id), pay 7 (paid, a Bundle) / 8 (failed),
// logout 13, exit 15. Payment answers unpaid (8) unless a test's own call to setPaidForTest(true)
// says otherwise.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UCGameSdk {

    private static final UCGameSdk defaultSdk = new UCGameSdk();
    private static boolean paidForTest = false;

    private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();

    public static UCGameSdk defaultSdk() {
        return defaultSdk;
    }

    /** Only for tests: whether the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public synchronized void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public synchronized void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object gameParams = params == null ? null : params.get("gameParams");
        if (gameParams instanceof ParamInfo && ((ParamInfo) gameParams).getGameId() > 0) {
            post(1);
        } else {
            post(2, "no game id");
        }
    }

    public void login(Activity activity, SDKParams params) {
        post(4, UUID.randomUUID().toString());
    }

    public void pay(Activity activity, SDKParams params) {
        if (paidForTest) {
            Bundle data = new Bundle();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    data.putString(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            post(7, data);
        } else {
            post(8, "unpaid");
        }
    }

    public void logout(Activity activity, SDKParams params) {
        post(13);
    }

    public void exit(Activity activity, SDKParams params) {
        post(15, "exit");
    }

    /** Calls every @Subscribe(event = event) method of the registered receivers with args. */
    private void post(int event, Object... args) {
        List<SDKEventReceiver> targets;
        synchronized (this) {
            targets = new ArrayList<SDKEventReceiver>(receivers);
        }
        for (SDKEventReceiver receiver : targets) {
            for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscribe s = m.getAnnotation(Subscribe.class);
                    if (s == null || s.event() != event) {
                        continue;
                    }
                    try {
                        m.setAccessible(true);
                        m.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
