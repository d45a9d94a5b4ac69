/*
 * How a fragment page is shown: its title bar, whether its root fits the system windows, and
 * whether it is a top-level page (a tab), which has no back button.
 */
package com.cylero.framework.common.util.page;

public class PageOptions {

    private final boolean toolbarVisible;
    private final boolean fitsSystemWindows;
    private final boolean topLevel;

    private PageOptions(Builder builder) {
        this.toolbarVisible = builder.toolbarVisible;
        this.fitsSystemWindows = builder.fitsSystemWindows;
        this.topLevel = builder.topLevel;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    /**
     * By default the title bar is hidden, so pages nested in another page show only one bar.
     */
    public static class Builder {
        private boolean toolbarVisible = false;
        private boolean fitsSystemWindows = false;
        private boolean topLevel = false;

        public Builder setToolbarVisible(boolean toolbarVisible) {
            this.toolbarVisible = toolbarVisible;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        public Builder setTopLevel(boolean topLevel) {
            this.topLevel = topLevel;
            return this;
        }

        public PageOptions build() {
            return new PageOptions(this);
        }
    }
}
