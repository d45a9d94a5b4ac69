/*
 * Static access to the message UI (toasts) of the UI module the framework was set up with.
 */
package com.cylero.framework.common.utils;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.ui.MessageUi;

public class ToastUtils {

    public static MessageUi getInstance() {
        return Framework.getCommonUi().getFactory().getMessageUi();
    }
}
