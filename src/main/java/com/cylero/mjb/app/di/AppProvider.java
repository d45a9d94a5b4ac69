/*
 * Hands the framework's global Context and CommonUi to the injection factories, which reject a
 * null result.
 */
package com.cylero.mjb.app.di;

import android.content.Context;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.ui.CommonUi;

public class AppProvider {
    public static Context provideContext() {
        return Framework.getContext();
    }

    public static CommonUi provideCommonUi() {
        return Framework.getCommonUi();
    }
}
