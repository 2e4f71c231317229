package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import org.parceler.Parcel;

/**
 * A placeholder row of a list group the user may not see: it takes up a row but shows no record.
 */
@Parcel
public class NoPermissionListItem extends ListTemplateItem {

    public NoPermissionListItem() {
    }
}
