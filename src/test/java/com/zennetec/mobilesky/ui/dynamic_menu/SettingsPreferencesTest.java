/*
 * Drives the Settings tab's preference screens from sign-in and checks the UI and, where a choice
 * is sent, the user stored on the instance. The public static helpers are shared with other tests.
 * signedIn adds an instance and waits for the tabs; openSettingsRow and openRow click a row by id;
 * shown reports the visible fragment that the waits compare. openRow reads the visible fragment
 * before it clicks, so it must be called from a settled screen. Each wait goes through the
 * starter, which lets the app run until its condition holds.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment;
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
        // A new alpha instance from the default seed for each test; one test replaces it with a
        // modified seed.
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

    @Test
    public void aChosenThemeVariantReachesTheInstanceAndApplies() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        // Harbor is the variant shown before the change; Meadow must be shown after it.
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Harbor"));
        openRow(starter, R.id.workplace_container);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Meadow") != null);
        // clickRow climbs to the row that holds the listener, since the label itself may have
        // none.
        clickRow(LogOutTest.textView(starter.screen(), "Meadow"));
        // The condition is never true, so this only lets the app run up to the 3000 bound while
        // the choice is sent and the user client is reloaded.
        starter.settleUntil(() -> false, 3000);
        ((ComponentActivity) starter.screen()).getOnBackPressedDispatcher().onBackPressed();
        starter.followUntil(() -> shown(starter.screen()) instanceof SettingsPreferencesFragment
                && LogOutTest.textView(starter.screen(), "Meadow") != null);

        // The preferences row names the variant of the user client the app reloaded from the instance.
        assertNotNull("screen: " + starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Meadow"));
    }

    @Test
    public void swipeFromEdgeTurnedOnStaysOn() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.night_mode_compose);
        CompoundButton toggle = starter.screen().findViewById(R.id.toggle_switch);
        // The state is recorded before the click, so the test holds whichever default the switch
        // starts in.
        boolean before = toggle.isChecked();
        toggle.performClick();
        // Reopening goes back through Preferences, so the switch is read from a screen shown
        // again, not the one that was clicked.
        reopen(starter, R.id.night_mode_compose);

        assertEquals(!before, ((CompoundButton) starter.screen().findViewById(R.id.toggle_switch)).isChecked());
    }

    @Test
    public void groupedTemporaryBannersTurnedOnStayOn() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.dateWheelAndBottomDatePlaceHolderStart);
        // The first CompoundButton in the window's tree is taken to be this screen's switch.
        CompoundButton toggle = AddInstanceTest.find(starter.screen().getWindow().getDecorView(), CompoundButton.class);
        boolean before = toggle.isChecked();
        toggle.performClick();
        reopen(starter, R.id.dateWheelAndBottomDatePlaceHolderStart);

        assertEquals(!before, AddInstanceTest.find(starter.screen().getWindow().getDecorView(), CompoundButton.class).isChecked());
    }

    @Test
    public void theFirstDayOfWeekChosenShowsInPreferences() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.dateContainer);
        // The click is retried as the wait condition until Compose has drawn Monday and its
        // clickable node handles the click.
        starter.followUntil(() -> ComposeClicks.click(starter.screen(), "Monday"));
        // A short run with a condition that is never true lets the choice be saved before going
        // back.
        starter.settleUntil(() -> false, 500);
        ((ComponentActivity) starter.screen()).getOnBackPressedDispatcher().onBackPressed();
        starter.followUntil(() -> shown(starter.screen()) instanceof SettingsPreferencesFragment
                && LogOutTest.textView(starter.screen(), "Monday") != null);

        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Monday"));
    }

    @Test
    public void languageOpensTheInstanceLanguages() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.input_container);
        openRow(starter, R.id.language_preferences_instance_language);

        assertTrue(starter.describe(starter.screen()), shown(starter.screen()) instanceof InstanceLanguageFragment);
    }

    @Test
    public void aPickedInstanceLanguageReachesTheInstance() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.input_container);
        openRow(starter, R.id.language_preferences_instance_language);
        // drawn always returns true after rendering the screen. Placing it first forces a draw, so
        // the text check that follows sees rows the lazy list has just laid out.
        starter.settleUntil(() -> drawn(starter, "instance-language") && LogOutTest.textView(starter.screen(), "Deutsch") != null);
        // The language name is an Android TextView inside Compose, so the Compose node under the
        // view's centre is clicked instead of the view.
        ComposeClicks.clickAt(starter.screen(), LogOutTest.textView(starter.screen(), "Deutsch"));
        // Waits until the server's stored user has the picked language code.
        starter.settleUntil(() -> "de".equals(server.store().user("ana.kovac").get("user_language").getAsString()));

        assertEquals("de", server.store().user("ana.kovac").get("user_language").getAsString());
    }

    @Test
    @Config(application = LicenceRegisteredApp.class, qualifiers = "h900dp")
    public void aPickedLanguageTheAppLacksBringsTheInstancesStrings() throws IOException {
        // Alpha also speaks Slovenian, which the app has no strings for: its bundle comes from the instance.
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Index 0 of the seed's instances is the one started as alpha.
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("records").getAsJsonArray("languages").add(JsonParser.parseString("{\"id\": \"sl\", \"label\": \"Slovenščina\"}"));
        // The bundle carries only common_settings. The version property in the next step is set
        // alongside it.
        alpha.getAsJsonObject("records").add("language_bundles", JsonParser.parseString("{\"sl\": {\"common_settings\": \"Nastavitve\"}}"));
        alpha.getAsJsonObject("properties").add("languageBundleProperties", JsonParser.parseString("{\"version\": 1}"));
        // Restarts with the modified seed, replacing the server from startInstance; @After then
        // stops this one.
        server.stop();
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.input_container);
        openRow(starter, R.id.language_preferences_instance_language);
        starter.settleUntil(() -> drawn(starter, "instance-language") && LogOutTest.textView(starter.screen(), "Slovenščina") != null);
        ComposeClicks.clickAt(starter.screen(), LogOutTest.textView(starter.screen(), "Slovenščina"));
        // The app reloads in the new language (LaunchActivity, then the tabs) and applies the bundle.
        starter.followUntil(() -> starter.screen() instanceof TabsActivity && "Nastavitve".equals(starter.screen().getString(com.zennetec.lang.R.string.common_settings)));

        // Reading the string through the activity's resources shows that the instance's bundle now
        // backs them.
        assertEquals(starter.log().toString(), "Nastavitve", starter.screen().getString(com.zennetec.lang.R.string.common_settings));
        LogOutTest.openTab(starter.screen(), "Settings");
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Nastavitve") != null);
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Nastavitve"));
    }

    @Test
    public void languageOpensTheAppLanguagesWithTheCurrentOne() {
        AppStarter starter = signedIn(server, "ana.kovac", "Alpha-Pass-1");
        openPreferences(starter);
        openRow(starter, R.id.input_container);
        openRow(starter, R.id.language_preferences_app_language);

        assertTrue(starter.describe(starter.screen()), shown(starter.screen()) instanceof SettingsLanguageFragment);
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "English"));
    }

    /** Draws the screen as the phone would (Compose lays out a lazy list's new rows when drawn); true. */
    static boolean drawn(AppStarter starter, String name) {
        // The PNG is a by-product; rendering is what lets Compose lay out new lazy rows. The name
        // picks the file under target/settings.
        try {
            starter.savePng(starter.screen(), new java.io.File("target/settings/" + name + ".png"));
        } catch (IOException e) {
            // Rethrown unchecked so drawn can be used inside a wait lambda, which cannot throw
            // IOException.
            throw new java.io.UncheckedIOException(e);
        }
        return true;
    }

    /** Back to Preferences, then the row's screen again. */
    private static void reopen(AppStarter starter, int rowId) {
        ((ComponentActivity) starter.screen()).getOnBackPressedDispatcher().onBackPressed();
        // Waits for Preferences to be the visible fragment again before clicking the next row.
        starter.followUntil(() -> shown(starter.screen()) instanceof SettingsPreferencesFragment);
        openRow(starter, rowId);
    }

    /** Adds the instance, signs in as the user and waits for the tabs. */
    public static AppStarter signedIn(InstanceServer server, String user, String password) {
        AppStarter starter = new AppStarter().signInAs(user, password);
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // The tabs are taken as ready once the Settings title is among them.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings"));
        return starter;
    }

    /** From the tabs: the Settings tab, then its Preferences row. */
    public static void openPreferences(AppStarter starter) {
        // R.id.closeContainer is the Settings row these tests use to open Preferences.
        openSettingsRow(starter, R.id.closeContainer);
        starter.followUntil(() -> shown(starter.screen()) instanceof SettingsPreferencesFragment);
    }

    /** On the screen shown, clicks the row with the given id and waits for the screen it opens. */
    public static void openRow(AppStarter starter, int rowId) {
        Fragment before = shown(starter.screen());
        starter.screen().findViewById(rowId).performClick();
        // Compares by identity and also rejects null, so the wait ends only when a different
        // fragment is visible.
        starter.followUntil(() -> shown(starter.screen()) != before && shown(starter.screen()) != null);
    }

    /** Clicks the row a view stands in: the view itself or its nearest clickable parent. */
    public static void clickRow(View view) {
        // Climbs to the first ancestor with a click listener. If none has one, the topmost view
        // reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** From the tabs: the Settings tab, then the row with the given id. */
    public static void openSettingsRow(AppStarter starter, int rowId) {
        LogOutTest.openTab(starter.screen(), "Settings");
        // Also waits for the row's click listener, so the click is not lost on a row that is not
        // yet wired.
        starter.followUntil(() -> starter.screen().findViewById(rowId) != null
                && starter.screen().findViewById(rowId).hasOnClickListeners());
        starter.screen().findViewById(rowId).performClick();
    }

    /** The fragment on screen (the last visible one of the activity). */
    public static Fragment shown(Activity screen) {
        Fragment shown = null;
        // Only top-level fragments are searched. The loop keeps the last visible one in the
        // manager's list, so a fragment listed after another visible one wins.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }
}
