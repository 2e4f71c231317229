package app.attachment;

import java.util.Map;

import lw.e_2;
import lw.k;

/**
 * Builds a coordinator from a map of collectors keyed by Integer.
 */
public final class ViewModelMapFactory implements e_2<AttachmentCoordinator> {
    private final k<Map<Integer, AttachmentCoordinator.AttachmentCollector>> mapProvider;

    public ViewModelMapFactory(k<Map<Integer, AttachmentCoordinator.AttachmentCollector>> provider) {
        this.mapProvider = provider;
    }

    public static ViewModelMapFactory create(k<Map<Integer, AttachmentCoordinator.AttachmentCollector>> provider) {
        return new ViewModelMapFactory(provider);
    }

    /**
     * The map is passed straight through; whether the coordinator copies it is decided by
     * AttachmentCoordinator.
     */
    public static AttachmentCoordinator newInstance(Map<Integer, AttachmentCoordinator.AttachmentCollector> map) {
        return new AttachmentCoordinator(map);
    }

    @Override
    public AttachmentCoordinator get() {
        // The map provider is resolved on every call, so each coordinator gets whatever map the
        // provider yields right then.
        return newInstance(this.mapProvider.get());
    }
}
