package com.zennetec.sdk.rest.models.clp.sections;

import com.google.gson.annotations.SerializedName;

/** How a horizontal item section scrolls ("ScrollingType"). */
public enum SectionScrollingType {
    @SerializedName("Paging")
    PAGING,
    DEFAULT
}
