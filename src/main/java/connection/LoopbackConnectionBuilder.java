/*
 * Chooses how AppAuth connections are opened: plain-HTTP loopback addresses get a direct
 * connection with fixed timeouts, and every other URI goes to AppAuth's default builder.
 */
package connection;

import android.net.Uri;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * How AppAuth opens its token and revocation requests: HTTPS as AppAuth's own builder requires,
 * and plain HTTP to this device's loopback address, where an instance stand-in runs
 * (http://127.0.0.1:PORT).
 */
public final class LoopbackConnectionBuilder implements ConnectionBuilder {

    public static final LoopbackConnectionBuilder INSTANCE = new LoopbackConnectionBuilder();

    /**
     * 15000 ms to connect and 10000 ms to read.
     */
    private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    private LoopbackConnectionBuilder() {
    }

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        if (!"http".equals(uri.getScheme()) || !isLoopback(uri.getHost())) {
            return DefaultConnectionBuilder.INSTANCE.openConnection(uri);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        // A redirect answer comes back to the caller instead of being followed.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    static boolean isLoopback(String host) {
        // Both IPv6 forms are accepted, with and without brackets.
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "::1".equals(host) || "[::1]".equals(host);
    }
}
