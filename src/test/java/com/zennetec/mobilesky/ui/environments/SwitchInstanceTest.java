/*
 * Drives the app against two instance servers, alpha and beta, which start from one seed before
 * each test and stop after it. Both tests add beta first, log out to its list and add alpha from
 * the list's menu. They then pick beta again through Settings and the instance row. signInAs is
 * called just before each step that leads to a browser sign-in, so that step uses the matching
 * account. The first test checks the tabs and instance URL after the switch, and that picking the
 * instance already in use logs no new browser sign-in. The second sends unread pushes to both
 * servers and reads the count on alpha's row while beta is in use.
 */
package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.sdk.RestClient;

import app.resources2.ViewIds;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;
import stubs.instance.Push;

/**
 * Switching between two instances: the user adds a second instance from the first one's list, then
 * goes from the running app (Settings, the instance row) to the list and picks the first again;
 * picking the instance in use only closes the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class SwitchInstanceTest {
    /**
     * Two servers from the same seed object, told apart by the names they are started with.
     */
    private InstanceServer alpha;
    private InstanceServer beta;

    @Before
    public void startInstances() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        alpha = InstanceServer.start(seed, "alpha", 0);
        beta = InstanceServer.start(seed, "beta", 0);
    }

    @After
    public void stopInstances() {
        // Both servers are stopped whatever the test's outcome.
        alpha.stop();
        beta.stop();
    }

    @Test
    public void addASecondInstanceAndSwitchBack() {
        // The account is set before the sign-in it answers: beta's user first.
        AppStarter starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", beta.url());
        // Lab Home is one of beta's tabs, so its appearance shows that the beta sign-in finished.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));

        // With one instance saved, its list is where the user lands after logging out.
        LogOutTest.openTab(starter.screen(), "Settings");
        String logOut = starter.screen().getString(com.zennetec.lang.R.string.common_log_out);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), logOut) != null);
        LogOutTest.textView(starter.screen(), logOut).performClick();
        starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity);
        assertTrue("log: " + starter.log(), starter.screen() instanceof EnvironmentManagementActivity);
        // The list's add-instance menu item opens the form as a new screen, which follow() returns
        // below.
        shadowOf(starter.screen()).clickMenuItem(ViewIds.addInstance);
        // Switches to alpha's account before the form starts alpha's sign-in.
        starter.signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.follow(), "Alpha", alpha.url());
        // My Requests is alpha's tab.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        // Confirms the client now talks to alpha rather than beta.
        assertTrue("log: " + starter.log(), RestClient.getInstance().getInstanceUrl().startsWith(alpha.url()));

        // Picking beta signs in to it again, so beta's account is set first.
        starter.signInAs("chen.li", "Beta-Pass-1");
        pick(starter, "Beta");
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));

        // Beta's full tab list in order, showing that the switch loaded beta's menu and not
        // alpha's.
        assertEquals(Arrays.asList("Lab Home", "Favorites", "Settings"), TabsTest.tabTitles(tabs));
        assertTrue(RestClient.getInstance().getInstanceUrl().startsWith(beta.url()));

        // The instance already in use: the list closes, with no new sign-in.
        long signIns = starter.log().stream().filter(line -> line.startsWith("browser")).count();
        // signIns holds the number of browser lines in the log before this pick; the same number
        // afterwards means no new browser sign-in happened.
        pick(starter, "Beta");
        tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
        // Still the tabs screen: picking the instance in use only closes the list.
        assertTrue("log: " + starter.log(), tabs instanceof com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity);
        assertEquals(signIns, starter.log().stream().filter(line -> line.startsWith("browser")).count());
        assertTrue(RestClient.getInstance().isLoggedIn());
    }

    @Test
    public void theListShowsTheUnreadCountOfTheOtherSignedInInstance() {
        // Unread: 7 for ana.kovac on alpha, 3 for chen.li on beta.
        for (int i = 1; i <= 7; i++) {
            // Seven pushes go to alpha's user and the first three also go to beta's user. The
            // number in the message comes from i, so i = 1 gives REQ0010001.
            JsonObject push = new JsonObject();
            push.addProperty("message", "Request REQ001000" + i + " is waiting for your approval");
            Push.of(alpha).send("ana.kovac", push);
            if (i <= 3) {
                Push.of(beta).send("chen.li", push);
            }
        }
        AppStarter starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", beta.url());
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
        // Performs the same Settings and log-out steps that the first test spells out.
        LogOutTest.logOutToInstanceList(starter);
        shadowOf(starter.screen()).clickMenuItem(ViewIds.addInstance);
        starter.signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.follow(), "Alpha", alpha.url());
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        starter.signInAs("chen.li", "Beta-Pass-1");
        pick(starter, "Beta");
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));

        // From beta, alpha's row counts ana.kovac's 7 unread notifications on alpha.
        openInstanceList(starter);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Alpha") != null);
        // The count can appear after the row does, so it gets its own wait.
        starter.settleUntil(() -> LogOutTest.textView(starter.screen(), "7") != null);
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "7"));
    }

    /** From the tabs: Settings, the instance row, then the row of the named instance in the list. */
    private static void pick(AppStarter starter, String instance) {
        // Precondition: the named instance's text must show in the list. The search starts from
        // that text and climbs to the nearest ancestor with a click listener, stopping at the top
        // view if none has one.
        openInstanceList(starter);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), instance) != null);
        View row = LogOutTest.textView(starter.screen(), instance);
        assertNotNull("screen: " + starter.describe(starter.screen()), row);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static void openInstanceList(AppStarter starter) {
        LogOutTest.openTab(starter.screen(), "Settings");
        // Waits for the row's listener as well, since a click on the row before the listener is
        // set would do nothing.
        starter.followUntil(() -> starter.screen().findViewById(R.id.instanceLayout) != null
                && starter.screen().findViewById(R.id.instanceLayout).hasOnClickListeners());
        starter.screen().findViewById(R.id.instanceLayout).performClick();
        // Moves to the instance list screen that the click opens.
        starter.follow();
    }
}
