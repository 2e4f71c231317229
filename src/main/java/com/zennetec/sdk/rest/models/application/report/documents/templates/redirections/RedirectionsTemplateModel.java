/*
 * Holds the redirections of a redirection-list screen, read from the ContentRedirections JSON key,
 * and reports the template as empty when there are none. Equality and hashing add this list to
 * whatever the base template compares.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A screen listing redirections (links to other screens or actions).
 */
public class RedirectionsTemplateModel extends BaseTemplateModel {

    @SerializedName("ContentRedirections")
    List<Redirection> contentRedirections;

    /** Never null: a template without redirections gives an empty list. */
    public List<Redirection> getContentRedirections() {
        // When the field is null, a fresh empty list is returned on each call, so adding to that
        // list never changes the model.
        return contentRedirections == null ? new ArrayList<>() : contentRedirections;
    }

    @Override
    public boolean isEmpty() {
        // A present but empty list counts as empty, exactly like a missing one.
        return contentRedirections == null || contentRedirections.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base template's fields must match too, so two screens with the same redirections but
        // different base data are not equal.
        if (!super.equals(o)) return false;
        RedirectionsTemplateModel that = (RedirectionsTemplateModel) o;
        return Objects.equals(contentRedirections, that.contentRedirections);
    }

    @Override
    public int hashCode() {
        // Hashes the base hash together with the same list that equals compares, so equal
        // templates always give equal hashes.
        return Objects.hash(super.hashCode(), contentRedirections);
    }
}
