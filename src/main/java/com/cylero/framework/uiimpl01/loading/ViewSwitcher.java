/*
 * Contract for swapping a view in its parent for another and restoring the original.
 */
package com.cylero.framework.uiimpl01.loading;

import android.content.Context;
import android.view.View;

/**
 * View Replacement
 */
public interface ViewSwitcher {

    View getCurrentView();

    View getOriginalView();

    void restoreView();

    void showView(View view);

    View inflateView(int layoutRes);

    Context getContext();
}
