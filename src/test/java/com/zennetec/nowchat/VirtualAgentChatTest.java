package com.zennetec.nowchat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.nowchat.ui.ChatActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * The chat with the virtual agent, opened from the tab bar's prominent action button (a ChatLauncher
 * action): the instance's chat handshake starts the session, and the agent's greeting comes over the
 * instance's message bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class VirtualAgentChatTest {
    /** The seeded greeting, with the signed-in user's first name. */
    private static final String GREETING = "Hi Ana, I am the Alpha Works assistant. What can I help you with?";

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
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).size() == 5);
        return starter;
    }
}

