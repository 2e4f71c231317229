/*
 * Writes a TemplateModel through Gson as the concrete class its type tag maps to, so the output
 * holds that subclass's fields rather than only the base type's.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.lang.reflect.Type;

public class TemplateModelSerializer implements JsonSerializer<TemplateModel> {
    @Override
    public JsonElement serialize(TemplateModel src, java.lang.reflect.Type typeOfSrc,
                                         JsonSerializationContext context) {
        // There is no null or fallback handling here: a null type throws NullPointerException.
        return context.serialize(src,src.getType().getClassOf());
    }
}
