/*
 * Defines the modes that choose which views a request updates.
 */
package com.cylero.framework.common.paging;

/**
 * Brief:     分页接口约定
 */
public interface PagingContract {

    public static enum LoadMode {
        MODE_LOADING,
        MODE_REFRESH,
        MODE_NONE
    }
}
