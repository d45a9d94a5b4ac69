/*
 * The length of a field's text (after trimming when trim is set) must lie between min and max,
 * both included.
 */
package com.cylero.framework.common.utils.validation;

import android.widget.TextView;

public class LengthValidator {

    public static Validator create(TextView view, boolean trim, int min, int max) {
        return input -> {
            int length = RequiredValidator.textOf(view, trim).length();
            return length >= min && length <= max;
        };
    }
}
