/*
 * Signs in to a local instance seeded with the app list's data, opens the Apps tab and taps the IT
 * Service application. It then checks that the application's folder and its reports are listed,
 * and saves a screenshot of that screen under target/start.
 */
package com.zennetec.mobilesky.ui.reportslist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.applist.AppListTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** An application of the app list opens its folders, each with its reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FoldersTest {
    private InstanceServer server;

    @After
    public void stopInstance() {
        // The server is null when the test failed before starting it.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void applicationOpensItsFoldersAndReports() throws IOException {
        server = InstanceServer.start(AppListTest.seed(), "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // The home page's "My open requests" text shows that it has loaded before the tab is
        // switched.
        Activity screen = starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("My open requests"));
        LogOutTest.openTab(screen, "Apps");
        starter.followUntil(() -> starter.visibleTexts(screen).contains("IT Service"));

        ((View) LogOutTest.textView(screen, "IT Service").getParent().getParent()).performClick();
        // "Open incidents" only appears once the application's folders and reports have loaded.
        starter.followUntil(() -> starter.visibleTexts(screen).contains("Open incidents"));
        starter.savePng(screen, new File("target/start/folders.png"));
        // Both the folder name and a report inside it must be visible.
        assertTrue("screen: " + starter.describe(screen), starter.visibleTexts(screen).containsAll(Arrays.asList("Incidents", "Open incidents")));
    }
}
