package com.zennetec.velvirex;

import ca.c;

import javax.inject.Inject;

public class WebViewVelvirexConfig {

    @Inject
    public WebViewVelvirexConfig() {
    }

    public enum EnvironmentType {
        @c("Uxf")
        UXF,

        @c("Legacy")
        LEGACY,
    }

    @c("EnvironmentType")
    private EnvironmentType environmentType;

    // Falls back to LEGACY when no environment type was set
    public EnvironmentType getEnvironmentType() { return environmentType != null ? environmentType : EnvironmentType.LEGACY; }
}
