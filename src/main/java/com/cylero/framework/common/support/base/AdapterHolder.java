/*
 * Holds the adapter of a list screen, so paging code can reach the list's data.
 */
package com.cylero.framework.common.support.base;

import android.support.v7.widget.RecyclerView;

public interface AdapterHolder {

    RecyclerView.Adapter getAdapter();
}
