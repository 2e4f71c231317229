/*
 * Runs push notifications from the app's start. The stub server queues pushes per user through
 * Push.of(server), and deliver hands each queued data map as a RemoteMessage to a newly built
 * SkyPushMessagingService. The tests then read the posted notifications from Robolectric's
 * NotificationManager shadow, fire their content, action or wearable intents, and check the screen
 * and what reached the server. signIn must run before deliver: it waits until the device's push
 * token is on the server. The static serverUrl is set by signIn and by the cross-instance test
 * before an instance is added. Other tests cover forced log-out, the notifications tab with its
 * badge and paging, and notification preferences.
 */
package com.zennetec.mobilesky.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.RestClient;

import app.resources2.ViewIds;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.instance.InstanceServer;
import stubs.instance.Push;

/**
 * Push notifications from the app's start: the instance makes a push for the signed-in user, and
 * Firebase hands it to the app's messaging service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class PushNotificationsTest {
    /**
     * Replaced before each test; the badge test stops it and starts one with an edited seed.
     */
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        // Each test gets its own alpha server from the unedited default seed.
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void pushOfTheSignedInInstanceIsPostedWithItsActionsAndOneOfAnUnknownInstanceIsDropped() {
        AppStarter starter = signIn();
        // Makes a real push for the signed-in user so its data map carries this instance's fields.
        Push.of(server).send("ana.kovac", approval("REQ0010001"));
        List<Map<String, String>> queued = Push.of(server).takeQueued("ana.kovac");
        // The copy keeps all other fields of the real push, so only the changed fields make it
        // differ.
        Map<String, String> unknown = new HashMap<>(queued.get(0));
        // Gives the copy an instance_id that is not the signed-in instance's, and its own message
        // and request id so it can be told apart.
        unknown.put("instance_id", "c29tZSBvdGhlciBpbnN0YW5jZQ==");
        unknown.put("message", "From an instance the app does not know");
        unknown.put("mobileRequestId", "unknown-1");
        queued.add(unknown);
        // Both data maps go through the messaging service in one delivery.
        deliver(starter, queued);

        Notification posted = posted(starter, "Request REQ0010001 is waiting for your approval");
        assertNotNull("posted: " + notifications(starter), posted);
        // The two actions come from approval's Actions array, in its order: Approve, then Reply.
        assertEquals(2, posted.actions.length);
        assertEquals("Approve", posted.actions[0].title.toString());
        assertEquals("Reply", posted.actions[1].title.toString());
        // The push of the unknown instance is dropped and no notification shows its message.
        assertNull(posted(starter, "From an instance the app does not know"));
    }

    @Test
    public void tappingTheNotificationOpensItsTarget() {
        AppStarter starter = signIn();
        JsonObject push = approval("REQ0010001");
        // Points the push at item REQ0010001 of document alpha-doc-requests, with the record as
        // its context.
        push.add("Redirection", JsonParser.parseString("{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alpha-doc-requests\","
                + "\"ItemId\":\"REQ0010001\"},\"Context\":{\"TableName\":\"sc_request\",\"RecordId\":\"REQ0010001\"}}"));
        Push.of(server).send("ana.kovac", push);
        deliver(starter);
        Notification posted = posted(starter, "Request REQ0010001 is waiting for your approval");

        // Starting the content intent's saved intent stands for the user tapping the notification.
        starter.application().startActivity(shadowOf(posted.contentIntent).getSavedIntent());
        // Waits until a SingleTabActivity is running and has moved past
        // InternalLinkRoutingFragment to the target's screen.
        starter.followUntil(() -> singleTab(starter) != null && !shows(singleTab(starter), InternalLinkRoutingFragment.class));
        SingleTabActivity screen = singleTab(starter);

        // The push's screen, its link routing, opened over the tabs and routed on to the target's screen.
        assertNotNull("log: " + starter.log(), screen);
        // The launch went through PushNotificationLaunchRedirectionActivity, as the log of started
        // activities shows.
        assertTrue(starter.log().toString(), starter.log().toString().contains(PushNotificationLaunchRedirectionActivity.class.getName()));
        DestinationScreen opened = IntentCompat.getParcelableExtra(screen.getIntent(), "single_tab_destination", DestinationScreen.class);
        // The single tab was opened with the link routing destination, which then routed on.
        assertEquals(DestinationScreen.StaticDestinationScreen.ScreenType.LINK_ROUTING, ((DestinationScreen.StaticDestinationScreen) opened).getScreenType());
        // The screen shows fragments, and none of them is still the routing fragment.
        assertFalse(starter.describe(screen), screen.getSupportFragmentManager().getFragments().isEmpty()
                || shows(screen, InternalLinkRoutingFragment.class));
        assertNull("the tapped notification goes", posted(starter, "Request REQ0010001 is waiting for your approval"));
    }

    @Test
    public void tappingAPushOfAnotherSignedInInstanceAsksToSwitchBackToIt() throws IOException {
        // A second stub instance from the same seed, stopped in the finally block even when the
        // test fails.
        InstanceServer beta = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "beta", 0);
        try {
            // Beta first (signed in to, then logged out of), then alpha, where a push arrives.
            AppStarter starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
            AddInstanceTest.add(starter.start(), "Beta", beta.url());
            starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
            // Logs out of beta back to the instance list, so alpha can be added from there.
            LogOutTest.logOutToInstanceList(starter);
            shadowOf(starter.screen()).clickMenuItem(ViewIds.addInstance);
            // serverUrl is set here because alpha is added directly, without signIn.
            serverUrl = server.url();
            starter.signInAs("ana.kovac", "Alpha-Pass-1");
            AddInstanceTest.add(starter.follow(), "Alpha", serverUrl);
            // Besides the Home tab, waits for the push token so the server has a device to queue
            // the push for.
            starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home") && !server.store().pushTokens("ana.kovac").isEmpty());
            JsonObject push = approval("REQ0010001");
            push.add("Redirection", JsonParser.parseString("{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alpha-doc-requests\","
                    + "\"ItemId\":\"REQ0010001\"},\"Context\":{\"TableName\":\"sc_request\",\"RecordId\":\"REQ0010001\"}}"));
            Push.of(server).send("ana.kovac", push);
            deliver(starter);
            Notification posted = posted(starter, "Request REQ0010001 is waiting for your approval");
            // The user then switches to beta from the instance list.
            LogOutTest.openTab(starter.screen(), "Settings");
            // Waits until the instance row in Settings exists and can be clicked, since its
            // listener is attached after it shows.
            starter.followUntil(() -> starter.screen().findViewById(R.id.instanceLayout) != null
                    && starter.screen().findViewById(R.id.instanceLayout).hasOnClickListeners());
            starter.screen().findViewById(R.id.instanceLayout).performClick();
            starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity && LogOutTest.textView(starter.screen(), "Beta") != null);
            // The starter's credentials change to beta's before Beta is picked from the list.
            starter.signInAs("chen.li", "Beta-Pass-1");
            SettingsPreferencesTest.clickRow(LogOutTest.textView(starter.screen(), "Beta"));
            starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
            assertTrue(starter.describe(starter.screen()), TabsTest.tabTitles(starter.screen()).contains("Lab Home"));

            // Tapped, alpha's push asks to change back to alpha.
            starter.application().startActivity(shadowOf(posted.contentIntent).getSavedIntent());
            // The expected message as the app shows it, ending with the name of the instance the
            // push belongs to.
            String asks = "Common cross instance notification change instance message Alpha";
            starter.followUntil(() -> dialogShows(asks));
            assertTrue(starter.log().toString(), dialogShows(asks));
            // Confirmed, alpha signs in again and its notification's record opens.
            starter.signInAs("ana.kovac", "Alpha-Pass-1");
            // Clicks the positive button of each AlertDialog still showing; the confirmation is
            // the one on screen.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog instanceof androidx.appcompat.app.AlertDialog) {
                    ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                }
            }
            // After switching back, the push's record opens and shows its number.
            starter.followUntil(() -> LogOutTest.textView(starter.screen(), "REQ0010001") != null);
            starter.savePng(starter.screen(), new java.io.File("target/push/switch.png"));
            assertNotNull(starter.describe(starter.screen()) + starter.log(), LogOutTest.textView(starter.screen(), "REQ0010001"));
        } finally {
            beta.stop();
        }
    }

    private static boolean shows(SingleTabActivity screen, Class<?> fragment) {
        // Checks only the activity's top-level fragments, not child fragment managers.
        for (Object shown : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                return true;
            }
        }
        return false;
    }

    /** The push's screen (SingleTabActivity, started over the tabs with them), once started. */
    private static SingleTabActivity singleTab(AppStarter starter) {
        // Returns the first started SingleTabActivity that is not finishing, or null while none
        // has started.
        for (Activity activity : starter.started()) {
            if (activity instanceof SingleTabActivity && !activity.isFinishing()) {
                return (SingleTabActivity) activity;
            }
        }
        return null;
    }

    @Test
    public void actionAndInlineReplyReachTheInstanceAndDismissRemovesTheNotification() {
        AppStarter starter = signIn();
        Push.of(server).send("ana.kovac", approval("REQ0010001"));
        Push.of(server).send("ana.kovac", approval("REQ0010002"));
        // Both pushes are delivered together.
        deliver(starter);
        // Each notification is posted once its record's details are in; under load one may come later.
        starter.followUntil(() -> posted(starter, "Request REQ0010001 is waiting for your approval") != null
                && posted(starter, "Request REQ0010002 is waiting for your approval") != null);
        Notification first = posted(starter, "Request REQ0010001 is waiting for your approval");
        Notification second = posted(starter, "Request REQ0010002 is waiting for your approval");

        // Dismissed from the watch: the notification goes.
        Notification.Action dismiss = new Notification.WearableExtender(second).getActions().get(0);
        // Broadcasting its saved intent stands for the dismiss sent from the watch.
        starter.application().sendBroadcast(shadowOf(dismiss.actionIntent).getSavedIntent());
        // The other notification is left in place, so the dismiss removed only its own.
        starter.follow();
        assertNull(posted(starter, "Request REQ0010002 is waiting for your approval"));
        assertNotNull(posted(starter, "Request REQ0010001 is waiting for your approval"));

        // The Approve button's intent goes to the action service, which reports the result with a
        // toast.
        runAction(starter, shadowOf(first.actions[0].actionIntent).getSavedIntent());
        assertEquals("Approve done", ShadowToast.getTextOfLatestToast());

        Intent reply = shadowOf(second.actions[1].actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        // The typed text is put under "key_reply", the key the reply action's RemoteInput answers
        // under.
        typed.putCharSequence("key_reply", "Looks good");
        // addResultsToIntent attaches the typed bundle to the intent the same way the system does
        // for an inline reply.
        android.app.RemoteInput.addResultsToIntent(second.actions[1].getRemoteInputs(), reply, typed);
        runAction(starter, reply);
        assertEquals("Reply sent: Looks good", ShadowToast.getTextOfLatestToast());

        List<JsonObject> answers = Push.of(server).responses("ana.kovac");
        // Both answers reached the server in order: the approve action, then the reply with its
        // text.
        assertEquals(2, answers.size());
        assertEquals("approve", answers.get(0).get("PushActionId").getAsString());
        assertEquals("REQ0010001", answers.get(0).getAsJsonObject("ContextRecord").get("RecordId").getAsString());
        assertEquals("Looks good", answers.get(1).get("ResponseText").getAsString());
    }

    /** Runs the app's notification action service with the intent an action button sends. */
    private static void runAction(AppStarter starter, Intent intent) {
        // Reset first, so the wait below sees only the toast from this action.
        ShadowToast.reset();
        // The service is created and started with the intent, as the system would start it for the
        // button.
        Robolectric.buildService(NotificationActionService.class, intent).create().startCommand(0, 1);
        starter.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void forcedLogOutPushSignsTheUserOut() {
        AppStarter starter = signIn();
        JsonObject push = new JsonObject();
        // A silent force_logout push whose data names this server's URL and the message to show.
        push.addProperty("type", "force_logout");
        push.addProperty("silent", true);
        JsonObject data = new JsonObject();
        data.addProperty("instanceUrl", server.url());
        data.addProperty("silentPushMessage", "Your administrator signed you out");
        push.add("data", data);
        Push.of(server).send("ana.kovac", push);
        deliver(starter);
        // Waits for both the instance list and the dialog, since the log-out and the dialog may
        // come separately.
        Activity screen = starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity
                && dialogShows("Your administrator signed you out"));

        assertTrue("screen: " + starter.describe(screen) + " log: " + starter.log(), screen instanceof EnvironmentManagementActivity);
        assertTrue("screen: " + starter.describe(screen), dialogShows("Your administrator signed you out"));
        // The REST client is no longer logged in, not only moved to another screen.
        assertFalse(RestClient.getInstance().isLoggedIn());
    }

    @Test
    public void notificationsTabCountsListsOpensDeletesAndPagesOn() throws IOException {
        // Sends 22 pushes before sign-in, numbered by "%02d": i = 1 gives REQ0010001 and i = 22
        // gives REQ0010022.
        for (int i = 1; i <= 22; i++) {
            Push.of(server).send("ana.kovac", approval(String.format("REQ00100%02d", i)));
        }
        AppStarter starter = signIn();
        Activity tabs = starter.screen();
        // The tab's count: the user's unread notifications on the instance.
        starter.followUntil(() -> "22".equals(badge(tabs, "Notifications")));
        assertEquals("22", badge(tabs, "Notifications"));
        LogOutTest.openTab(tabs, "Notifications");
        starter.followUntil(() -> rows(tabs).size() > 1);
        starter.savePng(tabs, new File("target/push/notifications.png"));
        List<View> rows = rows(tabs);
        assertTrue(starter.describe(tabs), rows.size() > 1);
        // The first page: 20 of the 22.
        assertEquals(20, AddInstanceTest.find(tabs.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());

        // Opened: read on the instance.
        String opened = message(rows.get(0));
        ((View) LogOutTest.textView(tabs, opened).getParent().getParent().getParent().getParent()).performClick();
        starter.settleUntil(() -> isRead(server, opened));
        // Opening the notification lowers the badge from 22 to 21.
        starter.settleUntil(() -> "21".equals(badge(tabs, "Notifications")));

        // Deleted: gone from the instance and the list.
        String deleted = message(rows.get(1));
        // Tapping the first view of that TextView class in the second row deletes it.
        AddInstanceTest.find(rows.get(1), com.zennetec.sdk.mam.ui.views.TextView.class).performClick();
        starter.settleUntil(() -> LogOutTest.textView(tabs, deleted) == null);
        // The server keeps 21 of the 22 pushes after the delete.
        assertEquals(21, Push.of(server).list("ana.kovac").size());
        assertFalse(isListed(server, deleted));

        // Scrolled to the end: the next page, the rest of the user's notifications.
        RecyclerView list = AddInstanceTest.find(tabs.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to the last item loads the next page, so the adapter ends with all 21
        // remaining notifications.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        starter.settleUntil(() -> list.getAdapter().getItemCount() == 21);
        list.smoothScrollToPosition(20);
        // REQ0010001, sent first, shows among the last rows, which are reached only after the next
        // page has loaded.
        starter.followUntil(() -> LogOutTest.textView(tabs, "Request REQ0010001 is waiting for your approval") != null);
        assertNotNull(starter.describe(tabs), LogOutTest.textView(tabs, "Request REQ0010001 is waiting for your approval"));
    }

    @Test
    public void tabBadgeShowsTheInstancesUnreadCount() throws IOException {
        server.stop();
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Gives the second tab of the seed's tab bar the badge count id "unread_notifications".
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonObject("TabBar")
                .getAsJsonArray("Tabs").get(1).getAsJsonObject().addProperty("BadgeCountId", "unread_notifications");
        server = InstanceServer.start(seed, "alpha", 0);
        for (int i = 1; i <= 3; i++) {
            // Three pushes, REQ0010001 to REQ0010003, so the expected unread count is 3.
            Push.of(server).send("ana.kovac", approval("REQ001000" + i));
        }
        AppStarter starter = signIn();
        Activity tabs = starter.screen();
        // "My Requests" is the tab that got the badge count id, so its badge shows the instance's
        // unread count.
        starter.followUntil(() -> "3".equals(badge(tabs, "My Requests")));
        assertEquals(starter.describe(tabs), "3", badge(tabs, "My Requests"));
    }

    @Test
    public void preferencesReachTheInstanceAndAChannelTurnedOffStopsItsPushes() throws IOException {
        AppStarter starter = signIn();
        SettingsPreferencesTest.openPreferences(starter);
        // Opens the notification settings from the preferences screen.
        SettingsPreferencesTest.openRow(starter, R.id.chip_toggle_container);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Approvals") != null);
        starter.savePng(starter.screen(), new File("target/push/notification-settings.png"));
        // The app's channel switch, which starts checked.
        SwitchCompat channel = starter.screen().findViewById(R.id.switchRes);
        assertTrue(starter.describe(starter.screen()), channel.isChecked());

        // A category's preference turned off is kept on the instance: the category shows it off when opened again.
        SettingsPreferencesTest.clickRow(LogOutTest.textView(starter.screen(), "Approvals"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Approval reminder") != null);
        // press marks the switch as pressed, without which the screen ignores the click.
        press(preferenceSwitch(starter, "Approval reminder"));
        // Runs the app for two seconds so the change reaches the server before the screen is left.
        starter.settleUntil(() -> false, 2000);
        back(starter);
        SettingsPreferencesTest.clickRow(LogOutTest.textView(starter.screen(), "Approvals"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Approval reminder") != null);
        // Reopened, the category loads from the server: the reminder is off and the other
        // preference is unchanged.
        assertFalse(preferenceSwitch(starter, "Approval reminder").isChecked());
        assertTrue(preferenceSwitch(starter, "Approval requested").isChecked());

        // The app's channel turned off: off on the instance, which then sends the phone no push.
        back(starter);
        // Turning the app's channel off is also a pressed click.
        press(starter.screen().findViewById(R.id.switchRes));
        // Waits until the server's first channel reads inactive.
        starter.settleUntil(() -> !Push.of(server).channels("ana.kovac").getAsJsonArray("channels").get(0).getAsJsonObject().get("active").getAsBoolean());
        // With the channel off, the category rows go from the screen.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Approvals") == null);
        assertFalse(((SwitchCompat) starter.screen().findViewById(R.id.switchRes)).isChecked());
        Push.of(server).send("ana.kovac", approval("REQ0010003"));
        // A push sent after that queues nothing for the user's device.
        assertTrue(Push.of(server).takeQueued("ana.kovac").isEmpty());
    }

    /** Back from a category's preferences to the notification settings. */
    private static void back(AppStarter starter) {
        ((ComponentActivity) starter.screen()).getOnBackPressedDispatcher().onBackPressed();
        // Waits for both the notification settings fragment and its Approvals row, so the next
        // click finds the row.
        starter.followUntil(() -> SettingsPreferencesTest.shown(starter.screen()) instanceof SettingsNotificationsFragment
                && LogOutTest.textView(starter.screen(), "Approvals") != null);
    }

    /** Taps a switch as a finger does (the screens act on pressed switches only). */
    private static void press(View toggle) {
        // The switch is released after the click so the next press starts from an unpressed state.
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    /** The switch of the preference row showing this name. */
    private static SwitchCompat preferenceSwitch(AppStarter starter, String name) {
        // The switch is in the same row as the name, so it is found from the name's parent.
        return ((View) LogOutTest.textView(starter.screen(), name).getParent()).findViewById(R.id.preferenceSwitch);
    }

    /** The count a tab's badge shows, or null. */
    private static String badge(Activity tabs, String title) {
        // Finds the bottom navigation bar, matches the tab by its menu title, then finds the badge
        // inside that tab's item view.
        BottomNavigationView bar = AddInstanceTest.find(tabs.getWindow().getDecorView(), BottomNavigationView.class);
        for (int i = 0; bar != null && i < bar.getMenu().size(); i++) {
            if (title.contentEquals(bar.getMenu().getItem(i).getTitle())) {
                TextView badge = bar.findViewById(bar.getMenu().getItem(i).getItemId()).findViewById(ViewIds.tabBadge);
                // Null when the tab has no badge view or the badge is not shown, so a hidden badge
                // does not count as a value.
                return badge == null || !badge.isShown() ? null : badge.getText().toString();
            }
        }
        // Also null when there is no bar or no tab with this title.
        return null;
    }

    /** The notification rows the list shows. */
    private static List<View> rows(Activity tabs) {
        // Only the laid-out children of the list count, not every item in the adapter.
        List<View> rows = new java.util.ArrayList<>();
        RecyclerView list = AddInstanceTest.find(tabs.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Keeps SwipeLayout children with a non-empty message; other children are skipped.
            if (list.getChildAt(i) instanceof com.daimajia.swipe.SwipeLayout && !message(list.getChildAt(i)).isEmpty()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The message a row shows. */
    private static String message(View view) {
        // A row's message is its first TextView, depth-first, whose text starts with "Request ".
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("Request ")) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = message(((ViewGroup) view).getChildAt(i));
            if (!found.isEmpty()) {
                return found;
            }
        }
        // The empty string means no message, which rows uses to skip a child.
        return "";
    }

    private static boolean isRead(InstanceServer server, String message) {
        // Matches the first listed notification whose message contains the text and returns its
        // isRead flag.
        for (JsonObject o : Push.of(server).list("ana.kovac")) {
            if (o.getAsJsonObject("data").get("message").getAsString().contains(message)) {
                return o.get("isRead").getAsBoolean();
            }
        }
        // False when no notification matches.
        return false;
    }

    private static boolean isListed(InstanceServer server, String message) {
        for (JsonObject o : Push.of(server).list("ana.kovac")) {
            // Uses an exact match on the message, unlike isRead.
            if (o.getAsJsonObject("data").get("message").getAsString().equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** A push asking the user to approve a request: an Approve action and an inline Reply. */
    static JsonObject approval(String number) {
        // For example, approval("REQ0010001") gives the message "Request REQ0010001 is waiting for
        // your approval".
        JsonObject push = new JsonObject();
        push.addProperty("android_title", "Approvals");
        push.addProperty("message", "Request " + number + " is waiting for your approval");
        push.addProperty("actionable", true);
        // Two WriteBack actions on the sc_request record: "approve", and "reply", which takes a
        // text response with a placeholder.
        push.add("Actions", JsonParser.parseString("[{\"PushActionId\":\"approve\",\"Label\":\"Approve\",\"ActionType\":\"WriteBack\","
                + "\"Context\":{\"TableName\":\"sc_request\",\"RecordId\":\"" + number + "\"}},"
                + "{\"PushActionId\":\"reply\",\"Label\":\"Reply\",\"ActionType\":\"WriteBack\",\"ResponseType\":\"text_response\","
                + "\"PlaceHolderText\":\"Your comment\",\"Context\":{\"TableName\":\"sc_request\",\"RecordId\":\"" + number + "\"}}]"));
        return push;
    }

    AppStarter signIn() {
        // Set before the lambda-free call below, and kept in the static field for tests that add
        // instances again.
        serverUrl = server.url();
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // Adds the stub server as "Alpha" on the app's first screen.
        AddInstanceTest.add(starter.start(), "Alpha", serverUrl);
        // Signed in, and the phone's push token (registered in the background at sign-in) on the instance.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home") && !server.store().pushTokens("ana.kovac").isEmpty());
        return starter;
    }

    /**
     * Shared across tests and set before each use.
     */
    private static String serverUrl;

    /** Hands the pushes queued for the user's device to the app's messaging service, as Firebase does. */
    void deliver(AppStarter starter) {
        // Delivers every push queued for the user.
        deliver(starter, Push.of(server).takeQueued("ana.kovac"));
    }

    public static void deliver(AppStarter starter, List<Map<String, String>> pushes) {
        // A newly created service for each delivery.
        SkyPushMessagingService service = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        for (Map<String, String> data : pushes) {
            // Each data map becomes one RemoteMessage from a fixed sender and is handled in list
            // order.
            service.onMessageReceived(new RemoteMessage.Builder("instance@fcm.googleapis.com").setData(data).build());
        }
        // Lets the app run the work the messages started before the test looks at notifications.
        starter.follow();
    }

    /** Whether a dialog on screen shows this message. */
    static boolean dialogShows(String message) {
        // Looks only at dialogs still showing, and compares their android.R.id.message text
        // exactly.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (shown != null && message.contentEquals(shown.getText())) {
                return true;
            }
        }
        return false;
    }

    /** The notification posted with this text, or null. */
    static Notification posted(AppStarter starter, String text) {
        for (Notification n : notifications(starter)) {
            // Compares EXTRA_TEXT exactly; String.valueOf turns missing text into "null", which
            // matches no expected message.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    static List<Notification> notifications(AppStarter starter) {
        // The notifications the shadow NotificationManager holds as posted; a cancelled or
        // dismissed one is no longer listed.
        return shadowOf(starter.application().getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
