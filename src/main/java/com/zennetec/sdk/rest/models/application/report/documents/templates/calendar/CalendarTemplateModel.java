/*
 * Calendar template model that adds a start and end timestamp to the grouped model and applies
 * item refreshes to its CalendarGroups. equals and hashCode include both timestamps.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

import java.util.Objects;

public class CalendarTemplateModel extends SGVTemplateModel<CalendarGroup, ListTemplateItem> {

    /**
     * Millisecond timestamps read from JSON; they are part of equality.
     */
    @SerializedName("StartDate")
    long startDate;
    @SerializedName("EndDate")
    long endDate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CalendarTemplateModel that = (CalendarTemplateModel) o;
        return startDate == that.startDate &&
                endDate == that.endDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), startDate, endDate);
    }

    @Override
    public boolean updateItem(RefreshedItem refreshedItem) {
        // A missing group id rejects the refresh outright. A removal leaves every group; a new or
        // changed item is added only to the group its id names, and replaced in any group holding it.
        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getGroupId())) return false;
        // Stays false unless at least one group reports a change; the loop never stops early, so
        // one refresh can change several groups.
        boolean change = false;
        for (CalendarGroup group : getGroups()) {
            // For example, with group id "g2" and item "i7", group g1 holding i7 gets it replaced,
            // g2 gets it added or replaced, and g3 is left alone, so the result is true. An item
            // that is not a ListTemplateItem changes nothing.
            boolean changeGroup = refreshedItem.isRemoved() ? group.removeItem(refreshedItem.getItemId()) :
                    (refreshedItem.getItem() instanceof ListTemplateItem) && (TextUtils.equals(group.getId(), refreshedItem.getGroupId())
                            || group.getItems().stream().anyMatch(item -> TextUtils.equals(item.getId(), refreshedItem.getItem().getId())))
                            ? group.replaceOrAddItem((ListTemplateItem) refreshedItem.getItem())
                            : false;
            if (changeGroup) {
                change = true;
            }
        }
        return change;
    }
}
