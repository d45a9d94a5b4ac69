/*
 * Supplies this module's concrete widgets behind the UiFactory abstraction, each method building
 * or fetching one kind of UI element for a given view or context. Dialogs and toolbars are new
 * objects on every call, while the message UI is a shared instance and the loading state is cached
 * per view.
 */
package com.cylero.framework.uiimpl01;

import android.content.Context;
import android.view.View;

import com.cylero.framework.common.ui.MessageUi;
import com.cylero.framework.common.ui.StateView;
import com.cylero.framework.common.ui.UiFactory;
import com.cylero.framework.common.ui.dialog.view.AlertDialogView;
import com.cylero.framework.common.ui.dialog.view.ProgressDialogView;
import com.cylero.framework.common.ui.toolbar.ToolbarView;
import com.cylero.framework.uiimpl01.dialog.CommonAlertDialog;
import com.cylero.framework.uiimpl01.dialog.LoadingProgressDialog;
import com.cylero.framework.uiimpl01.loading.LoadingHelper;
import com.cylero.framework.uiimpl01.toast.ToastNotifier;
import com.cylero.framework.uiimpl01.toolbar.ToolbarViewImpl;

public class UiModule implements UiFactory {
    @Override
    public StateView createLoadingState(View view) {
        // obtain returns the helper already tagged on this view if there is one; passing null
        // keeps whatever message the loading layout defines, and also drops any text set earlier
        // on a reused helper.
        return LoadingHelper.obtain(view).setLoadingText(null);
    }

    @Override
    public MessageUi getMessageUi() {
        return ToastNotifier.getInstance();
    }

    @Override
    public AlertDialogView createAlertDialog(Context context) {
        return new CommonAlertDialog(context);
    }

    @Override
    public ProgressDialogView createProgressDialog(Context context) {
        return new LoadingProgressDialog(context);
    }

    @Override
    public ToolbarView createToolbar(Context context) {
        return new ToolbarViewImpl(context);
    }
}
