package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import stubs.instance.InstanceServer.Reply;

/**
 * The instance's usage-analytics routes, written from the app's calls (ServiceGraphApi
 * getAnalyticsSettings2, updateUserConsent, postAnalyticsEvents, sendAnalytic,
 * getAnalyticsFrameworkDisabled2) and from where its analytics SDK sends its batches: the endpoint
 * the settings name, here one of the stand-in's own ({@link #BATCHES}). The settings come from the
 * instance's records "analyticsSettings" (AnalyticsProperties) with the consent each user gave on top; every
 * batch and event received is kept in the store's records under "analytics", in arrival order,
 * each as {"route": ..., "body": ...}.
 */
public final class Analytics {
    /** Where the SDK's batches go: the settings' EndpointUrl is this path on the stand-in. */
    public static final String BATCHES = "analytics/batch";

    private Analytics() {
    }

    static void register(InstanceServer server) {
        InstanceStore store = server.store();
        server.route("GET", "api/now/sg/analytics/settings", true, c -> {
            JsonObject settings = settings(store, server.url());
            JsonObject consent = InstanceStore.obj(settings, "ConsentSettings").deepCopy();
            JsonObject given = consents(store).has(c.userName) ? consents(store).getAsJsonObject(c.userName) : new JsonObject();
            given.entrySet().forEach(e -> consent.add(e.getKey(), e.getValue()));
            if ("true".equals(c.query.get("include_consent_settings"))) settings.add("ConsentSettings", consent);
            else settings.remove("ConsentSettings");
            return Reply.json(200, result(settings));
        });
        // The user's answer to the consent prompt: {"consent": true|false}. Given, no more consent is
        // needed for the user; refused, tracking is off for the user.
        server.route("POST", "api/now/consent/update", true, c -> {
            if (!c.json().has("consent")) return InstanceServer.error(400, "consent is required");
            JsonObject given = new JsonObject();
            given.addProperty("tracking_consent", c.json().get("consent").getAsBoolean() ? "no_consent_required" : "disabled");
            given.addProperty("tracking_consent_source", "user");
            JsonObject consent;
            synchronized (store) {
                consents(store).add(c.userName, given);
                consent = InstanceStore.obj(settings(store, server.url()), "ConsentSettings").deepCopy();
            }
            given.entrySet().forEach(e -> consent.add(e.getKey(), e.getValue()));
            return Reply.json(200, result(consent));
        });
        server.route("POST", BATCHES, false, c -> keep(store, c, new JsonObject()));
        server.route("POST", "api/now/analytics/events", true, c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            return keep(store, c, answer);
        });
        server.route("POST", "api/now/v1/ua/analytics/sendAnalytic", true, c -> keep(store, c, new JsonObject()));
        server.route("GET", "api/now/v1/ua/analytics/frameworkdisabled", true, c -> Reply.json(200,
                result(new JsonPrimitive(!settings(store, server.url()).get("AnalyticsEnabled").getAsBoolean()))));
    }

    /** What the instance received on its analytics routes, oldest first. */
    public static JsonArray received(InstanceStore store) {
        synchronized (store) {
            if (!store.records().has("analytics")) store.records().add("analytics", new JsonArray());
            return store.records().getAsJsonArray("analytics");
        }
    }

    private static Reply keep(InstanceStore store, InstanceServer.Call c, JsonObject answer) {
        JsonObject entry = new JsonObject();
        entry.addProperty("route", c.path);
        entry.add("body", c.body.isEmpty() ? new JsonObject() : JsonParser.parseString(c.body));
        synchronized (store) {
            received(store).add(entry);
        }
        return Reply.json(200, answer);
    }

    /** The instance's analytics settings (records "analyticsSettings"), its EndpointUrl made absolute on this stand-in. */
    private static JsonObject settings(InstanceStore store, String url) {
        synchronized (store) {
            JsonObject settings = InstanceStore.obj(store.records(), "analyticsSettings").deepCopy();
            if (!settings.has("AnalyticsEnabled")) settings.addProperty("AnalyticsEnabled", false);
            String endpoint = InstanceStore.str(settings, "EndpointUrl", null);
            if (endpoint != null && !endpoint.contains("://")) settings.addProperty("EndpointUrl", url + "/" + endpoint);
            return settings;
        }
    }

    private static JsonObject consents(InstanceStore store) {
        if (!store.records().has("analyticsConsents")) store.records().add("analyticsConsents", new JsonObject());
        return store.records().getAsJsonObject("analyticsConsents");
    }

    private static JsonObject result(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("result", value);
        return o;
    }
}
