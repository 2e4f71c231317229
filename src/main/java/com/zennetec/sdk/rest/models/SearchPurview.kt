package com.zennetec.sdk.rest.models

import com.google.gson.annotations.SerializedName

/**
 * Defines the enum search purview values
 *
 * @property [ALL] if search purview is all.
 * @property [REGULAR] if search purview is regular.
 */
enum class SearchPurview {
    /**
     * The JSON values match the constant names exactly.
     */
    @SerializedName("ALL")
    ALL,

    @SerializedName("REGULAR")
    REGULAR;
}
