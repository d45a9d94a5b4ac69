/*
 * Wrapper that StatusBarHelper puts around the activity content. Because the proxy strip at the
 * top already takes that space, it trims the top window inset by the status bar height. When
 * statusBarPadding is set, it also shrinks the height counted against the content child during
 * measurement.
 */
package com.cylero.framework.common.statusbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.WindowInsets;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class StatusBarLayout extends LinearLayoutCompat {
    /**
     * False by default, which leaves child measurement unchanged.
     */
    boolean statusBarPadding = false;

    public StatusBarLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // For the content child with statusBarPadding on, heightUsed drops by the status bar
        // height, clamped at 0; for example, 80 used with a 24 status bar gives 56, and 10 gives
        // 0.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, child.getId() == android.R.id.content && statusBarPadding ?
                Math.max(0, heightUsed - StatusBarHelper.getStatusBarHeight(getResources())) : heightUsed);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        int bottom = insets.getSystemWindowInsetBottom();
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        // 顶部已包含状态栏高度时，减去由代理View占用的部分
        if (top != 0 && top >= StatusBarHelper.getStatusBarHeight(getResources())) {
            top -= StatusBarHelper.getStatusBarHeight(getResources());
        }
        insets = insets.replaceSystemWindowInsets(left, top, right, bottom);
        return super.dispatchApplyWindowInsets(insets);

    }
}
