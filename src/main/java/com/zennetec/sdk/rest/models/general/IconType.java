package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

/**
 * Defines the type of icon
 *
 */
public enum IconType {
    /**
     * The icon is user
     */
    @SerializedName("User")USER,

    /**
     * The icon is font
     */
    @SerializedName("Font")FONT,

    /**
     * The icon is image
     */
    @SerializedName("Image")IMAGE
}
