package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

/**
 * Reads a parameter value from JSON into the ParamValue class that matches its field's type, and
 * writes one back as JSON.
 */
public final class ParamValueConverter {

    private ParamValueConverter() {
    }

    /**
     * The value class for a field type, or null for a type that has no client-side value.
     */
    static Class<? extends ParamValue> classFor(ParamFieldModel.ParamType paramType) {
        if (paramType == null) {
            return null;
        }
        switch (paramType) {
            case TEXT:
            case RELATIVE_URL:
                return StringParamValue.class;
            case DECIMAL:
                return DecimalParamValue.class;
            case NUMERIC:
                return IntegerParamValue.class;
            case LIST:
                return ListParamValue.class;
            case SEARCH_LIST:
                return SearchListParamValue.class;
            case BOOLEAN:
                return BooleanParamValue.class;
            case DATE:
                return DateParamValue.class;
            case IMAGE:
                return ImageParamValue.class;
            case LOCATION:
                return LocationParamValue.class;
            case GROUPED:
                return GroupedParamValue.class;
            case MULTI_ENTRY:
                return MultiEntryParamValue.class;
            case FilterCriteriaType:
                return ListParamFilterValue.class;
            default:
                return null;
        }
    }

    /**
     * Reads json as the value class of the field's type. Null when json or the field is missing or
     * the type is unsupported. Encryption settings missing from the JSON are taken from the field.
     */
    public static ParamValue<?> fromJsonElement(Gson gson, JsonElement json, ParamFieldModel paramField) {
        if (json == null || json.isJsonNull() || paramField == null) {
            return null;
        }
        Class<? extends ParamValue> clazz = classFor(paramField.getParamType());
        if (clazz == null) {
            return null;
        }
        ParamValue<?> paramValue = gson.fromJson(json, clazz);
        if (paramValue != null) {
            if (paramValue.id == null) {
                paramValue.id = paramField.getId();
            }
            if (paramValue.encryptionTable == null) {
                paramValue.encryptionTable = paramField.getEncryptionTable();
            }
            if (paramValue.encryptionField == null) {
                paramValue.encryptionField = paramField.getEncryptionField();
            }
            if (paramValue.encryptionContext == null) {
                paramValue.encryptionContext = paramField.getEncryptionContext();
            }
        }
        return paramValue;
    }

    /**
     * The value as JSON, written through its own class so subclass fields are kept; null for null.
     */
    public static JsonElement toJsonElement(Gson gson, ParamValue<?> paramValue) {
        if (paramValue == null) {
            return null;
        }
        return gson.toJsonTree(paramValue, paramValue.getType().getClassOf());
    }
}
