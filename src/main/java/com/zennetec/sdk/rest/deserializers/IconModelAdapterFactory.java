/*
 * Wraps Gson's default IconModel adapter with one that also accepts a bare string in place of an
 * icon object. Writing, and reading anything but a string, go straight to the delegate. A STRING
 * token becomes an IconModel of type IMAGE, with the string as its first constructor argument and
 * every other argument null.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.IconType;

import java.io.IOException;

/**
 * Reads icons given either as an object (IconModel's fields) or as a plain string, which names an
 * image icon; writes them as objects.
 */
public class IconModelAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != IconModel.class) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate is the next adapter for
        // IconModel, and calling it cannot loop back into this factory.
        final TypeAdapter<IconModel> delegate = gson.getDelegateAdapter(this, TypeToken.get(IconModel.class));
        return (TypeAdapter<T>) new TypeAdapter<IconModel>() {
            @Override
            public void write(JsonWriter out, IconModel value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public IconModel read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.STRING) {
                    return new IconModel(in.nextString(), null, null, null, IconType.IMAGE, null);
                }
                return delegate.read(in);
            }
        };
    }
}
