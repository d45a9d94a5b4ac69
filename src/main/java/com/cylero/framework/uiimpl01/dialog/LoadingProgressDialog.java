/*
 * Adapts the platform ProgressDialog to the ProgressDialogView interface, adding a resource-based
 * message setter and a cancel callback that tolerates a null listener.
 */
package com.cylero.framework.uiimpl01.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cylero.framework.common.ui.dialog.view.ProgressDialogView;
import com.cylero.framework.common.ui.dialog.DialogCancelListener;

public class LoadingProgressDialog extends ProgressDialog implements ProgressDialogView {

    public LoadingProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessageRes(int textRes) {
        // Resolves the string resource with the dialog's context before handing it to setMessage.
        super.setMessage(getContext().getResources().getString(textRes));
    }

    @Override
    public void setCancelListener(final DialogCancelListener listener) {
        // The null check happens at cancel time, so passing null just makes cancelling do nothing.
        super.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
