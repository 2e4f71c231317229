package com.talreren.dcp.dataclass;

/**
 * Stand-in for the barcode vendor SDK class Field (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. One field of a parsed result, read from its JSON (UpperCamelCase keys).
 */
public class Field {
    public String rawValue;
    public String value;
    public String validationStatus;
    public String mappingStatus;
}
