/*
 * A selection must have been made: the value must not be null.
 */
package com.cylero.framework.common.utils.validation;

public class NonNullValidator {

    public static Validator of(Object value) {
        return input -> value != null;
    }
}
