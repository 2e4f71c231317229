/*
 * Describes a tab with no fields of its own. Its equality and hash are built from getters and
 * inherited fields.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class StaticTabModel extends TabModel {

    @Override
    public boolean equals(Object o) {
        // instanceof accepts subclasses too, unlike the exact-class check in AlpTabModel and
        // ScreenTabModel.
        if (o == null || !(o instanceof StaticTabModel)) {
            return false;
        }
        StaticTabModel other = (StaticTabModel) o;
        return Objects.equals(other.getAnalyticsSysId(), getAnalyticsSysId()) &&
                Objects.equals(other.getIcon(), getIcon()) &&
                Objects.equals(other.getIconName(), getIconName()) &&
                Objects.equals(other.getId(), getId()) &&
                Objects.equals(other.getTitle(), getTitle()) &&
                Objects.equals(other.getType(), getType());
    }

    @Override
    public int hashCode() {
        // Hashes only a subset of the values equals compares, so equal tabs still get equal
        // hashes.
        return Objects.hash(type, title, icon, getAnalyticsSysId());
    }

    @Override
    public String toString() {
        return String.format("StaticTabModel{title: %s, analyticsSysId: %s}", getTitle(), getAnalyticsSysId());
    }
}
