/*
 * Drives the app end to end under Robolectric with native graphics, against a GameServer on the
 * port from the settings file. After SplashActivity is built, follow opens every activity the app
 * asked to start, keeping the newest as top and any UnityProjectActivity as game. Once init
 * settles, each game method named in the calls property is invoked by reflection, followed by a
 * settle and a show that prints new Unity messages, the latest new toast, screen texts and any
 * showing dialog. The counters sent and toasts last across show calls, so each step prints only
 * what appeared since the previous one. The server is stopped in a finally block even when a step
 * throws.
 */
package com.jalmerex.lhty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavio.mutisdk.library.demo.SplashActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.standin.GameServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The start: the game-server stand-in, then the app from its launcher (SplashActivity opens the
 * mactname activity, UnityProjectActivity, whose onCreate runs SDK init). It then does Unity's
 * part: makes the calls named in -Dcalls (e.g. "login:0,verifyIDCard,gamePay:1:Gem:6:order1") in
 * order, prints each message sent to Unity and the texts of each screen, dialog and toast shown,
 * and saves a PNG of the top window in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Index of the first UnityPlayer message not yet printed; show moves it up to the list's size.
     */
    private int sent;
    /**
     * Count of toasts already seen; when more exist only the latest text is printed, so two toasts
     * between steps give one line.
     */
    private int toasts;
    /**
     * Newest activity opened by follow; show and png read its window, so at least one activity
     * must have opened before them.
     */
    private Activity top;
    /**
     * Set only when follow opens a UnityProjectActivity; every reflective call is made on it.
     */
    private UnityProjectActivity game;

    @Test
    public void start() throws Exception {
        GameServer server = GameServer.start(port());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Building SplashActivity only records a request to start the next screen; follow
            // opens it, which is what sets game.
            follow();
            // Up to 100 rounds of about 100 ms (roughly 10 s), leaving early once the app is
            // activated and the in-game flag is nonzero.
            for (int i = 0; i < 100 && !(AppInfoUtil.isActivated(game) && StatusFlagUtil.getInstance().getFlagIngame() != 0); i++) {
                settle(100);
            }
            System.out.println("init: activated " + AppInfoUtil.isActivated(game) + ", ingame "
                    + StatusFlagUtil.getInstance().getFlagIngame() + " (1 answered), server " + server.reports);
            show("start");
            // Without the property the empty default splits into one empty entry, which the check
            // skips; "login:0" splits into the name "login" and the argument "0".
            for (String call : System.getProperty("calls", "").split(",")) {
                if (!call.trim().isEmpty()) {
                    call(call.trim().split(":"));
                    // Three seconds of looper idling let the SDK's background requests answer
                    // before the step is shown.
                    settle(3000);
                    show(call.trim());
                }
            }
            png();
        } finally {
            server.stop();
        }
    }

    /**
     * Taking the port from localurl in the same settings file makes the server listen where the
     * app sends its requests; a URL with no explicit port gives -1.
     */
    static int port() throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(GameServer.SETTING)) {
            p.load(in);
        }
        return URI.create(p.getProperty("localurl")).getPort();
    }

    /** Runs the main looper while the SDK's background requests answer. */
    static void settle(long ms) throws InterruptedException {
        // Real sleeps between idles let background threads post their results; settle(100) idles
        // at t=0 and t=50, sleeps twice, then idles once more after the loop.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most the given time. */
    static void await(java.util.concurrent.Callable<Boolean> done, long ms) throws Exception {
        // The condition is checked before each 50 ms settle, so nothing waits when it already
        // holds; a timeout is not reported, and callers must check again.
        for (long t = 0; t < ms && !done.call(); t += 50) {
            settle(50);
        }
    }

    /**
     * Opens every activity the app started, as the system would. Services are named but not run:
     * the float window's check thread posts to the main looper every millisecond without end.
     */
    private void follow() throws Exception {
        Intent next;
        // Started services are drained only to print their names; none is ever created.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            System.out.println("service started: " + next.getComponent().getShortClassName());
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component cannot be built as an activity, so it is only printed.
            if (next.getComponent() == null) {
                System.out.println("intent: " + next);
                continue;
            }
            try {
                // A class that is not an Activity fails asSubclass with ClassCastException, caught
                // below; a missing class throws ClassNotFoundException, which is not caught and
                // ends the run.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup runs create, start and resume; any activity started during them joins the
                // queue and is opened by this same loop.
                top = Robolectric.buildActivity(cls, next).setup().get();
                if (top instanceof UnityProjectActivity) game = (UnityProjectActivity) top;
            } catch (RuntimeException e) {
                System.out.println("screen " + next.getComponent().getShortClassName() + " did not open: " + e);
            }
        }
    }

    /** A call on UnityProjectActivity by name; the arguments after ':' take the parameters' types. */
    private void call(String[] parts) throws Exception {
        // The first public method with the name wins, inherited ones included, with no choice
        // between overloads. Missing parts become "", and a numeric parameter turns "" into zero;
        // extra parts are ignored.
        for (Method m : UnityProjectActivity.class.getMethods()) {
            if (m.getName().equals(parts[0])) {
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String v = i + 1 < parts.length ? parts[i + 1] : "";
                    if (types[i] == int.class) args[i] = v.isEmpty() ? 0 : Integer.parseInt(v);
                    else if (types[i] == long.class) args[i] = v.isEmpty() ? 0L : Long.parseLong(v);
                    else if (types[i] == double.class) args[i] = v.isEmpty() ? 0d : Double.parseDouble(v);
                    else args[i] = v;
                }
                System.out.println("call: " + parts[0]);
                try {
                    Object r = m.invoke(game, args);
                    if (r != null) System.out.println("  returns: " + r);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    System.out.println("  failed: " + e.getCause());
                }
                return;
            }
        }
        throw new IllegalArgumentException("no such Unity call: " + parts[0]);
    }

    /**
     * Opens whatever the last call started first, so the screen line names the newest activity.
     */
    private void show(String step) throws Exception {
        follow();
        List<String[]> messages = UnityPlayer.getSentMessages();
        for (; sent < messages.size(); sent++) {
            // Index 1 of each message holds the Unity method name and index 2 its argument.
            System.out.println("to Unity: " + messages.get(sent)[1] + " " + messages.get(sent)[2]);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts < shown.size()) {
            toasts = shown.size();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("screen: " + top.getClass().getSimpleName() + " " + texts(top.getWindow().getDecorView()));
        // The latest dialog may already be dismissed, so it is printed only while showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    /**
     * Collects, depth-first in child order, the non-empty texts of visible views; a view that
     * isn't VISIBLE drops its whole subtree, and subclasses of TextView such as buttons count too.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private void png() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is preferred so the picture shows what lies on top.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        // A view not yet laid out has a zero size, which createBitmap rejects, so the image falls
        // back to one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }
}
