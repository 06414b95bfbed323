/*
 * Draggable floating icon placed over an activity's content. onResume converts the icon size to
 * pixels and starts OrientationWaitTask; show inflates the layout and positions it from the saved
 * spot in FloatViewPrefs, or from a corner chosen by mode; ShowFloatTask then starts the idle
 * half-slide-and-fade animation. Touches on the icon move it by changing layout margins. A tap
 * saves the position and opens the menu popup; a drag snaps the icon to an edge and starts
 * DockFloatTask. One shared instance holds the views, the current activity and the popup, and
 * hideFloatView tears them down.
 */
package com.meltavio.sdk.library.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

public class FloatViewHandler implements View.OnTouchListener {
    /**
     * Root of the inflated float layout; its left and top margins inside the content FrameLayout
     * set the on-screen position, and null means nothing is shown.
     */
    View floatView;
    /**
     * Icon inside floatView that receives touches and plays the drag and idle animations.
     */
    ImageView floatIcon;
    /**
     * Played on the icon while it is being dragged.
     */
    private Animation loadingAnim;
    /**
     * Activity the view was last shown in, set by show and read by the background tasks and the
     * prefs lookups.
     */
    Activity activity;
    private Window window;
    static int sizeDp = 38;
    /**
     * Icon edge in pixels; it starts equal to the dp value and onResume converts it, so code that
     * runs before onResume uses the raw 38.
     */
    static int sizePx = sizeDp;
    PopupWindow menuPopup;
    /**
     * Screen position at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    /**
     * rawX and rawY hold the latest pointer position from DOWN or MOVE; ACTION_UP reads these
     * rather than the up event itself.
     */
    public float touchY;
    public float rawY;
    private float rawX;

    /**
     * Pointer position at the previous event; each move is measured from here.
     */
    private float lastX;
    private float lastY;
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance sees a fully
     * built object.
     */
    private static volatile FloatViewHandler instance = null;
    /**
     * ShowFloatTask skips its work while this is true.
     */
    boolean destroyed;

