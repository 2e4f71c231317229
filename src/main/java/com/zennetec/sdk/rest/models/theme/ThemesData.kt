package com.zennetec.sdk.rest.models.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A theme version of the user client ("ThemesData"): its id and the variants a user may pick
 * from, one of them active.
 */
@Parcelize
data class ThemesData(
    val id: String? = null,
    val available_variants: List<Variant>? = null,
) : Parcelable
