/*
 * Picks the concrete filter class from the object's DisplayType and hands the whole object to the
 * context to be read as that class. classOf holds the mapping from display type to class. A
 * missing, unknown or unmapped display type falls back to FiltersModel itself, which is read
 * through a plain Gson so that the read does not come back into this deserializer.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;

import java.lang.reflect.Type;

/**
 * Reads a server filter into the subclass its "DisplayType" names. An unknown display type gives
 * a plain FiltersModel (read without this adapter, which is registered for FiltersModel only).
 */
public class FiltersModelDeserializer implements JsonDeserializer<FiltersModel> {

    /**
     * Shared Gson without the session's adapters, used both to read the display type and to read
     * the FiltersModel fallback.
     */
    private static final Gson PLAIN = new Gson();

    @Override
    public FiltersModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // With no DisplayType key, object.get gives null and Gson's fromJson returns null for a
        // null element, so classOf picks FiltersModel.
        Class<? extends FiltersModel> target = classOf(PLAIN.fromJson(object.get("DisplayType"), FiltersModel.DisplayType.class));
        if (target == FiltersModel.class) {
            return PLAIN.fromJson(json, FiltersModel.class);
        }
        // Subclasses are read through the context, so adapters registered for them and for their
        // fields still apply.
        return context.deserialize(json, target);
    }

    private static Class<? extends FiltersModel> classOf(FiltersModel.DisplayType type) {
        if (type == null) {
            return FiltersModel.class;
        }
        switch (type) {
            case LIST_FILTER:
            // Both list display types are read as ListFilter.
            case REFERENCE_LIST_FILTER:
                return ListFilter.class;
            case TEXT_FILTER:
                return TextFilter.class;
            case SLIDER_FILTER:
                return SliderFilter.class;
            case BOX_FILTER:
                return BoxFilter.class;
            case DATE_FILTER:
                return DateFilter.class;
            case DURATION_FILTER:
                return DurationFilter.class;
            case BOOLEAN_FILTER:
                return BooleanFilter.class;
            default:
                return FiltersModel.class;
        }
    }
}
