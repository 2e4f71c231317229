package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The instance's transaction log, written from the app's ServiceGraphApi.postTransactionsInfo
 * (TransactionInformation, TransactionMetrics): every request the stand-in answers is a
 * transaction, named by the X-Transaction-ID it answers with and kept with the time it took to
 * handle (ResponseTime) and its number; sg/transactions_info answers the ones asked for that it
 * knows. The metrics the stand-in does not measure (SQL, business rules, waits) are left out.
 */
final class Transactions {
    private Transactions() {
    }

    static void register(InstanceServer server) {
        InstanceStore store = server.store();
        server.route("POST", "api/now/sg/transactions_info", true, c -> {
            JsonArray out = new JsonArray();
            synchronized (store) {
                JsonObject log = log(store);
                for (JsonElement id : InstanceStore.array(c.json(), "transaction_ids")) {
                    if (log.has(id.getAsString())) out.add(log.get(id.getAsString()));
                }
            }
            return InstanceServer.Reply.json(200, out);
        });
    }

    /** Keeps one answered request: its transaction id, number and handling time in milliseconds. */
    static void record(InstanceStore store, String id, long number, long millis) {
        JsonObject metrics = new JsonObject();
        metrics.addProperty("ResponseTime", millis);
        metrics.addProperty("TransactionNumber", number);
        JsonObject info = new JsonObject();
        info.addProperty("TransactionId", id);
        info.add("Metrics", metrics);
        synchronized (store) {
            log(store).add(id, info);
        }
    }

    private static JsonObject log(InstanceStore store) {
        if (!store.records().has("transactions")) store.records().add("transactions", new JsonObject());
        return store.records().getAsJsonObject("transactions");
    }
}
