package com.zennetec.mobilesky.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennetec.sdk.offline.RefreshCacheJobService;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.push.PushNotificationsTest;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;
import stubs.instance.Push;

/** Offline work from the Settings tab's Offline row, against an instance that turns offline on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class OfflineTest {
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        // The app runs in its own process, named after its package as Android names it (WorkManager
        // runs work in that process alone).
        org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().processName = "com.zennetec.mobilesky";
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

    @Test
    public void workingOfflineListsAndRecordsOpenFromTheCopy() throws IOException {
        AppStarter starter = openOffline(server);
        download(starter);
        // Changed on the instance after the copy was taken: the copy keeps what it held.
        request(0).addProperty("short_description", "Changed on the instance");
        toggleOffline(starter);
        LogOutTest.openTab(starter.screen(), "My Requests");
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "REQ0010001") != null);
        starter.savePng(starter.screen(), new File("target/offline/offline-list.png"));

        assertTrue(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).contains("Replace laptop battery"));
        // The list's second page (three requests a page) is in the copy too.
        scrollTo(starter, "VPN token renewal");
        assertTrue(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).contains("VPN token renewal"));
        closeRequestOffline(starter);
        assertEquals("In Progress", request(1).get("state").getAsString());
    }

    @Test
    public void backOnlineTheOutboxIsSentAndEmpties() throws IOException {
        AppStarter starter = openOffline(server);
        download(starter);
        toggleOffline(starter);
        LogOutTest.openTab(starter.screen(), "My Requests");
        closeRequestOffline(starter);
        closeRequestOffline(starter, "REQ0010004", "New desk phone", 2);
        toggleOffline(starter);
        starter.settleUntil(() -> "Closed".equals(request(3).get("state").getAsString())
                && LogOutTest.textView(starter.screen(), starter.application().getString(R.string.settings_outbox)) != null, 20000);

        // Both actions reached the instance, in the order they were made.
        assertEquals("Closed", request(1).get("state").getAsString());
        assertEquals("Closed", request(3).get("state").getAsString());
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), starter.application().getString(R.string.settings_outbox)));
        // A sync that went through reports no failure.
        String failed = starter.application().getString(R.string.offline_cache_sync_failed);
        starter.settleUntil(() -> LogOutTest.textView(starter.screen(), failed) != null, 4000);
        assertNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), failed));
    }

    @Test
    public void anActionTheInstanceRefusesStaysInTheOutboxWithItsError() throws IOException {
        AppStarter starter = openOffline(server);
        download(starter);
        toggleOffline(starter);
        LogOutTest.openTab(starter.screen(), "My Requests");
        closeRequestOffline(starter);
        closeRequestOffline(starter, "REQ0010004", "New desk phone", 2);
        // The first request is gone from the instance by the time the outbox reaches it.
        server.store().records().getAsJsonArray("request").remove(1);
        toggleOffline(starter);
        starter.settleUntil(() -> "Closed".equals(request(2).get("state").getAsString()));
        // The action after the refused one is still sent.
        assertEquals("Closed", request(2).get("state").getAsString());
        RecordsTest.tap(LogOutTest.textView(starter.screen(), starter.application().getString(R.string.outbox_count, 1)));
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof OutboxFragment);
        starter.settleUntil(() -> false, 2000);
        starter.savePng(starter.screen(), new File("target/offline/outbox-refused.png"));

        assertTrue(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).contains("Close request"));
        assertTrue(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).stream().anyMatch(t -> t.contains("No record")));
        // The list starts below the outbox's toolbar, not under it.
        android.view.View toolbar = AddInstanceTest.find(SettingsPreferencesTest.shown(starter.screen()).requireView(), androidx.appcompat.widget.Toolbar.class);
        int[] bar = new int[2], row = new int[2];
        toolbar.getLocationOnScreen(bar);
        LogOutTest.textView(starter.screen(), "Close request").getLocationOnScreen(row);
        assertTrue(bar[1] + toolbar.getHeight() + " > " + row[1], bar[1] + toolbar.getHeight() <= row[1]);
    }

    @Test
    public void clearingTheCacheLeavesNoCopy() throws IOException {
        AppStarter starter = openOffline(server);
        download(starter);
        RecordsTest.tap(LogOutTest.textView(starter.screen(), starter.application().getString(R.string.common_clear_cache)));
        starter.followUntil(() -> !AppStarter.dialogsOf(starter.screen()).isEmpty());
        AppStarter.dialogsOf(starter.screen()).get(0).findViewById(android.R.id.button1).performClick();
        String empty = starter.application().getString(R.string.settings_offline_data_empty);
        starter.settleUntil(() -> LogOutTest.textView(starter.screen(), empty) != null);

        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), empty));
        assertNotNull(LogOutTest.textView(starter.screen(), starter.application().getString(R.string.settings_offline_download_cache)));
    }

    @Test
    public void theScheduledDownloadPreferenceReachesTheInstance() {
        JsonObject offline = new JsonObject();
        offline.addProperty("enabled", true);
        offline.addProperty("isScheduledDownloadEnabled", true);
        server.store().setProperty("offlineProperties", offline);
        AppStarter starter = openOffline(server);
        // The offline screen's second switch: scheduled downloads.
        java.util.List<androidx.appcompat.widget.SwitchCompat> switches = new java.util.ArrayList<>();
        collect(starter.screen().getWindow().getDecorView(), switches);
        RecordsTest.tap(switches.get(1));
        starter.settleUntil(() -> "true".equals(pref("glide.sg.offline.scheduled_download.enabled")));

        assertEquals("true", pref("glide.sg.offline.scheduled_download.enabled"));
        starter.settleUntil(() -> switches.get(1).isChecked());
        assertTrue(switches.get(1).isChecked());
    }

    private static void collect(android.view.View view, java.util.List<androidx.appcompat.widget.SwitchCompat> out) {
        if (view instanceof androidx.appcompat.widget.SwitchCompat && view.isShown()) out.add((androidx.appcompat.widget.SwitchCompat) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theRefreshJobsScheduledDownloadPushUpdatesTheCopy() throws Exception {
        AppStarter starter = openOffline(server);
        download(starter);
        starter.settleUntil(() -> !server.store().pushTokens("ana.kovac").isEmpty());
        request(0).addProperty("short_description", "Changed on the instance");
        // The refresh job, run as JobScheduler would: the instance makes a copy and pushes its token.
        Robolectric.buildService(RefreshCacheJobService.class).create().get().onStartJob(jobParameters());
        List<Map<String, String>> pushes = new ArrayList<>();
        starter.settleUntil(() -> pushes.addAll(Push.of(server).takeQueued("ana.kovac")));
        assertEquals("scheduled_download", pushes.get(0).get("type"));
        // The scheduled-download push hands the download to WorkManager, which runs it.
        runWork(starter, pushes, "offline_sync");

        assertTrue(starter.describe(starter.screen()), offlineListShows(starter, "Changed on the instance"));
    }

    @Test
    public void anIncrementalDownloadPushBringsTheChangedDocuments() throws Exception {
        AppStarter starter = openOffline(server);
        download(starter);
        starter.settleUntil(() -> !server.store().pushTokens("ana.kovac").isEmpty());
        request(0).addProperty("short_description", "Changed on the instance");
        // The instance tells the device that its copy's documents changed.
        JsonObject push = new JsonObject();
        push.addProperty("type", "incremental_download");
        push.addProperty("silent", true);
        JsonObject data = new JsonObject();
        data.addProperty("token", "incremental");
        push.add("data", data);
        Push.of(server).send("ana.kovac", push);
        runWork(starter, Push.of(server).takeQueued("ana.kovac"), "incremental_offline_sync");

        assertTrue(starter.describe(starter.screen()), offlineListShows(starter, "Changed on the instance"));
    }

    /**
     * Hands the pushes to the app and waits until WorkManager has run the work they enqueued (with
     * this tag) to success, on a validated network as a phone's Wi-Fi is.
     */
    private static void runWork(AppStarter starter, List<Map<String, String>> pushes, String tag) throws Exception {
        android.net.ConnectivityManager connectivity = starter.application().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities validated = new android.net.NetworkCapabilities(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        org.robolectric.Shadows.shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        PushNotificationsTest.deliver(starter, pushes);
        for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), validated);
        }
        starter.settleUntil(() -> work(starter, tag).toString().contains("SUCCEEDED"));
        assertEquals(work(starter, tag).toString(), androidx.work.WorkInfo.State.SUCCEEDED, work(starter, tag).get(0).getState());
    }

    private static List<androidx.work.WorkInfo> work(AppStarter starter, String tag) {
        try {
            return androidx.work.WorkManager.getInstance(starter.application()).getWorkInfosByTag(tag).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Offline mode on from the offline screen: whether My Requests, from the copy, shows this text. */
    private static boolean offlineListShows(AppStarter starter, String text) {
        starter.settleUntil(() -> false, 2000);
        toggleOffline(starter);
        LogOutTest.openTab(starter.screen(), "My Requests");
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "REQ0010001") != null);
        return starter.visibleTexts(starter.screen()).contains(text);
    }

    @Test
    public void theExpiryAlarmSaysTheCopyHasExpired() throws Exception {
        JsonObject offline = new JsonObject();
        offline.addProperty("enabled", true);
        offline.addProperty("isScheduledDownloadEnabled", true);
        offline.addProperty("cacheLifetimeMinutes", 0);
        server.store().setProperty("offlineProperties", offline);
        AppStarter starter = openOffline(server);
        download(starter);
        // The expiry alarm goes off (the receiver the manifest names).
        starter.application().sendBroadcast(new android.content.Intent(starter.application(), DownloadCacheExpiryCheckAlarmReceiver.class));
        String expired = starter.application().getString(R.string.offline_cache_has_expired_title);
        android.app.NotificationManager notifications = starter.application().getSystemService(android.app.NotificationManager.class);
        starter.settleUntil(() -> org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> expired.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))), 5000);

        android.app.Notification posted = org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> expired.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))).findFirst().get();
        // Tapped, it opens the offline screen, which says the copy has expired.
        posted.contentIntent.send();
        String dialog = starter.application().getString(R.string.alerts_offline_data_expired_title);
        starter.followUntil(() -> AppStarter.dialogsOf(starter.screen()).stream().anyMatch(d -> LogOutTest.find(d.getWindow().getDecorView(), dialog) != null));
        starter.savePng(starter.screen(), new File("target/offline/expired.png"));

        assertTrue(starter.describe(starter.screen()), AppStarter.dialogsOf(starter.screen()).stream().anyMatch(d -> LogOutTest.find(d.getWindow().getDecorView(), dialog) != null));
    }

    /** The parameters JobScheduler hands a job (its hidden constructor, with empty values). */
    private static android.app.job.JobParameters jobParameters() {
        try {
            java.lang.reflect.Constructor<?> constructor = android.app.job.JobParameters.class.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            Object[] args = new Object[constructor.getParameterCount()];
            Class<?>[] types = constructor.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == int.class) args[i] = 0;
                else if (types[i] == long.class) args[i] = 0L;
            }
            return (android.app.job.JobParameters) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** On the offline screen: the offline mode switch's row (offline mode on, or back online). */
    public static void toggleOffline(AppStarter starter) {
        RecordsTest.tap(AddInstanceTest.find(starter.screen().getWindow().getDecorView(), androidx.appcompat.widget.SwitchCompat.class));
        starter.settleUntil(() -> false, 2000);
    }

    /**
     * From My Requests, offline: REQ0010002 opens from the copy and its Close request goes into the
     * outbox; then the Settings tab shows the offline screen it was left on, with one item waiting.
     */
    static void closeRequestOffline(AppStarter starter) {
        closeRequestOffline(starter, "REQ0010002", "Access to the finance share", 1);
    }

    /**
     * From My Requests, offline: the request opens from the copy and its Close request goes into
     * the outbox; the form's back button returns to the list, and the Settings tab shows the
     * offline screen with this many items waiting.
     */
    static void closeRequestOffline(AppStarter starter, String number, String description, int waiting) {
        LogOutTest.openTab(starter.screen(), "My Requests");
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), number) != null || LogOutTest.textView(starter.screen(), "REQ0010001") != null);
        scrollTo(starter, number);
        RecordsTest.tap(LogOutTest.textView(starter.screen(), number));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Close request") != null);
        assertTrue(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).contains(description));
        RecordsTest.tap(LogOutTest.textView(starter.screen(), "Close request"));
        starter.settleUntil(() -> false, 3000);
        RecordsTest.tap(AddInstanceTest.find(AddInstanceTest.find(starter.screen().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class), android.widget.ImageButton.class));
        LogOutTest.openTab(starter.screen(), "Settings");
        String count = starter.application().getString(R.string.outbox_count, waiting);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), count) != null);
        assertNotNull(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), count));
    }

    /** Scrolls My Requests' list down until the text shows (or its end is reached). */
    private static void scrollTo(AppStarter starter, String text) {
        if (LogOutTest.textView(starter.screen(), text) != null) return;
        android.view.View list = LogOutTest.textView(starter.screen(), "REQ0010001");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (android.view.View) list.getParent();
        for (int i = 0; i < 10 && LogOutTest.textView(starter.screen(), text) == null; i++) {
            list.scrollBy(0, 200);
            starter.settleUntil(() -> false, 300);
        }
    }

    /** A preference of Ana's as the instance keeps it. */
    private String pref(String name) {
        com.google.gson.JsonElement value = server.store().user("ana.kovac").get(name);
        return value == null ? null : value.getAsString();
    }

    private com.google.gson.JsonObject request(int index) {
        return server.store().records().getAsJsonArray("request").get(index).getAsJsonObject();
    }

    /** Signs in to alpha as Ana, then Settings → Offline. */
    public static AppStarter openOffline(InstanceServer server) {
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        LogOutTest.openTab(starter.screen(), "Settings");
        String row = starter.application().getString(R.string.settings_offline);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), row) != null);
        SettingsPreferencesTest.clickRow(LogOutTest.textView(starter.screen(), row));
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof OfflineSettingsFragment);
        return starter;
    }

    /** Taps the download button and waits until the screen says when the copy was taken. */
    public static void download(AppStarter starter) {
        String button = starter.application().getString(R.string.settings_offline_download_cache);
        TextView download = LogOutTest.textView(starter.screen(), button);
        assertNotNull(starter.describe(starter.screen()), download);
        download.performClick();
        // The download runs in the service the app started, run as Android would run it.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(starter.application()).getNextStartedService();
        assertNotNull("no download service started", started);
        org.robolectric.android.controller.ServiceController<com.zennetec.mobilesky.push.OfflineBackgroundSyncService> service =
                Robolectric.buildService(com.zennetec.mobilesky.push.OfflineBackgroundSyncService.class, started).create().startCommand(0, 1);
        starter.settleUntil(() -> cachedText(starter).startsWith("Offline data cached") && org.robolectric.Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertTrue("the service stops itself once the copy is stored", org.robolectric.Shadows.shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** The screen's text that tells of the copy (the offline screen's footer). */
    static String cachedText(AppStarter starter) {
        for (String text : starter.visibleTexts(starter.screen())) {
            if (text.startsWith("Offline data")) return text;
        }
        return "";
    }
}
