/*
 * Static access to the application Context, the one Framework was set up with.
 */
package com.cylero.framework.common;

import android.content.Context;

public class AppContext {

    public static Context getContext() {
        return Framework.getContext();
    }
}
