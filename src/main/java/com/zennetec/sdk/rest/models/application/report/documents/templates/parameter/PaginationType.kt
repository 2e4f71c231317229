/*
 * Maps the lowercase JSON strings all, category and off to pagination modes through Gson.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Defines different types of pagination.
 */
enum class PaginationType {
    @SerializedName("all")
    ALL,

    @SerializedName("category")
    CATEGORY,

    @SerializedName("off")
    OFF
}
