/*
 * Builds a Gson that writes null fields and reads and writes Strings through its own adapter. A
 * JSON null read into a String becomes "", and a null String is written as "".
 */
package com.cylero.mjb.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHolder {

    public static Gson getGson() {
        // Each call builds and returns a new Gson instance. serializeNulls keeps null fields of
        // other types in the output as JSON null.
        return new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new StringTypeAdapterFactory()).create();
    }


    private static class StringTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null tells Gson this factory does not handle the type, so every type other
            // than String keeps its usual adapter.
            if (typeToken.getRawType() != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringTypeAdapter();
        }
    }

    private static class StringTypeAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text, so 12 read into a String
            // field gives "12".
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String s) throws IOException {
            if (s == null) {
                writer.value("");
                return;
            }
            writer.value(s);

        }

    }


}
