/*
 * Turns multi-content search on in the seed's home-page search config, signs in, and searches
 * "vpn" through GlobalSearchTest.search. The answer is drawn with Compose, so texts are read from
 * the semantics tree of every shown Compose root instead of from TextViews. One test checks the
 * answer and its three cited records. The other taps the positive feedback button and finds the
 * matching event in the instance's analytics store.
 */
package com.zennetec.mobilesky.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.ComposeClicks;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.Analytics;
import stubs.instance.InstanceServer;

/**
 * A multi-content search (the home page's search config has it on) gets its AI answer over the
 * instance's message bus: streamed, then whole with the records it cites; the user rates it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class GlobalSearchAiAnswerTest {
    /**
     * Matched with contains, since the node that shows the answer may hold more text around it.
     */
    private static final String ANSWER = "On \"vpn\": Reset your VPN password, and 2 more records";
    private InstanceServer server;
    private AppStarter starter;

    @Before
    public void signIn() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // The flag sits in the first instance's alps, under alpha-home, Header,
        // GlobalSearchConfig.
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("alps").getAsJsonObject("alpha-home")
                .getAsJsonObject("Header").getAsJsonObject("GlobalSearchConfig").addProperty("IsMultiContentEnabled", true);
        server = InstanceServer.start(seed, "alpha", 0);
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // The search bar's label appears once the home page has loaded; search taps it.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Search Alpha Works") != null);
    }

    @After
    public void stopInstance() {
        // A condition that is never true makes settleUntil run for its whole 300 bound, so pending
        // app work ends before the server stops.
        starter.settleUntil(() -> false, 300);
        server.stop();
    }

    @Test
    public void aiAnswerOverTheMessageBusIsShownWithItsCitations() {
        Activity screen = searchUntilCited();

        assertTrue(shown(screen).toString(), shown(screen).stream().anyMatch(text -> text.contains(ANSWER)));
        for (String record : new String[] {"KB0001 Reset your VPN password", "KB0003 VPN on a new laptop", "REQ0010005 VPN token renewal"}) {
            // endsWith, because a citation's text may have more before the record number and
            // title.
            assertTrue(record + " in " + shown(screen), shown(screen).stream().anyMatch(text -> text.endsWith(record)));
        }
    }

    @Test
    public void feedbackOnTheAiAnswerReachesTheInstance() {
        Activity screen = searchUntilCited();
        String helpful = starter.application().getString(R.string.search_feedback_positive_content_description);
        // clickDescribed returns false when no node in the results list has that description; the
        // message then lists what was shown.
        assertTrue(shown(screen).toString(), ComposeClicks.clickDescribed(screen.findViewById(R.id.list_view), helpful));
        // The rating reaches the instance asynchronously, so the store is polled until it holds
        // it.
        starter.followUntil(() -> feedback() != null);

        JsonObject feedback = feedback();
        assertNotNull(Analytics.received(server.store()).toString(), feedback);
        assertEquals("vpn", feedback.get("queryTerm").getAsString());
        assertEquals("a1a0000000000000000000000000a001", feedback.get("resultSysId").getAsString());
    }

    /** Searches "vpn" until the answer shows with its first citation (the whole answer, no longer the streamed text). */
    private Activity searchUntilCited() {
        // The first citation only comes with the whole answer, so waiting for it passes over the
        // streamed text.
        java.util.function.BooleanSupplier cited = () -> shown(starter.screen()).stream().anyMatch(text -> text.endsWith("KB0001 Reset your VPN password"));
        return GlobalSearchTest.search(starter, "vpn", cited);
    }

    /** The rating the instance received on its analytics events route, or null. */
    private JsonObject feedback() {
        for (JsonElement e : Analytics.received(server.store())) {
            JsonObject body = e.getAsJsonObject().getAsJsonObject("body");
            // The first event whose body has actionValue "Helpful" is returned; bodies without
            // actionValue are skipped.
            if (body.has("actionValue") && "Helpful".equals(body.get("actionValue").getAsString())) return body;
        }
        return null;
    }

    /** The texts and spoken descriptions of all Compose content on the screen. */
    private static List<String> shown(Activity screen) {
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only Compose roots that are shown are read; a hidden root is skipped. Any other view
        // group is walked child by child.
        if (view instanceof RootForTest && view.isShown()) {
            // The unmerged tree keeps each text on its own node instead of folding it into its
            // parent's.
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            // The Text property holds a list of annotated strings; each one's plain text is added.
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(text -> out.add(text.getText()));
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll(node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        // Pre-order, depth first: texts come out in tree order, parent before children.
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
