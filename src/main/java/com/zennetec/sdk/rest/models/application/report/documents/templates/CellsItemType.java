package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of item in a list ("Type"): a plain item, or one that stands for an action the user can
 * start. Both are read as SGVItem.
 */
public enum CellsItemType {
    @SerializedName("Item")
    ITEM(SGVItem.class),
    @SerializedName("Action")
    ACTION(SGVItem.class);

    private final Class<? extends CellsItem> classOf;

    CellsItemType(Class<? extends CellsItem> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends CellsItem> getClassOf() {
        return classOf;
    }

    /**
     * The type named by a "Type" text (the constant's name or its JSON name); ITEM for null or an
     * unknown text.
     */
    public static CellsItemType parse(String type) {
        for (CellsItemType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return ITEM;
    }
}
