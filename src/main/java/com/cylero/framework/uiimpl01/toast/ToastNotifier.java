/*
 * The message UI of this module: every message is a short toast on the application context.
 */
package com.cylero.framework.uiimpl01.toast;

import android.widget.Toast;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.ui.MessageUi;

public class ToastNotifier implements MessageUi {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static ToastNotifier instance;

    private ToastNotifier() {
    }

    /**
     * synchronized, so two threads calling it for the first time still share one instance.
     */
    public static synchronized MessageUi getInstance() {
        if (instance == null) {
            instance = new ToastNotifier();
        }
        return instance;
    }

    @Override
    public void show(CharSequence message) {
        // Uses the application context, so no activity is kept alive by the toast.
        Toast.makeText(Framework.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void show(int messageRes) {
        // The resource id is resolved to text first, then shown like any other message.
        show(Framework.getContext().getString(messageRes));
    }

    /**
     * Success, error and warning messages all look the same as a plain message in this
     * implementation.
     */
    @Override
    public void showSuccess(CharSequence message) {
        show(message);
    }

    @Override
    public void showError(CharSequence message) {
        show(message);
    }

    @Override
    public void showWarning(CharSequence message) {
        show(message);
    }
}