    private FloatViewHandler() {
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel; e.g. 38 dp at density 2.75 gives 104.5 + 0.5 = 105 px.
     */
    public static int dpToPx(Context contex, float f) {
        return (int) (0.5F + f
                * contex.getResources().getDisplayMetrics().density);
    }

    public static FloatViewHandler getInstance() {
        if (instance == null) {
            synchronized (FloatViewHandler.class) {
                if (instance == null) {
                    instance = new FloatViewHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Failures are logged and swallowed, so a failed write leaves the old saved position in place.
     */
    void saveFloatViewLocation(int left, int top) {
        try {
            LogUtil.log("FloatViewHandler", top + "-===========" + left);
            FloatViewPrefs.setLastLeft(activity, left);
            FloatViewPrefs.setLastTop(activity, top);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "saveFloatViewLocation e=" + e.getMessage());
        }
    }

    /**
     * Resources are looked up by name at run time. If any lookup fails, the exception is only
     * logged and some fields stay null, so show's null check runs this again on the next call.
     */
    private void initView(Activity activity) {
        try {
            LayoutInflater inflater = (LayoutInflater) activity // 获取LayoutInflater实例
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            floatView = inflater.inflate( // 加载自定义的布局文件
                            AppInfoUtil.getResourceId("hand_online_layout_view_float", "layout",
                                    activity.getPackageName(), activity), null);
            floatIcon = (ImageView) floatView
                    .findViewById(AppInfoUtil.getResourceId("id_layout_floatviewhandler_iv", "id", activity.getPackageName(), activity));
            loadingAnim = AnimationUtils.loadAnimation(activity,
                    AppInfoUtil.getResourceId("hand_pj_loading_anim", "anim", activity.getPackageName(), activity));
            // 设置动画插值器
            LinearInterpolator lin = new LinearInterpolator(); // 线性绘制从不加速或减速。
            loadingAnim.setInterpolator(lin);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "initView e=" + e.getMessage());
        }
    }

    /**
     * Inflates again only when a view or the animation is missing, e.g. after hideFloatView has
     * cleared them; it adds a view to the window, so it must run on the UI thread.
     */
    public void show(Activity activity) {
        try {
            if (floatView == null || floatIcon == null || loadingAnim == null) {
                initView(activity);
            }
            // Must be set before doFloatViewInitConfig, which reads the prefs and screen size
            // through this field rather than through its parameter.
            this.activity = activity;
            window = activity.getWindow(); // 取得窗口属性
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) floatIcon
                    .getLayoutParams();// 取得子控件的属性
            // Only the icon is sized to sizePx; the outer layout is added full-size and placed
            // afterwards by margins.
            lp.width = sizePx;
            lp.height = sizePx;
            floatIcon.setLayoutParams(lp);// 重新设置子控件的属性
            RelativeLayout.LayoutParams windowManagerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // 用于控制拖动悬浮窗
            floatIcon.setOnTouchListener(this);
            window.addContentView(floatView, windowManagerParams); // 将悬浮窗控件添加到Window上
            // Replaces the layout params with margins taken from the saved position or the default
            // corner.
            doFloatViewInitConfig(activity);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "showFloatView e=" + e.getMessage());
        }
    }

    /**
     * ShowFloatTask waits on its own thread until both views are visible and then runs
     * doTranslateWhenQuiet on the UI thread.
     */
    public void doSomethingWhenShow() {
        try {
            new Thread(new ShowFloatTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "doSomethingWhenShow e=" + e.getMessage());
        }
    }

    /**
     * A missing key reads back as -sizePx, so a first run takes the corner branch. A saved
     * position is also rejected when either coordinate lies more than half an icon off screen;
     * e.g. with sizePx 105 on a 1080 px wide screen, left is accepted from -52 to 1028.
     */
    public void doFloatViewInitConfig(Activity activity) {
        try {
            FrameLayout.LayoutParams floatViewLayoutParams = (FrameLayout.LayoutParams) floatView
                    .getLayoutParams();

            floatViewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            floatViewLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            LogUtil.log("FloatViewHandler", FloatViewPrefs.getLastLeft(this.activity) + "=====aa======" + FloatViewPrefs.getLastTop(this.activity));
            if ((FloatViewPrefs.getLastLeft(this.activity) == (-sizePx) && FloatViewPrefs.getLastTop(this.activity) == (-sizePx)) ||
                    FloatViewPrefs.getLastTop(this.activity) < (-sizePx / 2) ||
                    FloatViewPrefs.getLastTop(this.activity) > (DeviceInfo.getScreenHeight(this.activity) - sizePx / 2) ||
                    FloatViewPrefs.getLastLeft(this.activity) < (-sizePx / 2) ||
                    FloatViewPrefs.getLastLeft(this.activity) > (DeviceInfo.getScreenWidth(this.activity) - sizePx / 2)) {
                // 1 左下, 2 右下, 3 右上, 4 左上
                int mode = FloatViewPrefs.getInstance().getMode();
                // E.g. mode 2 on a 1080 by 1920 screen with sizePx 105 gives topMargin 1815 and
                // leftMargin 975.
                if (mode == 1) {
                    floatViewLayoutParams.topMargin = DeviceInfo.getScreenHeight(activity) - sizePx;
                    floatViewLayoutParams.leftMargin = 0;
                } else if (mode == 2) {
                    floatViewLayoutParams.topMargin = DeviceInfo.getScreenHeight(activity) - sizePx;
                    floatViewLayoutParams.leftMargin = DeviceInfo.getScreenWidth(this.activity) - sizePx;
                } else if (mode == 3) {
                    floatViewLayoutParams.topMargin = 0;
                    floatViewLayoutParams.leftMargin = DeviceInfo.getScreenWidth(this.activity) - sizePx;
                } else if (mode == 4) {
                    floatViewLayoutParams.topMargin = 0;
                    floatViewLayoutParams.leftMargin = 0;
                }
                floatView.setLayoutParams(floatViewLayoutParams);
                doSomethingWhenShow();
            } else {
                LogUtil.log("FloatViewHandler", floatViewLayoutParams.topMargin + "======floatViewLayoutParams2========" + floatViewLayoutParams.leftMargin + "==" + floatIcon.getWidth() + "==" + floatIcon.getHeight());
                // Restores the saved margins exactly as stored.
                floatViewLayoutParams.topMargin = FloatViewPrefs.getLastTop(this.activity);
                floatViewLayoutParams.leftMargin = FloatViewPrefs.getLastLeft(this.activity);
                floatView.setLayoutParams(floatViewLayoutParams);
                doSomethingWhenShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "doFloatViewInitConfig e=" + e.getMessage());
        }
    }

    /**
     * Slides the icon half its size past the edge it is docked to and fades it to 50% alpha over
     * one second, and fillAfter keeps that end state. The edges are tested in the order left,
     * right, top, bottom, by exact pixel match on floatView. E.g. an icon 105 px wide at left 0
     * shifts by 52 px. If no edge matches, a zero translation is used, so only the fade runs.
     */
    public void doTranslateWhenQuiet() {
        try {
            // Stops any running animation so the new set starts from the icon's resting state.
            floatIcon.clearAnimation();
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            animationSet.setDuration(1000);
            TranslateAnimation translateAnimation = null;
            if (floatView.getLeft() == 0) {
                translateAnimation = new TranslateAnimation(floatIcon.getLeft(),
                        floatIcon.getLeft() - floatIcon.getWidth() / 2, 0, 0);
            } else if (floatView.getLeft() == (DeviceInfo.getScreenWidth(this.activity) - sizePx)) {
                translateAnimation = new TranslateAnimation(floatIcon.getLeft(), floatIcon.getLeft() + floatIcon.getWidth() / 2, 0, 0);
            } else if (floatView.getTop() == 0) {
                translateAnimation = new TranslateAnimation(0, 0, floatIcon.getTop(), floatIcon.getTop() - floatIcon.getHeight() / 2);
            } else if (floatView.getTop() == (DeviceInfo.getScreenHeight(this.activity) - sizePx)) {
                translateAnimation = new TranslateAnimation(0, 0, floatIcon.getTop(), floatIcon.getTop() + floatIcon.getHeight() / 2);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
            if (translateAnimation == null) {
                LogUtil.log("FloatViewHandler", floatView.getLeft() + "=====translateAnimation == null=====" + floatView.getTop());
                translateAnimation = new TranslateAnimation(0, 0, 0, 0);
            }
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            floatIcon.startAnimation(animationSet);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "doTranslateWhenQuiet e=" + e.getMessage());
        }
    }

    /**
     * Closes any open menu, detaches floatView and drops the views and the animation so the next
     * show inflates fresh ones; it does nothing when nothing is shown.
     */
    public void hideFloatView(Activity activity) {
        try {
            if (floatView != null) {
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.dismiss();
                }
                // The cast matches the content FrameLayout that addContentView attached the view
                // to.
                FrameLayout parent = (FrameLayout) floatView.getParent();
                parent.removeView(floatView);
                floatView = null;
                floatIcon = null;
                loadingAnim = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "hideFloatView e=" + e.getMessage());
        }
    }

