/*
 * Each test loads the default seed and marks the first instance's first device trust app as
 * registration_required. It starts an InstanceServer from that seed and stops it afterwards.
 * AppStarter drives the app as the signing-in user. The helpers chain: signInToRegistration adds
 * the instance and waits for ScanQrActivity, signInAndRegister feeds it a QR code through
 * HostCamera and waits for tabs that include Settings, and openDeviceRegistration clicks the
 * Settings row. Assertions read and edit the server's JSON record store directly and search the
 * fragment tree, nested fragments included, for a visible fragment.
 */
package com.zennetec.adaptive_auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennetec.barcode.HostCamera;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment;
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
 * Registering the device with the instance (device trust), where its pre-auth requires it: signing
 * in leads through the registration, the QR code "appId:key" is scanned, the registration posted
 * and the device secret kept; the Settings tab's device registration row then sends the token made
 * from that secret on its pre-auth call and shows the device registered, or, once the instance has
 * dropped the device, registers it again. A code of the wrong form gets the scan screen's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class DeviceRegistrationTest {
    /**
     * Recreated for every test; its store() records are what the tests inspect and change.
     */
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // The seed is edited before the server starts, so the flag is in place from the first
        // request.
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("records").getAsJsonArray("device_trust_apps").get(0).getAsJsonObject()
                .addProperty("registration_required", true);
        server = InstanceServer.start(seed, "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void signInRegistersTheDeviceAndSettingsShowsItRegistered() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = signInAndRegister(starter);
        JsonArray devices = server.store().records().getAsJsonArray("device_trust_devices");
        // Exactly one device record after sign-in; the starter's log goes into the failure message
        // to show what the app did.
        assertEquals("log: " + starter.log(), 1, devices.size());

        openDeviceRegistration(starter, tabs);
        starter.followUntil(() -> shown(tabs, SettingsDeviceRegistrationFragment.class));

        assertTrue("screen: " + starter.describe(tabs), shown(tabs, SettingsDeviceRegistrationFragment.class));
        // The device record gaining last_seen is what shows that the row's pre-auth call carried
        // the device's token.
        assertTrue("the device's token was not seen", devices.get(0).getAsJsonObject().has("last_seen"));
    }

    @Test
    public void settingsRegistersAgainADeviceTheInstanceDropped() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = signInAndRegister(starter);
        // The instance drops the device and no longer requires registration before signing in.
        JsonObject app = server.store().records().getAsJsonArray("device_trust_apps").get(0).getAsJsonObject();
        app.remove("registered_device");
        app.addProperty("registration_required", false);
        // Replacing device_trust_devices with an empty array drops the record, so the size of 1
        // checked below can only come from the new registration.
        server.store().records().add("device_trust_devices", new JsonArray());

        openDeviceRegistration(starter, tabs);
        // With the device dropped, the row leads to the scanner rather than straight to the
        // registration fragment.
        Activity scanner = starter.followUntil(() -> starter.screen() instanceof ScanQrActivity);
        assertTrue("log: " + starter.log(), scanner instanceof ScanQrActivity);
        // This code writes the key unspaced, while signInAndRegister writes it in groups of four;
        // both lead to a registration.
        HostCamera.show(scanner, HostCamera.qrCode("alpha-mobile:JBSWY3DPEHPK3PXP"));
        starter.followUntil(() -> shown(tabs, SettingsDeviceRegistrationFragment.class));

        // One device again: the new registration replaces nothing but the emptied list.
        assertEquals(1, server.store().records().getAsJsonArray("device_trust_devices").size());
        assertTrue("log: " + starter.log(), shown(tabs, SettingsDeviceRegistrationFragment.class));
    }

    @Test
    public void codeOfTheWrongFormGetsTheFormatError() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity scanner = signInToRegistration(starter);
        // A URL instead of "appId:key" text, the form the scan screen rejects.
        HostCamera.show(scanner, HostCamera.qrCode("https://example.com/not-a-registration"));
        String error = scanner.getString(com.zennetec.adaptive_auth.R.string.device_registration_auth_qr_format_error);
        // Waits for the format error text to appear on the scanner screen itself.
        starter.followUntil(() -> LogOutTest.textView(scanner, error) != null);

        assertNotNull("screen: " + starter.describe(scanner), LogOutTest.textView(scanner, error));
        // The scanner stays the current screen, so a bad code causes no navigation.
        assertEquals(scanner, starter.screen());
    }

    /** From the start: the instance added, and its sign-in leading to the registration's scan screen. */
    private Activity signInToRegistration(AppStarter starter) {
        // Goes through the add-instance flow with the server's URL, which leads into sign-in.
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity scanner = starter.followUntil(() -> starter.screen() instanceof ScanQrActivity);
        assertTrue("log: " + starter.log(), scanner instanceof ScanQrActivity);
        return scanner;
    }

    /** Signs in through the registration, the instance's registration code scanned; the tabs. */
    private Activity signInAndRegister(AppStarter starter) {
        // The scanned key is spaced in groups of four, as a printed code may show it.
        HostCamera.show(signInToRegistration(starter), HostCamera.qrCode("alpha-mobile:JBSW Y3DP EHPK 3PXP"));
        // The tabs screen is recognised by its tab titles including Settings.
        return starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings"));
    }

    /** The Settings tab's device registration row, clicked. */
    private static void openDeviceRegistration(AppStarter starter, Activity tabs) {
        LogOutTest.openTab(tabs, "Settings");
        String row = tabs.getString(com.zennetec.lang.R.string.common_device_registration);
        starter.followUntil(() -> LogOutTest.textView(tabs, row) != null);
        TextView label = LogOutTest.textView(tabs, row);
        assertNotNull("screen: " + starter.describe(tabs), label);
        // The label itself may have no click listener, so the loop climbs parents to the first
        // view that has one, which is the row.
        View clickable = label;
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
    }

    private static boolean shown(Activity screen, Class<? extends Fragment> type) {
        // An activity that is not a FragmentActivity counts as showing no fragment.
        return screen instanceof FragmentActivity && shown(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), type);
    }

    private static boolean shown(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            // Child managers are searched even when the parent is not of the type, so a visible
            // match at any depth counts.
            if ((type.isInstance(fragment) && fragment.isVisible()) || shown(fragment.getChildFragmentManager().getFragments(), type)) {
                return true;
            }
        }
        return false;
    }
}
