/*
 * The process-wide parts of the framework: the application Context, the UI toolkit (CommonUi) of
 * the UI module in use, and the notifier (its message UI) that shows short messages to the user.
 * The Application sets them up once with init, before any screen or request reads them.
 */
package com.cylero.framework.common;

import android.content.Context;

import com.cylero.framework.common.ui.CommonUi;
import com.cylero.framework.common.ui.MessageUi;

public class Framework {
    private static Framework instance;

    private final Context context;
    private final CommonUi commonUi;

    private Framework(Context context, CommonUi commonUi) {
        this.context = context;
        this.commonUi = commonUi;
    }

    /**
     * Keeps the application Context of the given one, so an Activity passed here is not leaked.
     */
    public static void init(Context context, CommonUi commonUi) {
        instance = new Framework(context.getApplicationContext(), commonUi);
    }

    public static Framework getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.context;
    }

    public static CommonUi getCommonUi() {
        return instance.commonUi;
    }

    public MessageUi getNotifier() {
        return commonUi.getFactory().getMessageUi();
    }
}
