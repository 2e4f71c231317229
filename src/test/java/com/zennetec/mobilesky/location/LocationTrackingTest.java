/*
 * Drives the location-tracking settings screen end to end under Robolectric against a local stub
 * instance. Each test signs in, opens the tracking screen from Settings, flips the switch and
 * answers the permission flow, then plays the system's part itself: it builds the service the app
 * started, fires the scheduled upload alarm and runs the upload service that alarm starts. The
 * fields starter and screen are only set by openLocationSettings and openFromSettings, so every
 * helper that reads them must run after one of those. startedService and stoppedService drain the
 * shadow application's queues, so each check sees only what happened since the previous one.
 */
package com.zennetec.mobilesky.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.utils.DateTimeUtils;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.instance.InstanceServer;

/**
 * Location tracking from Settings: switched on for a duration (the permission asked), the tracking
 * service keeps the phone's fixes, the upload alarm sends them to the instance in one batch, and
 * tracking stops when switched off or at the end of its duration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, instrumentedPackages = "com.zennetec.mobilesky.location")
public class LocationTrackingTest {
    /**
     * A fresh stub instance for every test, started before it and stopped after it; its URL is
     * what the app is given when the instance is added.
     */
    private InstanceServer server;
    /**
     * Stays null until openLocationSettings runs, and is replaced by a new starter on each call.
     */
    private AppStarter starter;
    /**
     * The tracking settings activity last reached by openFromSettings; switchOn, the switch
     * lookups and the permission shadow all read this one.
     */
    private Activity screen;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        // Stopping here lets the next test start its own server from the seed again.
        server.stop();
    }

    @Test
    public void turningTrackingOnAsksForThePermissionAndStartsTheTrackingService() throws IOException {
        GeolocationTrackingService service = turnTrackingOn(true);

        // The starter's log goes into the failure message, so a null service shows what the app
        // did instead.
        assertNotNull("log: " + starter.log(), service);
        // The service's shadow gives its last foreground notification, and the notification's
        // shadow gives its title, which must be the tracking string; this shows the service went
        // to the foreground.
        assertEquals(starter.application().getString(R.string.geolocation_tracking),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
    }

    @Test
    public void refusedPermissionLeavesTrackingOff() throws IOException {
        // After a denial no start intent for the service is queued, so switchOn returns null, and
        // the switch must be back off.
        assertNull(turnTrackingOn(false));
        assertFalse(AddInstanceTest.find(screen.getWindow().getDecorView(), SwitchCompat.class).isChecked());
    }

    @Test
    public void hostFixesReachTheInstanceInOneBatchWhenTheUploadAlarmFires() throws Exception {
        turnTrackingOn(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.815);
        fix.setLongitude(15.982);
        fix.setTime(System.currentTimeMillis());
        // The shadow location manager passes the fix to its registered listeners, which include
        // the service that switchOn built.
        shadowOf(starter.application().getSystemService(LocationManager.class)).simulateLocation(fix);
        // With a condition that is never true, settleUntil just runs the app for the whole second,
        // giving the service time to store the fix before the alarm.
        starter.settleUntil(() -> false, 1000);

        runUploadAlarm();
        // settleUntil returns whether the condition held in time; exactly one device record is
        // expected, and the instance's records go into the failure message.
        assertTrue("instance records: " + server.store().records(), starter.settleUntil(() -> devices().size() == 1, 10000));
        // The only device entry's first location must carry the fix's coordinates, within 1e-9.
        JsonObject device = devices().entrySet().iterator().next().getValue().getAsJsonObject();
        JsonObject location = device.getAsJsonArray("locations").get(0).getAsJsonObject();
        assertEquals(45.815, location.get("latitude").getAsDouble(), 1e-9);
        assertEquals(15.982, location.get("longitude").getAsDouble(), 1e-9);
    }

    /** Switching off records the phone's last fix (ten minutes old); it reaches the instance with the time it was taken. */
    @Test
    public void theLastFixRecordedAtSwitchOffReachesTheInstanceWithItsOwnTime() throws Exception {
        // The fix is simulated before tracking is on, so when the switch goes off it is only the
        // location manager's last fix, dated ten minutes back.
        openLocationSettings();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.327);
        fix.setLongitude(14.442);
        fix.setTime(System.currentTimeMillis() - Duration.ofMinutes(10).toMillis());
        shadowOf(starter.application().getSystemService(LocationManager.class)).simulateLocation(fix);
        GeolocationTrackingService service = switchOn(true);
        AddInstanceTest.find(screen.getWindow().getDecorView(), SwitchCompat.class).performClick();
        starter.follow();
        // The switch-off must have stopped the tracking service; stoppedService also empties the
        // stopped queue.
        assertTrue(stoppedService(GeolocationTrackingService.class));
        service.onDestroy(); // the system ends the service that the app stopped
        // A plain one-second wait, letting the service's teardown store the fix before the alarm
        // runs.
        starter.settleUntil(() -> false, 1000);

        runUploadAlarm();
        assertTrue("instance records: " + server.store().records(), starter.settleUntil(() -> devices().size() == 1, 10000));
        JsonObject device = devices().entrySet().iterator().next().getValue().getAsJsonObject();
        JsonObject location = device.getAsJsonArray("locations").get(0).getAsJsonObject();
        assertEquals(45.327, location.get("latitude").getAsDouble(), 1e-9);
        // The stored location_date must equal Gson's text for a Date built from the fix's own
        // time, ten minutes earlier, and not from the upload's time.
        assertEquals(new Gson().toJsonTree(new Date(fix.getTime())).getAsString(), location.get("location_date").getAsString());
    }

    @Test
    public void switchingTrackingOffStopsTheTrackingService() throws IOException {
        turnTrackingOn(true);
        // The switch is kept in a variable so that the same view's state is checked after the
        // click.
        SwitchCompat toggle = AddInstanceTest.find(screen.getWindow().getDecorView(), SwitchCompat.class);
        toggle.performClick();
        starter.follow();

        assertFalse(toggle.isChecked());
        assertTrue(stoppedService(GeolocationTrackingService.class));
    }

    /** The location classes read the host's clock (instrumented, above), so that a test can move it past the duration. */
    @Test
    public void theUploadAlarmAfterTheDurationStopsTracking() throws IOException {
        turnTrackingOn(true);
        AlarmManager alarms = starter.application().getSystemService(AlarmManager.class);
        // Turning tracking on must already have scheduled the upload alarm that runUploadAlarm
        // fires.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        // One day is past any duration the test could have left in place, so the next upload alarm
        // must end tracking.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));

        runUploadAlarm();
        starter.follow();
        assertTrue(stoppedService(GeolocationTrackingService.class));
        assertFalse(AddInstanceTest.find(screen.getWindow().getDecorView(), SwitchCompat.class).isChecked());
    }

    /**
     * The duration row opens the picker (once the screen is opened with the permission granted); the
     * hours picked show in the row, and the upload alarm stops tracking once they are over, not at
     * the default eight hours.
     */
    @Test
    public void aPickedDurationIsShownAndTrackingStopsAtIt() throws IOException {
        turnTrackingOn(true);
        // Backing out and reopening the screen gives a screen opened with the permission already
        // granted, which is when the duration row is enabled.
        screen.onBackPressed();
        starter.follow();
        openFromSettings();
        TextView durationRow = screen.findViewById(R.id.hintText);
        assertTrue(durationRow.isEnabled());
        durationRow.performClick();
        starter.follow();
        // The first dialog on the screen is the duration picker the row opened.
        Dialog picker = AppStarter.dialogsOf(screen).get(0);
        starter.savePng(screen, new File("target/location/duration-picker.png"));
        // Picks 2 in the picker, then confirms with the OK button found by its text.
        AddInstanceTest.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        LogOutTest.find(picker.getWindow().getDecorView(), screen.getString(R.string.common_ok)).performClick();
        starter.follow();
        starter.savePng(screen, new File("target/location/duration-picked.png"));
        String twoHours = DateTimeUtils.formatDays(screen.getResources(), 2);
        // The row must start with the text DateTimeUtils.formatDays gives for 2, followed by " ("
        // and further text.
        assertTrue(durationRow.getText().toString(), durationRow.getText().toString().startsWith(twoHours + " ("));

        // 119 minutes is one minute short of the two hours picked, so this alarm must leave
        // tracking on; the next two minutes bring it to 121, past the duration.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(119));
        runUploadAlarm();
        starter.follow();
        assertFalse(stoppedService(GeolocationTrackingService.class));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        runUploadAlarm();
        starter.follow();
        assertTrue(stoppedService(GeolocationTrackingService.class));
        assertFalse(AddInstanceTest.find(screen.getWindow().getDecorView(), SwitchCompat.class).isChecked());
    }

    /**
     * grant decides how the permission request is answered; returns null when the app started no
     * tracking service.
     */
    private GeolocationTrackingService turnTrackingOn(boolean grant) throws IOException {
        openLocationSettings();
        return switchOn(grant);
    }

    /** Signs in and opens Settings, location tracking. */
    private void openLocationSettings() {
        // A new starter on every call, signed in with the seed's test account.
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // Adds the stub instance under the name Alpha by its URL, on the screen the app starts on.
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // Waits until the tabs screen lists Home.
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        LogOutTest.openTab(tabs, "Settings");
        openFromSettings();
    }

    /** Taps the location tracking row of the Settings tab. */
    private void openFromSettings() {
        String title = starter.application().getString(R.string.settings_location_tracking);
        // Waits until the row's title is shown, then taps the title's parent view rather than the
        // title itself.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), title) != null);
        ((View) LogOutTest.textView(starter.screen(), title).getParent()).performClick();
        // Blocks until the tracking settings activity is the current screen and keeps it in
        // screen.
        screen = starter.followUntil(() -> starter.screen() instanceof GeolocationSettingsActivity);
    }

    /**
     * Switches tracking on and answers the permission dialog; returns the tracking service the app
     * started, run as the system would, or null.
     */
    private GeolocationTrackingService switchOn(boolean grant) {
        // The switch first opens a dialog; its positive button leads on to the permission request.
        AddInstanceTest.find(screen.getWindow().getDecorView(), SwitchCompat.class).performClick();
        starter.follow();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        starter.follow();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The request must include fine location; whatever else it asks for is answered the same
        // way.
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // When grant is true the array stays all zeros, which is PERMISSION_GRANTED, and the
        // permissions are also granted on the shadow application so that later permission checks
        // agree with the result.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(starter.application()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Robolectric does not answer the request by itself, so the test delivers the result to
        // the activity.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        starter.follow();
        // Background location is asked for next; the user leaves it for now.
        AlertDialog background = (AlertDialog) ShadowDialog.getLatestDialog();
        // After a denial the latest dialog can still be the one answered earlier, so it is only
        // touched when granting and while it is showing.
        if (grant && background.isShowing()) {
            background.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            starter.follow();
        }
        Intent started = startedService(GeolocationTrackingService.class);
        // The shadow only records the start; the test builds the service from the app's own intent
        // and runs onCreate and onStartCommand with flags 0 and start id 1.
        return started == null ? null
                : Robolectric.buildService(GeolocationTrackingService.class, started).create().startCommand(0, 1).get();
    }

    /** Fires the repeating upload alarm and runs the upload service its receiver starts. */
    private void runUploadAlarm() {
        AlarmManager alarms = starter.application().getSystemService(AlarmManager.class);
        // Fires the next alarm the app scheduled, which is the repeating upload alarm in these
        // tests.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // A half-second wait for the alarm's receiver to start the upload service.
        starter.settleUntil(() -> false, 500);
        Intent upload = startedService(GeolocationUploadIntentService.class);
        assertNotNull(upload);
        // The intent service's work runs on this thread through handleIntent, so the upload has
        // been handled when this returns.
        Robolectric.buildIntentService(GeolocationUploadIntentService.class, upload).create().handleIntent();
    }

    private JsonObject devices() {
        JsonObject records = server.store().records();
        // Returns an empty object while the instance has no device table, so size() == 1 can be
        // polled before any upload.
        return records.has("mobileapp_devices") ? records.getAsJsonObject("mobileapp_devices") : new JsonObject();
    }

    /** Whether the app stopped a service of this class since the last look. */
    private boolean stoppedService(Class<?> type) {
        boolean found = false;
        // Drains every stopped-service intent; found stays true once any intent names this class,
        // and intents without a component are skipped.
        for (Intent next; (next = shadowOf(starter.application()).getNextStoppedService()) != null; ) {
            found |= next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    /** The last intent that started a service of this class, or null. */
    private Intent startedService(Class<?> type) {
        Intent found = null;
        // Drains every started-service intent and keeps the last one that names this class, so
        // repeated starts return the newest.
        for (Intent next; (next = shadowOf(starter.application()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }
}
