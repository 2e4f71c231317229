/*
 * Creates a SessionBinding on each create call and gives its constructor the value container.a
 * returns for the SessionStore class key.
 */
package app.component.factories;

import binding.SessionBinding;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import store.SessionStore;

public final class SessionBindingFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new SessionBinding(container.a(SessionStore.class));
    }
}
