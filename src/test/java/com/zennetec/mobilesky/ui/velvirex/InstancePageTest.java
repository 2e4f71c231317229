/*
 * Drives the app under Robolectric against a local instance server and checks how it hosts the
 * instance's web page. Each test calls openPortal, which seeds the instance, starts the server,
 * signs in, adds the instance and taps the floating action button, so the tabs screen ends up
 * showing the web page fragment. Because the Robolectric WebView runs no script, the tests act as
 * the page: they post method names with JSON options to the JavaScript interface on the WebView.
 * They then check the resulting bars, navigation, modal screens, stored records or started
 * intents. The server field is shared with the @After method, and the static helpers are reused
 * across the tests.
 */
package com.zennetec.mobilesky.ui.velvirex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.HostMediaApps;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.ModalWebViewActivity;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.RenameInstanceTest;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.velvirex.VelvirexBridge;

import app.resources2.ViewIds;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * The instance's web pages in the app: a LINK action of the user client (its prominent action
 * button) opens the instance page in the tabs screen, signed in. Robolectric's WebView runs no
 * script, so the page's part is played by calling the bridge it is given (VelvirexClient) with the
 * messages the page would post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, shadows = ShadowServiceWorkerController.class)
public class InstancePageTest {
    /**
     * Set by openPortal and stopped after every test; it stays null when a test fails before the
     * server starts.
     */
    private InstanceServer server;

    @After
    public void stopInstance() {
        // The null check keeps teardown from throwing when openPortal failed before
        // InstanceServer.start returned.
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
        // The fragment loads its URL only after it is shown, so the test waits until the shadow
        // records a load before comparing it with the seeded relative RedirectURL resolved against
        // the server URL.
        starter.settleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/portal.do", shadowOf(web).getLastLoadedUrl());
        // The WebView holds the session cookie the instance set on the app's signed-in calls, and
        // the instance answers the page for the signed-in user with it.
        String cookie = CookieManager.getInstance().getCookie(server.url());
        // getCookie returns null when no cookie is stored for the URL, so the null check comes
        // before contains to keep the message assertion from throwing.
        assertTrue("cookies: " + cookie, cookie != null && cookie.contains("JSESSIONID="));
        // The request goes through a plain HttpURLConnection carrying the WebView's cookie,
        // because the Robolectric WebView fetches nothing; the signed-in user's name in the answer
        // shows that the server accepts that session.
        assertTrue(get(shadowOf(web).getLastLoadedUrl(), cookie).contains("Signed in as Ana Kovac"));
    }

    @Test
    public void pageSetsTheBarsAndSpinnerAndBackGoesBackInThePageThenOut() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        VelvirexFragment page = (VelvirexFragment) shown(tabs);
        WebView web = AddInstanceTest.find(page.requireView(), WebView.class);
        VelvirexBridge bridge = bridge(web);
        // The page calls methods by these full dotted names, so the test first checks that the
        // bridge knows the name it is about to post.
        assertTrue(bridge.hasMethod("com.zennetec.velvirex.viewLayout.setTitle"));

