package com.zennetec.mobilesky.ui.offline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** Offline work from the Settings tab's Offline row, against an instance that turns offline on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class OfflineTest {
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
        JsonObject offline = new JsonObject();
        offline.addProperty("enabled", true);
        server.store().setProperty("offlineProperties", offline);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void aDownloadedCopySaysWhenItWasTaken() throws IOException {
        AppStarter starter = openOffline(server);
        download(starter);
        starter.savePng(starter.screen(), new File("target/offline/downloaded.png"));

        // The footer names the copy's size, when it was taken and when it expires.
        assertTrue(starter.describe(starter.screen()), cachedText(starter).matches("Offline data cached \\S.* \\d{4}-\\d\\d-\\d\\d .*"));
    }

    /** Signs in to alpha as Ana, then Settings → Offline. */
    static AppStarter openOffline(InstanceServer server) {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        LogOutTest.openTab(starter.screen(), "Settings");
        String row = starter.application().getString(R.string.settings_offline);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), row) != null);
        SettingsPreferencesTest.clickRow(LogOutTest.textView(starter.screen(), row));
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof OfflineSettingsFragment);
        return starter;
    }

    /** Taps the download button and waits until the screen says when the copy was taken. */
    static void download(AppStarter starter) {
        String button = starter.application().getString(R.string.settings_offline_download_cache);
        TextView download = LogOutTest.textView(starter.screen(), button);
        assertNotNull(starter.describe(starter.screen()), download);
        download.performClick();
        starter.settleUntil(() -> cachedText(starter).startsWith("Offline data cached"), 20000);
    }

    /** The screen's text that tells of the copy (the offline screen's footer). */
    static String cachedText(AppStarter starter) {
        for (String text : starter.visibleTexts(starter.screen())) {
            if (text.startsWith("Offline data")) return text;
        }
        return "";
    }
}
