/*
 * Returns whatever Defaults.getInstance() gives instead of building a new object, and ignores the
 * container it is handed.
 */
package app.component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import store.Defaults;

public final class StaticInstanceComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return Defaults.getInstance();
    }
}