        // Each message is a method name plus a JSON string whose options object holds the
        // arguments, as the page would post it.
        bridge.postMethod("com.zennetec.velvirex.viewLayout.setTitle", "{\"options\":{\"title\":\"Open requests\"}}");
        bridge.postMethod("com.zennetec.velvirex.viewLayout.setNavigationBarButtons", "{\"options\":{\"buttons\":[{\"title\":\"Filter\"}]}}");
        bridge.postMethod("com.zennetec.velvirex.viewLayout.setBottomButtons", "{\"options\":{\"buttons\":[{\"title\":\"Submit\"}]}}");
        bridge.postMethod("com.zennetec.velvirex.viewLayout.showSpinner", "{\"options\":{\"mask\":true}}");
        // The posts take effect asynchronously, so the test waits for the bottom button's text,
        // which comes from the third message, before it checks the rest.
        starter.settleUntil(() -> starter.visibleTexts(tabs).contains("Submit"));
        List<String> texts = starter.visibleTexts(tabs);
        assertTrue("texts: " + texts, texts.contains("Open requests") && texts.contains("Submit"));
        // The navigation bar buttons become toolbar menu items rather than visible texts, so they
        // are read through menuTitles.
        assertTrue("menu: " + starter.describe(tabs), menuTitles(page.requireView().findViewById(com.zennetec.mobilesky.R.id.toolbar)).contains("Filter"));
        ProgressBar spinner = page.requireView().findViewById(com.zennetec.mobilesky.R.id.progress_bar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        bridge.postMethod("com.zennetec.velvirex.viewLayout.hideSpinner", "{}");
        // hideSpinner takes an empty options object, and the spinner is expected to be GONE, not
        // just INVISIBLE.
        starter.settleUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals(View.GONE, spinner.getVisibility());

        // The user follows a link in the page: the WebView's history holds both pages.
        shadowOf(web).pushEntryToHistory(server.url() + "/portal.do");
        // After these two entries canGoBack is true, so the first back press has a page to return
        // to inside the WebView.
        shadowOf(web).pushEntryToHistory(server.url() + "/portal.do?page=2");
        ((FragmentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        // The first back press is used by the WebView: it steps back one entry and leaves no
        // further history.
        starter.settleUntil(() -> !web.canGoBack());
        assertEquals(server.url() + "/portal.do", web.copyBackForwardList().getCurrentItem().getUrl());
        // The page fragment is still shown, which proves that the back press did not leave the
        // screen.
        assertTrue(shown(tabs) instanceof VelvirexFragment);
        ((FragmentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        // With no web history left, the second back press leaves the page fragment and returns to
        // the home fragment.
        starter.followUntil(() -> !(shown(tabs) instanceof VelvirexFragment));
        assertTrue("shown: " + shown(tabs), shown(tabs) instanceof AlpFragment);
    }

    @Test
    public void pagePresentsAModalPageAndGetsItsResultsWhenDismissed() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        WebView web = AddInstanceTest.find(shown(tabs).requireView(), WebView.class);
        // The relative url resolves against the instance's URL, as the assertion below expects;
        // callbackName names the script function that is later evaluated in the opening page.
        bridge(web).postMethod("com.zennetec.velvirex.modal.presentModal", "{\"options\":{\"url\":\"/portal.do?modal=group\","
                + "\"title\":\"Pick a group\",\"closeButtonStyle\":\"close\"},\"callbackName\":\"onGroupPicked\"}");
        // The modal runs as its own activity, so the test follows the started screen rather than
        // the fragment.
        Activity modal = starter.followUntil(() -> starter.screen() instanceof ModalWebViewActivity);
        assertTrue("screen: " + modal + "\n" + starter.log(), modal instanceof ModalWebViewActivity);
        WebView modalWeb = AddInstanceTest.find(modal.getWindow().getDecorView(), WebView.class);
        starter.settleUntil(() -> shadowOf(modalWeb).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/portal.do?modal=group", shadowOf(modalWeb).getLastLoadedUrl());
        // The title option appears as visible text in the modal screen.
        assertTrue(starter.visibleTexts(modal).contains("Pick a group"));

        // The options given to dismissModal are what the opening page's callback later receives.
        bridge(modalWeb).postMethod("com.zennetec.velvirex.modal.dismissModal", "{\"options\":{\"group\":\"Network\"}}");
        // The page logs each message it gets (console.log) before the callback: wait for the callback.
        starter.followUntil(() -> starter.screen() == tabs && String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("onGroupPicked("));
        // Dismissal finishes the modal activity, which returns the user to the tabs screen.
        assertTrue(modal.isFinishing());
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The group value passed to dismissModal is expected inside the callback's argument.
        assertTrue("script: " + script, script != null && script.startsWith("onGroupPicked(") && script.contains("Network"));
    }

    @Test
    public void backInAModalPageGoesBackInThePageThenDismissesIt() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        WebView web = AddInstanceTest.find(shown(tabs).requireView(), WebView.class);
        // This message has no title and no callback; only the URL matters for the back handling.
        bridge(web).postMethod("com.zennetec.velvirex.modal.presentModal", "{\"options\":{\"url\":\"/portal.do?modal=group\"}}");
        Activity modal = starter.followUntil(() -> starter.screen() instanceof ModalWebViewActivity);
        WebView modalWeb = AddInstanceTest.find(modal.getWindow().getDecorView(), WebView.class);
        starter.settleUntil(() -> shadowOf(modalWeb).getLastLoadedUrl() != null);

        // The user follows a link in the modal page; the WebView reports its history.
        shadowOf(modalWeb).pushEntryToHistory(server.url() + "/portal.do?modal=group");
        shadowOf(modalWeb).pushEntryToHistory(server.url() + "/portal.do?modal=group&page=2");
        // Calls the WebViewClient's history callback the way a real WebView would after following
        // the link.
        shadowOf(modalWeb).getWebViewClient().doUpdateVisitedHistory(modalWeb, server.url() + "/portal.do?modal=group&page=2", false);
        ((FragmentActivity) modal).getOnBackPressedDispatcher().onBackPressed();
        // This wait passes an explicit limit of 2000 instead of using the default.
        starter.settleUntil(() -> !modalWeb.canGoBack(), 2000);
        assertEquals(server.url() + "/portal.do?modal=group", modalWeb.copyBackForwardList().getCurrentItem().getUrl());
        // The first back press only steps back in the modal page, so the modal activity must still
        // be running.
        assertFalse(modal.isFinishing());
        ((FragmentActivity) modal).getOnBackPressedDispatcher().onBackPressed();
        // With the modal's web history used up, the second back press dismisses it and the tabs
        // screen comes back.
        starter.followUntil(() -> starter.screen() == tabs);
        assertTrue(modal.isFinishing());
    }

    @Test
    public void pageCallsTheAppsOwnActions() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        Fragment page = shown(tabs);
        WebView web = AddInstanceTest.find(page.requireView(), WebView.class);
        // A showMessage with the info style is expected to show its text on the tabs screen.
        bridge(web).postMethod("com.zennetec.velvirex.message.showMessage", "{\"options\":{\"style\":\"info\",\"message\":\"Request saved\"}}");
        starter.settleUntil(() -> starter.visibleTexts(tabs).contains("Request saved"));
        assertTrue("texts: " + starter.visibleTexts(tabs), starter.visibleTexts(tabs).contains("Request saved"));

        // A goto to a URL on the instance, without newWindow, loads in the same WebView.
        bridge(web).postMethod("com.zennetec.velvirex.navigation.goto", "{\"options\":{\"uri\":\"" + server.url() + "/portal.do?page=2\"}}");
        starter.settleUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("page=2"));
        assertEquals(server.url() + "/portal.do?page=2", shadowOf(web).getLastLoadedUrl());

        // With newWindow set to true, the same kind of goto shows a new page fragment instead, so
        // the test checks identity against the first one.
        bridge(web).postMethod("com.zennetec.velvirex.navigation.goto", "{\"options\":{\"uri\":\"" + server.url() + "/portal.do?page=3\",\"newWindow\":true}}");
        starter.followUntil(() -> shown(tabs) != page);
        assertTrue("shown: " + shown(tabs), shown(tabs) instanceof VelvirexFragment && shown(tabs) != page);
        WebView next = AddInstanceTest.find(shown(tabs).requireView(), WebView.class);
        // The new fragment has its own WebView, which loads the third page once the fragment is
        // shown.
        starter.settleUntil(() -> shadowOf(next).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/portal.do?page=3", shadowOf(next).getLastLoadedUrl());

    }

    @Test
    public void pageAddsAFileThatIsUploadedAndViewsIt() throws IOException {
        AppStarter starter = new AppStarter();
        // HostMediaApps is installed before the screens open; later its picked field supplies the
        // chosen file, and its viewed fields are read back at the end.
        HostMediaApps.install(starter.application());
        Activity tabs = openPortal(starter);
        WebView web = AddInstanceTest.find(shown(tabs).requireView(), WebView.class);
        // These bytes are compared byte for byte with what the viewer receives at the end of the
        // test.
        byte[] pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n".getBytes();
        HostMediaApps.picked = HostMediaApps.shared("Download/manual.pdf", pdf);
        // The params name the table and record that the attachment belongs to; the stored record
        // must carry the same id in table_sys_id.
        bridge(web).postMethod("com.zennetec.velvirex.attachments.addFile", "{\"options\":{\"params\":{\"sysparm_table\":\"request\","
                + "\"sysparm_sys_id\":\"a1c0000000000000000000000000r002\"}},\"callbackName\":\"onFileAdded\"}");
        // The dialog entry is found by the app's own string resource, so the match does not depend
        // on hard-coded label text.
        String label = tabs.getString(com.zennetec.mobilesky.R.string.common_action_attach_file);
        starter.settleUntil(() -> RenameInstanceTest.inDialogs(label, TextView.class) != null);
        RecordsTest.tap(RenameInstanceTest.inDialogs(label, TextView.class));
        // The plugin gathers upload results for two seconds before it calls back.
        java.util.function.BooleanSupplier calledBack = () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("onFileAdded(");
        starter.followUntil(calledBack);

        // Exactly one attachment record must exist on the server after the upload.
        JsonArray kept = server.store().records().getAsJsonArray("sys_attachment");
        assertEquals("log: " + starter.log(), 1, kept.size());
        JsonObject file = kept.get(0).getAsJsonObject();
        assertEquals("a1c0000000000000000000000000r002", file.get("table_sys_id").getAsString());
        assertEquals("manual.pdf", file.get("file_name").getAsString());
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The callback's script carries the new attachment's sys_id, so the page can refer to the
        // uploaded file.
        assertTrue("script: " + script, script.contains(file.get("sys_id").getAsString()));

        // The same sys_id is posted back to view the file the server now stores.
        bridge(web).postMethod("com.zennetec.velvirex.attachments.viewFile", "{\"options\":{\"attachment\":{\"sys_id\":\""
                + file.get("sys_id").getAsString() + "\"}}}");
        // Each poll also calls follow so that screens started for viewing are entered, and the
        // limit is raised to 20000 because the download and hand-off take several steps.
        starter.settleUntil(() -> {
            starter.follow();
            return HostMediaApps.viewed != null;
        }, 20000);
        assertEquals("application/pdf", HostMediaApps.viewedType);
        assertArrayEquals(pdf, HostMediaApps.viewed);
    }

    @Test
    public void pageOpensAnAppScreenAndSearches() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        Fragment page = shown(tabs);
        WebView web = AddInstanceTest.find(page.requireView(), WebView.class);
        // openScreen names a screen from the seeded user client; the test waits for a record
        // number from that screen's list.
        bridge(web).postMethod("com.zennetec.velvirex.nowApp.openScreen", "{\"options\":{\"screen\":\"alpha-doc-requests\"}}");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        assertTrue("shown: " + shown(tabs) + "\n" + starter.describe(tabs), shown(tabs) != page && LogOutTest.textView(tabs, "REQ0010002") != null);

        ((FragmentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        // Back from the app screen returns to the page fragment, whose WebView is still used for
        // the next message.
        starter.followUntil(() -> shown(tabs) instanceof VelvirexFragment);
        // A search message with a term and a program is expected to open the global search
        // fragment showing a matching result.
        bridge(web).postMethod("com.zennetec.velvirex.nowApp.search", "{\"options\":{\"term\":\"vpn\",\"program\":\"alpha-search\"}}");
        starter.followUntil(() -> LogOutTest.textView(tabs, "KB0001 Reset your VPN password") != null);
        assertTrue("shown: " + shown(tabs), shown(tabs) instanceof GlobalSearchFragment);
        assertNotNull(starter.describe(tabs), LogOutTest.textView(tabs, "KB0001 Reset your VPN password"));
    }

    @Test
    public void linkLeavingTheInstanceOpensInACustomTab() throws IOException {
        AppStarter starter = new AppStarter();
        Activity tabs = openPortal(starter);
        // The phone's browser offers custom tabs.
        ComponentName service = new ComponentName("host.browser", "host.browser.CustomTabs");
        shadowOf(starter.application().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(starter.application().getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        WebView web = AddInstanceTest.find(shown(tabs).requireView(), WebView.class);
        // The URI is on a different host from the instance, so the app is expected to hand it to
        // the browser.
        bridge(web).postMethod("com.zennetec.velvirex.navigation.goto", "{\"options\":{\"uri\":\"https://help.example.org/guide\"}}");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it after the wait.
        starter.settleUntil(() -> shadowOf(starter.application()).peekNextStartedActivity() != null);
        Intent tab = shadowOf(starter.application()).getNextStartedActivity();
        assertNotNull("log: " + starter.log(), tab);
        assertEquals("https://help.example.org/guide", tab.getDataString());
        // The intent targets the package registered above, and the session extra shows that it was
        // built as a custom tabs intent.
        assertEquals("host.browser", tab.getPackage());
        assertTrue("extras: " + tab.getExtras(), tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    static VelvirexBridge bridge(WebView web) {
        // Returns the object that the fragment registered as the page's JavaScript interface; the
        // cast throws if that object is not the bridge.
        return (VelvirexBridge) shadowOf(web).getJavascriptInterface("VelvirexClient");
    }

    /** The titles of the items of a toolbar's menu. */
    static List<String> menuTitles(Toolbar bar) {
        // String.valueOf turns an item without a title into the text "null" instead of throwing.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getMenu().size(); i++) {
            titles.add(String.valueOf(bar.getMenu().getItem(i).getTitle()));
        }
        return titles;
    }

    /** What the instance answers for url to a browser sending cookie. */
    public static String get(String url, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", cookie);
        // getInputStream throws for error statuses, so at 400 and above the error stream is read
        // instead and the caller still gets the body.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs in to an instance whose prominent action button is a LINK to its portal page, and taps it. */
    private Activity openPortal(AppStarter starter) throws IOException {
        // The default seed is changed before the server starts, so that the first instance's user
        // client gets a prominent action button of type Link pointing to the relative portal path.
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("userClient").add("ProminentActionButton", JsonParser.parseString(
                "{\"Id\":\"alpha-pab\",\"Title\":\"Portal\",\"Action\":{\"Type\":\"Link\",\"Id\":\"alpha-pab-portal\","
                + "\"Name\":\"Portal\",\"Link\":{\"Title\":\"Portal\",\"URL\":{\"RedirectURL\":\"/portal.do\"}}}}"));
        // Later URLs come from server.url(), not a fixed port, so the tests work with whatever
        // address the server is given.
        server = InstanceServer.start(seed, "alpha", 0);
        // Credentials are set before the app starts, so the sign-in flow that follows the instance
        // being added uses them.
        starter.signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // The tabs screen counts as ready once the seeded home text is visible, and that activity
        // is returned for the caller to use.
        Activity tabs = starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("My open requests"));
        // The floating action button is the prominent action seeded above; tapping it opens the
        // portal page.
        AddInstanceTest.find(tabs.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        starter.followUntil(() -> shown(tabs) instanceof VelvirexFragment);
        // The server log is attached to the failure message, because a failed sign-in or action
        // shows only there.
        assertTrue("shown: " + shown(tabs) + "\n" + starter.log(), shown(tabs) instanceof VelvirexFragment);
        return tabs;
    }

    /** The fragment the tabs screen shows in its content area. */
    static Fragment shown(Activity screen) {
        // Looks up the fragment in the container with ViewIds.fragmentContainer; it returns null
        // when nothing is there, and the cast throws for an activity that is not a
        // FragmentActivity.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }
}
