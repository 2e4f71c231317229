/*
 * Opens Settings, then Legal, through SettingsPreferencesTest's helpers and checks the three legal
 * entries and where two of them lead. The privacy policy must open an in-app web page at the
 * address in the app's resources. The open source notices must open an in-app PDF view with three
 * pages. The configured shadow replaces the platform's service worker controller while these
 * screens run under Robolectric.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.velvirex.ShadowServiceWorkerController;
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** Settings → Legal: the screen with the privacy policy, the open source notices and the licence agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, shadows = ShadowServiceWorkerController.class)
public class SettingsLegalTest {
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
    public void legalListsItsDocuments() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        // R.id.detailsLayout is the Settings row these tests click to reach the Legal screen.
        SettingsPreferencesTest.openSettingsRow(starter, R.id.detailsLayout);
        Activity screen = starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof SettingsLegalFragment);

        assertTrue(starter.describe(screen), SettingsPreferencesTest.shown(screen) instanceof SettingsLegalFragment);
        // Each entry must both show and carry a click listener; a label with no action fails.
        for (int document : new int[]{R.string.settings_privacy_policy, R.string.settings_open_source, R.string.settings_end_user_license_agreement}) {
            assertNotNull(starter.describe(screen), LogOutTest.textView(screen, screen.getString(document)));
            assertTrue(LogOutTest.textView(screen, screen.getString(document)).hasOnClickListeners());
        }
    }

    @Test
    public void privacyPolicyOpensInTheAppsWebPage() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        SettingsPreferencesTest.openSettingsRow(starter, R.id.detailsLayout);
        Activity screen = starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof SettingsLegalFragment);
        LogOutTest.textView(screen, screen.getString(R.string.settings_privacy_policy)).performClick();
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof VelvirexFragment);

        WebView web = AddInstanceTest.find(SettingsPreferencesTest.shown(starter.screen()).requireView(), WebView.class);
        // The page load is not immediate, so the test waits until the shadow records a loaded URL.
        starter.settleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        // The page holds the address the app's privacy policy resource names.
        assertTrue(shadowOf(web).getLastLoadedUrl(), Uri.decode(shadowOf(web).getLastLoadedUrl()).endsWith(screen.getString(R.string.privacy_policy_url)));
    }

    @Test
    public void openSourceNoticesOpenAsTheAppsPdf() {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        SettingsPreferencesTest.openSettingsRow(starter, R.id.detailsLayout);
        Activity screen = starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof SettingsLegalFragment);
        LogOutTest.textView(screen, screen.getString(R.string.settings_open_source)).performClick();
        // Waits for the PDF fragment to become the visible one before reading its pages.
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof PdfViewFragment);

        // The notices the app ships are three pages long.
        RecyclerView pages = SettingsPreferencesTest.shown(starter.screen()).requireView().findViewById(R.id.pdf_view_pages);
        // One adapter item per page of the notices.
        assertEquals("log: " + starter.log(), 3, pages.getAdapter().getItemCount());
    }
}
