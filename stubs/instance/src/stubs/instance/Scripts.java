package stubs.instance;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

/**
 * The instance's shared script files, which the user client's "ScriptsLibrary" names by URL and
 * the app downloads (SharedScriptLoader): each is the text that the store's records hold under
 * "scripts" by file name.
 */
final class Scripts {
    private Scripts() {
    }

    static void register(InstanceServer server) {
        server.route("GET", "scripts/{name}", true, c -> {
            JsonObject scripts = InstanceStore.obj(server.store().records(), "scripts");
            String name = c.path.substring("scripts/".length());
            return !scripts.has(name) ? InstanceServer.error(404, "No script " + name)
                    : InstanceServer.Reply.bytes(200, "application/javascript", scripts.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
