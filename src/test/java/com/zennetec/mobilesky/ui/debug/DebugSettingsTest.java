package com.zennetec.mobilesky.ui.debug;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.ComposeClicks;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.ScreenType;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.utils.NavigationHelper;

import app.resources2.ViewIds;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.ui.mock.SGVMockListFragment;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * The debug settings screen: nothing in the code routes to SETTINGS_DEBUG, so it is pushed on the
 * Settings tab's stack as the app's own navigation pushes a destination; its buttons open the
 * preferences viewer (the stored server properties), the local database viewer and the message-bus
 * screen. A tab of type SGVMock opens the mock list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class DebugSettingsTest {
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonObject("TabBar")
                .getAsJsonArray("Tabs").add(JsonParser.parseString("{\"Type\":\"SGVMock\",\"Id\":\"alpha-tab-mocks\",\"Title\":\"Mocks\"}"));
        server = InstanceServer.start(seed, "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void debugSettingsOpenTheViewersAndTheMessageBusScreen() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        LogOutTest.openTab(tabs, "Settings");
        starter.followUntil(() -> shown(tabs) instanceof SettingsFragment && shown(tabs).getView() != null);
        NavigationHelper.findScreenStackManager(shown(tabs)).push(DestinationFactory.createStaticDestination(ScreenType.SETTINGS_DEBUG, null));
        starter.followUntil(() -> shown(tabs) instanceof SettingsDebugFragment && LogOutTest.textView(tabs, "Debug") != null);
        assertTrue("screen: " + starter.describe(tabs), starter.visibleTexts(tabs).contains("Preferences viewer"));

        LogOutTest.textView(tabs, "Preferences viewer").performClick();
        // The table lists the server properties that the sign-in stored, under their key.
        Activity preferences = starter.followUntil(() -> starter.screen() instanceof PreferencesViewerActivity
                && ComposeClicks.shows(starter.screen(), "server_properties"));
        assertTrue("log: " + starter.log(), ComposeClicks.shows(preferences, "server_properties"));
        preferences.finish();

        LogOutTest.textView(tabs, "Local database viewer").performClick();
        Activity database = starter.followUntil(() -> starter.screen() instanceof LocalDbViewerActivity);
        assertTrue("log: " + starter.log(), database instanceof LocalDbViewerActivity);
        database.finish();

        LogOutTest.textView(tabs, "AMB debug").performClick();
        starter.followUntil(() -> shown(tabs) instanceof AMBDebugFragment);
        assertTrue(shown(tabs) instanceof AMBDebugFragment);

        // A tab of type SGVMock opens the mock list.
        LogOutTest.openTab(tabs, "Mocks");
        starter.followUntil(() -> shown(tabs) instanceof SGVMockListFragment && LogOutTest.textView(tabs, "SGV Mocks") != null);
        assertTrue("screen: " + starter.describe(tabs), LogOutTest.textView(tabs, "SGV Mocks") != null);
    }

    private static Fragment shown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }
}
