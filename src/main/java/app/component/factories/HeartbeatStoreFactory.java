/*
 * Creates a HeartbeatStore on every create call and gives its constructor the value that
 * container.a returns for the SessionStore class key.
 */
package app.component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import heartbeat.HeartbeatStore;
import store.SessionStore;

public final class HeartbeatStoreFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new HeartbeatStore(container.a(SessionStore.class));
    }
}
