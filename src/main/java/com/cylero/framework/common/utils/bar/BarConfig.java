/*
 * The status bar of an activity, applied through StatusBarHelper: a strip of the given colour
 * above the content while the content fits the system windows; otherwise the content draws under
 * the status bar. The icons are dark, for the light title bar.
 */
package com.cylero.framework.common.utils.bar;

import android.app.Activity;

import com.cylero.framework.common.statusbar.StatusBarHelper;

public class BarConfig {

    private final int color;
    private final boolean fitsSystemWindows;

    private BarConfig(Builder builder) {
        this.color = builder.color;
        this.fitsSystemWindows = builder.fitsSystemWindows;
    }

    public StatusBarHelper apply(Activity activity) {
        return StatusBarHelper.createConfig()
                .setEnabled(fitsSystemWindows)
                .setStatusBarColor(color)
                .setDarkMode(true)
                .apply(activity);
    }

    public static class Builder {
        private int color;
        private boolean fitsSystemWindows = true;

        public Builder withColor(int color) {
            this.color = color;
            return this;
        }

        public Builder withFitsSystemWindows(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        public BarConfig build() {
            return new BarConfig(this);
        }
    }
}
