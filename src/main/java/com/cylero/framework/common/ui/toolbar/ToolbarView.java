/*
 * The title bar above a screen's content: a back button, a title, views on the right and a
 * divider line below.
 */
package com.cylero.framework.common.ui.toolbar;

import android.view.View;

public interface ToolbarView {

    /**
     * Shows or hides the back button.
     */
    void setBackButtonEnable(boolean enable);

    void setDividerVisible(boolean visible);

    void setTitle(CharSequence title);

    void setTitle(int titleRes);

    /**
     * Replaces the back button's default action, which is the activity's back press.
     */
    void setBackButtonClickListener(View.OnClickListener listener);

    /**
     * View.VISIBLE, View.INVISIBLE or View.GONE for the whole bar.
     */
    void setVisible(int visibility);

    void addRightView(View view);

    View getView();
}
