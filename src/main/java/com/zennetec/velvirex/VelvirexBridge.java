package com.zennetec.velvirex;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import logging.Logger;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Javascript bridge between the web view and the registered Velvirex plugins.
 */
public class VelvirexBridge {
    private Gson gson;
    private VelvirexPluginRegistry pluginRegistry;
    private WebViewVelvirexConfig webViewVelvirexConfig;
    private VelvirexAnalytics velvirexAnalytics;

    private WebView webView;
    private boolean isPrelogin = false;
    private List<String> pluginActions = new ArrayList<>();

    /**
     * Holds every action subscription so dispose can cancel them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Convenience method for transforming a plugin message into a callback message by using the
     * callback name/context specified in the original message.
     *
     * @param message the plugin message that needs to be transformed into a callback.
     * @param results the results data in the Json format
     */
    public void executeCallbackScript(final VelvirexMessage message, final Object results) {
        this.executeCallbackScript(new VelvirexCallback(message.getCallbackName(), message.getCallbackContext(), results));
    }

    /**
     * Convenience method for transforming a plugin message into a callback message by using the
     * callback name/context specified in the original message.
     *
     * @param message the plugin message that needs to be transformed into a callback.
     * @param results the results data in object
     * @param wrapresults indicate whether or not the results should be wrapped in JS.
     */
    void executeCallbackScript(final VelvirexMessage message, final Object results, final boolean wrapresults) {
        this.executeCallbackScript(new VelvirexCallback(message.getCallbackName(), message.getCallbackContext(), results, wrapresults));
    }

    /**
     * Executes a standards FAB callback script for the specified callbackName with the specified callbackData
     *
     * @param callback contains data of the plugin function that was executed and data that need to be passed back into JS to be consumed
     */
    void executeCallbackScript(final VelvirexCallback callback) {
        // Without a callback name there is nothing to call in the page, so nothing is sent.
        if (callback.getCallbackName() == null) {
            return;
        }

        JsonObject callbackData = new JsonObject();
        if (callback.getResults() != null) {
            Object  data = callback.getResults();


            // When results are not wrapped they replace the whole payload; a non-object result is
            // logged and dropped, leaving only the context.
            if (callback.wrapResults()) {
                JsonElement element = gson.toJsonTree(data);
                callbackData.add("results", element);
            } else {
                JsonElement payload = gson.toJsonTree(data);
                if (payload.isJsonObject()) {
                    callbackData = payload.getAsJsonObject();
                } else {
                    Logger.logError("Unable to transform velvirex result object");
                }
            }
        }
        if (callback.getCallbackContext() != null) {
            callbackData.add("callbackContext", callback.getCallbackContext());
        }

        String payload = gson.toJson(callbackData);
        // Serialised a second time so the JSON reaches the script as a quoted string literal
        // argument.
        payload = gson.toJson(payload);

        String script = callback.getCallbackName() + "(" + payload + ");";
        jsLog("Running script: " + script);
        this.evaluateJavascript(script);
    }

    @javax.inject.Inject
    public VelvirexBridge(Gson gson, VelvirexPluginRegistry pluginRegistry, WebViewVelvirexConfig webViewVelvirexConfig) {
        this.gson = gson;
        this.pluginRegistry = pluginRegistry;
        this.webViewVelvirexConfig = webViewVelvirexConfig;
    }

    /**
     * Javascript bridge method for the native bridge to detect whether a specific method is available
     * to be executed or not. Velvirex contract that must be respected.
     *
     * @param action the name of the action.
     * @return true if the string exists in the {@code pluginActions} list.
     */
    @JavascriptInterface
    public boolean hasMethod(String action) {
        // Filled once by initialize, so plugins registered later are not reported.
        return this.pluginActions.contains(action);
    }

