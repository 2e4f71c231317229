/*
 * Builds an AttachmentCoordinator from a map of Integer keys to
 * AttachmentCoordinator.AttachmentCollector values, resolving the map provider afresh on each
 * get().
 */
package app.attachment;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewModelMapFactory implements Factory<AttachmentCoordinator> {
    private final Provider<Map<Integer, AttachmentCoordinator.AttachmentCollector>> mapProvider;

    public ViewModelMapFactory(Provider<Map<Integer, AttachmentCoordinator.AttachmentCollector>> provider) {
        this.mapProvider = provider;
    }

    public static ViewModelMapFactory create(Provider<Map<Integer, AttachmentCoordinator.AttachmentCollector>> provider) {
        return new ViewModelMapFactory(provider);
    }

    /**
     * Passes the map straight to the constructor; how an empty map or a missing key is handled is
     * decided inside AttachmentCoordinator.
     */
    public static AttachmentCoordinator newInstance(Map<Integer, AttachmentCoordinator.AttachmentCollector> map) {
        return new AttachmentCoordinator(map);
    }

    @Override
    public AttachmentCoordinator get() {
        return newInstance(this.mapProvider.get());
    }
}
