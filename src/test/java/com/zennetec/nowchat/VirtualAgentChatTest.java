package com.zennetec.nowchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.HostMediaApps;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.ComposeClicks;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.instance.InstanceServer;

/**
 * The chat with the virtual agent, opened from the tab bar's prominent action button (a ChatLauncher
 * action): the instance's chat handshake starts the session, and the agent's greeting comes over the
 * instance's message bus; a topic picked from the agent's topic picker runs its steps (a picker, a
 * text, a date) to its closing text; while impersonating, the chat action is refused; the chat
 * button's badge counts the conversations with unread messages; the history lists an earlier
 * conversation and reopens it; an AI answer streamed in parts shows as one answer, and the user's
 * thumbs up on it reaches the instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, qualifiers = "h900dp")
public class VirtualAgentChatTest {
    /** The seeded greeting, with the signed-in user's first name. */
    private static final String GREETING = "Hi Ana, I am the Alpha Works assistant. What can I help you with?";

    /** The seeded AI answer on the VPN. */
    private static final String VPN_ANSWER = "To reach the office network from home, open the Alpha VPN app and sign in with your Alpha Works account.";

    private InstanceServer server;

    @After
    public void stopInstance() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void prominentChatButtonOpensTheChatWithTheAgentsGreeting() throws IOException {
        AppStarter starter = signIn();
        Activity tabs = starter.screen();
        AddInstanceTest.find(tabs.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && starter.visibleTexts(starter.screen()).contains(GREETING));

        assertTrue("log: " + starter.log() + "\nscreen: " + starter.describe(chat), starter.visibleTexts(chat).contains(GREETING));
        // The session's agent profile names the chat.
        assertTrue(starter.visibleTexts(chat).contains("Alpha Works Assistant"));
    }

    @Test
    public void aTopicsStepsAreAnsweredOneByOneUntilItsClosingText() throws IOException {
        AppStarter starter = signIn();
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && LogOutTest.textView(starter.screen(), "Order a laptop") != null);
        // The agent's topic picker: a seeded topic, picked.
        starter.settleUntil(() -> LogOutTest.textView(chat, "Order a laptop") != null && ComposeClicks.clickAt(chat, LogOutTest.textView(chat, "Order a laptop")), 5000);
        // Its first step, a picker: the options in the bottom sheet, the choice submitted.
        starter.settleUntil(() -> LogOutTest.textView(chat, "Developer") != null, 20000);
        LogOutTest.textView(chat, "Developer").performClick();
        starter.settleUntil(() -> chat.findViewById(R.id.confirmButton).isEnabled(), 3000);
        chat.findViewById(R.id.confirmButton).performClick();
        // A text input: typed and sent.
        starter.settleUntil(() -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains("Why do you need it, Ana?"), 20000);
        ((android.widget.EditText) chat.findViewById(R.id.editText)).setText("Builds for the team");
        starter.settleUntil(() -> ComposeClicks.clickIn(chat.findViewById(R.id.chatRightActionButtons)), 3000);
        // A date: picked in the date dialog.
        starter.settleUntil(() -> scrolledToNewest(chat) && LogOutTest.textView(chat, "Choose a date") != null, 20000);
        LogOutTest.textView(chat, "Choose a date").performClick();
        starter.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 3000);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String closing = "Thanks Ana, your Developer laptop is ordered for 2027-01-15.";
        starter.settleUntil(() -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains(closing), 20000);

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains(closing));
    }

    @Test
    public void whileImpersonatingTheChatActionIsRefused() throws IOException {
        AppStarter starter = signIn();
        ImpersonateTest.impersonate(starter, "Ben Ortiz");
        // The app reloads as Ben (no My Requests tab).
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings")
                && !TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        starter.follow();
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class).performClick();
        String refusal = "Virtual agent is not available while you impersonate another user.";
        starter.followUntil(() -> shownInDialog(starter, refusal));

        assertTrue(starter.describe(starter.screen()), shownInDialog(starter, refusal));
        assertFalse(starter.screen() instanceof ChatActivity);
    }

    @Test
    public void theChatButtonsBadgeCountsTheUnreadConversationUntilItIsOpenedAgain() throws IOException {
        AppStarter starter = signIn();
        FloatingActionButton chatButton = AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class);
        chatButton.performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && starter.visibleTexts(starter.screen()).contains(GREETING));
        // The user leaves the chat at once: the agent's conversation has messages not read yet.
        ((ComponentActivity) chat).getOnBackPressedDispatcher().onBackPressed();
        String unread = "Launcher screen unread messages Virtual agent 1";
        starter.followUntil(() -> unread.contentEquals(chatButton.getContentDescription()));
        assertTrue("badge: " + chatButton.getContentDescription(), unread.contentEquals(chatButton.getContentDescription()));

        // Opened again, the conversation is read: the badge clears and stays clear.
        chatButton.performClick();
        Activity again = starter.followUntil(() -> starter.screen() instanceof ChatActivity && starter.screen() != chat
                && starter.visibleTexts(starter.screen()).contains(GREETING));
        ((ComponentActivity) again).getOnBackPressedDispatcher().onBackPressed();
        starter.follow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        starter.follow();
        assertEquals("Virtual agent", String.valueOf(chatButton.getContentDescription()));
    }

    @Test
    public void anEarlierConversationIsListedInTheHistoryAndReopened() throws IOException {
        AppStarter starter = signIn();
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && LogOutTest.textView(starter.screen(), "Order a laptop") != null);
        // A topic started, then a new conversation: the first one is closed.
        starter.settleUntil(() -> LogOutTest.textView(chat, "Order a laptop") != null && ComposeClicks.clickAt(chat, LogOutTest.textView(chat, "Order a laptop")), 5000);
        starter.settleUntil(() -> LogOutTest.textView(chat, "Developer") != null, 20000);
        starter.settleUntil(() -> chat.findViewById(R.id.conversation_action_menu_item) != null, 3000);
        chat.findViewById(R.id.conversation_action_menu_item).performClick();
        starter.settleUntil(() -> LogOutTest.textView(chat, "Developer") == null
                && starter.visibleTexts(chat).contains(GREETING), 20000);

        // The history lists it by its topic; picked, it shows again.
        chat.findViewById(R.id.history_button).performClick();
        starter.settleUntil(() -> history(chat) != null && LogOutTest.find(history(chat), "Order a laptop") != null, 20000);
        assertTrue(starter.describe(chat), LogOutTest.find(history(chat), "Closed") != null);
        starter.settleUntil(() -> ComposeClicks.clickAt(chat, LogOutTest.find(history(chat), "Order a laptop")), 5000);
        starter.settleUntil(() -> history(chat) == null && starter.visibleTexts(chat).contains("Which model do you need?"), 20000);

        // Its step waits for the answer again.
        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains("Which model do you need?"));
    }

    /** The chat history's view, when it shows. */
    private static android.view.View history(Activity chat) {
        androidx.fragment.app.Fragment shown = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_holder);
        return shown instanceof com.zennetec.nowchat.ui.ChatHistoryFragment ? shown.getView() : null;
    }

    @Test
    public void anAiAnswerStreamedInPartsShowsAsOneAnswer() throws IOException {
        AppStarter starter = signIn();
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && LogOutTest.textView(starter.screen(), "Work from home") != null);
        starter.settleUntil(() -> LogOutTest.textView(chat, "Work from home") != null && ComposeClicks.clickAt(chat, LogOutTest.textView(chat, "Work from home")), 5000);
        starter.settleUntil(() -> scrolledToNewest(chat) && answers(chat.findViewById(R.id.recyclerView)) > 0, 20000);

        // One row holds the whole answer; no part stands alone.
        assertEquals(starter.describe(chat), 1, answers(chat.findViewById(R.id.recyclerView)));
        assertTrue(starter.describe(chat).contains(VPN_ANSWER));
    }

    @Test
    public void feedbackOnAnAiAnswerReachesTheInstance() throws IOException {
        AppStarter starter = signIn();
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && LogOutTest.textView(starter.screen(), "Work from home") != null);
        starter.settleUntil(() -> LogOutTest.textView(chat, "Work from home") != null && ComposeClicks.clickAt(chat, LogOutTest.textView(chat, "Work from home")), 5000);
        starter.settleUntil(() -> scrolledToNewest(chat) && answers(chat.findViewById(R.id.recyclerView)) > 0, 20000);
        // The answer's thumbs up.
        ComposeClicks.clickDescribed(chat.findViewById(R.id.recyclerView), "Snowchat menu thumbs up");
        starter.settleUntil(() -> server.store().records().has("va_feedback"), 5000);

        JsonObject feedback = server.store().records().getAsJsonArray("va_feedback").get(0).getAsJsonObject();
        assertEquals("Accepted", feedback.get("value").getAsString());
        assertEquals("ana.kovac", feedback.get("user_name").getAsString());
    }

    @Test
    public void aFileSentToTheAgentsUploadStepIsUploadedToTheInstance() throws IOException {
        AppStarter starter = signIn();
        HostMediaApps.install(starter.application());
        HostMediaApps.picked = HostMediaApps.shared("Download/error-report.txt", "Screen stays black".getBytes());
        HostMediaApps.fromFileApp = true;
        Activity chat = topic(starter, "Report a broken device");
        // The upload step's sources: a file from the phone, picked in its file app.
        String file = chat.getString(R.string.snowchat_upload_file);
        starter.settleUntil(() -> scrolledToNewest(chat) && LogOutTest.textView(chat, file) != null, 20000);
        LogOutTest.textView(chat, file).performClick();
        starter.follow();
        // Uploaded, its scan passed (the status polled), the agent names it.
        String closing = "Thanks Ana, error-report.txt reached the service desk.";
        starter.settleUntil(() -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains(closing), 30000);

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains(closing));
        JsonObject kept = server.store().records().getAsJsonArray("sys_attachment").get(0).getAsJsonObject();
        assertEquals("Screen stays black", new String(java.util.Base64.getDecoder().decode(kept.get("data").getAsString())));
    }

    @Test
    public void theAgentsLocationStepGetsThePhonesLocation() throws IOException {
        AppStarter starter = signIn();
        shadowOf(starter.application()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.815);
        fix.setLongitude(15.982);
        fix.setTime(System.currentTimeMillis());
        shadowOf(starter.application().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        // The agent asks for the location (a custom control); the chat answers with the phone's last fix.
        Activity chat = topic(starter, "Send a technician");
        String closing = "A technician is on the way to 45.815, 15.982.";
        starter.settleUntil(() -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains(closing), 20000);

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains(closing));
    }

    /** Opens the chat and picks one of the agent's topics; the chat. */
    private static Activity topic(AppStarter starter, String title) {
        AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity chat = starter.followUntil(() -> starter.screen() instanceof ChatActivity
                && LogOutTest.textView(starter.screen(), title) != null);
        starter.settleUntil(() -> LogOutTest.textView(chat, title) != null && ComposeClicks.clickAt(chat, LogOutTest.textView(chat, title)), 5000);
        return chat;
    }

    /** The rows of the conversation that show the AI answer, or a part of it. */
    private static int answers(android.view.View view) {
        CharSequence description = view.getContentDescription();
        int found = description != null && (String.valueOf(description).contains("Alpha VPN") || String.valueOf(description).contains("office network")) ? 1 : 0;
        if (found == 0 && view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found += answers(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    /** The user scrolls the conversation down to its newest row; true. */
    private static boolean scrolledToNewest(Activity chat) {
        ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.recyclerView)).scrollToPosition(0);
        return true;
    }

    private static boolean shownInDialog(AppStarter starter, String text) {
        for (android.app.Dialog dialog : AppStarter.dialogsOf(starter.screen())) {
            if (LogOutTest.find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Signs in to alpha as ana.kovac, whose tab bar carries the chat action as its prominent button. */
    private AppStarter signIn() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("userClient").add("ProminentActionButton", JsonParser.parseString(
                "{\"Id\":\"alpha-pab-chat\",\"Title\":\"Virtual agent\",\"Action\":{\"Type\":\"ChatLauncher\",\"Id\":\"alpha-va\","
                + "\"Name\":\"Virtual agent\",\"ClientInputForm\":{\"ActionId\":\"alpha-va-action\","
                + "\"Context\":{},\"ClientInputFields\":[]}}}"));
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        java.util.function.BooleanSupplier tabs = () -> TabsTest.tabTitles(starter.screen()).size() == 5
                && AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class) != null;
        starter.followUntil(tabs);
        // The tab bar's chat button comes with the user client, which may come after the last screen started.
        starter.settleUntil(tabs, 20000);
        return starter;
    }
}

