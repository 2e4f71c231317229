/*
 * Runs the app's deep-link handling end to end under Robolectric against stub instance servers.
 * Each test signs in, then either hands the app a custom-scheme link as a VIEW intent or taps an
 * in-app link button, and polls with followUntil until the target screen shows. A link is a JSON
 * params object, base64-encoded and then URL-encoded into the params query. Its action field
 * selects redirect, ulink or launch_button handling. The server field is shared state:
 * startInstance sets it before each test, signInWithLinkButton replaces it with a reseeded server,
 * and stopInstance stops whichever server is current.
 */
package com.zennetec.mobilesky.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Deep links from the app's start: the link as the phone delivers it, an intent to the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class DeepLinksTest {
    /**
     * Instance id written into every link aimed at the alpha server; the beta tests use a
     * different id.
     */
    private static final String ALPHA_ID = "a1f0c0de0000000000000000000000a1";
    /**
     * Record id used as the redirect payload and as the sys_id of the web link; the assertions
     * expect it to open the form showing REQ0010001.
     */
    private static final String RECORD = "a1c0000000000000000000000000r001";

    /**
     * Reassigned by signInWithLinkButton, so teardown must read this field rather than a copy
     * taken earlier.
     */
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        // Started anew before each test from the default seed, under the name alpha.
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        // Stops whichever alpha server is current, including one restarted with an altered seed.
        server.stop();
    }

    @Test
    public void customSchemeLinkToARecordOpensIt() throws IOException {
        AppStarter starter = signIn();
        // A redirect action whose payload is the record id.
        open(starter, link("{\"instanceId\":\"" + ALPHA_ID + "\",\"action\":\"redirect\",\"redirectPayload\":\"" + RECORD + "\"}"));
        SingleTabActivity screen = awaitForm(starter);
        // The log must name DeepLinkLaunchRedirectionActivity, showing that the link passed
        // through that activity on its way to the form.
        assertTrue(starter.log().toString(), starter.log().toString().contains(DeepLinkLaunchRedirectionActivity.class.getName()));
        assertTrue(starter.describe(screen), starter.visibleTexts(screen).containsAll(Arrays.asList("REQ0010001", "Replace laptop battery", "Short description")));
        starter.savePng(screen, new File("target/deeplink/record.png"));
    }

    @Test
    public void linkTheInstanceCannotResolveShowsTheLoadingError() throws IOException {
        AppStarter starter = signIn();
        // A payload the instance cannot resolve, so the routing screen should show the common
        // loading-url error string instead of a form.
        open(starter, link("{\"instanceId\":\"" + ALPHA_ID + "\",\"action\":\"redirect\",\"redirectPayload\":\"no-such-record\"}"));
        String error = starter.application().getString(com.zennetec.lang.R.string.common_error_loading_url);
        starter.followUntil(() -> singleTab(starter) != null && LogOutTest.textView(singleTab(starter), error) != null);
        // Both the routing fragment and the error text must be on the same newest single-tab
        // screen.
        assertTrue(starter.describe(starter.screen()), shows(singleTab(starter), InternalLinkRoutingFragment.class)
                && LogOutTest.textView(singleTab(starter), error) != null);
        starter.savePng(singleTab(starter), new File("target/deeplink/error.png"));
    }

    @Test
    public void webLinkOfTheInstanceOpensTheDocumentItNames() throws IOException {
        AppStarter starter = signIn();
        // A web URL on the instance's own host; the ulink action carries it in the url field
        // rather than in redirectPayload.
        String web = server.url() + "/request.do?sys_id=" + RECORD;
        open(starter, link("{\"instanceId\":\"" + ALPHA_ID + "\",\"action\":\"ulink\",\"url\":\"" + web + "\"}"));
        SingleTabActivity screen = awaitForm(starter);
        assertTrue(starter.describe(screen), starter.visibleTexts(screen).containsAll(Arrays.asList("REQ0010001", "Replace laptop battery", "Short description")));
        starter.savePng(screen, new File("target/deeplink/ulink.png"));
    }

    @Test
    public void linkOfAnUnknownInstanceAddsItSignsInAndOpensItsTarget() {
        // The app's first start is the link's.
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // No instance was added before this point, so the instanceName and instanceUrl fields are
        // all the app has to add alpha from.
        open(starter, link("{\"instanceId\":\"" + ALPHA_ID + "\",\"instanceName\":\"Alpha\",\"instanceUrl\":\"" + server.url()
                + "\",\"action\":\"redirect\",\"redirectPayload\":\"" + RECORD + "\"}"));
        SingleTabActivity screen = awaitForm(starter);
        // The instance the app signed in to is the one whose URL the link carried.
        assertTrue(com.zennetec.sdk.RestClient.getInstance().getInstanceUrl().startsWith(server.url()));
        assertTrue(starter.describe(screen), starter.visibleTexts(screen).containsAll(Arrays.asList("REQ0010001", "Replace laptop battery")));
    }

    @Test
    public void linkWhileSignedOutSignsInThenOpensItsTarget() {
        AppStarter starter = signIn();
        // Leaves the user signed out, on the instance list.
        LogOutTest.logOutToInstanceList(starter);
        // The user closes the app; the link starts it again.
        starter.started().forEach(Activity::finish);
        open(starter, link("{\"instanceId\":\"" + ALPHA_ID + "\",\"instanceName\":\"Alpha\",\"instanceUrl\":\"" + server.url()
                + "\",\"action\":\"redirect\",\"redirectPayload\":\"" + RECORD + "\"}"));
        // The link's instance signs in (the browser's login page), then its record opens.
        SingleTabActivity screen = awaitForm(starter);
        // Expects exactly two log entries starting with browser: the first from signIn, the second
        // from the sign-in the link triggers.
        assertEquals(starter.log().toString(), 2, starter.log().stream().filter(line -> line.startsWith("browser")).count());
        assertTrue(starter.describe(screen), starter.visibleTexts(screen).containsAll(Arrays.asList("REQ0010001", "Replace laptop battery")));
    }

    @Test
    public void linkTappedInTheAppOpensItsTarget() throws IOException {
        // The link reaches the app through alpha's prominent action button rather than through an
        // intent.
        AppStarter starter = signInWithLinkButton("{\"instanceId\":\"" + ALPHA_ID + "\",\"action\":\"redirect\",\"redirectPayload\":\"" + RECORD + "\"}");
        Activity tabs = starter.screen();
        // The floating action button is the prominent action button that signInWithLinkButton
        // seeded.
        AddInstanceTest.find(tabs.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        // Waits for the form fragment and its Number label on the tabs screen itself, since no
        // single-tab screen is involved here.
        starter.followUntil(() -> RecordsTest.showing(tabs, FormScreenFragment.class) && LogOutTest.textView(tabs, "Number") != null);
        assertTrue(starter.describe(tabs), starter.visibleTexts(tabs).containsAll(Arrays.asList("REQ0010001", "Replace laptop battery")));
    }

    @Test
    public void linkOfAnotherInstanceAsksToSwitchThenOpensItsTarget() throws IOException {
        // A second server named beta, stopped in finally so a failing assertion does not leave it
        // running.
        InstanceServer beta = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "beta", 0);
        try {
            // Beta is known but signed out: the user signed in to it, logged out and added alpha.
            AppStarter starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
            // Beta must be known and signed in once before alpha is added.
            AddInstanceTest.add(starter.start(), "Beta", beta.url());
            starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
            LogOutTest.logOutToInstanceList(starter);
            // Opens the add-instance form from the instance list's menu; follow() returns that
            // screen for signInWithLinkButton to fill in with alpha.
            org.robolectric.Shadows.shadowOf(starter.screen()).clickMenuItem(app.resources2.ViewIds.addInstance);
            // An empty base makes the button's link relative to alpha, while the params name
            // beta's id and URL.
            signInWithLinkButton(starter.follow(), starter, "", "{\"instanceId\":\"b2f0c0de0000000000000000000000b2\",\"instanceName\":\"Beta\",\"instanceUrl\":\""
                    + beta.url() + "\",\"action\":\"redirect\",\"redirectPayload\":\"b2c0000000000000000000000000s001\"}");
            Activity tabs = starter.screen();
            AddInstanceTest.find(tabs.getWindow().getDecorView(), FloatingActionButton.class).performClick();
            // Both checks are needed because the fragment can be found before its dialog exists.
            starter.followUntil(() -> mismatch(tabs) != null && mismatch(tabs).getDialog() != null);
            assertNotNull(starter.describe(tabs), mismatch(tabs));
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) mismatch(tabs).getDialog();
            // Relies on describe output including the mismatch message with the link's instance
            // name.
            assertTrue(starter.describe(tabs), starter.describe(tabs).contains("instance switch error message Beta"));

            // Log in: the app leaves alpha, signs in to beta again and opens the link's record there.
            starter.signInAs("chen.li", "Beta-Pass-1");
            // Credentials are set before the click because confirming starts beta's login.
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            starter.followUntil(() -> singleTab(starter) != null && LogOutTest.textView(singleTab(starter), "Material") != null);
            assertNotNull(starter.log().toString(), singleTab(starter));
            assertTrue(starter.describe(singleTab(starter)), starter.visibleTexts(singleTab(starter)).containsAll(Arrays.asList("SMP0000101", "Material")));
            // The REST client must now point at beta, not alpha.
            assertTrue(com.zennetec.sdk.RestClient.getInstance().getInstanceUrl().startsWith(beta.url()));
        } finally {
            beta.stop();
        }
    }

    @Test
    public void linkOfAnotherInstanceTappedInTheAppGoesThroughThePhone() throws IOException {
        InstanceServer beta = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "beta", 0);
        try {
            // Unlike the previous test, the button's redirect URL is absolute on beta's host.
            AppStarter starter = signInWithLinkButton(beta.url(), "{\"instanceId\":\"b2f0c0de0000000000000000000000b2\",\"instanceName\":\"Beta\",\"instanceUrl\":\""
                    + beta.url() + "\",\"action\":\"redirect\",\"redirectPayload\":\"b2c0000000000000000000000000s001\"}");
            Activity tabs = starter.screen();
            AddInstanceTest.find(tabs.getWindow().getDecorView(), FloatingActionButton.class).performClick();
            // Another instance's link leaves the app for the phone (MobileDeepLinkActivity), which hands
            // its custom-scheme link back to the launcher; the link's screen asks to switch.
            starter.followUntil(() -> singleTab(starter) != null && mismatch(singleTab(starter)) != null);
            // The log must name MobileDeepLinkActivity, showing that the link left the app and
            // came back.
            assertTrue(starter.log().toString(), starter.log().toString().contains(MobileDeepLinkActivity.class.getName()));
            assertNotNull(starter.log().toString(), singleTab(starter));
            assertTrue(starter.describe(singleTab(starter)), starter.describe(singleTab(starter)).contains("instance switch error message Beta"));
            starter.savePng(singleTab(starter), new File("target/deeplink/mismatch.png"));
        } finally {
            beta.stop();
        }
    }

    @Test
    public void launchButtonLinkRunsItsAction() {
        AppStarter starter = signIn();
        // The launch_button payload is URL-safe base64 (java.util's encoder) of JSON naming the
        // button, table and record. The params around it use Android's Base64 instead.
        String payload = java.util.Base64.getUrlEncoder().encodeToString(("{\"ButtonId\":\"alpha-btn-close\",\"TableName\":\"request\","
                + "\"RecordId\":\"" + RECORD + "\"}").getBytes(StandardCharsets.UTF_8));
        open(starter, link("{\"instanceId\":\"" + ALPHA_ID + "\",\"action\":\"launch_button\",\"redirectPayload\":\"" + payload + "\"}"));
        // The action (the form's "Close request" button on the record) runs from the tabs; the routing screen closes.
        starter.followUntil(() -> "Closed".equals(server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("state").getAsString())
                && starter.screen() instanceof com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity);
        // Reads the first request record in the store, which this test expects to be closed.
        assertEquals("Closed", server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("state").getAsString());
        assertTrue(starter.log().toString(), starter.screen() instanceof com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity);
    }

    /**
     * Looks the dialog fragment up by tag and returns null when it is absent. Throws
     * ClassCastException if the screen is not a FragmentActivity.
     */
    static InstanceMismatchDialogFragment mismatch(Activity screen) {
        return (InstanceMismatchDialogFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("instance_mismatch_tag");
    }

    /** Signs in to alpha, whose prominent action button is the instance's mobile app link carrying these params. */
    AppStarter signInWithLinkButton(String params) throws IOException {
        // An empty base links relative to alpha itself.
        return signInWithLinkButton("", params);
    }

    /** As {@link #signInWithLinkButton(String)}, the link on the instance at base ("" for alpha itself). */
    AppStarter signInWithLinkButton(String base, String params) throws IOException {
        AppStarter starter = new AppStarter();
        // start() launches the app, and its first screen serves as the add-instance form.
        return signInWithLinkButton(starter.start(), starter, base, params);
    }

    /** Adds alpha (its link button's URL at base) on the add-instance form on screen and signs ana.kovac in. */
    AppStarter signInWithLinkButton(Activity form, AppStarter starter, String base, String params) throws IOException {
        // NO_WRAP keeps the base64 on one line; Uri.encode then escapes characters such as +, /
        // and = so the value survives as one query parameter.
        String encoded = Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Injects a ProminentActionButton into the seed's first instance's userClient, linking to
        // base plus the mobileapplink path with the encoded params.
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").add("ProminentActionButton", JsonParser.parseString(
                "{\"Id\":\"alpha-pab\",\"Title\":\"Open\",\"Action\":{\"Type\":\"Link\",\"Id\":\"alpha-pab-link\",\"Name\":\"Open\","
                + "\"Link\":{\"Title\":\"Open\",\"URL\":{\"RedirectURL\":\"" + base + "/mobileapplink/deeplink?snapp=skynow&params=" + Uri.encode(encoded) + "\"}}}}"));
        // The running server holds the old seed, so it is stopped and a new one started with the
        // button. The field is reassigned so teardown stops the new server.
        server.stop();
        server = InstanceServer.start(seed, "alpha", 0);
        starter.signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(form, "Alpha", server.url());
        // The My open requests text marks a finished sign-in to alpha.
        starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("My open requests"));
        return starter;
    }

    /** The single-tab screen once it shows a record's form. */
    static SingleTabActivity awaitForm(AppStarter starter) {
        // Requires a live single-tab screen, the form fragment on it, and the Short description
        // label rendered.
        starter.followUntil(() -> singleTab(starter) != null && RecordsTest.showing(singleTab(starter), FormScreenFragment.class)
                && LogOutTest.textView(singleTab(starter), "Short description") != null);
        // Includes the log in the failure message when no single-tab screen exists.
        assertNotNull("log: " + starter.log(), singleTab(starter));
        return singleTab(starter);
    }

    /** A custom-scheme link of the app carrying these params. */
    static Uri link(String params) {
        // The params are base64-encoded without line breaks, then URL-encoded into the query of
        // the app's custom scheme.
        return Uri.parse("skynow://deeplink?params=" + Uri.encode(Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
    }

    /** The phone hands the link to the app: a VIEW intent that the launcher's filter answers. */
    static void open(AppStarter starter, Uri link) {
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context, not from an activity.
        starter.application().startActivity(new Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Runs the activities the intent started.
        starter.follow();
    }

    AppStarter signIn() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // A Home tab title marks that the tabs screen is up.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        return starter;
    }

    static boolean shows(SingleTabActivity screen, Class<?> fragment) {
        // Checks only the fragments this manager holds directly, not child fragments.
        for (Object shown : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                return true;
            }
        }
        return false;
    }

    /** The newest single-tab screen still running. */
    static SingleTabActivity singleTab(AppStarter starter) {
        // Walks from the newest started activity back, skipping any that are finishing, so a
        // closed routing screen is not returned.
        for (int i = starter.started().size() - 1; i >= 0; i--) {
            Activity activity = starter.started().get(i);
            if (activity instanceof SingleTabActivity && !activity.isFinishing()) {
                return (SingleTabActivity) activity;
            }
        }
        return null;
    }
}
