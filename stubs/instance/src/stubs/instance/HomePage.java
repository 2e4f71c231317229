package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The instance stand-in's routes of the app shell beside the home page: the application list
 * (ServiceGraphApi.getApplications2, sg/applications) and the tab bar's badge counts
 * (getBadgeCounts2, sg/badge_count). Both answer from the instance's records (seed "records"):
 * "applications" holds the applications with their folders and reports; "badge_counts" names,
 * for each badge count id, a table of the records and the field values its rows must have, and
 * the count is the number of such rows there now.
 */
final class HomePage {
    private HomePage() {
    }

    static void addRoutes(InstanceServer server) {
        InstanceStore store = server.store();
        server.route("GET", "api/now/sg/applications", true, c -> {
            JsonObject body = new JsonObject();
            synchronized (store) {
                body.add("Applications", InstanceStore.array(store.records(), "applications").deepCopy());
            }
            return InstanceServer.Reply.json(200, body);
        });
    }

    /** The count of a badge id that the records' "badge_counts" define (sg/badge_count, served with Push's); 0 for another id. */
    static int badgeCount(InstanceStore store, String id) {
        synchronized (store) {
            JsonObject defined = InstanceStore.obj(store.records(), "badge_counts");
            return defined.has(id) ? count(store.records(), defined.getAsJsonObject(id)) : 0;
        }
    }

    /** The rows of the badge's table whose fields hold each value its "match" names. */
    private static int count(JsonObject records, JsonObject badge) {
        JsonObject match = InstanceStore.obj(badge, "match");
        int n = 0;
        for (JsonElement row : InstanceStore.array(records, InstanceStore.str(badge, "table", ""))) {
            boolean all = true;
            for (String field : match.keySet()) {
                all &= match.get(field).equals(row.getAsJsonObject().get(field));
            }
            n += all ? 1 : 0;
        }
        return n;
    }
}
