/*
 * Buckets alerts into groups by type and returns the groups ordered by type priority. Info alerts
 * are merged into the success group and warnings into the error group, so there is at most one
 * group per resulting type. Each group keeps its alerts in insertion order.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertGroups {

    private final Map<AlertModel.AlertType, AlertGroup> groups = new HashMap<>();

    public static class AlertGroup {
        private final AlertModel.AlertType type;
        private final List<AlertModel> alerts = new ArrayList<>();

        public AlertGroup(AlertModel.AlertType type) {
            this.type = type;
        }

        public void addAlert(AlertModel alert) {
            alerts.add(alert);
        }

        public AlertModel.AlertType getType() { return type; }

        public List<AlertModel> getAlerts() {
            return alerts;
        }
    }

    public void addAlert(AlertModel alert) {
        // Info alerts share the success group, warnings share the error group
        AlertModel.AlertType type = alert.getType();
        // For example, an info alert and a success alert both end up in the same group, whose type
        // stays success.
        if (type == AlertModel.AlertType.info) {
            type = AlertModel.AlertType.success;
        } else if (type == AlertModel.AlertType.warning) {
            type = AlertModel.AlertType.error;
        }

        AlertGroup alertGroup = groups.get(type);
        if (alertGroup == null) {
            alertGroup = new AlertGroup(type);
            groups.put(type, alertGroup);
        }
        alertGroup.addAlert(alert);

    }

    public void addAlerts(List<AlertModel> alerts) {
        for (AlertModel alert : alerts) {
            // Alerts with a null body are dropped and never form a group.
            if (alert.getBody() != null) {
                addAlert(alert);
            }
        }
    }

    public void clear() {
        groups.clear();
    }

    public List<AlertGroup> getGroups() {
        List<AlertGroup> values = new ArrayList<>(groups.values());
        // Lower priority values come first: priorities 1 and 3 give -2, so the first group sorts
        // ahead of the second. A fresh list is built and sorted on every call.
        Collections.sort(values, (o1, o2) -> o1.type.getPriority()
                - o2.type.getPriority());
        return values;
    }
}
