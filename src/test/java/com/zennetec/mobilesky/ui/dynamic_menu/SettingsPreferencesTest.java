package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * The Settings tab's Preferences row and the screens its rows open, each from the app's start
 * against the instance stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class SettingsPreferencesTest {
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
    public void preferencesOpenFromTheSettingsTab() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);

        assertTrue("screen: " + starter.describe(starter.screen()), shown(starter.screen()) instanceof SettingsPreferencesFragment);
        String title = starter.screen().getString(com.zennetec.lang.R.string.common_preferences);
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), title));
    }

    /** Adds the instance, signs in as the user and waits for the tabs. */
    public static AppStarter signedIn(InstanceServer server, String user, String password) {
        AppStarter starter = new AppStarter().signInAs(user, password);
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings"));
        return starter;
    }

    /** From the tabs: the Settings tab, then its Preferences row. */
    public static void openPreferences(AppStarter starter) {
        openSettingsRow(starter, R.id.closeContainer);
        starter.followUntil(() -> shown(starter.screen()) instanceof SettingsPreferencesFragment);
    }

    /** From the tabs: the Settings tab, then the row with the given id. */
    public static void openSettingsRow(AppStarter starter, int rowId) {
        LogOutTest.openTab(starter.screen(), "Settings");
        starter.followUntil(() -> starter.screen().findViewById(rowId) != null
                && starter.screen().findViewById(rowId).hasOnClickListeners());
        starter.screen().findViewById(rowId).performClick();
    }

    /** The fragment on screen (the last visible one of the activity). */
    public static Fragment shown(Activity screen) {
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }
}
