/*
 * Holds one search suggestion, a name with a type, as read by Gson. getType turns a missing type
 * into UNKNOWN, but equals and hashCode compare the stored type field directly.
 */
package com.zennetec.sdk.rest.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GlobalSearchSuggestionModel {
    @SerializedName("type")
    private Type type;
    @SerializedName("name")
    private String name;

    public GlobalSearchSuggestionModel(String name, Type type){
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type == null ? Type.UNKNOWN : type;
    }

    public enum Type {
        @SerializedName("GLOBAL")
        GLOBAL,
        /**
         * Has no serialized name, so it comes only from the getType fallback or from code that
         * passes it explicitly.
         */
        UNKNOWN,
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GlobalSearchSuggestionModel that = (GlobalSearchSuggestionModel) o;
        // A null type and an explicit UNKNOWN are unequal here, even though getType reports
        // UNKNOWN for both.
        return Objects.equals(name, that.name) &&
                type == that.type;
    }
}
