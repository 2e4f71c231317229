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
import org.robolectric.shadows.ShadowSpeechRecognizer;

import stubs.instance.InstanceServer;

/**
 * The chat with the virtual agent, opened from the tab bar's prominent action button (a ChatLauncher
 * action): the instance's chat handshake starts the session, and the agent's greeting comes over the
 * instance's message bus; a topic picked from the agent's topic picker runs its steps (a picker, a
 * text, a date) to its closing text; while impersonating, the chat action is refused; the chat
 * button's badge counts the conversations with unread messages; the history lists an earlier
 * conversation and reopens it; an AI answer streamed in parts shows as one answer (with its card where
 * the chat is not the AI-assistant mode), and the user's thumbs up on it reaches the instance.
 * <p>
 * Every step waits for what it needs for up to {@link #STEP_MILLIS}: CI runs all the test classes at
 * once, and on a loaded machine the sign-in, the bus and the chat's rows take many times their usual time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, qualifiers = "h900dp")
public class VirtualAgentChatTest {
    /** The seeded greeting, with the signed-in user's first name. */
    private static final String GREETING = "Hi Ana, I am the Alpha Works assistant. What can I help you with?";

    /** The seeded AI answer on the VPN. */
    private static final String VPN_ANSWER = "To reach the office network from home, open the Alpha VPN app and sign in with your Alpha Works account.";

    /** The longest one step may take on a loaded machine; a step that passes goes on at once. */
    private static final long STEP_MILLIS = 60000;

    private InstanceServer server;

    /** A change to the alpha instance's seed before it starts. */
    private java.util.function.Consumer<JsonObject> seeded = alpha -> { };

    @After
    public void stopInstance() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void prominentChatButtonOpensTheChatWithTheAgentsGreeting() throws IOException {
        AppStarter starter = signIn();
        Activity chat = openChat(starter, GREETING);

        assertTrue("log: " + starter.log() + "\nscreen: " + starter.describe(chat), starter.visibleTexts(chat).contains(GREETING));
        // The session's agent profile names the chat.
        assertTrue(starter.visibleTexts(chat).contains("Alpha Works Assistant"));
    }

    @Test
    public void aTopicsStepsAreAnsweredOneByOneUntilItsClosingText() throws IOException {
        AppStarter starter = signIn();
        // The agent's topic picker: a seeded topic, picked.
        Activity chat = topic(starter, "Order a laptop");
        // Its first step, a picker: the options in the bottom sheet, the choice submitted.
        await(starter, "the model picker's options", () -> LogOutTest.textView(chat, "Developer") != null);
        LogOutTest.textView(chat, "Developer").performClick();
        await(starter, "the picker's confirm button enabled", () -> chat.findViewById(R.id.confirmButton) != null
                && chat.findViewById(R.id.confirmButton).isEnabled());
        chat.findViewById(R.id.confirmButton).performClick();
        // A text input: typed and sent.
        await(starter, "the text step's question", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains("Why do you need it, Ana?"));
        // The conversation reads down in order: the question, the user's answer, the next question.
        assertTrue(starter.describe(chat), readsDown(chat, "Which model do you need?", "Developer", "Why do you need it, Ana?"));
        ((android.widget.EditText) chat.findViewById(R.id.editText)).setText("Builds for the team");
        // The typed text turns the input's mic button into its send button, the only button left there.
        String mic = chat.getString(R.string.snowchat_microphone_button);
        await(starter, "the send button clicked", () -> !ComposeClicks.describes(chat.findViewById(R.id.chatRightActionButtons), mic)
                && ComposeClicks.clickIn(chat.findViewById(R.id.chatRightActionButtons)));
        // A date: picked in the date dialog.
        await(starter, "the date step", () -> scrolledToNewest(chat) && LogOutTest.textView(chat, "Choose a date") != null);
        int rows = rows(chat);
        LogOutTest.textView(chat, "Choose a date").performClick();
        await(starter, "the date dialog", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Seen once on a loaded machine: the dialog stayed, the date unsent; OK is then pressed again.
        if (!starter.settleUntil(() -> !picker.isShowing(), 20000)) {
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        await(starter, "the date dialog closed", () -> !picker.isShowing());
        String closing = "Thanks Ana, your Developer laptop is ordered for 2027-01-15.";
        // The agent's answer joins the rows shown: none of them goes meanwhile.
        await(starter, "the closing text", () -> rowsKept(chat, rows) && scrolledToNewest(chat) && starter.visibleTexts(chat).contains(closing));

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains(closing));
    }

    @Test
    public void aTextStepWithAMaskTypeTheAppDoesNotKnowIsAnsweredAsAPlainOne() throws IOException {
        // The laptop topic's text step comes with a mask type that the app's masks do not name.
        seeded = alpha -> alpha.getAsJsonObject("records").getAsJsonObject("chat").getAsJsonArray("topics").get(0)
                .getAsJsonObject().getAsJsonArray("steps").get(1).getAsJsonObject().addProperty("maskType", "PARTIAL");
        AppStarter starter = signIn();
        Activity chat = topic(starter, "Order a laptop");
        await(starter, "the model picker's options", () -> LogOutTest.textView(chat, "Developer") != null);
        LogOutTest.textView(chat, "Developer").performClick();
        await(starter, "the picker's confirm button enabled", () -> chat.findViewById(R.id.confirmButton) != null
                && chat.findViewById(R.id.confirmButton).isEnabled());
        chat.findViewById(R.id.confirmButton).performClick();
        await(starter, "the text step's question", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains("Why do you need it, Ana?"));
        ((android.widget.EditText) chat.findViewById(R.id.editText)).setText("Builds for the team");
        String mic = chat.getString(R.string.snowchat_microphone_button);
        await(starter, "the send button clicked", () -> !ComposeClicks.describes(chat.findViewById(R.id.chatRightActionButtons), mic)
                && ComposeClicks.clickIn(chat.findViewById(R.id.chatRightActionButtons)));
        // The answer shows in the conversation, and the agent asks its next step.
        await(starter, "the date step", () -> scrolledToNewest(chat) && LogOutTest.textView(chat, "Choose a date") != null);

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains("Builds for the team"));
    }

    @Test
    public void whileImpersonatingTheChatActionIsRefused() throws IOException {
        AppStarter starter = signIn();
        ImpersonateTest.impersonate(starter, "Ben Ortiz");
        // The app reloads as Ben (no My Requests tab), with the chat button.
        follow(starter, "the tab bar of Ben", () -> TabsTest.tabTitles(starter.screen()).contains("Settings")
                && !TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        starter.follow();
        follow(starter, "the chat button of Ben", () -> chatButton(starter) != null);
        chatButton(starter).performClick();
        String refusal = "Virtual agent is not available while you impersonate another user.";
        follow(starter, "the refusal", () -> shownInDialog(starter, refusal));

        assertTrue(starter.describe(starter.screen()), shownInDialog(starter, refusal));
        assertFalse(starter.screen() instanceof ChatActivity);
    }

    @Test
    public void theChatButtonsBadgeCountsTheUnreadConversationUntilItIsOpenedAgain() throws IOException {
        AppStarter starter = signIn();
        FloatingActionButton chatButton = chatButton(starter);
        Activity chat = openChat(starter, GREETING);
        // The user leaves the chat at once: the agent's conversation has messages not read yet.
        ((ComponentActivity) chat).getOnBackPressedDispatcher().onBackPressed();
        String unread = "Launcher screen unread messages Virtual agent 1";
        follow(starter, "the unread badge, " + chatButton.getContentDescription(), () -> unread.contentEquals(chatButton.getContentDescription()));

        // Opened again, the conversation is read: the badge clears and stays clear.
        chatButton.performClick();
        Activity again = follow(starter, "the chat again", () -> starter.screen() instanceof ChatActivity && starter.screen() != chat
                && starter.visibleTexts(starter.screen()).contains(GREETING));
        ((ComponentActivity) again).getOnBackPressedDispatcher().onBackPressed();
        follow(starter, "the badge cleared", () -> "Virtual agent".contentEquals(chatButton.getContentDescription()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        starter.follow();
        assertEquals("Virtual agent", String.valueOf(chatButton.getContentDescription()));
    }

    @Test
    public void anEarlierConversationIsListedInTheHistoryAndReopened() throws IOException {
        AppStarter starter = signIn();
        // A topic started, then a new conversation: the first one is closed.
        Activity chat = topic(starter, "Order a laptop");
        await(starter, "the model picker's options", () -> LogOutTest.textView(chat, "Developer") != null);
        await(starter, "the new conversation button", () -> chat.findViewById(R.id.conversation_action_menu_item) != null);
        chat.findViewById(R.id.conversation_action_menu_item).performClick();
        await(starter, "the new conversation's greeting", () -> LogOutTest.textView(chat, "Developer") == null
                && starter.visibleTexts(chat).contains(GREETING));

        // The history lists it by its topic; picked, it shows again.
        chat.findViewById(R.id.history_button).performClick();
        await(starter, "the history's conversation", () -> history(chat) != null && LogOutTest.find(history(chat), "Order a laptop") != null);
        assertTrue(starter.describe(chat), LogOutTest.find(history(chat), "Closed") != null);
        await(starter, "the history's conversation clicked", () -> ComposeClicks.clickAt(chat, LogOutTest.find(history(chat), "Order a laptop")));
        await(starter, "the reopened conversation's step", () -> history(chat) == null && starter.visibleTexts(chat).contains("Which model do you need?"));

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
        Activity chat = topic(starter, "Work from home");
        // All its parts arrived.
        await(starter, "the whole answer", () -> scrolledToNewest(chat) && starter.describe(chat).contains(VPN_ANSWER));

        // One row holds the whole answer; no part stands alone.
        assertEquals(starter.describe(chat), 1, answers(chat.findViewById(R.id.recyclerView)));
    }

    @Test
    public void anAiAnswersCardShowsUnderItInTheChat() throws IOException {
        // A chat action whose channel the instance does not configure opens the chat, not the
        // AI-assistant mode (which hides an answer's cards).
        AppStarter starter = signIn("alpha-va-plain");
        Activity chat = topic(starter, "Work from home");
        await(starter, "the answer's card", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains("VPN access"));

        assertEquals(starter.describe(chat), 1, answers(chat.findViewById(R.id.recyclerView)));
    }

    @Test
    public void anAiAnswerWithMoreThanThreeCardsOffersToViewThemAll() throws IOException {
        // The VPN answer comes with four cards: the carousel shows three and a button for them all.
        seeded = alpha -> {
            JsonObject vpn = alpha.getAsJsonObject("records").getAsJsonObject("chat").getAsJsonArray("topics").get(1).getAsJsonObject();
            for (String title : new String[] {"Remote desktop", "Home printer", "Second screen"}) {
                JsonObject card = vpn.getAsJsonArray("cards").get(0).getAsJsonObject().deepCopy();
                card.addProperty("value", title);
                card.getAsJsonObject("cardData").addProperty("title", title);
                vpn.getAsJsonArray("cards").add(card);
            }
        };
        AppStarter starter = signIn("alpha-va-plain");
        Activity chat = topic(starter, "Work from home");
        await(starter, "the answer's card", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains("VPN access"));
        String viewAll = chat.getString(R.string.snowchat_view_all, 4);
        await(starter, "the carousel's button " + viewAll, () -> scrolledToNewest(chat) && composeShows(chat.findViewById(R.id.recyclerView), viewAll));
    }

    /** Whether some Compose content under view shows the text. */
    private static boolean composeShows(android.view.View view, String text) {
        if (view instanceof androidx.compose.ui.node.RootForTest && view.isShown()
                && shows(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (composeShows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the semantics node or one under it has the text. */
    private static boolean shows(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (androidx.compose.ui.text.AnnotatedString shown : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                if (text.equals(shown.getText())) {
                    return true;
                }
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            if (shows(child, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackOnAnAiAnswerReachesTheInstance() throws IOException {
        AppStarter starter = signIn();
        Activity chat = topic(starter, "Work from home");
        await(starter, "the whole answer", () -> scrolledToNewest(chat) && starter.describe(chat).contains(VPN_ANSWER));
        // The answer's thumbs up.
        await(starter, "the thumbs up clicked", () -> ComposeClicks.clickDescribed(chat.findViewById(R.id.recyclerView), "Snowchat menu thumbs up"));
        await(starter, "the feedback at the instance", () -> server.store().records().has("va_feedback"));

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
        await(starter, "the upload step's sources", () -> scrolledToNewest(chat) && LogOutTest.textView(chat, file) != null);
        LogOutTest.textView(chat, file).performClick();
        // Uploaded, its scan passed (the status polled), the agent names it.
        String closing = "Thanks Ana, error-report.txt reached the service desk.";
        follow(starter, "the upload's closing text", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains(closing));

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
        await(starter, "the location's closing text", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains(closing));

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains(closing));
    }

    @Test
    public void wordsSpokenAfterTheMicButtonAreSentToTheAgent() throws IOException {
        AppStarter starter = signIn();
        shadowOf(starter.application()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat(starter, "Order a laptop");
        // The mic button starts the phone's speech recognizer; the words it hears are the user's message.
        String mic = chat.getString(R.string.snowchat_microphone_button);
        await(starter, "the mic button clicked", () -> ComposeClicks.clickDescribed(chat.findViewById(R.id.chatRightActionButtons), mic));
        await(starter, "the speech recognizer listening", () -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        android.os.Bundle heard = new android.os.Bundle();
        heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.List.of("I need a new laptop")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // The agent takes them as the topic they name and asks its first step.
        await(starter, "the model step", () -> scrolledToNewest(chat) && starter.visibleTexts(chat).contains("Which model do you need?"));

        assertTrue(starter.describe(chat), starter.visibleTexts(chat).contains("Which model do you need?"));
    }

    /** Opens the chat with the tab bar's chat button and waits for it to show the text; the chat. */
    private static Activity openChat(AppStarter starter, String text) {
        chatButton(starter).performClick();
        return follow(starter, "the chat showing " + text, () -> starter.screen() instanceof ChatActivity
                && LogOutTest.textView(starter.screen(), text) != null);
    }

    /** Opens the chat and picks one of the agent's topics; the chat. */
    private static Activity topic(AppStarter starter, String title) {
        Activity chat = openChat(starter, title);
        await(starter, "the topic " + title + " clicked", () -> LogOutTest.textView(chat, title) != null
                && clickTopic(chat, LogOutTest.textView(chat, title)));
        return chat;
    }

    /**
     * Clicks the topic button that shows text (a view in the topics' Compose content): the button
     * under its middle, or else the button of the same rank as its view among the content's views,
     * the buttons' positions having been seen not to match their views' (printed).
     */
    private static boolean clickTopic(Activity chat, android.widget.TextView text) {
        if (ComposeClicks.clickAt(chat, text)) {
            return true;
        }
        if (!(text.getParent() instanceof android.view.View) || !(text.getParent().getParent() instanceof android.view.ViewGroup)
                || !(text.getParent().getParent().getParent() instanceof androidx.compose.ui.node.RootForTest)) {
            return false;
        }
        android.view.ViewGroup views = (android.view.ViewGroup) text.getParent().getParent();
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> buttons = new java.util.ArrayList<>();
        buttons(((androidx.compose.ui.node.RootForTest) views.getParent()).getSemanticsOwner().getUnmergedRootSemanticsNode(), buttons);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        System.out.println("topic " + text.getText() + " at " + at[0] + "," + at[1] + " " + text.getWidth() + "x" + text.getHeight()
                + ", buttons at " + buttons.stream().map(b -> String.valueOf(b.getBoundsInWindow())).collect(java.util.stream.Collectors.toList()));
        int rank = views.indexOfChild((android.view.View) text.getParent());
        if (buttons.size() != views.getChildCount() || rank < 0) {
            return false;
        }
        androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                buttons.get(rank).getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
        return click.getAction() != null && click.getAction().invoke();
    }

    /** The clickable nodes under node, in order. */
    private static void buttons(androidx.compose.ui.semantics.SemanticsNode node, java.util.List<androidx.compose.ui.semantics.SemanticsNode> found) {
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
            found.add(node);
            return;
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            buttons(child, found);
        }
    }

    /** The tab bar's chat button (its prominent action button), if it shows. */
    private static FloatingActionButton chatButton(AppStarter starter) {
        return AddInstanceTest.find(starter.screen().getWindow().getDecorView(), FloatingActionButton.class);
    }

    /** Runs the app until done holds, for up to STEP_MILLIS; fails naming the step if it never does. */
    private static void await(AppStarter starter, String step, java.util.function.BooleanSupplier done) {
        assertTrue(step + " not reached\n" + starter.describe(starter.screen()), starter.settleUntil(done, STEP_MILLIS));
    }

    /**
     * As {@link #await}, following the screens the app starts meanwhile; the screen then. The
     * condition may be checked more than once after it holds: it does nothing.
     */
    private static Activity follow(AppStarter starter, String step, java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + STEP_MILLIS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            starter.followUntil(done);
        }
        assertTrue(step + " not reached\nlog: " + starter.log() + "\n" + starter.describe(starter.screen()), done.getAsBoolean());
        return starter.screen();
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

    /** The rows of the conversation. */
    private static int rows(Activity chat) {
        return ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** True; fails if the conversation has fewer rows than it had. */
    private static boolean rowsKept(Activity chat, int had) {
        assertTrue("the conversation's " + had + " rows cut to " + rows(chat), rows(chat) >= had);
        return true;
    }

    /** Whether the conversation shows the texts one below the other, in their order. */
    private static boolean readsDown(Activity chat, String... texts) {
        int last = Integer.MIN_VALUE;
        for (String text : texts) {
            android.widget.TextView shown = LogOutTest.find(chat.findViewById(R.id.recyclerView), text);
            if (shown == null) {
                return false;
            }
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            if (at[1] <= last) {
                return false;
            }
            last = at[1];
        }
        return true;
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
        return signIn("alpha-va");
    }

    /** Signs in with a prominent chat button of the chat action chatAction. */
    private AppStarter signIn(String chatAction) throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        seeded.accept(alpha);
        alpha.getAsJsonObject("userClient").add("ProminentActionButton", JsonParser.parseString(
                "{\"Id\":\"alpha-pab-chat\",\"Title\":\"Virtual agent\",\"Action\":{\"Type\":\"ChatLauncher\",\"Id\":\"" + chatAction + "\","
                + "\"Name\":\"Virtual agent\",\"ClientInputForm\":{\"ActionId\":\"alpha-va-action\","
                + "\"Context\":{},\"ClientInputFields\":[]}}}"));
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        starter.start();
        AddInstanceTest.add(follow(starter, "the form to add an instance", () -> AddInstanceTest.find(starter.screen().getWindow().getDecorView(),
                com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix.class) != null), "Alpha", server.url());
        // The tab bar's chat button comes with the user client, which may come after the last screen started.
        follow(starter, "the tab bar with its chat button", () -> TabsTest.tabTitles(starter.screen()).size() == 5
                && chatButton(starter) != null);
        return starter;
    }
}

