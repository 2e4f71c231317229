/*
 * Pairs the ReportKey class with the value container.e returns for HeartbeatStore, giving a
 * ReportSet.ReportDescriptor of the kind SetBasedComponentFactory gathers into a ReportSet.
 */
package app.component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import heartbeat.HeartbeatStore;
import report.ReportKey;
import report.ReportSet;

public final class NestedComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new ReportSet.ReportDescriptor(ReportKey.class, container.e(HeartbeatStore.class));
    }
}
