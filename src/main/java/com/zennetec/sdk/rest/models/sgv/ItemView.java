/*
 * Item view model that Gson reads from the Id, RootView and UIRules keys; Parceler's @Parcel makes
 * it parcelable.
 */
package com.zennetec.sdk.rest.models.sgv;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ItemView {

    @SerializedName("Id")
    String id;

    @SerializedName("RootView")
    SGVModel rootView;

    @SerializedName("UIRules")
    List<JsonElement> uiRules;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Equality and hashCode use only id and rootView, so two items that differ only in uiRules
        // count as equal.
        ItemView itemView = (ItemView) o;
        return Objects.equals(id, itemView.id) &&
                Objects.equals(rootView, itemView.rootView);
    }

    public String getId() {
        return id;
    }

    public SGVModel getRootView() {
        return rootView;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, rootView);
    }

    public boolean isEmpty() {
        // Either part missing makes the item empty, for example an id with no root view. An empty
        // id string does not make it empty.
        return id == null || rootView == null;
    }

}
