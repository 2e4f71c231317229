/*
 * Returns a fresh LogSink on every create call and reads nothing from the container it is handed.
 */
package app.component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import store.LogSink;

public final class LogSinkFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new LogSink();
    }
}
