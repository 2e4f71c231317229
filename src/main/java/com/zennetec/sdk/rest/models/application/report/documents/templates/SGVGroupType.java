package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarGroup;

/**
 * Which group class an SGVGroup is (each class returns its own), and that class, which parcels use
 * to read the group back.
 */
public enum SGVGroupType {
    BASIC(SGVGroup.class),
    CALENDAR(CalendarGroup.class);

    private final Class<? extends SGVGroup> classOf;

    SGVGroupType(Class<? extends SGVGroup> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends SGVGroup> getClassOf() {
        return classOf;
    }
}