    /**
     * Recomputes sizePx for the current display before anything else uses it, then starts
     * OrientationWaitTask for this activity on a new thread.
     */
    public void onResume(final Activity activity) {
        try {
            sizePx = dpToPx(activity, sizeDp);
            new Thread(new OrientationWaitTask(this, activity)).start();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "onResume e=" + e.getMessage());
        }
    }

    //初始化pop
    private void initFloatMenuPop(Activity activity, int type) {
        try {
            floatIcon.setVisibility(View.INVISIBLE);
            View contentView = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("hand_online_layout_view_float_menu", "layout", activity.getPackageName()), null);

            // Each tap creates a new popup and stores it here, so hideFloatView and
            // DismissMenuClickListener act on whichever popup is current.
            menuPopup = new PopupWindow(contentView, FrameLayout.LayoutParams.WRAP_CONTENT,
                    sizePx, false);
            contentView.findViewById(AppInfoUtil.getResourceId("id_online_layout_view_floatmenu_zhanghao", "id", activity.getPackageName(), activity)).setOnClickListener(new ShowLoginClickListener(this));

            contentView.findViewById(AppInfoUtil.getResourceId("id_online_layout_view_floatmenu_kefu", "id", activity.getPackageName(), activity)).setOnClickListener(new ToastTwoClickListener(this, activity));
            contentView.findViewById(AppInfoUtil.getResourceId("id_online_layout_view_floatmenu_tuijian", "id", activity.getPackageName(), activity)).setOnClickListener(new ToastThreeClickListener(this, activity));
            contentView.findViewById(AppInfoUtil.getResourceId("id_online_layout_view_floatmenu_bangzhu", "id", activity.getPackageName(), activity)).setOnClickListener(new ToastFourClickListener(this, activity));
            // 设置popupWindow的属性
            menuPopup.setFocusable(false);//不抢占焦点
            menuPopup.setOutsideTouchable(true);//设置这个属性，用来点击外部隐藏popwindow
            // A background drawable is set together with outside-touchable so that taps outside
            // the popup close it.
            menuPopup.setBackgroundDrawable(new BitmapDrawable());
            menuPopup.setOnDismissListener(new PopupDismissListener(this));

            //初始化点击事件
            contentView.findViewById(AppInfoUtil.getResourceId("hand_float_menu_iv_icon_game_left", "id", activity.getPackageName(), activity)).setOnClickListener(new DismissPopupClickListener(this));
            contentView.findViewById(AppInfoUtil.getResourceId("hand_float_menu_iv_icon_game_right", "id", activity.getPackageName(), activity)).setOnClickListener(new DismissMenuClickListener(this));
            if (type == 0) {
                contentView.findViewById(AppInfoUtil.getResourceId("hand_float_menu_iv_icon_game_right", "id", activity.getPackageName(), activity)).setVisibility(View.VISIBLE);
                contentView.findViewById(AppInfoUtil.getResourceId("hand_float_menu_iv_icon_game_left", "id", activity.getPackageName(), activity)).setVisibility(View.GONE);
            } else {
                contentView.findViewById(AppInfoUtil.getResourceId("hand_float_menu_iv_icon_game_right", "id", activity.getPackageName(), activity)).setVisibility(View.GONE);
                contentView.findViewById(AppInfoUtil.getResourceId("hand_float_menu_iv_icon_game_left", "id", activity.getPackageName(), activity)).setVisibility(View.VISIBLE);
            }
            menuPopup.showAtLocation(
                    activity.getWindow().getDecorView().getRootView(),
                    Gravity.NO_GRAVITY, FloatViewPrefs.getLastLeft(activity),
                    FloatViewPrefs.getLastTop(activity));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "initFloatMenuPop e=" + e.getMessage());
        }
    }

    /**
     * Only calls hideFloatView.
     */
    public void destroy(Activity activity) {
        hideFloatView(activity);
    }


    /**
     * Returns true on every path, including after an exception, so the icon receives the whole
     * gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            int eventRawX = (int) event.getRawX();
            int eventRawY = (int) event.getRawY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // Resets the start and last positions to the down point, so a new gesture never
                // measures from an old one.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    touchY = event.getY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    LogUtil.log("FloatViewHandler",downX + ":" + touchY + ":" + rawX
                            + ":" + rawY);
                    break;
                // Moves floatView by the pointer delta since the previous event, added to its
                // current laid-out position; e.g. left 100, lastX 300, rawX 320 gives leftMargin
                // 120.
                case MotionEvent.ACTION_MOVE:
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    // Restarted on every move event.
                    v.startAnimation(loadingAnim);
                    int disX = (int) (rawX - lastX);
                    int disY = (int) (rawY - lastY);
                    int l = floatView.getLeft() + disX;
                    int t = floatView.getTop() + disY;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatView
                            .getLayoutParams();
                    // Shrinks the full-size layout to the icon's size for as long as the drag
                    // lasts.
                    params.height = sizePx;
                    params.width = sizePx;
                    params.leftMargin = l;
                    params.topMargin = t;
                    floatView.setLayoutParams(params);
                    lastX = rawX;
                    lastY = rawY;
                    break;
                // Travel under 10 px on both axes counts as a tap; e.g. down at (200,500) with the
                // last move at (206,503) is a tap.
                case MotionEvent.ACTION_UP:
                    v.clearAnimation();
                    if (Math.abs(rawX - downRawX) < 10
                            && Math.abs(rawY - downRawY) < 10) {
                        // Saved first, because initFloatMenuPop places the popup at the saved
                        // position.
                        saveFloatViewLocation(floatView.getLeft(), floatView.getTop());
                        if (floatView.getLeft() < (DeviceInfo.getScreenWidth(activity) / 2)) {
                            initFloatMenuPop(activity, 1);
                        } else {
                            initFloatMenuPop(activity, 0);
                        }
                        return true;
                    } else {
                        // Within 10 px of the top or bottom, the icon sticks to that edge and left
                        // is only clamped into 0 to screen width minus sizePx. Otherwise it goes
                        // to the left or right edge, depending on which half left lies in; e.g.
                        // width 1080, sizePx 105, top 600, left 700 gives leftMargin 975.
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) floatView
                                .getLayoutParams();
                        params1.height = sizePx;
                        params1.width = sizePx;
                        if (floatView.getTop() < 10) {
                            params1.topMargin = 0;
                            if (floatView.getLeft() < 0) {
                                params1.leftMargin = 0;
                            } else if (floatView.getLeft() > (DeviceInfo.getScreenWidth(activity) - sizePx)) {
                                params1.leftMargin = DeviceInfo.getScreenWidth(activity) - sizePx;
                            }
                        } else if (floatView.getTop() > (DeviceInfo.getScreenHeight(activity) - sizePx - 10)) {
                            params1.topMargin = DeviceInfo.getScreenHeight(activity) - sizePx;
                            if (floatView.getLeft() < 0) {
                                params1.leftMargin = 0;
                            } else if (floatView.getLeft() > (DeviceInfo.getScreenWidth(activity) - sizePx)) {
                                params1.leftMargin = DeviceInfo.getScreenWidth(activity) - sizePx;
                            }
                        } else if (floatView.getLeft() < (DeviceInfo.getScreenWidth(activity) / 2)) {
                            params1.leftMargin = 0;
                        } else {
                            params1.leftMargin = DeviceInfo.getScreenWidth(activity) - sizePx;
                        }

                        floatView.setLayoutParams(params1);
                        // Runs on its own thread because it waits until the new layout reaches an
                        // edge.
                        new Thread(new DockFloatTask(this)).start();
                    }
                    break;
            }
            floatView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FloatViewHandler", "onTouch e=" + e.getMessage());
        }
        return true;
    }

}
