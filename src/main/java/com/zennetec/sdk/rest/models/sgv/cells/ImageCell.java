/*
 * Holds the image URL of an Image cell, filled by Gson from "ImageUrl", and extends the base
 * cell's type, emptiness and equality with it.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A cell showing a single image from its URL (cell type Image). Empty without a URL.
 */
@Parcel
public class ImageCell extends Cell {

    @SerializedName("ImageUrl")
    UrlModel imageUrl;

    public UrlModel getImageUrl() {
        return imageUrl;
    }

    @Override
    public CellType getType() {
        return CellType.IMAGE;
    }

    @Override
    public boolean isEmpty() {
        return imageUrl == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Base-cell fields must match as well, and hashCode mixes in the base hash to stay
        // consistent with this.
        if (!super.equals(o))
            return false;
        ImageCell that = (ImageCell) o;
        return Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), imageUrl);
    }
}
