/*
 * Saves the target's @SaveState fields into a Bundle and fills them back, fields of the target's
 * class and its superclasses (up to the android ones) alike. A value must be Parcelable or
 * Serializable to be saved; a null field is not saved.
 */
package com.cylero.framework.common.util.state;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;

public class StateSaver {

    /**
     * Each field takes the value saved in savedState; failing that, the one in args (the
     * arguments it was created with); failing both, it keeps its value.
     */
    public static void restore(Object target, Bundle savedState, Bundle args) {
        for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android.");
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SaveState state = field.getAnnotation(SaveState.class);
                if (state == null) {
                    continue;
                }
                if (savedState != null && savedState.containsKey(state.key())) {
                    setField(target, field, savedState.get(state.key()));
                } else if (args != null && args.containsKey(state.key())) {
                    setField(target, field, args.get(state.key()));
                }
            }
        }
    }

    public static void save(Object target, Bundle outState) {
        for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android.");
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SaveState state = field.getAnnotation(SaveState.class);
                if (state == null) {
                    continue;
                }
                Object value = getField(target, field);
                if (value instanceof Parcelable) {
                    outState.putParcelable(state.key(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    outState.putSerializable(state.key(), (Serializable) value);
                }
            }
        }
    }

    /**
     * Sets a field from a Bundle value, unboxing (and widening) it for a primitive field.
     */
    public static void setField(Object target, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object getField(Object target, Field field) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
