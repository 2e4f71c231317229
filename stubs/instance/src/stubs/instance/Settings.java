package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in instance's routes behind the app's Settings tab (part of the instance stand-in, see
 * InstanceServer): the theme variant a user picks, kept per user while the server runs, and the
 * user's language. The theme and its variants come from the seed's user client ("ThemesData", each
 * variant with its colours); the user client then carries the user's variant as active and its
 * colours as the theme. The languages are the seed's records "languages"; the one a user picks
 * becomes the user's "user_language".
 */
final class Settings {
    private final InstanceStore store;
    /** The variant each user picked (user name to variant id); the seed's active one otherwise. */
    private final Map<String, String> variants = new HashMap<>();

    private Settings(InstanceStore store) {
        this.store = store;
    }

    static void register(InstanceServer server) {
        Settings settings = new Settings(server.store());
        InstanceServer.Route userClient = c -> InstanceServer.Reply.json(200, settings.userClient(c.userName));
        server.route("GET", "api/now/sg/user_client", true, userClient);
        server.route("GET", "api/now/v2/sg/user_client", true, userClient);
        // ServiceGraphApi.changeThemeVariant: body {"theme_id", "variant_id"}.
        server.route("POST", "api/now/sg/theme/variant", true, c -> settings.pickVariant(c.userName, c.json()));
        // ServiceGraphApi.getInstanceLanguages2: the instance's languages (seed records "languages").
        server.route("GET", "api/now/sg/languages", true, c -> InstanceServer.Reply.json(200, InstanceStore.array(settings.store.records(), "languages")));
        // ServiceGraphApi.updateInstanceLanguage: body {"language": id}; it becomes the user's language.
        server.route("PATCH", "api/now/sg/language", true, c -> settings.setLanguage(c.userName, InstanceStore.str(c.json(), "language", null)));
        // ServiceGraphApi.getLanguageBundle2: the strings of the user's language (seed records
        // "language_bundles", by language id); none for a language without a bundle.
        server.route("GET", "api/now/sg/language_bundle", true, c -> settings.languageBundle(c.userName));
    }

    /** The store's user client with the themes as this user has them. */
    private synchronized JsonObject userClient(String userName) {
        JsonObject client = store.userClient(userName);
        JsonArray themes = new JsonArray();
        for (JsonElement t : InstanceStore.array(client, "ThemesData")) {
            JsonObject theme = t.getAsJsonObject();
            String picked = variants.get(userName);
            for (JsonElement v : InstanceStore.array(theme, "available_variants")) {
                JsonObject variant = v.getAsJsonObject();
                JsonElement colors = variant.remove("colors");
                if (picked != null) variant.addProperty("active", picked.equals(InstanceStore.str(variant, "id", null)));
                boolean active = variant.has("active") && variant.get("active").getAsBoolean();
                if (active && themes.isEmpty() && colors != null) themes.add(colors);
            }
        }
        if (!themes.isEmpty()) client.add("Themes", themes);
        return client;
    }

    private synchronized InstanceServer.Reply pickVariant(String userName, JsonObject body) {
        String themeId = InstanceStore.str(body, "theme_id", null);
        String variantId = InstanceStore.str(body, "variant_id", null);
        for (JsonElement t : InstanceStore.array(store.userClient(userName), "ThemesData")) {
            JsonObject theme = t.getAsJsonObject();
            if (!InstanceStore.str(theme, "id", "").equals(themeId)) continue;
            for (JsonElement v : InstanceStore.array(theme, "available_variants")) {
                if (InstanceStore.str(v.getAsJsonObject(), "id", "").equals(variantId)) {
                    variants.put(userName, variantId);
                    JsonObject result = new JsonObject();
                    result.addProperty("theme_id", themeId);
                    result.addProperty("variant_id", variantId);
                    return InstanceServer.Reply.json(200, result(result));
                }
            }
        }
        return InstanceServer.error(400, "No variant " + variantId + " of theme " + themeId);
    }

    private InstanceServer.Reply setLanguage(String userName, String languageId) {
        for (JsonElement l : InstanceStore.array(store.records(), "languages")) {
            if (InstanceStore.str(l.getAsJsonObject(), "id", "").equals(languageId)) {
                synchronized (store) {
                    store.user(userName).addProperty("user_language", languageId);
                }
                return InstanceServer.Reply.json(200, result(l));
            }
        }
        return InstanceServer.error(400, "No language " + languageId);
    }

    private synchronized InstanceServer.Reply languageBundle(String userName) {
        String language = InstanceStore.str(store.user(userName), "user_language", "en");
        JsonObject bundles = InstanceStore.obj(store.records(), "language_bundles");
        if (!bundles.has(language)) return InstanceServer.error(404, "No language bundle for " + language);
        JsonObject bundle = new JsonObject();
        bundle.addProperty("Language", language);
        bundle.add("Strings", bundles.get(language));
        return InstanceServer.Reply.json(200, bundle);
    }

    static JsonObject result(JsonElement value) {
        JsonObject out = new JsonObject();
        out.add("result", value);
        return out;
    }
}
