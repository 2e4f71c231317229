/*
 * Holds a validity flag and a message read from IsValid and Message; the flag is false and the
 * message null when their keys are missing.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

public class ValidateCredentialsResponse {
    @SerializedName("IsValid")
    boolean isValid;

    @SerializedName("Message")
    String message;

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return isValid;
    }
}
