package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Both fields are private, so callers can set them only through the constructors.
 */
internal class GetSelreVanItemsBody(
    @SerializedName("Context")
    private val documentContext: JsonElement? = null,

    @SerializedName("SectionIds")
    private val sectionIds: List<String>
) {
    /**
     * A null context string leaves documentContext null; a non-null string is passed to JsonParser.parseString
     * before it is stored.
     */
    constructor(context: String?, sectionIds: List<String>) : this(
        documentContext = context?.let { JsonParser.parseString(it) },
        sectionIds = sectionIds
    )
}
