package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/** The kind of a descriptive element of a parameter screen: a text, a rich (HTML) text, an image or a card. */
enum class DescriptiveElementType {
    @SerializedName(value = "text", alternate = ["Text"]) Text,
    @SerializedName(value = "rich_text", alternate = ["RichText", "richText"]) RICH_TEXT,
    @SerializedName(value = "image", alternate = ["Image"]) Image,
    @SerializedName(value = "card", alternate = ["Card"]) Card,
}
