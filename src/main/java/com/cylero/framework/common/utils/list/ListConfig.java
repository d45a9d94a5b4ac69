/*
 * How a list page pages: pull-to-refresh and load-more at the end, both on by default.
 */
package com.cylero.framework.common.utils.list;

/**
 * Immutable once built: the constructor copies both flags from the Builder, so changing the
 * Builder afterwards does not affect a config that was already built.
 */
public class ListConfig {

    private final boolean refreshEnable;
    private final boolean loadMoreEnable;

    private ListConfig(Builder builder) {
        this.refreshEnable = builder.refreshEnable;
        this.loadMoreEnable = builder.loadMoreEnable;
    }

    public boolean isRefreshEnable() {
        return refreshEnable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * Both flags start true, so a page that sets nothing gets refresh and load-more. Each build()
     * call returns a separate config.
     */
    public static class Builder {
        private boolean refreshEnable = true;
        private boolean loadMoreEnable = true;

        public Builder setRefreshEnable(boolean refreshEnable) {
            this.refreshEnable = refreshEnable;
            return this;
        }

        public Builder setLoadMoreEnable(boolean loadMoreEnable) {
            this.loadMoreEnable = loadMoreEnable;
            return this;
        }

        public ListConfig build() {
            return new ListConfig(this);
        }
    }
}
