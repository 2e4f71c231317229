package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata;

import java.lang.reflect.Type;

/**
 * Reads the metadata of a visualization data result: a single score's metadata when it carries any
 * of the score keys (score date, change arrow, indicator direction), else a chart's metadata.
 */
public class VisualizationDataMetadataDeserializer implements JsonDeserializer<BaseVisualizationDataMetadata> {

    @Override
    public BaseVisualizationDataMetadata deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        for (String key : SingleScoreDataMetadata.SCORE_KEYS) {
            if (object.has(key)) {
                return context.deserialize(object, SingleScoreDataMetadata.class);
            }
        }
        return context.deserialize(object, VisualizationDataMetadata.class);
    }
}
