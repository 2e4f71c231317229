package com.zennetec.sdk.rest.models.clp.sections;

import com.google.gson.annotations.SerializedName;

/** How a navigation section shows its entries ("DisplayType"). */
public enum DisplayType {
    @SerializedName("Icon")
    ICON,
    @SerializedName("Image")
    IMAGE,
    @SerializedName("Basic")
    BASIC
}
