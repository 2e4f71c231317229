package com.talreren.dcp.dataclass;

import java.util.HashMap;

/**
 * Stand-in for the barcode vendor SDK class Results (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The fields of a parsed result, read from its JSON (UpperCamelCase keys).
 */
public class Results {
    public HashMap<String, String> parsedFields = new HashMap<>();
    public HashMap<String, Field> fieldsMap = new HashMap<>();

    public HashMap<String, String> getParsedFields() {
        return parsedFields;
    }

    public HashMap<String, Field> getFieldsMap() {
        return fieldsMap;
    }
}
