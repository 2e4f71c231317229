/*
 * Wraps a single redirection read from the reply's Redirection key; the getter returns null when
 * the key is absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.Redirection;

public class RedirectionResponse {
    @SerializedName("Redirection")
    private Redirection redirection;

    public Redirection getRedirection() {
        return redirection;
    }
}
