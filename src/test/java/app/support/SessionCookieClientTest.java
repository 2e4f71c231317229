/*
 * Starts a JDK HttpServer on loopback with two contexts: the sign-in path sets a session cookie,
 * and the incident table path echoes back the Cookie and Date-Format-Type headers it received. The
 * test builds an OkHttpClient the way the app does, signs in, makes one REST call, and compares
 * the echoed headers. It then reads the cookie from Android's WebView CookieManager. The server is
 * created before each test and stopped after it, so each test gets a fresh port.
 */
package app.support;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network2.DateFormatInterceptor;
import com.sun.net.httpserver.HttpServer;
import java.net.CookiePolicy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The instance's HTTP client as the app assembles it (cookie hook of the configurator, the
 * WebView-mirroring cookie jar, the date format interceptor) against a local server: the session
 * cookie set at sign-in goes back with the next REST call and reaches the WebView's cookies, and
 * every call asks for epoch dates exactly once.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SessionCookieClientTest {

    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back into baseUrl below; a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login.do", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s3ss10n; Path=/");
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/api/now/table/incident", exchange -> {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            List<String> formats = exchange.getRequestHeaders().get("Date-Format-Type");
            // Each header list prints in brackets, or as "null" when the header is absent, so a
            // missing header or a doubled one shows in the body.
            byte[] body = (cookies + "|" + formats).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void signInCookieGoesBackWithEpochDatesAndReachesTheWebView() throws Exception {
        // A null store makes the manager use its default in-memory store, and ACCEPT_ALL keeps the
        // cookie the loopback server sets.
        java.net.CookieManager cookies = new java.net.CookieManager(null, CookiePolicy.ACCEPT_ALL);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new DateFormatInterceptor());
        // The JavaNetCookieJar over that manager is wrapped in WebViewCookieJar and installed
        // through the configurator, as the app installs its jar.
        new DefaultOkHttpConfigurator().configureCookies(builder, new WebViewCookieJar(new JavaNetCookieJar(cookies)));
        OkHttpClient client = builder.build();

        try (Response signIn = client.newCall(new Request.Builder().url(baseUrl + "/login.do").build()).execute()) {
            assertEquals(200, signIn.code());
        }
        Request rest = new Request.Builder().url(baseUrl + "/api/now/table/incident")
                .header("Date-Format-Type", "Display").build();
        try (Response response = client.newCall(rest).execute()) {
            assertEquals("[JSESSIONID=s3ss10n]|[Epoch]", response.body().string());
        }

        // This is Android's CookieManager singleton, not the java.net one above, so a match means
        // the jar copied the cookie across.
        String webViewCookies = android.webkit.CookieManager.getInstance().getCookie(baseUrl + "/login.do");
        assertTrue(webViewCookies, webViewCookies.contains("JSESSIONID=s3ss10n"));
    }
}
