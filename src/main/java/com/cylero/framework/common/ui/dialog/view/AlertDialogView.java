/*
 * A message dialog with a title, a text and up to two buttons; parts left empty are not shown.
 */
package com.cylero.framework.common.ui.dialog.view;

import android.view.View;

import com.cylero.framework.common.ui.dialog.DialogCancelListener;

public interface AlertDialogView {

    void setTitle(CharSequence title);

    void setContent(CharSequence content);

    void setPositiveButton(CharSequence text, View.OnClickListener listener);

    void setNegativeButton(CharSequence text, View.OnClickListener listener);

    void setCancelListener(DialogCancelListener listener);

    void show();

    void dismiss();
}
