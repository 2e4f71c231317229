/*
 * Holds the web view environment type, read by Gson from the JSON key "EnvironmentType", where
 * "Uxf" and "Legacy" map to the two enum constants. The empty injectable constructor leaves the
 * field unset.
 */
package com.zennetec.velvirex;

import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

public class WebViewVelvirexConfig {

    @Inject
    public WebViewVelvirexConfig() {
    }

    public enum EnvironmentType {
        @SerializedName("Uxf")
        UXF,

        @SerializedName("Legacy")
        LEGACY,
    }

    @SerializedName("EnvironmentType")
    private EnvironmentType environmentType;

    // Falls back to LEGACY when no environment type was set
    public EnvironmentType getEnvironmentType() { return environmentType != null ? environmentType : EnvironmentType.LEGACY; }
}
