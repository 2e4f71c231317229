/*
 * Builds a new CollectionWrapper on each create call and passes its constructor whatever
 * container.e returns for the LogSink class key.
 */
package app.component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import store.CollectionWrapper;
import store.LogSink;

public final class CollectionComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new CollectionWrapper(container.e(LogSink.class));
    }
}
