/*
 * Walks every group and every item in place, copying each item's flag onto its activity model, and
 * returns the same list it received.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;

import java.util.List;

/**
 * Applies the modifiedOffline state of each item to its underlying activity model
 */
class ActivityStreamOfflineUpdater {
    /**
     * An empty list, or groups with no items, changes nothing; a null list, item list or activity
     * model throws NullPointerException part way through.
     */
    static List<ActivityStreamGroup> applyOfflineState(List<ActivityStreamGroup> groups) {
        for (ActivityStreamGroup group : groups) {
            for (ActivityStreamItem item : group.getItems()) {
                item.getActivityModel().setModifiedOffline(item.isModifiedOffline());
            }
        }
        return groups;
    }
}
