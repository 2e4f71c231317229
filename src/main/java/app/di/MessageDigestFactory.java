/*
 * Supplies a MessageDigest built by the AppModule instance's createSha1Digest.
 */
package app.di;

import java.security.MessageDigest;

/** Provides a {@link MessageDigest}. */
public final class MessageDigestFactory implements dagger.internal.Factory<MessageDigest> {
    private final AppModule graph;

    public MessageDigestFactory(AppModule graph) {
        this.graph = graph;
    }

    public static MessageDigestFactory create(AppModule graph) {
        return new MessageDigestFactory(graph);
    }

    @Override
    public MessageDigest get() {
        return provideMessageDigest(graph);
    }

    /**
     * Built by the module's createSha1Digest and passed through checkNotNullFromProvides.
     */
    public static MessageDigest provideMessageDigest(AppModule graph) {
        // Each get asks the module again, since this factory caches nothing; a null digest makes
        // checkNotNullFromProvides throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.createSha1Digest());
    }
}
