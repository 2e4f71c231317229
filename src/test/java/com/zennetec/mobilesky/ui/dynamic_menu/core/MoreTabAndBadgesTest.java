/*
 * Each test edits an instance seed as JSON, starts an InstanceServer on it, signs in and adds the
 * instance through the add-instance form. It then polls the current screen with followUntil or
 * settleUntil until the tab bar reaches the expected state, and asserts it. The server field is
 * shared by signIn, the tests and stopInstance. Badge text is read through badge, which walks the
 * BottomNavigationView menu, and tab titles through TabsTest.tabTitles.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.applist.AppListTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import app.resources2.ViewIds;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * With six tabs, the tab bar shows four and a "More" tab that lists the rest, each of which opens;
 * a tab with a badge count id shows the instance's count (sg/badge_count), and the new count after
 * it changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class MoreTabAndBadgesTest {
    /**
     * Null until a test starts a server, either through signIn or directly.
     */
    private InstanceServer server;

    @After
    public void stopInstance() {
        // A test that failed before starting a server leaves this null.
        if (server != null) {
            server.stop();
        }
    }

    private AppStarter signIn(JsonObject seed) throws IOException {
        // The server must be running before the form is filled, since add needs server.url().
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        return starter;
    }

    @Test
    public void moreTabListsTheTabsBeyondTheBarAndOpensThem() throws IOException {
        JsonObject seed = AppListTest.seed();
        // Appends a Team tab to the first instance's TabBar, so the tabs no longer all fit on the
        // bar.
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonObject("TabBar")
                .getAsJsonArray("Tabs").add(JsonParser.parseString("{\"Type\":\"ALP\",\"Id\":\"alpha-tab-team\",\"Title\":\"Team\",\"ALPId\":\"alpha-home\"}"));
        AppStarter starter = signIn(seed);
        // Five titles are four tabs plus More; the More title is read from the app's strings, not
        // written out.
        Activity screen = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).size() == 5);
        String more = screen.getString(com.zennetec.lang.R.string.common_more_action_button_text);
        assertEquals(Arrays.asList("Home", "My Requests", "Notifications", "Settings", more), TabsTest.tabTitles(screen));

        LogOutTest.openTab(screen, more);
        // Apps and Team are the tabs beyond the fourth, so they are the entries listed under More.
        starter.followUntil(() -> starter.visibleTexts(screen).containsAll(Arrays.asList("Apps", "Team")));
        starter.savePng(screen, new File("target/start/more-tab.png"));
        assertTrue("screen: " + starter.describe(screen), starter.visibleTexts(screen).containsAll(Arrays.asList("Apps", "Team")));

        // The Apps entry is found by a tag equal to its tab Id; clicking it should open that tab,
        // whose page includes IT Service.
        View apps = screen.getWindow().getDecorView().findViewWithTag("alpha-tab-apps");
        apps.performClick();
        starter.followUntil(() -> starter.visibleTexts(screen).contains("IT Service"));
        assertTrue("screen: " + starter.describe(screen), starter.visibleTexts(screen).contains("IT Service"));
    }

    @Test
    public void tabBadgeShowsTheInstancesCountAndItsChange() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        // Index 1 is My Requests in the default seed, going by the titles TabsTest asserts.
        alpha.getAsJsonObject("userClient").getAsJsonObject("TabBar").getAsJsonArray("Tabs").get(1).getAsJsonObject()
                .addProperty("BadgeCountId", "alpha-badge-open");
        JsonObject records = alpha.getAsJsonObject("records");
        // The badge counts requests whose state is open: REQ1 and REQ2 are open and REQ3 is
        // closed, so the count starts at 2.
        records.add("badge_counts", JsonParser.parseString("{\"alpha-badge-open\":{\"table\":\"requests\",\"match\":{\"state\":\"open\"}}}"));
        records.add("requests", JsonParser.parseString("[{\"number\":\"REQ1\",\"state\":\"open\"},{\"number\":\"REQ2\",\"state\":\"open\"},"
                + "{\"number\":\"REQ3\",\"state\":\"closed\"}]"));
        AppStarter starter = signIn(seed);
        Activity screen = starter.followUntil(() -> "2".equals(badge(starter.screen(), 1)));
        starter.savePng(screen, new File("target/start/tab-badge.png"));
        assertEquals("log: " + starter.log(), "2", badge(screen, 1));

        JsonArray requests = server.store().records().getAsJsonArray("requests");
        // The record is added while holding the store's monitor; REQ4 makes three open requests,
        // so the next count should read 3.
        synchronized (server.store()) {
            requests.add(JsonParser.parseString("{\"number\":\"REQ4\",\"state\":\"open\"}"));
        }
        // The tab bar asks for its counts again every 30 seconds.
        starter.settleUntil(() -> "3".equals(badge(screen, 1)));
        // The result of settleUntil is not checked, so this assertion is what fails if 3 never
        // shows.
        assertEquals("3", badge(screen, 1));
    }

    @Test
    public void tabBadgeShowsTheCountOnceTheInstanceAnswersAfterAFailure() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonObject("TabBar").getAsJsonArray("Tabs")
                .get(1).getAsJsonObject().addProperty("BadgeCountId", "alpha-badge-open");
        // Started directly rather than through signIn, because the badge route must be in place
        // before the app first asks.
        server = InstanceServer.start(seed, "alpha", 0);
        // The instance is busy at the tab's first ask for its count; asked again, it answers 4.
        AtomicInteger asks = new AtomicInteger();
        // Because && binds tighter than ?:, the reply is a 503 only when the query names
        // alpha-badge-open and getAndIncrement returns 0, which happens once. Asks that don't name
        // the id never touch the counter, and every other ask gets a count of 4.
        server.route("GET", "api/now/sg/badge_count", true, c -> c.query.getOrDefault("sysparm_badge_count_ids", "").contains("alpha-badge-open")
                && asks.getAndIncrement() == 0 ? InstanceServer.error(503, "busy")
                : InstanceServer.Reply.json(200, JsonParser.parseString("{\"result\":[{\"id\":\"alpha-badge-open\",\"count\":4}]}")));
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // asks.get() > 0 makes sure the failed first ask has happened before the wait for the
        // badge starts.
        Activity screen = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("My Requests") && asks.get() > 0);
        // 4 can only show after a second ask, made after the 503.
        starter.settleUntil(() -> "4".equals(badge(screen, 1)));
        assertEquals("4", badge(screen, 1));
    }

    /** The text of the badge on the tab bar's item at index, or null when it shows none (also when laid out where it can't be seen). */
    private static String badge(Activity screen, int index) {
        BottomNavigationView bar = AddInstanceTest.find(screen.getWindow().getDecorView(), BottomNavigationView.class);
        // With no bar, or too few items, the result is null; for example, index 1 on a one-item
        // menu.
        if (bar == null || bar.getMenu().size() <= index) {
            return null;
        }
        // The item's view is looked up in the bar by the menu item's id.
        View item = bar.findViewById(bar.getMenu().getItem(index).getItemId());
        TextView badge = item == null ? null : item.findViewById(ViewIds.tabBadge);
        // isShown alone is not enough: getGlobalVisibleRect returns false when no part of the
        // badge is visible on screen, and that also counts as no badge.
        return badge == null || !badge.isShown() || !badge.getGlobalVisibleRect(new android.graphics.Rect()) ? null : String.valueOf(badge.getText());
    }
}
