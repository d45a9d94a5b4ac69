package com.cylero.mjb;

import android.app.Application;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.ui.CommonUi;
import com.cylero.framework.uiimpl01.UiModule;
import com.cylero.mjb.app.di.AppComponent;

/**
 * Sets up what the screens read before any of them opens: the framework with the application
 * Context and the UI module (title bar, dialogs, state views and the toasts that also serve as the
 * notifier of ApiObserver), then the DI graph of the process.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Framework.init(this, new CommonUi(new UiModule()));
        AppComponent.init();
    }
}
