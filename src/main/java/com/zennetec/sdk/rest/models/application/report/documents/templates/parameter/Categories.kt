package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An entry of the "Categories" list of a [ParameterTemplateModel]: a group of inputs. When a
 * template has categories and a pagination type, its inputs come from here instead of the pages.
 */
@Parcelize
data class Categories(
    @SerializedName("Inputs") val inputs: List<Input?>? = null,
) : Parcelable
