/*
 * Model of an action carrying one Link from the JSON key "Link", with equality that combines the
 * base action's fields and the link.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Link;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An action that opens a URL.
 */
@Parcel
public class LinkActionModel extends BaseActionModel {

    @SerializedName("Link")
    Link link;

    public Link getLink() {
        return link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkActionModel)) return false;
        // Base fields are compared first, so a matching link never hides a difference in the
        // shared action fields.
        if (!super.equals(o)) return false;
        return Objects.equals(link, ((LinkActionModel) o).link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), link);
    }
}
