package com.zennetec.mobilesky.ui.params;

import android.content.Context;
import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormSectionNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers over the parameter fields of a document or action: whether there are any (visible,
 * location) fields, and the parameter values to start a document or action with.
 */
public final class ParamFieldUtils {

    private ParamFieldUtils() {
    }

    /**
     * True when the list holds at least one field.
     */
    public static boolean hasParamFields(List<ParamFieldModel> paramFields) {
        return paramFields != null && !paramFields.isEmpty();
    }

    /**
     * True when at least one field is shown to the user.
     */
    public static boolean hasVisibleFields(List<ParamFieldModel> paramFields) {
        if (paramFields == null) {
            return false;
        }
        for (ParamFieldModel field : paramFields) {
            if (field != null && field.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The params screen comes up only when the user has something to fill in: a visible field.
     */
    public static boolean needsParamsActivity(List<ParamFieldModel> paramFields) {
        return hasVisibleFields(paramFields);
    }

    /**
     * True when a field takes a location (the device location is read before opening).
     */
    public static boolean hasLocationField(List<ParamFieldModel> paramFields) {
        if (paramFields == null) {
            return false;
        }
        for (ParamFieldModel field : paramFields) {
            if (field != null && field.getParamType() == ParamFieldModel.ParamType.LOCATION) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the form has one field only, and that field is a text field.
     */
    public static boolean isSingleTextField(ParamFormNetworkModel form) {
        if (form == null || form.getSections() == null) {
            return false;
        }
        List<ParamFieldModel> fields = new ArrayList<>();
        for (ParamFormSectionNetworkModel section : form.getSections()) {
            if (section != null && section.getFields() != null) {
                fields.addAll(section.getFields());
            }
        }
        return fields.size() == 1 && fields.get(0) != null
                && fields.get(0).getParamType() == ParamFieldModel.ParamType.TEXT;
    }

    /**
     * Complete when no mandatory field carries a message (the message a field is given when its
     * value is missing or wrong).
     */
    public static boolean isComplete(List<ParamFieldModel> paramFields) {
        if (paramFields == null) {
            return true;
        }
        for (ParamFieldModel field : paramFields) {
            if (field != null && field.isMandatory() && !TextUtils.isEmpty(field.getMessage())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The value with the given id, or null.
     */
    public static ParamValue findParamValue(String id, List<? extends ParamValue> paramValues) {
        if (id == null || paramValues == null) {
            return null;
        }
        for (ParamValue value : paramValues) {
            if (value != null && id.equals(value.getId())) {
                return value;
            }
        }
        return null;
    }

    /**
     * One value per field, in field order: the given value with the field's id when there is one,
     * else the field's default value; fields with neither get no value.
     */
    public static List<ParamValue<?>> createParamValues(Context context, List<ParamFieldModel> paramFields,
                                                        List<? extends ParamValue<?>> givenValues) {
        List<ParamValue<?>> result = new ArrayList<>();
        if (paramFields == null) {
            return result;
        }
        for (ParamFieldModel field : paramFields) {
            if (field == null) {
                continue;
            }
            ParamValue<?> value = findParamValue(field.getId(), givenValues);
            if (value == null && field.getInput() != null) {
                value = field.getDefaultValue();
            }
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * The values to open a document or run an action with: see {@link #createParamValues}.
     */
    public static List<ParamValue<?>> buildParamValues(Context context, List<ParamFieldModel> paramFields,
                                                       List<? extends ParamValue<?>> givenValues) {
        return createParamValues(context, paramFields, givenValues);
    }

    /**
     * The base values with each one replaced by the extra value of the same id; extra values with
     * a new id are appended.
     */
    public static List<ParamValue<?>> mergeParamValues(List<? extends ParamValue<?>> baseValues,
                                                       List<? extends ParamValue<?>> extraValues) {
        List<ParamValue<?>> result = new ArrayList<>();
        if (baseValues != null) {
            for (ParamValue<?> value : baseValues) {
                ParamValue<?> replacement = value == null ? null : findParamValue(value.getId(), extraValues);
                result.add(replacement != null ? replacement : value);
            }
        }
        if (extraValues != null) {
            for (ParamValue<?> value : extraValues) {
                if (value != null && findParamValue(value.getId(), result) == null) {
                    result.add(value);
                }
            }
        }
        return result;
    }
}
