package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The stand-in instance's impersonation routes (part of the instance stand-in, see InstanceServer):
 * the signed-in user's impersonation session (a user may impersonate when the instance's mobile
 * properties enable it and the user holds the seed's "impersonator" role) and the users one may
 * impersonate (the seed's records "impersonation_users", filtered by name). Impersonating one makes the
 * caller's grant act as that user (the user client, tabs and data are that user's) until the
 * original user is impersonated again, which ends it.
 */
final class Impersonation {
    private final InstanceStore store;
    /** The original user of each user acting through an impersonation. */
    private final java.util.Map<String, String> originals = new java.util.HashMap<>();

    private Impersonation(InstanceStore store) {
        this.store = store;
    }

    static void register(InstanceServer server) {
        Impersonation impersonation = new Impersonation(server.store());
        // ServiceGraphApi.getImpersonationSession2.
        server.route("GET", "api/now/sg/impersonation/session", true, c -> InstanceServer.Reply.json(200, impersonation.session(c.userName)));
        // ServiceGraphApi.impersonateUser.
        server.route("POST", "api/now/ui/impersonate/{user_id}", true, impersonation::impersonate);
        // ServiceGraphApi.getImpersonationUsers: a page of users from start, filtered by name.
        server.route("GET", "api/now/sg/impersonation/users", true, c -> InstanceServer.Reply.json(200,
                impersonation.users(c.userName, Integer.parseInt(c.query.getOrDefault("start", "0")), c.query.getOrDefault("filter", ""))));
    }

    private synchronized JsonObject session(String userName) {
        String original = originals.getOrDefault(userName, userName);
        JsonObject session = new JsonObject();
        session.addProperty("CanImpersonate", canImpersonate(original));
        session.addProperty("CurrentUser", userName);
        session.addProperty("OriginalUser", original);
        return session;
    }

    /** ui/impersonate/{user_id}: an allowed user, or the original one to end the impersonation. */
    private synchronized InstanceServer.Reply impersonate(InstanceServer.Call c) {
        String sysId = c.path.substring(c.path.lastIndexOf('/') + 1);
        String original = originals.getOrDefault(c.userName, c.userName);
        String target = null;
        if (sysId.equals(InstanceStore.str(store.user(original), "user_sys_id", null))) {
            target = original;
        } else if (canImpersonate(original)) {
            for (JsonElement u : InstanceStore.array(store.records(), "impersonation_users")) {
                if (store.user(u.getAsString()) != null && sysId.equals(InstanceStore.str(store.user(u.getAsString()), "user_sys_id", null))) {
                    target = u.getAsString();
                }
            }
        }
        if (target == null) return InstanceServer.error(403, "Cannot impersonate " + sysId);
        originals.remove(c.userName);
        if (!target.equals(original)) originals.put(target, original);
        String auth = c.header("Authorization");
        store.actAs(auth.substring("Bearer ".length()).trim(), target);
        JsonObject result = new JsonObject();
        result.addProperty("user", original);
        result.addProperty("impersonatedUser", target);
        return InstanceServer.Reply.json(200, Settings.result(result));
    }

    private boolean canImpersonate(String userName) {
        JsonObject mobile = InstanceStore.obj(store.properties(), "mobileProperties");
        boolean enabled = !mobile.has("impersonationEnabled") || mobile.get("impersonationEnabled").getAsBoolean();
        for (JsonElement role : InstanceStore.array(store.user(userName), "roles")) {
            if (enabled && "impersonator".equals(role.getAsString())) return true;
        }
        return false;
    }

    private synchronized JsonObject users(String userName, int start, String filter) {
        JsonArray all = new JsonArray();
        if (canImpersonate(userName)) {
            for (JsonElement u : InstanceStore.array(store.records(), "impersonation_users")) {
                JsonObject user = store.user(u.getAsString());
                if (user == null || u.getAsString().equals(userName)) continue;
                String name = InstanceStore.str(user, "user_display_name", u.getAsString());
                if (!name.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("UserName", u.getAsString());
                item.addProperty("DisplayName", name);
                item.addProperty("Id", InstanceStore.str(user, "user_sys_id", u.getAsString()));
                all.add(item);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < all.size() && page.size() < 20; i++) page.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("TotalAvailable", all.size());
        out.addProperty("NextStart", start + page.size());
        out.add("Users", page);
        return out;
    }
}
