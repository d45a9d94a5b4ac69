/*
 * Injects the UI toolkit into a fragment (called by the DI component).
 */
package com.cylero.framework.base;

import com.cylero.framework.common.ui.CommonUi;

public final class BaseFragmentInjector {

    public static void injectCommonUi(BaseFragment instance, CommonUi commonUi) {
        instance.commonUi = commonUi;
    }
}
