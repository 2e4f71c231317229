package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A titled group of an activity stream (e.g. one day) and its activities.
 */
public class ActivityStreamGroup {

    @SerializedName("Title")
    String title;

    @SerializedName("Items")
    List<ActivityStreamItem> items;

    public String getTitle() {
        return title;
    }

    /**
     * Never null: a group without items gives an empty list.
     */
    public List<ActivityStreamItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityStreamGroup that = (ActivityStreamGroup) o;
        return Objects.equals(title, that.title) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, items);
    }
}
