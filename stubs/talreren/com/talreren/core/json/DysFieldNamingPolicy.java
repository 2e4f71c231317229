package com.talreren.core.json;

/**
 * Stand-in for the barcode vendor SDK class DysFieldNamingPolicy (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Names match com.google.gson.FieldNamingPolicy, which JsonParserGsonImpl looks them up in.
 */
public enum DysFieldNamingPolicy {
    IDENTITY,
    UPPER_CAMEL_CASE,
    LOWER_CASE_WITH_UNDERSCORES
}
