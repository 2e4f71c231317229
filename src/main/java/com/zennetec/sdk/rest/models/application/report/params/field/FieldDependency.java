/*
 * Holds an id and a raw type string, filled by Gson or by the Parcelable wrapper. The type stays a
 * string and becomes an enum only when getType is called, with equals and hashCode comparing the
 * raw strings.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class FieldDependency {

    @SerializedName("Id")
    String id;

    @SerializedName("Type")
    String type;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FieldDependency that = (FieldDependency) o;
        return Objects.equals(id, that.id) && Objects.equals(type, that.type);
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return Type.parse(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    public enum Type {
        FIELD("field"),
        UNSUPPORTED("");

        private String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Matching is exact and case-sensitive, so "field" gives FIELD while "Field", null or any
         * unknown text gives UNSUPPORTED.
         */
        public static Type parse(String value) {
            for (Type type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return UNSUPPORTED;
        }
    }

}
