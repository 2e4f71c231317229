/*
 * Exposes one native parse result. At construction the native JSON is read once into a Results
 * object, and its parsed-field and field maps are kept. Getters answer from those maps and fall
 * back to native calls when a name is missing. The nested CppProxy gets the per-handle proxy from
 * the base class and sends each native getter through static helpers that take the proxy and its
 * handle.
 */
package com.talreren.dcp;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.json.DysFieldNamingPolicy;
import com.talreren.core.json.JsonParserProxy;
import com.talreren.dcp.dataclass.Field;
import com.talreren.dcp.dataclass.Results;

import java.util.HashMap;

public class ParsedResultItem extends CapturedResultItem {

    /**
     * Maps field names to parsed values from the JSON; getFieldValue consults it before asking
     * native code.
     */
    private final HashMap<String, String> parsedFields;
    /**
     * Maps field names to Field details, which supply raw values and both status codes.
     */
    private final HashMap<String, Field> fieldsMap;

    @Override
    protected CppProxy getCppProxy(long instance) {
        return CppProxy.proxyOf(instance);
    }

    private ParsedResultItem(long instance) {
        super(instance);
        // The JSON is fetched and parsed once here, with the upper-camel-case naming policy
        // matching its keys to the fields of Results.
        Results thisResults = JsonParserProxy.newDefaultProxy(DysFieldNamingPolicy.UPPER_CAMEL_CASE)
                .fromJson(getJsonString(), Results.class);
        parsedFields = thisResults.getParsedFields();
        fieldsMap = thisResults.getFieldsMap();
    }

    public String getCodeType() {
        return ((CppProxy) cppInstance).getCodeType2((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    public String getFieldRawValue(String fieldName) {
        Field field = fieldsMap.get(fieldName);
        if (field == null) {
            return ((CppProxy) cppInstance).getFieldRawValue2((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance, fieldName);
        } else {
            // If the Field has no raw value yet, the parsed value is stored on it for later calls;
            // a null result is looked up again next time.
            if (field.rawValue == null) field.rawValue = getFieldValue(fieldName);
            return field.rawValue;
        }
    }

    public String getFieldValue(String fieldName) {
        String result = parsedFields.get(fieldName);
        if (result == null) {
            return ((CppProxy) cppInstance).getFieldValue2((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance, fieldName);
        } else {
            return result;
        }
    }

    public String getJsonString() {
        return ((CppProxy) cppInstance).getJsonString2((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    public int getFieldValidationStatus(String fieldName) {
        Field thisField = fieldsMap.get(fieldName);
        if (thisField != null) {
            String status = thisField.validationStatus;
            if (status != null) {
                // Maps status text to codes: VS_SUCCEEDED gives 1 and VS_FAILED gives 2. An
                // unknown field, a null status or any other text gives 0; for example, a field
                // whose status is VS_FAILED returns 2.
                if (status.equals("VS_FAILED")) return 2;
                else if (status.equals("VS_SUCCEEDED")) return 1;
            }
        }
        return 0;
    }

    public int getFieldMappingStatus(String fieldName) {
        Field thisField = fieldsMap.get(fieldName);
        if (thisField != null) {
            String status = thisField.mappingStatus;
            if (status != null) {
                // Same scheme for the mapping status: MS_SUCCEEDED gives 1, MS_FAILED gives 2, and
                // anything else gives 0.
                if (status.equals("MS_SUCCEEDED")) return 1;
                else if (status.equals("MS_FAILED")) return 2;
            }
        }
        return 0;
    }

    public HashMap<String, String> getParsedFields() {
        // Returns the same map object this item reads from, so changes made by callers alter later
        // getFieldValue results.
        return parsedFields;
    }

    public static class CppProxy extends CapturedResultItem.CppProxy {
        protected CppProxy(long instance) {
            super(instance);
        }

        static CppProxy proxyOf(long instance) {
            return obtainProxy(instance);
        }

        private static CppProxy obtainProxy(long instance) {
            // The base class supplies the proxy registered for this handle and class; the cast
            // relies on it being this nested type.
            return (CppProxy) CapturedResultItem.CppProxy.getInstance(instance, CppProxy.class);
        }

        static String getCodeType2(CppProxy instance, long nativeInstance) {
            return instance.nativeGetCodeType(nativeInstance);
        }

        static String getFieldRawValue2(CppProxy instance, long nativeInstance, String fieldName) {
            return instance.nativeGetFieldRawValue(nativeInstance, fieldName);
        }

        static String getFieldValue2(CppProxy instance, long nativeInstance, String fieldName) {
            return instance.nativeGetFieldValue(nativeInstance, fieldName);
        }

        static String getJsonString2(CppProxy instance, long nativeInstance) {
            return instance.nativeGetJsonString(nativeInstance);
        }

        private native String nativeGetCodeType(long instance);

        private native String nativeGetFieldRawValue(long instance, String fieldName);

        private native String nativeGetFieldValue(long instance, String fieldName);

        private native String nativeGetJsonString(long instance);
    }
}
