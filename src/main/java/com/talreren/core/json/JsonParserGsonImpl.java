/*
 * Implements the JsonParser operations on one pretty-printing Gson instance. fromJson reads a
 * whole string strictly and rejects leftover content. fromJsonMember deserializes a single named
 * member of a parsed object. toJson and addMemberToJson write by runtime class and drop
 * null-valued object members. Results for primitive target classes come back boxed.
 */
package com.talreren.core.json;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Primitives;

/**
 * An implementation of JsonParser that relies on a Gson object.
 */
class JsonParserGsonImpl implements JsonParser {

    /**
     * Built once in the constructor and used by every method, so all written strings are indented
     * over several lines.
     */
    private final Gson gson;

    /**
     * Creates new JsonParserGsonImpl with default Gson object.
     */
    public JsonParserGsonImpl() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();

        gson = gsonBuilder.create();
    }

    /**
     * Creates new JsonParserGsonImpl with default GSON instance and provided {@code nameStrategy}.
     */
    public JsonParserGsonImpl(DysFieldNamingPolicy nameStrategy) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Enum constant names must match exactly: a name with no Gson FieldNamingPolicy
        // counterpart makes valueOf throw IllegalArgumentException, and a null argument throws
        // NullPointerException.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.valueOf(nameStrategy.name()));
        gsonBuilder.setPrettyPrinting();

        gson = gsonBuilder.create();
    }

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        Object object;
        if (json == null) {
            object = null;
        } else {
            StringReader stringReader = new StringReader(json);
            JsonReader jsonReader = new JsonReader(stringReader);
            jsonReader.setLenient(false);
            // Gson returns null for an empty document, and in that case the trailing-content check
            // below is skipped.
            object = gson.fromJson(jsonReader, classOfT);
            if (object != null) {
                try {
                    // Declares the exception handled below
                    if (false) {
                        throw (MalformedJsonException) null;
                    }
                    // END_DOCUMENT marks the end of the document
                    if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                        // Any token after the first value fails here, or earlier in peek as a
                        // MalformedJsonException that the catch turns into JsonSyntaxException, so
                        // input "1 2" does not return 1.
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // wrap maps a primitive class to its box: for fromJson("5", int.class) Gson yields an
        // Integer, which int.class.cast would reject but Integer.class.cast accepts.
        return (T) Primitives.wrap(classOfT).cast(object);
    }

    @Override
    public <T> T fromJsonMember(String json, String memberName, Class<T> classOfT) {
        JsonElement element = com.google.gson.JsonParser.parseString(json);
        if (!(element instanceof JsonObject)) {
            // Arrays and primitives at the top level are rejected here.
            throw new IllegalStateException("Not a JSON Object: " + element);
        }
        JsonElement member = (JsonElement) ((JsonObject) element).get(memberName);
        // An absent member yields null without calling Gson, while a member present as JSON null
        // is still passed to Gson.
        Object object = member == null ? null : gson.fromJson(new JsonTreeReader(member), classOfT);
        return (T) Primitives.wrap(classOfT).cast(object);
    }

    @Override
    public String toJson(Object src) {
        StringWriter writer = new StringWriter();
        try {
            // Declares the exception handled below
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // Null-valued object fields are left out, but a null src still writes the literal
            // null.
            jsonWriter.setSerializeNulls(false);
            if (src == null) {
                gson.toJson(JsonNull.INSTANCE, jsonWriter);
            } else {
                // Uses the runtime class, so subclass fields are written even when src is
                // referenced as a supertype.
                gson.toJson(src, src.getClass(), jsonWriter);
            }
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    @Override
    public String addMemberToJson(Object member, String memberName, String json) {
        JsonElement element = com.google.gson.JsonParser.parseString(json);
        if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }
        JsonObject jsonObject = (JsonObject) element;
        JsonElement memberTree;
        if (member == null) {
            memberTree = JsonNull.INSTANCE;
        } else {
            JsonTreeWriter treeWriter = new JsonTreeWriter();
            gson.toJson(member, member.getClass(), treeWriter);
            memberTree = treeWriter.get();
        }
        jsonObject.add(memberName, memberTree == null ? JsonNull.INSTANCE : memberTree);

        StringWriter writer = new StringWriter();
        try {
            // Declares the exception handled below
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // Because nulls are not serialized, a JsonNull member is dropped:
            // addMemberToJson(null, "x", {"x":1}) returns an object without x, since add replaced
            // the old value.
            jsonWriter.setSerializeNulls(false);
            gson.toJson(jsonObject, jsonWriter);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }
}
