package com.cylero.mjb.app.validation;

import android.widget.TextView;

import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.framework.common.utils.validation.Validator;

/**
 * The app's own input rules.
 */
public class InputValidators {

    /**
     * 6-16位数字+字母: 6 to 16 characters, only digits and letters, at least one of each.
     */
    private static final String PASSWORD_REGEX = "(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,16}";

    public static Validator passwordRule(TextView view, boolean trim) {
        return TextValidator.create(view, trim, PASSWORD_REGEX);
    }
}
