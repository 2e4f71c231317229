/*
 * Wraps the value container.a returns for the Defaults class key in a new WrappedStore on each
 * create call.
 */
package app.component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import store.Defaults;
import store.WrappedStore;

public final class WrappedComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new WrappedStore(container.a(Defaults.class));
    }
}
