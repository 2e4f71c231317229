/*
 * A Gson serializer for section models that writes each known section through the concrete class
 * its type names, so fields of that subclass are written.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType

class HomepageSectionModelSerializer : JsonSerializer<AlpSectionModel> {

    override fun serialize(
        src: AlpSectionModel,
        typeOfSrc: java.lang.reflect.Type,
        context: JsonSerializationContext
    ): JsonElement? {
        // Sections of unknown type are left out of the output
        return if (src.type == AlpSectionType.UNKNOWN) {
            null
        } else {
            // Passing src.type.classOf instead of typeOfSrc makes Gson serialize the section as
            // that class.
            context.serialize(src, src.type.classOf)
        }
    }
}
