/*
 * Routes the page's bridge actions to the hosting app. handleMessage reads string options from the
 * message's options JSON through getString and passes them to the injected callback. It answers
 * getContext itself through the bridge, using three values from the context properties provider.
 * It starts session renewal through the re-authentication use case. The names returned by
 * getActions are the ones the switch handles, and any other action falls to the default branch.
 */
package com.zennetec.velvirex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.velvirex.reAuth.ReAuthUseCase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lets the page use the app around it: open one of the app's screens, a launcher or a function,
 * search, refresh, read the app context, and renew the session when the page's sign-in ran out.
 */
public class NowAppVelvirexPlugin extends VelvirexPlugin {

    /**
     * Action names the page sends. Each one listed here is also a case in handleMessage, so adding
     * an action needs both an entry in getActions and a new case.
     */
    private static final String OPEN_SCREEN = "openScreen";
    private static final String OPEN_LAUNCHER_SCREEN = "openLauncherScreen";
    private static final String PERFORM_FUNCTION = "performFunction";
    private static final String SEARCH = "search";
    private static final String REFRESH = "refresh";
    private static final String GET_CONTEXT = "getContext";
    private static final String RE_AUTHENTICATE = "reAuthenticate";

    /**
     * The only error the plugin reports; it is raised when openScreen arrives without a usable
     * screen option.
     */
    public enum NowAppError {
        UnsupportedScreen
    }

    public interface NowAppVelvirexPluginCallback {
        void handleNowAppError(NowAppError error);

        void handleOpenLauncherScreen(String screenType);

        void handleOpenScreen(String screenName);

        void handleOpenScreenWithRecordContext(String screen, String recordId, String table);

        void handlePerformFunction(String functionId, String table, String recordId);

        void handleRefresh();

        void performSearch(String term, String program);
    }

    /** The values the page reads with getContext. */
    public interface NowAppVelvirexPluginContextPropertiesProvider {
        Object getAppContext();

        Object getMobileProperties();

        Object getTheme();
    }

    private final NowAppVelvirexPluginCallback callback;
    private final ReAuthUseCase reAuthUseCase;
    private final NowAppVelvirexPluginContextPropertiesProvider contextPropertiesProvider;

    @Inject
    public NowAppVelvirexPlugin(NowAppVelvirexPluginCallback callback, ReAuthUseCase reAuthUseCase,
                                NowAppVelvirexPluginContextPropertiesProvider contextPropertiesProvider) {
        this.callback = callback;
        this.reAuthUseCase = reAuthUseCase;
        this.contextPropertiesProvider = contextPropertiesProvider;
    }

    @Override
    protected String[] getActions() {
        return new String[] {OPEN_SCREEN, OPEN_LAUNCHER_SCREEN, PERFORM_FUNCTION, SEARCH, REFRESH, GET_CONTEXT, RE_AUTHENTICATE};
    }

    /**
     * No action of this plugin is listed as a pre-login action.
     */
    @Override
    protected String[] getPreLoginActions() {
        return new String[] {};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.nowApp";
    }

    /**
     * Reads an option as a string. Null options, a missing key or a non-primitive value (object,
     * array or JSON null) give null. A primitive is converted, so {"n": 5} read with key "n" gives
     * "5", and true gives "true".
     */
    private static String getString(JsonObject options, String key) {
        if (options == null) {
            return null;
        }
        JsonElement element = options.get(key);
        return element == null || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        JsonObject options = message.getOptions();
        switch (action) {
            // A missing screen reports UnsupportedScreen. A recordId selects the record-context
            // call, whose table may still be null: {"screen":"s","recordId":"r"} calls
            // handleOpenScreenWithRecordContext("s", "r", null).
            case OPEN_SCREEN: {
                String screen = getString(options, "screen");
                String recordId = getString(options, "recordId");
                if (screen == null) {
                    callback.handleNowAppError(NowAppError.UnsupportedScreen);
                } else if (recordId != null) {
                    callback.handleOpenScreenWithRecordContext(screen, recordId, getString(options, "table"));
                } else {
                    callback.handleOpenScreen(screen);
                }
                return true;
            }
            case OPEN_LAUNCHER_SCREEN:
                callback.handleOpenLauncherScreen(getString(options, "screenType"));
                return true;
            case PERFORM_FUNCTION:
                // Each option is passed as read, so any of the three may be null when the page
                // leaves it out.
                callback.handlePerformFunction(getString(options, "functionId"), getString(options, "table"),
                        getString(options, "recordId"));
                return true;
            case SEARCH:
                callback.performSearch(getString(options, "term"), getString(options, "program"));
                return true;
            case REFRESH:
                callback.handleRefresh();
                return true;
            // The map is built fresh on each call and sent straight back to the page's callback;
            // this case then returns false, unlike the other handled actions.
            case GET_CONTEXT: {
                Map<String, Object> context = new HashMap<>();
                context.put("appContext", contextPropertiesProvider.getAppContext());
                context.put("mobileProperties", contextPropertiesProvider.getMobileProperties());
                context.put("theme", contextPropertiesProvider.getTheme());
                bridge.executeCallbackScript(message, context);
                return false;
            }
            case RE_AUTHENTICATE:
                // No option is read, and the page gets no answer from this case.
                reAuthUseCase.invoke();
                return true;
            default:
                return false;
        }
    }
}
