package com.zennetec.sdk.rest.models.general.signature;

import ca.c;

/**
 * Ordinals are written into parcels by the Sign converters, so constants should only be appended
 * at the end.
 */
public enum SignType {
    @c("Credentials")
    CREDENTIALS,
    @c("Signature")
    SIGNATURE(Signature.class),

    @c("Text")
    TEXT,

    @c("Image")
    IMAGE;

    /**
     * Constants declared without an argument map to plain Sign. Only SIGNATURE maps to Signature.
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
