/*
 * Builds a ReportSet from the set container.d returns for ReportSet.ReportDescriptor, such as
 * descriptors from NestedComponentFactory; the set stays raw, with no type argument.
 */
package app.component.factories;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import report.ReportSet;

public final class SetBasedComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        Set set = container.d(ReportSet.ReportDescriptor.class);
        return new ReportSet(set);
    }
}
