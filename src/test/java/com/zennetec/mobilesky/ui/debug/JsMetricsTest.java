package com.zennetec.mobilesky.ui.debug;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import stubs.instance.InstanceServer;

/**
 * JS metrics on a debuggable build with debugging on: the instance's mobile scripts that the app
 * runs at sign-in are listed, each with its result, on the JS metrics screen, which nothing in the
 * app opens (the test starts it once the scripts have run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetworkMetricsTest.DebugBuildApp.class, shadows = JsMetricsTest.ScriptWebView.class)
public class JsMetricsTest {
    /** The phone's WebView, whose script engine the test plays: it keeps each script for the test to answer. */
    @Implements(WebView.class)
    public static class ScriptWebView extends ShadowWebView {
        static final List<Object[]> pending = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            pending.add(new Object[] {script, callback});
        }
    }

    private InstanceServer server;

    @After
    public void stopInstance() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsTheScriptsTheAppRan() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("userClient").add("ScriptsLibrary", JsonParser.parseString(
                "{\"MobileScripts\":{\"Version\":\"1\",\"Scripts\":[\"scripts/mobile.js\"],\"ScriptVariables\":{\"region\":\"north\"}}}"));
        alpha.getAsJsonObject("records").add("scripts", JsonParser.parseString(
                "{\"mobile.js\":\"var Offline = {ScriptEnvironment: {applyScriptVariables: function (v) { return {Code: '200'}; }}};\"}"));
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));

        // The scripts evaluate in turn: the environment (the downloaded file), then the variables.
        String applied = "Offline.ScriptEnvironment.applyScriptVariables({\"region\":\"north\"})";
        starter.settleUntil(() -> {
            while (!ScriptWebView.pending.isEmpty()) {
                Object[] evaluation = ScriptWebView.pending.remove(0);
                ((ValueCallback<String>) evaluation[1]).onReceiveValue(applied.equals(evaluation[0]) ? "{\"Code\":\"200\"}" : "true");
                if (applied.equals(evaluation[0])) return true;
            }
            return false;
        });

        tabs.startActivity(new Intent(tabs, JsMetricsActivity.class));
        Activity metrics = starter.followUntil(() -> starter.screen() instanceof JsMetricsActivity
                && starter.visibleTexts(starter.screen()).contains(applied));
        starter.savePng(metrics, new File("target/start/js-metrics.png"));
        assertTrue("screen: " + starter.describe(metrics), starter.visibleTexts(metrics).containsAll(
                java.util.Arrays.asList(applied, "{\"Code\":\"200\"}")));

        // Its clear button drops what was recorded.
        AddInstanceTest.find(metrics.getWindow().getDecorView(), Button.class).performClick();
        starter.settleUntil(() -> !starter.visibleTexts(metrics).contains(applied));
    }
}