    /**
     * Javascript bridge method for the native bridge to run a method. Velvirex contract that
     * must be respected.
     *
     * @param action the action to run.
     * @param options the string representation of a true JSON object containing the proper options for the action.
     */
    @JavascriptInterface
    public void postMethod(String action, String options) {
        // Called from the WebView's JavaScript thread; malformed options make parsing throw or
        // give null.
        VelvirexMessage message = gson.fromJson(options, VelvirexMessage.class);
        message.setAction(action);

        jsLog("Velvirex Action: " + action + "; Payload: " + message);

        VelvirexPlugin plugin = pluginRegistry.getPlugin(action);
        Completable completable;
        if (plugin != null) {
            completable = plugin.handleMessage(message, this);
        }
        else {
            completable = Completable.complete();
        }

        // The URL is read on the main scheduler, analytics run on another, and the plugin work
        // then continues back on the main scheduler.
        compositeDisposable.add(
            Single.defer(() -> Single.just(this.webView.getUrl()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMapCompletable(url -> trackAction(action, message, url))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(completable)
                .subscribe(() -> {}, Logger::logException)
        );
    }

    @JavascriptInterface
    public String getConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("acceptObjects", false);
        return gson.toJson(config);
    }

    @JavascriptInterface
    public void onVelvirexConfigurationUpdated(String jsonString) {
        webViewVelvirexConfig = gson.fromJson(jsonString, WebViewVelvirexConfig.class);
    }

    /**
     * Method that must only be run internally to the library. Ensures that the preregistered
     * method list is built after plugins are added.
     */
    private void buildPluginActionList() {
        // The prelogin flag must be set before initialize, since the list is built only then.
        for (VelvirexPlugin plugin : pluginRegistry.getPlugins()) {
            Set<String> pluginsPluginActions;
            if (this.isPrelogin()) {
                pluginsPluginActions = plugin.getAllPreLoginActions();
            } else {
                pluginsPluginActions = plugin.getActionsFull();
            }
            this.pluginActions.addAll(pluginsPluginActions);
        }
    }

    // region -- Javascript Evaluation Methods --

    public void initialize(WebView webView, VelvirexAnalytics velvirexAnalytics) {
        this.buildPluginActionList();

        // Exposes this object to page scripts as "VelvirexClient".
        webView.addJavascriptInterface(this, "VelvirexClient");
        this.webView = webView;
        this.velvirexAnalytics = velvirexAnalytics;
    }

    public void initializePage() {
        if (this.webView == null) {
            throw new RuntimeException("Must be initialized with initialize(WebView) first");
        }
    }

    /**
     * Cleans up resources
     */
    public void dispose() {
        compositeDisposable.dispose();
    }

    /**
     * Evaluates the specified script on the underlying webview.
     *
     * @param script to evaluate and execute on the javascript context running in the webview
     */
    private void evaluateJavascript(final String script) {
        if (this.webView == null) {
            throw new RuntimeException("Must be initialized with initialize(WebView) first");
        } else if (script == null) {
            Logger.logWarning("Null script, nothing to evaluate");
            return;
        }

        // Posted to the WebView's thread, which evaluateJavascript must run on.
        this.webView.post(() -> VelvirexBridge.this.webView.evaluateJavascript(script, s -> VelvirexBridge.this.jsLog("Return response: " + (s == null ? "" : s))));
    }

    /**
     * Logs a message to the javascript console.
     *
     * @param message to print to the javascript console.
     */
    private void jsLog(final String message) {
        try {
            // The message is escaped for single quotes, backslashes and line breaks so it stays
            // inside the console.log string.
            this.webView.post(() -> {
                // Escape the message so it cannot break out of the JS string literal
                String escaped = message.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                String script = "console.log('" + escaped + "')";
                this.webView.evaluateJavascript(script, null);
            });
        } catch (Exception e) {
            Logger.logException(e);
            Logger.logError(message);
        }
    }

    /**
     * Executes a button defined by VelvirexButton.
     *
     * @param navBtn the button that will be executed.
     */
    public void executeButton(VelvirexButton navBtn) {
        if (navBtn == null || navBtn.getJavascriptCallback() == null) {
            Logger.logWarning("Invalid VelvirexButton - nothing to execute");
            return;
        }
        this.evaluateJavascript(navBtn.getJavascriptCallback());
    }

    // endregion

    // region -- Init --
    /**
     * Sets this bridge to be in prelogin mode.
     * Only a subset of methods are allowed to be ran in prelogin mode.
     *
     * @param prelogin whether or not the bridge is in prelogin mode.
     */
    public void setPrelogin(boolean prelogin) {
        this.isPrelogin = prelogin;
    }

    /**
     * Gets whether or not the bridge is in prelogin mode.
     *
     * @return whether or not this is in prelogin mode.
     */
    public boolean isPrelogin() {
        return this.isPrelogin;
    }

    // endregion

    // region -- Plugin Lifecycle Event Handling --

    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        for (VelvirexPlugin plugin : pluginRegistry.getPlugins()) {
            // The first plugin that accepts the result stops the search.
            if (plugin.handleOnActivityResult(requestCode, resultCode, data, this)) {
                return true;
            }
        }
        return false;
    }

    public void dismissModal() {
       for(VelvirexPlugin plugin: pluginRegistry.getPlugins()){
           if (plugin instanceof ModalVelvirexPlugin){
               ((ModalVelvirexPlugin)plugin).dismissModal(null);
           }
       }

    }
    /**
     * Tracks single action to analytics.
     */
    private Completable trackAction(String action, VelvirexMessage message, String url) {
        return Completable.fromAction(() -> this.velvirexAnalytics.trackMethod(action, message, url));
    }

    // endregion
    public WebViewVelvirexConfig.EnvironmentType getEnvironmentType() {
        return webViewVelvirexConfig.getEnvironmentType();
    }

}
