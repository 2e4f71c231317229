package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import java.lang.reflect.Type;

/**
 * Reads a template into the class its "Type" (a template label such as "Template-Form") maps to,
 * see TemplateType.getClassOf. A template whose class is not part of the app yet reads as null,
 * since BaseTemplateModel is abstract.
 */
public class TemplateModelDeserializer implements JsonDeserializer<TemplateModel> {

    @Override
    public TemplateModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        TemplateType type = TemplateType.parse(text(object, "Type"));
        Class<? extends TemplateModel> clazz = type.getClassOf();
        if (java.lang.reflect.Modifier.isAbstract(clazz.getModifiers())) {
            return null;
        }
        return context.deserialize(json, clazz);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
