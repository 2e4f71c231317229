/*
 * Fixes the SGV template's group and item types to list items and adds a header group, a footer
 * and a flag for the title of a lone group, all filled by Gson from their JSON keys.
 * MapTemplateModel builds on it, and its equals and hashCode call these through super before
 * adding their own fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.Objects;

/**
 * A list screen: groups (segments) of list items, plus an optional header group shown above the
 * list, a footer with buttons, and whether a single group still shows its title.
 */
public class ListTemplateModel extends SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem> {

    @SerializedName("HeaderGroup")
    SGVGroup<ListTemplateItem> headerGroup;

    @SerializedName("Footer")
    Footer footer;

    /**
     * When the key is missing, Gson leaves this false, so shouldShowSingleGroupTitle() returns
     * false.
     */
    @SerializedName("ShowSingleGroupTitle")
    boolean showSingleGroupTitle;

    public ListTemplateModel() {
    }

    public SGVGroup<ListTemplateItem> getHeaderGroup() {
        return headerGroup;
    }

    public Footer getFooter() {
        return footer;
    }

    public boolean shouldShowSingleGroupTitle() {
        return showSingleGroupTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes must match exactly, a ListTemplateModel and a MapTemplateModel with
        // the same list fields are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ListTemplateModel that = (ListTemplateModel) o;
        return showSingleGroupTitle == that.showSingleGroupTitle && Objects.equals(headerGroup, that.headerGroup)
                && Objects.equals(footer, that.footer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), headerGroup, footer, showSingleGroupTitle);
    }
}
