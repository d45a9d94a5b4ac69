/*
 * Collects the responses that PageRequester accepted across pages. getItems returns the live list
 * itself, so holders of it see later adds and clears.
 */
package com.cylero.framework.common.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * Brief:     页面数据持有者
 */
public class PageDataHolder<T> {
    private List<T> items = new ArrayList<>();
    private PageLoader<T> owner;

    public PageDataHolder(PageLoader<T> owner) {
        this.owner = owner;
    }

    public void add(T o) {
        items.add(o);
    }

    public void clear() {
        items.clear();
    }

    public List<T> getItems() {
        return items;
    }
}
