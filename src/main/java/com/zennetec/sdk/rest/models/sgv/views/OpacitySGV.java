package com.zennetec.sdk.rest.models.sgv.views;

/**
 * A view drawn with an opacity.
 */
public interface OpacitySGV {
    int getOpacity();
}
