/*
 * Signs in against a local instance server, opens the settings row with id lastSyncContainer, and
 * turns on the first shown switch on the log settings screen. It then goes back, reopens the row
 * and checks that the switch is still checked. The server is started before the test and stopped
 * after it, so the test can rely on the field holding a running server.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** Settings → Script log, shown where the instance turns client-script debugging on: logging starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class SettingsScriptLogTest {
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        // Each test gets its own server, built from the default seed under the name alpha.
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void scriptLoggingTurnedOnStaysOn() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        SettingsPreferencesTest.openSettingsRow(starter, R.id.lastSyncContainer);
        // find returns the first shown CompoundButton in the tree, so the test waits for
        // LogSettingFragment first; otherwise the click could hit a switch on another screen.
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof LogSettingFragment);
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), CompoundButton.class).performClick();
        // A condition that is never true lets the app run for the whole 500 given, so the toggle
        // can take effect before going back.
        starter.settleUntil(() -> false, 500);
        ((androidx.activity.ComponentActivity) starter.screen()).getOnBackPressedDispatcher().onBackPressed();
        SettingsPreferencesTest.openSettingsRow(starter, R.id.lastSyncContainer);
        // Both conditions must hold at once, so the wait continues while the reopened screen still
        // shows the switch unchecked.
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof LogSettingFragment
                && AddInstanceTest.find(starter.screen().getWindow().getDecorView(), CompoundButton.class).isChecked());

        // describe becomes the failure message, so a failure shows what was on screen.
        assertTrue(starter.describe(starter.screen()),
                AddInstanceTest.find(starter.screen().getWindow().getDecorView(), CompoundButton.class).isChecked());
    }
}
