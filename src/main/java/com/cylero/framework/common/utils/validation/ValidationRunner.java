/*
 * Runs a check and, when it throws nothing, the action with TRUE. When the check throws, the
 * action does not run and the failure's message (for a MessageException, the rule's own
 * message) is shown to the user.
 */
package com.cylero.framework.common.utils.validation;

import com.cylero.framework.common.Framework;
import com.cylero.framework.common.net.ErrorMessageResolver;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ValidationRunner {

    public static void run(Action check, Consumer<Boolean> onPassed) {
        try {
            check.run();
        } catch (Exception e) {
            Framework.getInstance().getNotifier().show(ErrorMessageResolver.getInstance().resolve(e));
            return;
        }
        try {
            onPassed.accept(true);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
