/*
 * A view showing a paged list: it supplies the page loader bound to its refresh and state views
 * and shows each page of items.
 */
package com.cylero.framework.base.mvp;

import com.cylero.framework.common.paging.PageLoader;

import java.util.List;

public interface IListView<T> extends IView {

    PageLoader<List<T>> getPageLoader();

    /**
     * The first page replaces the items on screen, later pages are appended.
     */
    void showItems(List<T> items, boolean firstPage);
}
