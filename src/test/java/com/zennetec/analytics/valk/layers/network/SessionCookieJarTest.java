/*
 * Saves a cookie parsed for one HTTPS URL into a SessionCookieJar, then loads cookies for that URL
 * and for a URL on another host.
 */
package com.zennetec.analytics.valk.layers.network;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics client's cookies, the token among them, go back only to the host that set them. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SessionCookieJarTest {

    @Test
    public void storedCookiesGoOnlyToTheHostThatSetThem() {
        SessionCookieJar jar = new SessionCookieJar(null);
        HttpUrl instance = HttpUrl.get("https://instance.example.com/api/events");
        // The header has no Domain attribute, so Cookie.parse makes the cookie host-only, bound to
        // instance.example.com.
        jar.saveFromResponse(instance, Collections.singletonList(Cookie.parse(instance, "UX-Token=t0k3n; Path=/")));

        assertEquals("UX-Token", jar.loadForRequest(instance).get(0).name());
        // other.example.org is a different host, so the host-only cookie is not returned.
        assertTrue(jar.loadForRequest(HttpUrl.get("https://other.example.org/collect")).isEmpty());
    }
}
