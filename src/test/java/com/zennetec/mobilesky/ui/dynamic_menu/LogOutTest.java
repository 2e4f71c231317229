/*
 * Checks logging out from the Settings tab against an instance server that is started before and
 * stopped after each test. The server's count of live sessions for the user is compared before and
 * after the logout, and the client must no longer report being logged in. The class's public
 * static helpers are shared across the package: openTab clicks a bottom navigation item by title,
 * and textView and find search the view tree depth-first for a shown TextView with exactly the
 * given text.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.RestClient;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Logging out from the Settings tab: the instance revokes the session's tokens and the app, signed
 * out, goes back to its instance list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class LogOutTest {
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void logOutFromSettingsRevokesTheSessionAndShowsTheInstances() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        // Exactly one live session after sign-in, so the later count of zero shows that logout
        // revoked it.
        assertEquals("log: " + starter.log(), 1, server.store().liveSessions("ana.kovac"));

        // The label is resolved from resources, so it matches whatever strings the app loads.
        String logOut = tabs.getString(com.zennetec.lang.R.string.common_log_out);
        openTab(tabs, "Settings");
        starter.followUntil(() -> textView(starter.screen(), logOut) != null);
        TextView button = textView(starter.screen(), logOut);
        assertNotNull("screen: " + starter.describe(starter.screen()), button);
        button.performClick();
        // Waits on both conditions together, so the assertions never run between the screen change
        // and the revoke on the server.
        Activity screen = starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity
                && server.store().liveSessions("ana.kovac") == 0);

        assertTrue("screen: " + screen + " log: " + starter.log(), screen instanceof EnvironmentManagementActivity);
        assertFalse(RestClient.getInstance().isLoggedIn());
        assertEquals(0, server.store().liveSessions("ana.kovac"));
    }

    /** From the tabs: Settings → Log out, until the instance list shows. */
    public static void logOutToInstanceList(AppStarter starter) {
        // Resolved while still on the tabs, from the screen's own resources.
        String logOut = starter.screen().getString(com.zennetec.lang.R.string.common_log_out);
        openTab(starter.screen(), "Settings");
        starter.followUntil(() -> textView(starter.screen(), logOut) != null);
        textView(starter.screen(), logOut).performClick();
        starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity);
    }

    public static void openTab(Activity tabs, String title) {
        BottomNavigationView bar = AddInstanceTest.find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
        if (bar == null) throw new AssertionError("no tab bar to open " + title + " on " + tabs);
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles are CharSequences; contentEquals compares only the characters, so a styled
            // title still matches.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                // Clicks the item's view in the bar, found by the menu item's id, so the bar's own
                // selection handling runs.
                bar.findViewById(menu.getItem(i).getItemId()).performClick();
                return;
            }
        }
        // A missing title fails the test instead of silently staying on the current tab.
        throw new AssertionError("no tab " + title);
    }

    public static TextView textView(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    public static TextView find(View view, String text) {
        // The match is exact and case-sensitive. isShown skips views that are hidden themselves or
        // under a hidden parent, so a view left in a hidden tab is not returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // Depth-first in child order; the first shown match wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
