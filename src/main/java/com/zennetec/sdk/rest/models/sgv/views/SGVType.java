package com.zennetec.sdk.rest.models.sgv.views;

/**
 * Kinds of server-defined view, by the "Type" name the server gives them, and the model class each
 * is read into. A button whose render type is "select_one" acts as SELECT_ONE. The media kinds
 * have no model class in the app yet (getClassOf returns null).
 */
public enum SGVType {
    VIEW("View", SGVModel.class),
    TEXT("Text", TextSGVModel.class),
    IMAGE("Image", ImageSGVModel.class),
    BUTTON("Button", ButtonSGVModel.class),
    LINEAR_LAYOUT("ViewGroup", LinearLayoutSGVModel.class),
    SELECT_ONE("select_one", ButtonSGVModel.class),
    MEDIA_IMAGE("MediaImage", null),
    MEDIA_VIDEO("MediaVideo", null);

    private final String name;
    private final Class<? extends SGVModel> classOf;

    SGVType(String name, Class<? extends SGVModel> classOf) {
        this.name = name;
        this.classOf = classOf;
    }

    public String getName() {
        return name;
    }

    public Class<? extends SGVModel> getClassOf() {
        return classOf;
    }

    /**
     * The kind for a view type name (any case); a button with render type "select_one" gives
     * SELECT_ONE, and an unknown or null name gives VIEW.
     */
    public static SGVType parse(String type, String renderType) {
        for (SGVType value : values()) {
            if (value.name.equalsIgnoreCase(type)) {
                if (value == BUTTON && SELECT_ONE.name.equals(renderType)) {
                    return SELECT_ONE;
                }
                return value;
            }
        }
        return VIEW;
    }
}
