/*
 * Fills the @IntentExtra fields of an activity (of its class and superclasses, up to the android
 * ones) from the extras of the Intent that started it. A field whose key is not among the extras keeps its value.
 */
package com.cylero.framework.common.utils.annotation;

import android.content.Intent;
import android.os.Bundle;

import com.cylero.framework.common.util.state.StateSaver;

import java.lang.reflect.Field;

public class IntentExtraInjector {

    public static void inject(Object target, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android.");
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                IntentExtra extra = field.getAnnotation(IntentExtra.class);
                if (extra != null && extras.containsKey(extra.key())) {
                    StateSaver.setField(target, field, extras.get(extra.key()));
                }
            }
        }
    }
}
