/*
 * A modal progress dialog with a message, shown while a request runs.
 */
package com.cylero.framework.common.ui.dialog.view;

import com.cylero.framework.common.ui.dialog.DialogCancelListener;

public interface ProgressDialogView {

    void setMessage(CharSequence message);

    void setMessageRes(int textRes);

    void setCancelListener(DialogCancelListener listener);

    void show();

    void dismiss();

    boolean isShowing();
}
