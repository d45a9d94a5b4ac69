/*
 * Told when the user cancels a dialog (back key or touch outside).
 */
package com.cylero.framework.common.ui.dialog;

public interface DialogCancelListener {

    void onCancel();
}
