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
        return new GsonBuilder().a().registerTypeAdapterFactory(new StringTypeAdapterFactory()).b();
    }


    private static class StringTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.a() != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringTypeAdapter();
        }
    }

    private static class StringTypeAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.f() == JsonToken.NULL) {
                reader.j();
                return "";
            }
            return reader.h();
        }

        @Override
        public void write(JsonWriter writer, String s) throws IOException {
            if (s == null) {
                writer.b("");
                return;
            }
            writer.b(s);

        }

    }


}
