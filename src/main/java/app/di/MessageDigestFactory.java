package app.di;

import java.security.MessageDigest;

/** Provides a {@link MessageDigest}. */
public final class MessageDigestFactory implements lw.e_2<MessageDigest> {

    /**
     * Built by the module's createSha1Digest and passed through lw.j.f.
     */
    public static MessageDigest provideMessageDigest(AppModule graph) {
        return lw.j.f(graph.createSha1Digest());
    }
}
