package com.zennetec.sdk.rest.bodies

import ca.c
import com.google.gson.JsonElement
import com.google.gson.l

/**
 * Both fields are private, so callers can set them only through the constructors.
 */
internal class GetSelreVanItemsBody(
    @c("Context")
    private val documentContext: JsonElement? = null,

    @c("SectionIds")
    private val sectionIds: List<String>
) {
    /**
     * A null context string leaves documentContext null; a non-null string is passed to l().a
     * before it is stored.
     */
    constructor(context: String?, sectionIds: List<String>) : this(
        documentContext = context?.let { l().a(it) },
        sectionIds = sectionIds
    )
}
