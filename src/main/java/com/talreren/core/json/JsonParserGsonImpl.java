package com.talreren.core.json;

import com.talreren.z.JsonIOException;
import com.talreren.z.JsonSyntaxException;
import com.talreren.z.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import z3.FieldNamingPolicy;
import z3.Gson;
import z3.GsonBuilder;
import z3.JsonElement;
import z3.JsonNull;
import z3.JsonObject;
import z3.JsonReader;
import z3.JsonStringParser;
import z3.JsonTreeReader;
import z3.JsonTreeWriter;
import z3.JsonWriter;
import z3.Primitives;

/**
 * An implementation of JsonParser that relies on a Gson object.
 */
class JsonParserGsonImpl implements JsonParser {

    private final Gson gson;

    /**
     * Creates new JsonParserGsonImpl with default Gson object.
     */
    public JsonParserGsonImpl() {
        // Both constructors set the same builder flag, so the only difference between the parsers
        // is the field naming policy.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.j = true;

        gson = gsonBuilder.create();
    }

    /**
     * Creates new JsonParserGsonImpl with default GSON instance and provided {@code nameStrategy}.
     */
    public JsonParserGsonImpl(DysFieldNamingPolicy nameStrategy) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The policy is looked up by enum constant name, so every DysFieldNamingPolicy constant
        // needs a FieldNamingPolicy constant of the same name, or valueOf throws
        // IllegalArgumentException.
        gsonBuilder.fieldNamingPolicy = FieldNamingPolicy.valueOf(nameStrategy.name());
        gsonBuilder.j = true;

        gson = gsonBuilder.create();
    }

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        Object object;
        // A null input gives null, not an exception; for a primitive class the final cast still
        // succeeds on null.
        if (json == null) {
            object = null;
        } else {
            StringReader stringReader = new StringReader(json);
            JsonReader jsonReader = new JsonReader(stringReader);
            jsonReader.d = false;
            object = gson.fromJson(jsonReader, classOfT);
            // The trailing-content check only runs when a value was read, so an input that decodes
            // to null skips it.
            if (object != null) {
                try {
                    // Declares the exception handled below
                    if (false) {
                        throw (MalformedJsonException) null;
                    }
                    // 10 marks the end of the document
                    if (jsonReader.e0() != 10) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Wrapping lets a primitive class such as int.class cast the boxed value that Gson
        // returns.
        return (T) Primitives.wrap(classOfT).cast(object);
    }

    @Override
    public <T> T fromJsonMember(String json, String memberName, Class<T> classOfT) {
        JsonElement element = JsonStringParser.parse(json);
        // The whole document must be an object; an array or a primitive is rejected before any
        // member lookup.
        if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }
        JsonElement member = (JsonElement) ((JsonObject) element).members.get(memberName);
        // A member that is missing gives null instead of an error.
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
            JsonWriter jsonWriter = new JsonWriter(writer);
            // The writer copies the Gson pretty-printing setting, so output matches what
            // gson.toJson would produce itself.
            if (gson.prettyPrinting) {
                jsonWriter.indent = "  ";
                jsonWriter.separator = ": ";
            }
            jsonWriter.i = false;
            // A null source is written as the JSON literal null, so the result is never empty.
            if (src == null) {
                gson.toJson(JsonNull.INSTANCE, jsonWriter);
            } else {
                gson.toJson(src, src.getClass(), jsonWriter);
            }
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    @Override
    public String addMemberToJson(Object member, String memberName, String json) {
        JsonElement element = JsonStringParser.parse(json);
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
            // A non-empty stack means the writer left an array or object open, so the result is
            // not one complete element.
            if (!treeWriter.stack.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + treeWriter.stack);
            }
            memberTree = treeWriter.product;
        }
        // An existing member of the same name is replaced; a null member is stored as an explicit
        // JSON null.
        jsonObject.members.put(memberName, memberTree == null ? JsonNull.INSTANCE : memberTree);

        StringWriter writer = new StringWriter();
        try {
            // Declares the exception handled below
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(writer);
            if (gson.prettyPrinting) {
                jsonWriter.indent = "  ";
                jsonWriter.separator = ": ";
            }
            jsonWriter.i = false;
            gson.toJson(jsonObject, jsonWriter);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }
}
