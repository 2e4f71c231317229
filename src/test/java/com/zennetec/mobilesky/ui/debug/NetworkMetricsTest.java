/*
 * Checks, under Robolectric, that a debuggable build with network metrics switched on adds a
 * counter label to the signed-in tabs screen, and that tapping the label opens the metrics screen
 * listing a call made while signing in. DebugBuildApp puts the debuggable flag and the debug
 * preferences in place before the app's own start-up runs. Each test gets a fresh stub instance in
 * @Before, which @After stops again.
 */
package com.zennetec.mobilesky.ui.debug;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import app.injection.debug.AccessibilityHelper;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Network metrics on a debuggable build whose debug preferences turn them on: each screen carries
 * the label that counts the recorded calls, and the label opens the list of the calls the app made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetworkMetricsTest.DebugBuildApp.class)
public class NetworkMetricsTest {
    /** The app as a debuggable build whose debug preferences have debugging and network metrics on. */
    public static class DebugBuildApp extends LicenceRegisteredApp {
        @Override
        public void onCreate() {
            // The flag and the preferences are set before super.onCreate so anything the app reads
            // during its own start-up already sees them; set afterwards, that start-up would have
            // run without them.
            getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            // commit() writes synchronously, so both booleans are stored by the time
            // super.onCreate runs.
            getSharedPreferences(AccessibilityHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putBoolean(AccessibilityHelper.KEY_DEBUG, true)
                    .putBoolean(AccessibilityHelper.KEY_NETWORK_METRICS, true)
                    .commit();
            super.onCreate();
        }
    }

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
    public void theOverlayLabelOpensTheCallsTheAppMade() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        ViewGroup content = tabs.findViewById(android.R.id.content);
        // The label is taken as the last child of the content view, so the test relies on it being
        // added on top of the screen's own layout, after everything else.
        TextView label = (TextView) content.getChildAt(content.getChildCount() - 1);
        // The label's text is the count of recorded calls; the wait ends once at least one call is
        // counted, and parseInt would throw if the text were not a plain number.
        starter.settleUntil(() -> Integer.parseInt(label.getText().toString()) > 0);

        label.performClick();
        Activity metrics = starter.followUntil(() -> starter.screen() instanceof NetworkMetricsActivity
                && starter.visibleTexts(starter.screen()).stream().anyMatch(text -> text.contains("sg/analytics/settings")));
        // contains is used rather than equals because each row's text holds the path among other
        // details of the call.
        assertTrue("screen: " + starter.describe(metrics), starter.visibleTexts(metrics).stream().anyMatch(text -> text.contains("sg/analytics/settings")));
    }
}
