package com.zennetec.mobilesky.ui.velvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import app.resources2.ViewIds;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * The instance's web pages in the app: a LINK action of the user client (its prominent action
 * button) opens the instance page in the tabs screen, signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, shadows = ShadowServiceWorkerController.class)
public class InstancePageTest {
    private InstanceServer server;

    @After
    public void stopInstance() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void linkActionOpensTheInstancePageSignedIn() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        VelvirexFragment page = (VelvirexFragment) shown(tabs);
        WebView web = AddInstanceTest.find(page.requireView(), WebView.class);
        assertNotNull("web view of " + starter.describe(tabs), web);
        starter.settleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        starter.savePng(tabs, new File("target/velvirex/portal.png"));
        assertEquals(server.url() + "/portal.do", shadowOf(web).getLastLoadedUrl());
        // The WebView holds the session cookie the instance set on the app's signed-in calls, and
        // the instance answers the page for the signed-in user with it.
        String cookie = CookieManager.getInstance().getCookie(server.url());
        assertTrue("cookies: " + cookie, cookie != null && cookie.contains("JSESSIONID="));
        assertTrue(get(shadowOf(web).getLastLoadedUrl(), cookie).contains("Signed in as Ana Kovac"));
    }

    /** What the instance answers for url to a browser sending cookie. */
    static String get(String url, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", cookie);
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs in to an instance whose prominent action button is a LINK to its portal page, and taps it. */
    private Activity openPortal(AppStarter starter) throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("userClient").add("ProminentActionButton", JsonParser.parseString(
                "{\"Id\":\"alpha-pab\",\"Title\":\"Portal\",\"Action\":{\"Type\":\"Link\",\"Id\":\"alpha-pab-portal\","
                + "\"Name\":\"Portal\",\"Link\":{\"Title\":\"Portal\",\"URL\":{\"RedirectURL\":\"/portal.do\"}}}}"));
        server = InstanceServer.start(seed, "alpha", 0);
        starter.signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("My open requests"));
        AddInstanceTest.find(tabs.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        starter.followUntil(() -> shown(tabs) instanceof VelvirexFragment);
        assertTrue("shown: " + shown(tabs) + "\n" + starter.log(), shown(tabs) instanceof VelvirexFragment);
        return tabs;
    }

    /** The fragment the tabs screen shows in its content area. */
    static Fragment shown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }
}
