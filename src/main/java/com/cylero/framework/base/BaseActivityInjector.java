/*
 * Injects the UI toolkit into an activity (called by the DI component).
 */
package com.cylero.framework.base;

import com.cylero.framework.common.ui.CommonUi;

public final class BaseActivityInjector {

    public static void injectCommonUi(BaseActivity instance, CommonUi commonUi) {
        instance.commonUi = commonUi;
    }
}
