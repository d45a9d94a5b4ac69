/*
 * Draws a coloured strip behind the status bar and switches the status bar icons between dark and
 * light. On construction it wraps the activity's content view in a vertical StatusBarLayout whose
 * first child is a proxy View as tall as the status bar. If the proxy id is already present, it
 * reuses that wrapper. apply then lays content out under the system bars and, unless the window is
 * fullscreen or the config is disabled, shows the proxy painted in the configured colour. Last
 * it sets the dark-icon flags. In StatusBarConfig a null statusBarColor or darkMode makes apply
 * skip that step.
 */
package com.cylero.framework.common.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cylero.framework.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {
    /**
     * Can be replaced through setConfig; apply reads it each time it runs.
     */
    private StatusBarConfig config;
    private final Activity activity;

    /**
     * Strip placed above the content. It is found by id on reuse, so several helpers on one
     * activity share it; it stays null below KITKAT_WATCH.
     */
    private View proxyView;
    /**
     * Assigned only when this helper creates the wrapper; it stays null when an existing proxy is
     * found.
     */
    private StatusBarLayout rootLayout;

    public StatusBarHelper(StatusBarConfig config, Activity activity) {
        this.config = config;
        this.activity = activity;
        initProxyView();
    }

    public StatusBarHelper setConfig(StatusBarConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Runs once from the constructor and does nothing below KITKAT_WATCH.
     */
    private void initProxyView() {
        if (!isSupported()) {
            return;
        }
        synchronized (activity) {
            // The id lookup makes the wrapping happen once: a second helper for the same activity
            // finds the proxy and does not wrap the content again.
            proxyView = activity.findViewById(R.id.common_id_proxy_content);
            if (proxyView == null) {
                //尝试添加一个view
                View content = activity.findViewById(android.R.id.content);
                // The content's layout params and position are kept so that the wrapper takes
                // exactly the content's former place in its parent.
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                ViewGroup contentParent = (ViewGroup) content.getParent();
                int index = 0;
                // Every child is scanned and the last match wins; index stays 0 if the content is
                // not among the children.
                for (int i = 0, N = contentParent.getChildCount(); i < N; i++) {
                    if (content == contentParent.getChildAt(i)) {
                        index = i;
                    }
                }
                // The content must be detached before the wrapper can take it, since a view can
                // have only one parent.
                contentParent.removeView(content);
                //使用新的父布局
                rootLayout = new StatusBarLayout(activity);
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                proxyView = new View(activity);
                proxyView.setId(R.id.common_id_proxy_content);
                LinearLayout.LayoutParams statusLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The height comes from the platform dimen and is 0 if that resource is missing.
                statusLayoutParams.height = getStatusBarHeight(activity.getResources());
                rootLayout.addView(proxyView, statusLayoutParams);
                LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // fitsSystemWindows makes the wrapper receive window insets, which StatusBarLayout
                // reduces by the status bar height.
                rootLayout.setFitsSystemWindows(true);
                rootLayout.addView(content, contentLayoutParams);
                contentParent.addView(rootLayout, index, lp);
            }
            // Hidden until apply decides to show it, for a new proxy and a reused one alike.
            proxyView.setVisibility(View.GONE);
        }
    }


    /**
     * 创建初始化信息
     *
     * @return
     */
    public static StatusBarConfig createConfig() {
        return new StatusBarConfig();
    }

    /**
     * 复制当前的配置，便于设置下一个页面的部分属性
     *
     * @return
     */
    public StatusBarConfig copyConfig() {
        // The copy constructor copies all five fields, so changing the copy leaves this helper's
        // config as it was.
        return new StatusBarConfig(this.config);
    }

    /**
     * 应用配置信息
     *
     * @return
     */
    public StatusBarHelper apply() {
        // Below KITKAT_WATCH nothing is changed and this is still returned, so call chains keep
        // working.
        if (isSupported()) {
            synchronized (activity) {
                Window window = activity.getWindow();
                //防止系统栏隐藏时内容区域大小发生变化
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.isInMultiWindowMode();
                }
                // Fullscreen is read from the window flags on every apply, so the proxy hides even
                // when a colour is configured.
                if (isFullScreen(activity) || Boolean.FALSE.equals(config.enabled)) {//全屏、设立了不自动处理
                    proxyView.setVisibility(View.GONE);
                } else {//非全屏
                    // With a null colour the proxy keeps whatever visibility it already had and
                    // the window flags stay untouched.
                    if (config.statusBarColor != null) {
                        proxyView.setVisibility(View.VISIBLE);
                        // The height is set again on each apply; for example, a 24 px
                        // status_bar_height dimen gives a 24 px strip.
                        proxyView.getLayoutParams().height = getStatusBarHeight(activity.getResources());
                        // From LOLLIPOP on, the system bar background is made transparent so the
                        // proxy's colour shows through; before that, a translucent status bar lets
                        // the content and the proxy draw underneath it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.TRANSPARENT);
                        } else {
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                        proxyView.setBackgroundColor(config.statusBarColor);
                    }
                }
                // darkMode is applied even when the proxy was hidden because of fullscreen or a
                // disabled config.
                if (config.darkMode != null) {
                    setStatusBarDarkMode(window, config.darkMode);
                }
            }
        }


        return this;
    }


    /**
     * create Config
     */
    public static class StatusBarConfig implements Cloneable {
        private Boolean enabled = null;
        private Integer statusBarColor = null;
        private Boolean translucent = null;
        private Integer navigationColor = null;
        private Boolean darkMode = null;

        public StatusBarConfig setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public StatusBarConfig setStatusBarColor(Integer statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public StatusBarConfig setDarkMode(Boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }


        /**
         * Builds a helper for the activity, which wraps the content if needed, and applies this
         * config right away.
         */
        public StatusBarHelper apply(Activity activity) {
            return new StatusBarHelper(this, activity).apply();
        }

        public StatusBarConfig() {
        }

        public StatusBarConfig(StatusBarConfig that) {
            this.enabled = that.enabled;
            this.statusBarColor = that.statusBarColor;
            this.translucent = that.translucent;
            this.navigationColor = that.navigationColor;
            this.darkMode = that.darkMode;
        }
    }


    /**
     * get default dimension resource by name
     *
     * @param res
     * @param dimName name of the android dimen resource
     * @return resource size
     */
    private static int getDimensionByName(Resources res, String dimName) {
        // getIdentifier returns 0 for an unknown name, so a missing dimen yields 0 rather than an
        // exception.
        int resourceId = res.getIdentifier(dimName, "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * get status bar height from android:dimen/status_bar_height
     *
     * @param res
     * @return status bar height
     */
    public static int getStatusBarHeight(Resources res) {
        return getDimensionByName(res, "status_bar_height");
    }

    /**
     * 设置是否为暗色模式
     *
     * @param window
     * @param dark
     */
    public static void setStatusBarDarkMode(Window window, boolean dark) {
        // The platform flag needs M; the two reflective calls run on every version and simply
        // return false where their fields or methods do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBarFlag(window, dark);
        }
        setMiuiDarkIcon(window, dark);
        setMeizuDarkIcon(window, dark);
    }

    /**
     * KITKAT_WATCH is API 20, the level that the WindowInsets handling in StatusBarLayout needs.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    /**
     * 魅族手机改变statusbar字体颜色
     *
     * @return 是否成功
     */
    private static boolean setMeizuDarkIcon(Window window, boolean dark) {
        // Reads a static bit from one hidden field of WindowManager.LayoutParams, then sets or
        // clears that bit in another field on the window's params and writes the params back. Any
        // reflection failure is swallowed and gives false.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * set miui dark icon
     *
     * @param window window
     * @param dark   dark
     * @return whether it succeeded
     */
    private static boolean setMiuiDarkIcon(Window window, boolean dark) {
        // Looks up a flag constant on a LayoutParams class found by name and calls the window's
        // setExtraFlags(value, mask). A value of 0 with the flag as mask clears the flag. It
        // returns false if the class, field or method is missing.
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object argument to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //黑色字体
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * 设置状态栏深色图标标志（Android 6.0及以上生效）
     *
     * @param window
     * @param dark
     */
    public static void setLightStatusBarFlag(Window window, boolean dark) {
        // The current flags are read first so that only the light-status-bar bit changes; dark set
        // to true sets the bit, which gives dark icons.
        int visibility = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * 是否是全屏
     *
     * @param activity
     * @return
     */
    public static boolean isFullScreen(Activity activity) {
        // FLAG_FULLSCREEN is a single bit, so this is true exactly when that bit is set in the
        // window's flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


}
