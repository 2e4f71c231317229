/*
 * Runs a form's UI rules end to end under Robolectric by shadowing WebView with Rhino, so the
 * rules script the app loads actually executes in the test process. openReportResult adds a
 * ScriptsLibrary naming a rules script and a client API script to beta's user client. It then
 * starts the server, signs in and opens the Report result form, setting server and starter, so
 * every test calls it first. The tests check three things: choosing Fail reveals and requires a
 * reason, and a rule added to the form's document makes the rules fail at load with an on-form
 * message. A value set by a client script survives choice changes and is sent with the report.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.binding2.SingleChoiceItemBinding;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import stubs.instance.InstanceServer;

/**
 * A form's UI rules from the app's start: the instance's rules script (its user client's
 * ScriptsLibrary) runs in the app's script WebView as the form changes, and what the rules set shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, shadows = FormRulesTest.RhinoWebView.class)
public class FormRulesTest {
    /**
     * The phone's WebView JavaScript, played by Rhino: each WebView has its own global scope, which
     * holds the objects added with addJavascriptInterface and is dropped when a page loads; a script's
     * value comes back to its callback as JSON ("null" for undefined or an error), as on a phone.
     */
    @Implements(WebView.class)
    public static class RhinoWebView extends ShadowWebView {
        /**
         * The real WebView behind this shadow, handed to the WebViewClient's onPageFinished.
         */
        @RealObject private WebView webView;
        /**
         * Every interface added and not yet removed, in insertion order; unlike the scope it
         * outlives page loads and is copied into each new scope.
         */
        private final Map<String, Object> bridges = new LinkedHashMap<>();
        /**
         * Null until a script first runs and again after each loadUrl; scope(Context) rebuilds it
         * on demand.
         */
        private Scriptable scope;

        /**
         * Each call must be paired with Context.exit on the same thread. Optimization level -1
         * makes Rhino interpret scripts instead of compiling them. With primitive wrapping off, a
         * Java String or number returned by a bridge reaches scripts as a plain JS value, so it
         * compares and stringifies like one.
         */
        private static Context enter() {
            Context context = Context.enter();
            context.setOptimizationLevel(-1);
            context.setLanguageVersion(Context.VERSION_ES6);
            context.getWrapFactory().setJavaPrimitiveWrap(false);
            return context;
        }

        /**
         * Built lazily inside an entered context: standard objects first, then each recorded
         * bridge wrapped with javaToJS under its name.
         */
        private Scriptable scope(Context context) {
            if (scope == null) {
                scope = context.initStandardObjects();
                bridges.forEach((name, bridge) -> ScriptableObject.putProperty(scope, name, Context.javaToJS(bridge, scope)));
            }
            return scope;
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The super call keeps ShadowWebView's own bookkeeping of evaluated scripts.
            super.evaluateJavascript(script, callback);
            Context context = enter();
            String result;
            try {
                // Runs in this WebView's scope, so globals a script defines persist for later
                // calls until the next loadUrl.
                Object value = context.evaluateString(scope(context), script, "script", 1, null);
                // Java null gives null. Rhino's undefined, and anything JSON.stringify cannot
                // encode, come back as a non-String and become null. For example, 1 + 1 answers 2,
                // and a script ending in the string abc answers abc wrapped in double quotes.
                Object json = value == null ? null : NativeJSON.stringify(context, scope, value, null, null);
                result = json instanceof String ? (String) json : "null";
            } catch (RhinoException e) {
                result = "null";
            } finally {
                // Exit runs on every path so the thread's context entries stay balanced.
                Context.exit();
            }
            // A final copy, since result is assigned on several paths and the lambda needs an
            // effectively final value.
            String answer = result;
            // Posting to the main looper delivers the value after evaluateJavascript has returned,
            // so callers receive it asynchronously; with a null callback the value is dropped.
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(answer));
        }

        @Implementation
        @Override
        protected void addJavascriptInterface(Object bridge, String name) {
            super.addJavascriptInterface(bridge, name);
            // Recorded even before any scope exists, so the first scope built picks it up.
            bridges.put(name, bridge);
            if (scope == null) return;
            // Wrapping the bridge for a scope that already ran scripts needs a Rhino context on this thread.
            Context context = enter();
            try {
                ScriptableObject.putProperty(scope, name, Context.javaToJS(bridge, scope, context));
            } finally {
                Context.exit();
            }
        }

        @Implementation
        @Override
        protected void removeJavascriptInterface(String name) {
            super.removeJavascriptInterface(name);
            // Removed both from the record and from the live scope, so neither the current page
            // nor a later one still sees it.
            bridges.remove(name);
            if (scope != null) ScriptableObject.deleteProperty(scope, name);
        }

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            // Dropping the scope gives the next page fresh globals; bridges are re-added from the
            // record when it is rebuilt.
            scope = null;
            // No page content is fetched; onPageFinished is posted to the main looper so the app's
            // page-ready step runs after loadUrl returns, and only when a WebViewClient is set.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getWebViewClient() != null) getWebViewClient().onPageFinished(webView, url);
            });
        }
    }

    /**
     * Started in openReportResult, not in a Before method, so a test can change the seed first.
     */
    private InstanceServer server;

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void aRuleShowsAndRequiresAFieldWhenAnotherChanges() throws IOException {
        Activity form = openReportResult(InstanceServer.loadSeed(InstanceServer.defaultSeed()));
        // The reason field is hidden until a rule shows it.
        assertNull(LogOutTest.textView(form, "Reason for failure"));

        // The rule: a failed outcome shows the reason and makes it mandatory.
        RecordsTest.tap(LogOutTest.textView(form, "Fail"));
        starter.settleUntil(() -> LogOutTest.textView(form, "Reason for failure") != null);
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Reason for failure") != null);
        // Writes a screenshot of the form under target/start; it asserts nothing.
        starter.savePng(form, new java.io.File("target/start/form-rules.png"));
        // Report stays disabled now that the shown reason is mandatory and empty.
        assertFalse(LogOutTest.textView(form, "Report").isEnabled());
        EditText reason = AddInstanceTest.find(form.getWindow().getDecorView(), EditText.class);
        reason.requestFocus();
        reason.setText("Sample contaminated");
        starter.settleUntil(() -> LogOutTest.textView(form, "Report").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Report"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Result reported") != null);

        JsonObject sample = server.store().records().getAsJsonArray("sample").get(0).getAsJsonObject();
        // The stored result is the choice value fail in lower case, not the label shown on the
        // chip.
        assertEquals("fail", sample.get("result").getAsString());
        assertEquals("Sample contaminated", sample.get("failure_reason").getAsString());
    }

    @Test
    public void aRuleThatFailsAsTheFormLoadsShowsItsErrorOnTheForm() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        for (com.google.gson.JsonElement document : beta(seed).getAsJsonObject("userClient").getAsJsonArray("DocumentsMetadata")) {
            if (document.getAsJsonObject().get("DocumentId").getAsString().equals("beta-form-rules")) {
                // Adds a UIRules entry to the beta-form-rules document targeting retest_date when
                // outcome equals fail. With it the test expects the rules not to run as the form
                // loads, and the app's error text to show on the form.
                document.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("UIRules").add(JsonParser.parseString(
                        "{\"Input\":\"outcome\",\"Equals\":\"fail\",\"Target\":\"retest_date\",\"Then\":{\"IsHidden\":false}}"));
            }
        }
        Activity form = openReportResult(seed);
        starter.settleUntil(() -> LogOutTest.textView(form, "The form's rules could not run.") != null);
        starter.savePng(form, new java.io.File("target/start/form-rules-error.png"));
        assertTrue(starter.describe(form), LogOutTest.textView(form, "The form's rules could not run.") != null);
    }

    @Test
    public void aClientScriptOfTheRuleCallsAScriptIncludeAndSetsWhatItAnswers() throws IOException {
        Activity form = openReportResult(InstanceServer.loadSeed(InstanceServer.defaultSeed()));
        // The rule's client script runs on each change to Fail: the include answers the lab leads of the instance, Ida Berg.
        RecordsTest.tap(LogOutTest.textView(form, "Fail"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("Ida Berg"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("Ida Berg"));
        // A choice changed back shows the new choice alone, and Notify keeps what the script set.
        RecordsTest.tap(LogOutTest.textView(form, "Pass"));
        // Waits for the reason to hide, then a further 1000 with no condition so any late script
        // answer lands before the chips are read.
        starter.settleUntil(() -> LogOutTest.textView(form, "Reason for failure") == null);
        starter.settleUntil(() -> false, 1000);
        // Only the new choice chip is drawn selected after switching.
        assertTrue(starter.describe(form), selected(form, "Pass") && !selected(form, "Fail"));
        // The value the client script set is kept when the choice moves away from Fail.
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("Ida Berg"));
        // Fail once more selects it again (the tap does not clear the outcome), and what is sent is what shows.
        RecordsTest.tap(LogOutTest.textView(form, "Fail"));
        starter.settleUntil(() -> LogOutTest.textView(form, "Reason for failure") != null);
        starter.settleUntil(() -> false, 1000);
        assertTrue(starter.describe(form), selected(form, "Fail") && !selected(form, "Pass"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("Ida Berg"));
        // Fail selected again makes the reason mandatory once more, so Report waits for new text.
        assertFalse(LogOutTest.textView(form, "Report").isEnabled());
        EditText reason = AddInstanceTest.find(form.getWindow().getDecorView(), EditText.class);
        reason.requestFocus();
        reason.setText("Seal broken");
        starter.settleUntil(() -> LogOutTest.textView(form, "Report").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Report"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Result reported") != null);
        JsonObject sample = server.store().records().getAsJsonArray("sample").get(0).getAsJsonObject();
        assertEquals("fail", sample.get("result").getAsString());
        // The script-set value is submitted as notified, matching what the form showed.
        assertEquals("Ida Berg", sample.get("notified").getAsString());
    }

    /** Whether the inline choice chip labelled [label] is drawn as selected. */
    private static boolean selected(Activity form, String label) {
        // findBinding looks up from the label's TextView to its chip's data binding, so the label
        // must sit in a SingleChoiceItemBinding layout.
        return ((SingleChoiceItemBinding) DataBindingUtil.findBinding(LogOutTest.textView(form, label))).getChoiceItem().isSelected();
    }

    private AppStarter starter;

    private static JsonObject beta(JsonObject seed) {
        // Instance index 1 of the seed is beta; callers edit its entry in place.
        return seed.getAsJsonArray("instances").get(1).getAsJsonObject();
    }

    /** Signs chen.li in to beta, whose user client names the rules script and the client scripts' API, and opens the home page's Sample result (SMP0000101) and its "Report result" form. */
    private Activity openReportResult(JsonObject seed) throws IOException {
        // The two library entries name the rules script and the client API script by path; they
        // are added to the caller's seed object itself, before the server starts from it.
        beta(seed).getAsJsonObject("userClient").add("ScriptsLibrary", JsonParser.parseString(
                "{\"MobileUIRules\":{\"Version\":\"1\",\"Scripts\":[\"scripts/ui_rules.js\"],\"ScriptVariables\":{}},"
                        + "\"VeldaVex\":{\"Version\":\"1\",\"Scripts\":[\"scripts/client_api.js\"],\"ScriptVariables\":{}}}"));
        server = InstanceServer.start(seed, "beta", 0);
        // Signs in with a different seeded beta user from the other form tests.
        starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Sample result") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Sample result"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Report result") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Report result"));
        Activity form = starter.followUntil(() -> starter.screen() instanceof ParameterActivity);
        // Returns only after the Outcome label shows, so callers can tap its choices at once.
        starter.followUntil(() -> starter.visibleTexts(form).contains("Outcome"));
        return form;
    }
}
