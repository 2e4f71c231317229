/*
 * Builds a ChartStyleConfiguration by hand from the "chartTitle", "yAxisTitle", "colors" and
 * "decimalPrecision" keys. Each key is checked for its JSON kind before it is read. Anything but
 * an object gives null.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a chart style through its constructor, so keys that are missing or null keep the
 * defaults of ChartStyleConfiguration (empty titles, no colors) instead of becoming null.
 */
public class ChartStyleConfigurationDeserializer implements JsonDeserializer<ChartStyleConfiguration> {
    @Override
    public ChartStyleConfiguration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // The list starts empty, so a missing or non-array "colors" gives no colors. Inside the
        // array, null, object and array entries are skipped. Numbers are kept as their text.
        List<String> colors = new ArrayList<>();
        JsonElement colorsElement = object.get("colors");
        if (colorsElement != null && colorsElement.isJsonArray()) {
            JsonArray array = colorsElement.getAsJsonArray();
            for (JsonElement color : array) {
                if (color != null && color.isJsonPrimitive()) {
                    colors.add(color.getAsString());
                }
            }
        }
        JsonElement precision = object.get("decimalPrecision");
        // A primitive is read with getAsInt, so 3 or "3" gives 3. A missing or JSON-null key
        // leaves the precision null.
        Integer decimalPrecision = precision != null && precision.isJsonPrimitive() ? precision.getAsInt() : null;
        return new ChartStyleConfiguration(text(object, "chartTitle"), text(object, "yAxisTitle"), colors,
                decimalPrecision);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // Falls back to an empty string rather than null, so titles are never null. A number
        // title, such as 5, becomes "5".
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }
}
