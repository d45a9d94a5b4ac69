/*
 * The title bar of this module, built from uiimpl_layout_toolbar: a back button on the left, a
 * centred title, a row for views on the right and a divider below. The back button presses back
 * on the hosting activity unless a listener replaces that.
 */
package com.cylero.framework.uiimpl01.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylero.framework.common.ui.toolbar.ToolbarView;
import com.cylero.framework.uiimpl01.R;

/**
 * Implements ToolbarView by holding the bar's views itself, and getView hands out this layout.
 */
public class ToolbarViewImpl extends LinearLayout implements ToolbarView {

    private final TextView backButton;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final View divider;

    public ToolbarViewImpl(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the layout's children to this view. That is
        // why the findViewById calls below can find them.
        inflate(context, R.layout.uiimpl_layout_toolbar, this);
        backButton = (TextView) findViewById(R.id.uiimpl_id_toolbar_back);
        titleView = (TextView) findViewById(R.id.uiimpl_id_toolbar_title);
        rightLayout = (LinearLayout) findViewById(R.id.uiimpl_id_toolbar_right);
        divider = findViewById(R.id.uiimpl_id_toolbar_divider);
        // Installs the default back behaviour, so a bar with no listener set still works.
        setBackButtonClickListener(null);
    }

    @Override
    public void setBackButtonEnable(boolean enable) {
        // GONE removes the button from the layout, so it takes up no space.
        backButton.setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    @Override
    public void setBackButtonClickListener(View.OnClickListener listener) {
        // Passing null puts the default behaviour back. A listener given here replaces the default
        // instead of running alongside it.
        if (listener != null) {
            backButton.setOnClickListener(listener);
        } else {
            backButton.setOnClickListener(v -> {
                // When the context is not an Activity, for example a ContextWrapper, a tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            });
        }
    }

    @Override
    public void setVisible(int visibility) {
        // Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
        setVisibility(visibility);
    }

    @Override
    public void addRightView(View view) {
        // Views are appended, so they appear in the order they were added.
        rightLayout.addView(view);
    }

    @Override
    public View getView() {
        return this;
    }
}
