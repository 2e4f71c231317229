package com.zennetec.sdk.rest.models.clp.sections;

import com.google.gson.annotations.SerializedName;

/** How a section lays out its entries ("Orientation"). */
public enum SectionOrientation {
    @SerializedName("Horizontal")
    HORIZONTAL,
    @SerializedName("Vertical")
    VERTICAL,
    DEFAULT
}
