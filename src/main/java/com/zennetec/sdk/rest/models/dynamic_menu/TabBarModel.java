/*
 * Holds a tab bar's colours and tab list, read from the JSON keys TabsColor, Tabs and
 * QuickActionsMenuColor, and made parcelable through the @Parcel annotation. Callers read the tabs
 * through getTabs, which never hands out null.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class TabBarModel {
    /**
     * Tab menu bar color.
     *
     * @param color the color of the tabs
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The list of menu tabs.
     *
     * @param tabs see {@link TabModel}
     */
    public void setTabs(List<TabModel> tabs) {
        this.tabs = tabs;
    }

    public String getColor() {
        return color;
    }

    public String getQuickActionsMenuColor() {
        return quickActionsMenuColor;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this model; when no list is set
     * it returns Collections.emptyList(), which throws UnsupportedOperationException on add.
     */
    public List<TabModel> getTabs() {
        if (tabs != null) {
            return tabs;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabBarModel that = (TabBarModel) o;
        // Compares the raw tabs field, so a bar with null tabs is not equal to one with an empty
        // list, even though getTabs returns an empty list for both.
        return Objects.equals(color, that.color) &&
                Objects.equals(tabs, that.tabs) &&
                Objects.equals(quickActionsMenuColor, that.quickActionsMenuColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, tabs, quickActionsMenuColor);
    }

    @SerializedName("TabsColor")
    String color;

    @SerializedName("Tabs")
    List<TabModel> tabs;

    @SerializedName("QuickActionsMenuColor")
    String quickActionsMenuColor;
}
