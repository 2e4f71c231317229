package app.di;

import java.security.MessageDigest;

/** Provides a {@link MessageDigest}. */
public final class MessageDigestFactory implements dagger.internal.Factory<MessageDigest> {

    /**
     * Built by the module's createSha1Digest and passed through lw.j.f.
     */
    public static MessageDigest provideMessageDigest(AppModule graph) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.createSha1Digest());
    }
}
