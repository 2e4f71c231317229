/*
 * Holds display hints for a parameter field, namely placeholder text, title and a height
 * multiplier, read from JSON by Gson and carried through Parceler. Equality and hashing use all
 * three fields.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Visualization {
    @SerializedName("Placeholder")
    String placeholder;
    @SerializedName("Title")
    String title;
    @SerializedName("HeightMultiplier")
    int heightMultiplier;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Visualization that = (Visualization) o;
        return heightMultiplier == that.heightMultiplier &&
                Objects.equals(placeholder, that.placeholder) &&
                Objects.equals(title, that.title);
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null and "" both count as no placeholder.
     */
    public boolean hasPlaceholder() {
        return !TextUtils.isEmpty(placeholder);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances give equal hashes.
        return Objects.hash(placeholder, heightMultiplier, title);
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
