package com.zennetec.mobilesky.ui.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.legacy.AnalyticsFacade;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.Analytics;
import stubs.instance.InstanceServer;

/**
 * The app's analytics against the instance's settings: with analytics on and the user's consent
 * required, the consent prompt shows after sign-in, the answer goes to the instance and sets the
 * analytics SDK's tracking; with analytics off the app asks nothing and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class AnalyticsTest {
    private InstanceServer server;

    @After
    public void stopInstance() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void consentPromptShowsAndConsentingTurnsTrackingOn() throws IOException {
        AppStarter starter = signIn(true);
        AppseePreferencesActivity prompt = prompt(starter);
        assertTrue(starter.visibleTexts(prompt).contains("Alpha Works would like to collect usage data to improve the app."));

        prompt.binding.rightButton.button.performClick();
        starter.settleUntil(() -> AnalyticsFacade.getTrackingLevel() == SNAnalyticsTrackingLevel.Basic);
        assertEquals("no_consent_required", consent("ana.kovac"));
        assertTrue(prompt.isFinishing());
        assertEquals(SNAnalyticsTrackingLevel.Basic, AnalyticsFacade.getTrackingLevel());
    }

    @Test
    public void decliningKeepsTrackingOffAndSendsNothing() throws IOException {
        AppStarter starter = signIn(true);
        prompt(starter).binding.leftButton.button.performClick();
        starter.settleUntil(() -> consent("ana.kovac") != null);

        assertEquals("disabled", consent("ana.kovac"));
        assertEquals(SNAnalyticsTrackingLevel.Disabled, AnalyticsFacade.getTrackingLevel());
        assertEquals(0, Analytics.received(server.store()).size());
    }

    @Test
    public void analyticsOffInTheSettingsAsksNothingAndSendsNothing() throws IOException {
        AppStarter starter = signIn(false);
        String endpoint = server.url() + "/" + Analytics.BATCHES;
        Activity screen = starter.followUntil(() -> settings() != null && endpoint.equals(settings().getStoredEndpointUrl()));

        assertEquals(endpoint, settings().getStoredEndpointUrl());
        assertFalse(settings().isAnalyticsEnabled());
        assertTrue("screen: " + screen, screen instanceof TabsActivity);
        assertEquals(0, Analytics.received(server.store()).size());
    }

    @Test
    public void consentTurnedOffInPreferencesReachesTheInstance() throws IOException {
        AppStarter starter = signIn(true);
        prompt(starter).binding.rightButton.button.performClick();
        starter.settleUntil(() -> "no_consent_required".equals(consent("ana.kovac")));
        starter.followUntil(() -> starter.screen() instanceof TabsActivity);
        SettingsPreferencesTest.openPreferences(starter);
        assertEquals(View.VISIBLE, starter.screen().findViewById(R.id.dateWheelTopPlaceHolderMiddle).getVisibility());
        SettingsPreferencesTest.openRow(starter, R.id.dateWheelTopPlaceHolderMiddle);
        SwitchCompat toggle = AddInstanceTest.find(starter.screen().getWindow().getDecorView(), SwitchCompat.class);
        starter.settleUntil(toggle::isChecked);
        toggle.performClick();
        starter.settleUntil(() -> "disabled".equals(consent("ana.kovac")));

        // The instance's "disabled" answer makes the app leave the analytics screen (its consent
        // stream, and its consent view model from the network thread): where it lands varies.
        assertEquals("disabled", consent("ana.kovac"));
    }

    private static AppseePreferencesActivity prompt(AppStarter starter) {
        Activity screen = starter.followUntil(() -> starter.screen() instanceof AppseePreferencesActivity);
        assertTrue("log: " + starter.log(), screen instanceof AppseePreferencesActivity);
        return (AppseePreferencesActivity) screen;
    }

    /** The analytics settings the app keeps for its instance. */
    private static AppseePropertiesRepository settings() {
        return RestClient.getInstance() == null ? null : RestClient.getInstance().getAnalyticsSettings();
    }

    /** The consent the instance holds for the user, null before the user answered. */
    private String consent(String user) {
        JsonObject consents = server.store().records().getAsJsonObject("analyticsConsents");
        return consents == null || !consents.has(user) ? null
                : consents.getAsJsonObject(user).get("tracking_consent").getAsString();
    }

    private AppStarter signIn(boolean analyticsEnabled) throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("records")
                .getAsJsonObject("analyticsSettings").addProperty("AnalyticsEnabled", analyticsEnabled);
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        return starter;
    }
}
