package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/** The kind of an input of a parameter screen, by the type name the instance gives it. */
enum class InputType {
    @SerializedName("string") STRING,
    @SerializedName("number") NUMBER,
    @SerializedName("boolean") BOOLEAN,
    @SerializedName("checkbox") CHECKBOX,
    @SerializedName("choice") CHOICE,
    @SerializedName("selection") SELECTION,
    @SerializedName("multi_select") MULTI_SELECT,
    @SerializedName("ranking") RANKING,
    @SerializedName("slider") SLIDER,
    @SerializedName("date_time") DATE_TIME,
    @SerializedName("reference") REFERENCE,
    @SerializedName("reference_list") REFERENCE_LIST,
    @SerializedName("attachment") ATTACHMENT,
    @SerializedName("signature") SIGNATURE,
    @SerializedName("barcode") BARCODE,
    @SerializedName("custom_map") CUSTOM_MAP,
    @SerializedName("screen") SCREEN,
    ;

    /** The type name the instance gives this input (its serialized name). */
    val value: String
        get() = javaClass.getField(name).getAnnotation(SerializedName::class.java)?.value ?: name.lowercase()
}
