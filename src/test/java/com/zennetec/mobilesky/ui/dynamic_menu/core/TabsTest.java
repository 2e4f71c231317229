/*
 * Each test starts an InstanceServer on the default seed, edited where needed, signs in through
 * signIn, and waits with followUntil for the tab bar or page text before asserting. tabTitles
 * reads the menu of the first shown BottomNavigationView and is also used by the other test
 * classes. shown returns the fragment in the tabs screen's content container. The server field is
 * set inside each test and stopped afterwards when present.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment;

import app.resources2.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * After signing in, the app shows the tabs that the instance's user client defines and, in the
 * first, the home page it names, under a snackbar that names the instance signed in to; the
 * Notifications tab opens the notification list. A user client without tabs gets the app's own
 * two, and its prominent action button stands in the middle of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class TabsTest {
    /**
     * Set inside each test after its seed is edited, so there is no setup method.
     */
    private InstanceServer server;

    @After
    public void stopInstance() {
        // Null when a test failed before starting its server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void signedInUserLandsOnTheUserClientsTabsAndHomePage() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
        AppStarter starter = signIn("ana.kovac", "Alpha-Pass-1");
        // Waits for the home page text, My open requests, which shows only once the first tab's
        // page has loaded.
        Activity screen = starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("My open requests"));

        assertTrue("screen: " + screen, screen instanceof TabsActivity);
        assertEquals(Arrays.asList("Home", "My Requests", "Notifications", "Settings"), tabTitles(screen));
        assertTrue(starter.visibleTexts(screen).contains("My open requests"));
        assertTrue(starter.visibleTexts(screen).contains("Welcome to Alpha Works"));
        // The snackbar gets its own wait of 10000. String.valueOf turns a missing snackbar into
        // the text "null", so the contains check fails instead of throwing.
        assertTrue("snackbar: " + AddInstanceTest.snackbarText(screen), starter.settleUntil(
                () -> String.valueOf(AddInstanceTest.snackbarText(screen)).contains(server.store().name()), 10000));

        LogOutTest.openTab(screen, "Notifications");
        // The Notifications tab must put PushNotificationsListFragment in the content container.
        starter.followUntil(() -> shown(screen) instanceof PushNotificationsListFragment);
        assertTrue("shown: " + shown(screen), shown(screen) instanceof PushNotificationsListFragment);
    }

    @Test
    public void userClientWithoutTabsGetsNotificationsAndSettings() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        // Replaces the Tabs array with an empty one, so the user client defines no tabs.
        alpha.getAsJsonObject("userClient").getAsJsonObject("TabBar").add("Tabs", new JsonArray());
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = signIn("ana.kovac", "Alpha-Pass-1");
        // The two items are the app's own, and their titles are read from the app's strings.
        Activity screen = starter.followUntil(() -> tabTitles(starter.screen()).size() == 2);

        assertEquals("log: " + starter.log(), Arrays.asList(screen.getString(com.zennetec.lang.R.string.common_notifications_title),
                screen.getString(com.zennetec.lang.R.string.common_settings)), tabTitles(screen));
    }

    @Test
    public void prominentActionButtonTakesTheMiddleOfTheTabBar() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        // Adds a ProminentActionButton whose action redirects to a document; it takes a slot of
        // its own on the tab bar.
        alpha.getAsJsonObject("userClient").add("ProminentActionButton", JsonParser.parseString(
                "{\"Id\":\"alpha-pab\",\"Title\":\"New request\",\"Action\":{\"Type\":\"Redirection\",\"Id\":\"alpha-pab-action\","
                + "\"Name\":\"New request\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alpha-doc-requests\"}}}}"));
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = signIn("ana.kovac", "Alpha-Pass-1");
        // Four tabs plus the button give five items.
        Activity screen = starter.followUntil(() -> tabTitles(starter.screen()).size() == 5);

        assertEquals("log: " + starter.log(), 5, tabTitles(screen).size());
        assertEquals(Arrays.asList("Home", "My Requests"), tabTitles(screen).subList(0, 2));
        // Index 2 is left out of both checks: it is the button's slot, between the two pairs of
        // tabs.
        assertEquals(Arrays.asList("Notifications", "Settings"), tabTitles(screen).subList(3, 5));
    }

    /** The fragment the tabs screen shows in its content area. */
    private static Fragment shown(Activity screen) {
        // The cast throws on a screen that is not a FragmentActivity, and the result is null when
        // the container holds no fragment.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    private AppStarter signIn(String user, String password) {
        AppStarter starter = new AppStarter().signInAs(user, password);
        // The instance is added under the name Alpha at the running server's URL, so server must
        // already be started.
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        return starter;
    }

    /** The titles of the tab bar's items, in order. */
    public static List<String> tabTitles(Activity screen) {
        // An empty list rather than null when no bar is shown yet, so polls such as size() == 5
        // can run on any screen.
        List<String> titles = new ArrayList<>();
        BottomNavigationView bar = AddInstanceTest.find(screen.getWindow().getDecorView(), BottomNavigationView.class);
        if (bar != null) {
            Menu menu = bar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // String.valueOf turns a null title into the text "null".
                titles.add(String.valueOf(menu.getItem(i).getTitle()));
            }
        }
        return titles;
    }
}
