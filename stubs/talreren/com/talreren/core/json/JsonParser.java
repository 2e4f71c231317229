package com.talreren.core.json;

/**
 * Stand-in for the barcode vendor SDK class JsonParser (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface JsonParser {
    <T> T fromJson(String json, Class<T> classOfT);

    <T> T fromJsonMember(String json, String memberName, Class<T> classOfT);

    String toJson(Object src);

    String addMemberToJson(Object member, String memberName, String json);
}
