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
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.sdk.RestClient;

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

import stubs.instance.InstanceServer;
import stubs.instance.Push;

/**
 * Push notifications from the app's start: the instance makes a push for the signed-in user, and
 * Firebase hands it to the app's messaging service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class PushNotificationsTest {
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
    public void pushOfTheSignedInInstanceIsPostedWithItsActionsAndOneOfAnUnknownInstanceIsDropped() {
        AppStarter starter = signIn();
        Push.of(server).send("ana.kovac", approval("REQ0010001"));
        List<Map<String, String>> queued = Push.of(server).takeQueued("ana.kovac");
        Map<String, String> unknown = new HashMap<>(queued.get(0));
        unknown.put("instance_id", "c29tZSBvdGhlciBpbnN0YW5jZQ==");
        unknown.put("message", "From an instance the app does not know");
        unknown.put("mobileRequestId", "unknown-1");
        queued.add(unknown);
        deliver(starter, queued);

        Notification posted = posted(starter, "Request REQ0010001 is waiting for your approval");
        assertNotNull("posted: " + notifications(starter), posted);
        assertEquals(2, posted.actions.length);
        assertEquals("Approve", posted.actions[0].title.toString());
        assertEquals("Reply", posted.actions[1].title.toString());
        assertNull(posted(starter, "From an instance the app does not know"));
    }

    @Test
    public void forcedLogOutPushSignsTheUserOut() {
        AppStarter starter = signIn();
        JsonObject push = new JsonObject();
        push.addProperty("type", "force_logout");
        push.addProperty("silent", true);
        JsonObject data = new JsonObject();
        data.addProperty("instanceUrl", server.url());
        data.addProperty("silentPushMessage", "Your administrator signed you out");
        push.add("data", data);
        Push.of(server).send("ana.kovac", push);
        deliver(starter);
        Activity screen = starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity
                && dialogShows("Your administrator signed you out"));

        assertTrue("screen: " + starter.describe(screen) + " log: " + starter.log(), screen instanceof EnvironmentManagementActivity);
        assertTrue("screen: " + starter.describe(screen), dialogShows("Your administrator signed you out"));
        assertFalse(RestClient.getInstance().isLoggedIn());
    }

    /** A push asking the user to approve a request: an Approve action and an inline Reply. */
    static JsonObject approval(String number) {
        JsonObject push = new JsonObject();
        push.addProperty("android_title", "Approvals");
        push.addProperty("message", "Request " + number + " is waiting for your approval");
        push.addProperty("actionable", true);
        push.add("Actions", JsonParser.parseString("[{\"PushActionId\":\"approve\",\"Label\":\"Approve\",\"ActionType\":\"WriteBack\","
                + "\"Context\":{\"table\":\"sc_request\",\"sys_id\":\"" + number + "\"}},"
                + "{\"PushActionId\":\"reply\",\"Label\":\"Reply\",\"ActionType\":\"WriteBack\",\"ResponseType\":\"text_response\","
                + "\"PlaceHolderText\":\"Your comment\",\"Context\":{\"table\":\"sc_request\",\"sys_id\":\"" + number + "\"}}]"));
        return push;
    }

    AppStarter signIn() {
        serverUrl = server.url();
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", serverUrl);
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        return starter;
    }

    private static String serverUrl;

    /** Hands the pushes queued for the user's device to the app's messaging service, as Firebase does. */
    void deliver(AppStarter starter) {
        deliver(starter, Push.of(server).takeQueued("ana.kovac"));
    }

    static void deliver(AppStarter starter, List<Map<String, String>> pushes) {
        SkyPushMessagingService service = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        for (Map<String, String> data : pushes) {
            service.onMessageReceived(new RemoteMessage.Builder("instance@fcm.googleapis.com").setData(data).build());
        }
        starter.follow();
    }

    /** Whether a dialog on screen shows this message. */
    static boolean dialogShows(String message) {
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
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    static List<Notification> notifications(AppStarter starter) {
        return shadowOf(starter.application().getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
