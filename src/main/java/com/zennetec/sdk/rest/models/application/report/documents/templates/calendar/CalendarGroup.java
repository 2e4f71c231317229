/*
 * A calendar day's group of list items, identified by a millisecond timestamp that is added to the
 * shared group fields of SGVGroup. clone, equals and hashCode all take the date into account.
 * isCorrectDate tests whether a given Calendar falls on the same day as the group.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroupType;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CalendarGroup extends SGVGroup<ListTemplateItem> {

    /**
     * Milliseconds since the epoch, as fed to Calendar.setTimeInMillis in isCorrectDate.
     */
    @SerializedName("Date")
    long date;

    /**
     * Backs clone: the superclass copies the group state and this copies the date.
     */
    private CalendarGroup(CalendarGroup calendarGroup) {
        super(calendarGroup);
        date = calendarGroup.date;
    }

    public CalendarGroup(String id, String name, JsonElement description,
                         boolean collapsed, GroupState groupState, List<ListTemplateItem> items, long date, int totalItemsCount) {
        super(id, name, description, collapsed, groupState, items, totalItemsCount);
        this.date = date;
    }

    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public CalendarGroup clone() {
        return new CalendarGroup(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CalendarGroup group = (CalendarGroup) o;
        return date == group.date;
    }

    public long getDate() {
        return date;
    }

    @Override
    protected SGVGroupType getGroupType() {
        return SGVGroupType.CALENDAR;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), date);
    }

    /**
     * Compares year, month and day only, reading the group's time in the default time zone. A
     * group at 09:00 matches a calendar at 23:30 of the same day, but not 00:10 of the next day. A
     * null calendar gives false.
     */
    public boolean isCorrectDate(Calendar calendar) {
        if (calendar == null) return false;
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(this.date);
        return date.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && date.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && date.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
    }
}
