/*
 * The text of a field must not be empty (after trimming when trim is set).
 */
package com.cylero.framework.common.utils.validation;

import android.widget.TextView;

public class RequiredValidator {

    public static Validator create(TextView view, boolean trim) {
        return input -> !textOf(view, trim).isEmpty();
    }

    static String textOf(TextView view, boolean trim) {
        String text = view.getText().toString();
        return trim ? text.trim() : text;
    }
}
