/*
 * The UI toolkit handed to every screen: it gives access to the factory that builds the title
 * bar, dialogs, state views and the message UI of the UI module in use.
 */
package com.cylero.framework.common.ui;

public class CommonUi {

    private final UiFactory factory;

    public CommonUi(UiFactory factory) {
        this.factory = factory;
    }

    public UiFactory getFactory() {
        return factory;
    }
}
