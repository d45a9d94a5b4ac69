/*
 * May replace or wrap the page a state view is about to show for the given state.
 */
package com.cylero.framework.common.ui.state;

import android.view.View;

import com.cylero.framework.common.ui.StateView;

public interface StateViewDecorator {

    View decorate(View view, StateView.ViewState state);
}
