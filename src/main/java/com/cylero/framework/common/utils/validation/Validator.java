/*
 * One validation rule. apply evaluates it and returns Boolean.TRUE when the input passes; its
 * argument is the outcome so far (isValid passes TRUE), which a rule may ignore. A rule that
 * throws counts as failed. validate throws a MessageException with the given message when the rule
 * fails, so the caller can show that message to the user.
 */
package com.cylero.framework.common.utils.validation;

import com.cylero.framework.common.exception.MessageException;

public interface Validator {

    Object apply(Object input) throws Exception;

    default boolean isValid() {
        try {
            return Boolean.TRUE.equals(apply(Boolean.TRUE));
        } catch (Exception e) {
            return false;
        }
    }

    default void validate(String message) throws Exception {
        if (!isValid()) {
            throw new MessageException(message);
        }
    }
}
