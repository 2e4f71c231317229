package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

/**
 * Which item class an SGVItem is (each class returns its own), and that class, which parcels
 * use to read the item back.
 */
public enum SGVItemType {
    BASIC(SGVItem.class),
    LIST(ListTemplateItem.class),
    CALENDAR_V2(Calendar2ListItem.class),
    CUSTOM_LOCATION(CustomMapTemplateItem.class);

    private final Class<? extends SGVItem> classOf;

    SGVItemType(Class<? extends SGVItem> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends SGVItem> getClassOf() {
        return classOf;
    }
}
