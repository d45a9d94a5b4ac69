/*
 * The whole text of a field (after trimming when trim is set) must match a pattern: one of the
 * predefined modes or a regular expression.
 */
package com.cylero.framework.common.utils.validation;

import android.widget.TextView;

import java.util.regex.Pattern;

public class TextValidator {

    public enum ValidateMode {
        /**
         * A mainland mobile number: 11 digits starting with 1; spaces between the digits (as in
         * "138 0013 8000") are allowed.
         */
        MODE_MOBILE("1( *\\d){10}");

        private final String regex;

        ValidateMode(String regex) {
            this.regex = regex;
        }
    }

    public static Validator create(TextView view, boolean trim, ValidateMode mode) {
        return create(view, trim, mode.regex);
    }

    public static Validator create(TextView view, boolean trim, String regex) {
        return input -> Pattern.matches(regex, RequiredValidator.textOf(view, trim));
    }
}
