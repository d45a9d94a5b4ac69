/*
 * Builds the UI elements a UI module supplies; uiimpl01.UiModule is the implementation.
 */
package com.cylero.framework.common.ui;

import android.content.Context;
import android.view.View;

import com.cylero.framework.common.ui.dialog.view.AlertDialogView;
import com.cylero.framework.common.ui.dialog.view.ProgressDialogView;
import com.cylero.framework.common.ui.toolbar.ToolbarView;

public interface UiFactory {

    /**
     * The state view that shows loading, error, no-network and empty pages in place of the view.
     */
    StateView createLoadingState(View view);

    /**
     * The shared message UI (toasts).
     */
    MessageUi getMessageUi();

    AlertDialogView createAlertDialog(Context context);

    ProgressDialogView createProgressDialog(Context context);

    ToolbarView createToolbar(Context context);
}
