package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** Settings → the user row: impersonating another user of the instance, and ending it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class ImpersonateTest {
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
    public void theUserRowOffersImpersonation() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        String start = starter.screen().getString(R.string.settings_start_impersonization);
        // The row answers once the instance's impersonation session says the user may impersonate.
        starter.settleUntil(() -> {
            SettingsPreferencesTest.openSettingsRow(starter, R.id.menuHeader);
            return !AppStarter.dialogsOf(starter.screen()).isEmpty();
        }, 10000);
        starter.settleUntil(() -> sheetText(starter, start) != null, 3000);
        System.out.println("SCREEN " + starter.describe(starter.screen()));

        assertTrue(starter.describe(starter.screen()), sheetText(starter, start) != null && sheetText(starter, start).isShown());
    }

    private static TextView sheetText(AppStarter starter, String text) {
        for (Dialog dialog : AppStarter.dialogsOf(starter.screen())) {
            TextView found = LogOutTest.find(dialog.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
