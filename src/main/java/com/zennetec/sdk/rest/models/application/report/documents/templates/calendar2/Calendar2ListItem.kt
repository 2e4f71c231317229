/*
 * A calendar-v2 list item that adds start and end timestamps to ListTemplateItem, reports the
 * CALENDAR_V2 item type and declares no refreshed-item support.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

data class Calendar2ListItem(
    @SerializedName("Start") var startDate: Long,
    @SerializedName("End") var endDate: Long
) :
    ListTemplateItem() {
    override fun isRefreshedItemSupported(): Boolean = false

    override fun getItemType(): SGVItemType = SGVItemType.CALENDAR_V2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Calendar2ListItem) return false
        // Equality requires the base class's equals to pass as well as both timestamps to match,
        // and hashCode folds in super.hashCode() so that equal items hash alike.
        if (!super.equals(other)) return false
        return startDate == other.startDate && endDate == other.endDate
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }
}
