/*
 * Serves two routes: the batch route replays each inner request against this same server, sends
 * the caller's Authorization header and a Base64-decoded body, and answers with each status and a
 * Base64 body. The device route, while holding the store's lock, merges the request's other fields
 * into the device record. It appends a location only when both latitude and longitude are present.
 */
package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The instance's routes for location tracking, as the app's GeolocationUploadHelper calls them:
 * api/now/v1/batch (BatchRequestBody: each inner request is run against this server's own routes,
 * with the caller's sign-in, and answered as BatchResponse), and api/now/v1/mobileapp/devices
 * (MobileDeviceInfoRequest: the device record, with the location it reports). Each device's
 * reported locations are kept under records().mobileapp_devices.DEVICE.locations, so a test can
 * read them.
 */
final class Location {

    private Location() {
    }

    static void addRoutes(InstanceServer server) {
        server.route("POST", "api/now/v1/batch", true, c -> batch(server, c));
        server.route("POST", "api/now/v1/mobileapp/devices", true, c -> device(server.store(), c.json()));
    }

    private static InstanceServer.Reply batch(InstanceServer server, InstanceServer.Call c) throws IOException {
        JsonObject body = c.json();
        JsonArray serviced = new JsonArray();
        for (JsonElement e : InstanceStore.array(body, "rest_requests")) {
            JsonObject request = e.getAsJsonObject();
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/"
                    + InstanceStore.str(request, "url", "").replaceFirst("^/+", "")).openConnection();
            http.setRequestMethod(InstanceStore.str(request, "method", "GET"));
            http.setRequestProperty("Authorization", c.header("Authorization"));
            for (JsonElement h : InstanceStore.array(request, "headers")) {
                http.setRequestProperty(InstanceStore.str(h.getAsJsonObject(), "name", ""), InstanceStore.str(h.getAsJsonObject(), "value", ""));
            }
            String inner = InstanceStore.str(request, "body", null);
            if (inner != null) {
                http.setDoOutput(true);
                http.getOutputStream().write(Base64.getDecoder().decode(inner));
            }
            int status = http.getResponseCode();
            byte[] answer;
            try (InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
                answer = in == null ? new byte[0] : in.readAllBytes();
            }
            JsonObject element = new JsonObject();
            element.addProperty("id", InstanceStore.str(request, "id", null));
            element.addProperty("status_code", status);
            element.addProperty("body", Base64.getEncoder().encodeToString(answer));
            serviced.add(element);
        }
        JsonObject out = new JsonObject();
        out.addProperty("batch_request_id", InstanceStore.str(body, "batch_request_id", null));
        out.add("serviced_requests", serviced);
        out.add("unserviced_requests", new JsonArray());
        return InstanceServer.Reply.json(200, out);
    }

    /** Creates or updates the device's record and adds the location it reports, if any. */
    private static InstanceServer.Reply device(InstanceStore store, JsonObject request) {
        String id = InstanceStore.str(request, "device_id", InstanceStore.str(request, "device_uuid", null));
        if (id == null) return InstanceServer.error(400, "device_id is required");
        JsonObject device;
        synchronized (store) {
            JsonObject devices = store.records().has("mobileapp_devices") ? store.records().getAsJsonObject("mobileapp_devices") : new JsonObject();
            store.records().add("mobileapp_devices", devices);
            device = devices.has(id) ? devices.getAsJsonObject(id) : new JsonObject();
            JsonArray locations = InstanceStore.array(device, "locations");
            for (String key : request.keySet()) {
                if (!key.equals("latitude") && !key.equals("longitude") && !key.equals("location_date")) device.add(key, request.get(key));
            }
            if (request.has("latitude") && request.has("longitude")) {
                JsonObject location = new JsonObject();
                for (String key : new String[]{"latitude", "longitude", "location_date"}) {
                    if (request.has(key)) location.add(key, request.get(key));
                }
                locations.add(location);
            }
            device.add("locations", locations);
            devices.add(id, device);
        }
        JsonObject result = new JsonObject();
        result.add("result", JsonParser.parseString(device.toString()));
        return InstanceServer.Reply.json(201, result);
    }
}
