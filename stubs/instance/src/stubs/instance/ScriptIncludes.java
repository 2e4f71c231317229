package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The instance's mobile script includes, which the app's client scripts call (NetworkBridge,
 * ServiceGraphApi.postMobileScriptInclude) with a body that names the include and the script's
 * scope in the X-MobileClientScriptScope header. It is not the real server: an include is a record
 * of "mobile_script_include" (its name, scope and a role), and its answer is the display names of
 * the users that hold that role.
 */
final class ScriptIncludes {
    private ScriptIncludes() {
    }

    static void register(InstanceServer server) {
        server.route("POST", "api/now/sg/mobile_script_include", true, c -> {
            String name = InstanceStore.str(c.json(), "name", "");
            InstanceStore store = server.store();
            for (JsonElement e : InstanceStore.array(store.records(), "mobile_script_include")) {
                JsonObject include = e.getAsJsonObject();
                if (!name.equals(InstanceStore.str(include, "name", null))) continue;
                String scope = InstanceStore.str(include, "scope", "global");
                if (!scope.equals(c.header("X-MobileClientScriptScope"))) {
                    return InstanceServer.error(403, "Script include " + name + " is not accessible from scope " + c.header("X-MobileClientScriptScope"));
                }
                JsonArray users = new JsonArray();
                for (String userName : store.userNames()) {
                    JsonObject user = store.user(userName);
                    if (InstanceStore.array(user, "roles").contains(include.get("role"))) users.add(InstanceStore.str(user, "user_display_name", userName));
                }
                JsonObject answer = new JsonObject();
                answer.add("result", users);
                return InstanceServer.Reply.json(200, answer);
            }
            return InstanceServer.error(404, "No script include " + name);
        });
    }
}
