/*
 * Adds five search fields to BaseTemplateModel, each filled by Gson from the JSON key on it and
 * exposed by a plain getter. Equality and hashing build on the base class's and then compare all
 * five fields, so two templates that differ in only one of them are not equal.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;
import java.util.Objects;

/**
 * A search screen: title, subtitle and footer texts, navigation icons, the field the typed query
 * goes into and the redirection that runs the search.
 */
public class SearchTemplateModel extends BaseTemplateModel {

    @SerializedName("Subtitle")
    String subtitle;

    @SerializedName("Footer")
    String footer;

    @SerializedName("Icons")
    List<AlpNavigationModel> icons;

    @SerializedName("SearchFieldId")
    String searchFieldId;

    @SerializedName("SearchRedirection")
    Redirection searchRedirection;

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * Returns the list Gson built, not a copy, and null when Gson set none.
     */
    public List<AlpNavigationModel> getIcons() {
        return icons;
    }

    public String getSearchFieldId() {
        return searchFieldId;
    }

    public Redirection getSearchRedirection() {
        return searchRedirection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // SearchTemplateModel, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SearchTemplateModel that = (SearchTemplateModel) o;
        return Objects.equals(subtitle, that.subtitle) && Objects.equals(footer, that.footer)
                && Objects.equals(icons, that.icons) && Objects.equals(searchFieldId, that.searchFieldId)
                && Objects.equals(searchRedirection, that.searchRedirection);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode(), so objects that are equal, which also needs super.equals, get
        // equal hashes; null fields hash as 0.
        return Objects.hash(super.hashCode(), subtitle, footer, icons, searchFieldId, searchRedirection);
    }
}
