package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A link with a title, an icon and a url
 *
 */

@Parcel
public class Link {
    /**
     * Field names are JSON keys; icon and title have no getters here and reach only equals,
     * hashCode and parcelling.
     */
    @SerializedName("IconResource")
    IconModel iconResource;
    @SerializedName("Title")
    String title;
    @SerializedName("URL")
    UrlModel url;

    public Link() {
    }

    /**
     * Get the url of the link
     *
     * @return url model
     */
    public UrlModel getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, with a null-safe comparison of all three fields.
        if (o == null || getClass() != o.getClass()) return false;
        Link link = (Link) o;
        return Objects.equals(title, link.title) && Objects.equals(iconResource, link.iconResource) && Objects.equals(url, link.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, iconResource, url);
    }

}
