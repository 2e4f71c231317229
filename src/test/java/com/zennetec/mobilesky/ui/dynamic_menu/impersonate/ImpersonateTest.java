/*
 * Signs in with the default seed and walks Settings, the user row's sheet, then the user list to
 * impersonate Ben Ortiz. It then checks the reloaded tabs and the name on Settings, and ends the
 * impersonation from the same sheet. openUsers keeps reopening the row until the sheet shows its
 * start text, opens the list and waits for the name, after which impersonate clicks that name.
 * sheetText searches the screen's dialogs for a text. The server is started before and stopped
 * after each test.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;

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
    public void impersonatingAUserReloadsTheAppAsThatUserUntilItEnds() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        // Leaves the app on the user list with Ben Ortiz picked.
        impersonate(starter, "Ben Ortiz");
        // The app reloads as Ben, who holds no agent role: no My Requests tab.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings")
                && !TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        // Checked again after the wait, so a timeout reports the titles in the failure message.
        assertFalse(TabsTest.tabTitles(starter.screen()).toString(), TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        LogOutTest.openTab(starter.screen(), "Settings");
        // Ben Ortiz appearing on the Settings screen confirms the app now runs as that user.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Ben Ortiz") != null);
        assertTrue(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Ben Ortiz") != null);

        String end = starter.screen().getString(R.string.settings_end_impersonization);
        // The row is reopened on each poll until the sheet offers the end text and that text is
        // shown.
        starter.settleUntil(() -> {
            SettingsPreferencesTest.openSettingsRow(starter, R.id.menuHeader);
            return sheetText(starter, end) != null && sheetText(starter, end).isShown();
        });
        sheetText(starter, end).performClick();
        // The My Requests tab returning means the app has reloaded as Ana again.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("My Requests"));

        assertTrue(TabsTest.tabTitles(starter.screen()).toString(), TabsTest.tabTitles(starter.screen()).contains("My Requests"));
    }

    @Test
    public void leavingTheUserSearchWhileTypingKeepsTheSettings() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openUsers(starter, "Ben Ortiz");
        // Ana types a name and goes back before the list reloads for it.
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), ParamsSearchView.class).getSearchEditText().setText("Ben");
        ((ComponentActivity) starter.screen()).getOnBackPressedDispatcher().onBackPressed();
        // A condition that is never true lets the app run for the whole 1000 given, long enough
        // for a late reload of the list for Ben to act.
        starter.settleUntil(() -> false, 1000);

        // Passes only when Settings, showing Ana Kovac, is back and the user search list is no
        // longer shown.
        assertTrue(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Ana Kovac") != null
                && !(SettingsPreferencesTest.shown(starter.screen()) instanceof ImpersonateSearchListFragment));
    }

    /** From the tabs: Settings → the user row → start impersonating, and the user shown as name is picked. */
    public static void impersonate(AppStarter starter, String name) {
        openUsers(starter, name);
        // clickRow gets the text view found for the name, so the name must already be listed,
        // which openUsers waits for.
        SettingsPreferencesTest.clickRow(LogOutTest.textView(starter.screen(), name));
    }

    /** From the tabs: Settings → the user row → start impersonating, until the list shows the user shown as name. */
    private static void openUsers(AppStarter starter, String name) {
        String start = starter.screen().getString(R.string.settings_start_impersonization);
        // openSettingsRow is retried on each poll for up to 60000; if the start text never
        // appears, the failure message names it.
        assertTrue("the user sheet's " + start + " not reached", starter.settleUntil(() -> {
            SettingsPreferencesTest.openSettingsRow(starter, R.id.menuHeader);
            return sheetText(starter, start) != null;
        }, 60000));
        // The phone lets the app schedule exact alarms (the impersonation's timeout).
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The start text exists at this point, since the assertion above passed.
        sheetText(starter, start).performClick();
        // Both the list fragment and the name must be present, so the list has loaded its users
        // before returning.
        java.util.function.BooleanSupplier listed = () -> SettingsPreferencesTest.shown(starter.screen()) instanceof ImpersonateSearchListFragment
                && LogOutTest.textView(starter.screen(), name) != null;
        starter.followUntil(listed);
    }

    private static TextView sheetText(AppStarter starter, String text) {
        // Searches every dialog of the current screen, since the user sheet is one; the first
        // match is returned, and null means no dialog holds the text yet.
        for (Dialog dialog : AppStarter.dialogsOf(starter.screen())) {
            TextView found = LogOutTest.find(dialog.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
