/*
 * A named preferences file of the application. Strings and booleans are stored as such (so
 * getString and getBoolean read what put wrote); any other Serializable value is stored as its
 * Java serialization (Base64) and read back by get. Putting null removes the key.
 */
package com.cylero.framework.common.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cylero.framework.common.Framework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A plain string saved with put or putString that begins with OBJECT_PREFIX is read back by get as
 * if it were a serialized object.
 */
public class SharedPrefs {
    /**
     * The file name getInstance uses.
     */
    private static final String DEFAULT_NAME = "SharedPrefs";
    /**
     * Marks a stored serialized object, to tell it from a stored plain string.
     */
    private static final String OBJECT_PREFIX = "serialized:";

    private final SharedPreferences prefs;

    /**
     * Framework.getContext must already be set, which App.onCreate does through Framework.init,
     * before any instance is made.
     */
    private SharedPrefs(String name) {
        prefs = Framework.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new wrapper, but Android hands back the same underlying preferences
     * object for the same name, so all wrappers for one name see each other's writes.
     */
    public static SharedPrefs create(String name) {
        return new SharedPrefs(name);
    }

    public static SharedPrefs getInstance() {
        return create(DEFAULT_NAME);
    }

    /**
     * Null is checked first, then Boolean, then String. For example, put("n", 5) serializes the
     * Integer rather than storing an int, so get returns an Integer and prefs.getInt would not
     * read it.
     */
    public void put(String key, Serializable value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                // Nothing has been applied yet, so a value that fails to serialize leaves the
                // stored entry as it was.
                throw new IllegalArgumentException("Cannot serialize " + key, e);
            }
            editor.putString(key, OBJECT_PREFIX + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        }
        // apply updates the in-memory map at once and writes to disk in the background, so an
        // immediate get already sees the new value.
        editor.apply();
    }

    /**
     * getAll returns every entry, so a missing key gives null here and the method returns
     * defValue.
     */
    public Object get(String key, Object defValue) {
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return defValue;
        }
        if (value instanceof String && ((String) value).startsWith(OBJECT_PREFIX)) {
            byte[] bytes = Base64.decode(((String) value).substring(OBJECT_PREFIX.length()), Base64.NO_WRAP);
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                return in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // Bytes whose class can no longer be found or read yield defValue rather than an
                // exception.
                return defValue;
            }
        }
        // Booleans come back as Boolean and unprefixed strings as String.
        return value;
    }

    /**
     * Android treats a null value as removing the key.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null for a missing key, and returns the raw prefixed Base64 text for a value saved
     * by put as a serialized object.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
