/*
 * Short messages to the user (toasts); the kind of message is the caller's intent.
 */
package com.cylero.framework.common.ui;

public interface MessageUi {

    void show(CharSequence message);

    void show(int messageRes);

    void showSuccess(CharSequence message);

    void showError(CharSequence message);

    void showWarning(CharSequence message);
}
