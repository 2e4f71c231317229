/*
 * Forwards each JsonParser call unchanged to the parser it wraps; the two factory methods wrap a
 * new Gson-backed parser, optionally with a field-naming policy.
 */
package com.talreren.core.json;

public class JsonParserProxy implements JsonParser {

    public static JsonParserProxy newDefaultProxy() {
        return new JsonParserProxy(new JsonParserGsonImpl());
    }

    public static JsonParserProxy newDefaultProxy(DysFieldNamingPolicy nameStrategy) {
        return new JsonParserProxy(new JsonParserGsonImpl(nameStrategy));
    }

    private final JsonParser parser;

    /**
     * No null check here; a null parser fails with NullPointerException only when a method is
     * first called.
     */
    public JsonParserProxy(JsonParser parser) {
        this.parser = parser;
    }

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        return parser.fromJson(json, classOfT);
    }

    @Override
    public <T> T fromJsonMember(String json, String memberName, Class<T> classOfT) {
        return parser.fromJsonMember(json, memberName, classOfT);
    }

    @Override
    public String toJson(Object src) {
        return parser.toJson(src);
    }

    @Override
    public String addMemberToJson(Object member, String memberName, String json) {
        return parser.addMemberToJson(member, memberName, json);
    }
}
