// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): only the members the app calls, applied through the
// Activity's Window (status bar colour, dark status-bar icons, layout under the status bar) and title-bar padding.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {

    private final Activity activity;
    private View titleBar;
    private int titleBarId;
    private boolean keyboardEnable;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private Integer statusBarColor;
    private Integer navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance on each call; the library keeps one per Activity and reuses it.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar titleBar(int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.darkFont = isDarkFont;
        return this;
    }

    /** The alpha only matters on systems without dark status-bar icons; ignored here. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColor = color(colorRes);
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        this.statusBarColor = color(colorRes);
        this.navigationBarColor = this.statusBarColor;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor != null ? statusBarColor : Color.TRANSPARENT);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(ui);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
        View bar = titleBar != null ? titleBar : (titleBarId != 0 ? activity.findViewById(titleBarId) : null);
        if (bar != null && !fitsSystemWindows) {
            setTitleBar(activity, bar);
        }
    }

    /**
     * Empty here; the library's destroy releases the settings and listeners it kept for the
     * Activity.
     */
    public void destroy() {
    }

    /** Moves the title bar below the status bar the content is drawn under: once per view. */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null || !PADDED.add(view)) {
            return;
        }
        int height = statusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private int color(int colorRes) {
        return activity == null ? Color.BLACK : activity.getResources().getColor(colorRes);
    }

    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
}
