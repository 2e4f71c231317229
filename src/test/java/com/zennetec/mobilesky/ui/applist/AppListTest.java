package com.zennetec.mobilesky.ui.applist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import app.resources2.ViewIds;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.instance.InstanceServer;

/**
 * An Applications tab of the user client lists the instance's applications (sg/applications); a
 * star pins one, and the favorites filter then shows the pinned ones only; without internet, a
 * refresh warns that there is no network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class AppListTest {
    private InstanceServer server;

    @After
    public void stopInstance() {
        if (server != null) {
            server.stop();
        }
    }

    /** The seed's alpha instance with an Applications tab and two applications, the first with a folder of one report. */
    public static JsonObject seed() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("userClient").getAsJsonObject("TabBar").getAsJsonArray("Tabs").add(JsonParser.parseString(
                "{\"Type\":\"Applications\",\"Id\":\"alpha-tab-apps\",\"Title\":\"Apps\"}"));
        alpha.getAsJsonObject("records").add("applications", JsonParser.parseString(
                "[{\"Id\":\"alpha-app-it\",\"Name\":\"IT Service\",\"Ordinal\":1,\"Folders\":[{\"Id\":\"alpha-fld-it\",\"Name\":\"Incidents\","
                + "\"Ordinal\":1,\"Reports\":[{\"Id\":\"alpha-rep-open\",\"Name\":\"Open incidents\",\"Ordinal\":1}]}]},{\"Id\":\"alpha-app-hr\",\"Name\":\"HR Cases\",\"Ordinal\":2,\"Folders\":[]}]"));
        return seed;
    }

    @Test
    public void appsTabListsTheInstancesApplicationsAndPinsOne() throws IOException {
        server = InstanceServer.start(seed(), "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity screen = starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("My open requests"));
        LogOutTest.openTab(screen, "Apps");
        starter.followUntil(() -> starter.visibleTexts(screen).contains("HR Cases"));
        starter.savePng(screen, new File("target/start/app-list.png"));
        assertTrue("screen: " + starter.describe(screen), starter.visibleTexts(screen).containsAll(java.util.Arrays.asList("IT Service", "HR Cases")));

        View hr = LogOutTest.textView(screen, "HR Cases");
        ToggleButton star = AddInstanceTest.find((View) hr.getParent().getParent(), ToggleButton.class);
        star.performClick();
        AppsFragment apps = (AppsFragment) shown(screen);
        apps.onMenuItemSelected(new RoboMenuItem(ViewIds.action_favorite));
        starter.settleUntil(() -> !starter.visibleTexts(screen).contains("IT Service"));
        assertTrue("screen: " + starter.describe(screen), starter.visibleTexts(screen).contains("HR Cases"));
        assertEquals(false, starter.visibleTexts(screen).contains("IT Service"));

        // Without internet, a pull to refresh warns that there is no network.
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        new ViewModelProvider(apps.getViewModelStore(), apps.viewModelFactory).get(AppsViewModel.class).onRefresh();
        String noNetwork = screen.getString(com.zennetec.lang.R.string.common_err_no_network);
        starter.settleUntil(() -> starter.visibleTexts(screen).contains(noNetwork));
        assertTrue("screen: " + starter.describe(screen), starter.visibleTexts(screen).contains(noNetwork));
    }

    private static Fragment shown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }
}
