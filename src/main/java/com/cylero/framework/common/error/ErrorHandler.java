/*
 * Renders a failed load into a state view: a network failure (an IOException, e.g. no connection
 * or a timeout) shows the no-network page, any other failure the error page.
 */
package com.cylero.framework.common.error;

import com.cylero.framework.common.ui.StateView;

import java.io.IOException;

public class ErrorHandler {
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Throwable e, StateView stateView) {
        if (e instanceof IOException) {
            stateView.showNoNetwork();
        } else {
            stateView.showError();
        }
    }
}
