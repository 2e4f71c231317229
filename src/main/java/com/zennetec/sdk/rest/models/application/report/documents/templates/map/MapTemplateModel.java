package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;

import java.util.Objects;

/**
 * A map screen: a list template whose items are also shown as pins; it says whether the map (not
 * the list) is shown first, and which item views the cards on the map use.
 */
public class MapTemplateModel extends ListTemplateModel {

    @SerializedName("MapDefaultView")
    boolean mapDefaultView;

    @SerializedName("ViewMappings")
    ViewMappings viewMappings;

    public boolean isMapDefaultView() {
        return mapDefaultView;
    }

    public ViewMappings getViewMappings() {
        return viewMappings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        MapTemplateModel that = (MapTemplateModel) o;
        return mapDefaultView == that.mapDefaultView && Objects.equals(viewMappings, that.viewMappings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mapDefaultView, viewMappings);
    }

    /**
     * Which item views the map's cards are drawn with.
     */
    public static class ViewMappings {

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o != null && getClass() == o.getClass();
        }

        @Override
        public int hashCode() {
            return Objects.hash();
        }
    }
}
