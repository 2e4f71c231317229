/*
 * Gson-mapped signature kinds, each tied to the Sign class that Sign's converter should rebuild.
 */
package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

public enum SignType {
    @SerializedName("Credentials")
    CREDENTIALS,
    @SerializedName("Signature")
    SIGNATURE(Signature.class),

    @SerializedName("Text")
    TEXT,

    @SerializedName("Image")
    IMAGE;

    /**
     * Every constant except SIGNATURE keeps Sign.class, so only SIGNATURE makes the converter
     * expect a wrapped parcelable.
     */
    private Class<? extends Sign> classOf = Sign.class;
    SignType() {
    }

    SignType(Class<? extends Sign> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends Sign> getClassOf() {
        return classOf;
    }
}
