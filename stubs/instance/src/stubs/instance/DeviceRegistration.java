package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in routes of the instance's device trust (adaptive authentication), written from the app's
 * calls: the "DeviceTrust" block of the pre-auth answer (DeviceTrustPreAuth) and the registration
 * of a device (AdaptiveAuthRestClient), both read through the device network token the app sends in
 * the glide_tdn_tkn header (ColonConcatenatedNetworkTokenProvider: Base64 of
 * "clientId::timestamp::Base64(hex HMAC-SHA256(secret, "clientId::timestamp"))").
 *
 * The instance's records hold the state: "device_trust_apps" (seeded) are the mobile apps a device
 * registers to, each with its app id, the one-time key its registration QR code ("appId:key")
 * carries, and whether a device must register before signing in; "device_trust_devices" are the
 * devices registered, each with the device secret made from the key it registered with.
 */
final class DeviceRegistration {
    static final String TOKEN_HEADER = "glide_tdn_tkn";

    private final InstanceStore store;

    private DeviceRegistration(InstanceStore store) {
        this.store = store;
    }

    /** Adds the device-trust routes to server (the pre-auth route is answered here, with its DeviceTrust block). */
    static void addRoutes(InstanceServer server) {
        DeviceRegistration trust = new DeviceRegistration(server.store());
        server.route("GET", "api/now/sg/pre_auth", false, c -> {
            JsonObject answer = server.store().preAuth(c.query.get("sn_mobile_properties"));
            JsonObject deviceTrust = trust.preAuth(c.header(TOKEN_HEADER));
            if (deviceTrust != null) answer.add("DeviceTrust", deviceTrust);
            return InstanceServer.Reply.json(200, answer);
        });
        server.route("POST", "api/now/mobile/device_trust/register", false, trust::register);
    }

    /**
     * The DeviceTrust block: a device whose token is good is trusted (enabled, no registration; the
     * device is seen now); another one is asked to register where an app requires it (enabled,
     * registration required), and is left alone otherwise. Null when no app uses device trust.
     */
    private JsonObject preAuth(String token) {
        JsonArray apps = records("device_trust_apps");
        if (apps.size() == 0) return null;
        JsonObject device = registeredDevice(token);
        boolean trusted = device != null;
        if (trusted) device.addProperty("last_seen", System.currentTimeMillis());
        boolean required = false;
        long timeout = 0;
        for (JsonElement e : apps) {
            JsonObject app = e.getAsJsonObject();
            required |= app.has("registration_required") && app.get("registration_required").getAsBoolean();
            if (app.has("web_view_timeout")) timeout = app.get("web_view_timeout").getAsLong();
        }
        JsonObject out = new JsonObject();
        out.addProperty("enabled", trusted || required);
        out.addProperty("registrationRequired", !trusted && required);
        if (timeout > 0) out.addProperty("webViewTimeout", timeout);
        return out;
    }

    /**
     * Registers the device that signs its token with an app's one-time key, once per key; answers
     * the device secret, made from that key, that its later tokens are signed with.
     */
    private InstanceServer.Reply register(InstanceServer.Call c) throws GeneralSecurityException {
        String[] token = parse(c.header(TOKEN_HEADER));
        synchronized (store) {
            JsonObject app = token == null ? null : find(records("device_trust_apps"), "app_id", token[0]);
            if (app == null || app.has("registered_device") || !signed(token, InstanceStore.str(app, "one_time_key", ""))) {
                return InstanceServer.error(401, "Invalid device registration token");
            }
            JsonObject info = c.json();
            String deviceId = InstanceStore.str(info, "device_id", "");
            JsonObject device = new JsonObject();
            device.addProperty("app_id", token[0]);
            device.addProperty("device_id", deviceId);
            device.addProperty("device_name", InstanceStore.str(info, "device_name", ""));
            device.addProperty("secret", hex(hmac(InstanceStore.str(app, "one_time_key", ""), "device:" + deviceId)));
            records("device_trust_devices").add(device);
            app.addProperty("registered_device", deviceId);
            JsonObject out = new JsonObject();
            out.addProperty("device_secret", device.get("secret").getAsString());
            return InstanceServer.Reply.json(200, out);
        }
    }

    /** The registered device whose secret signs token, or null. */
    private JsonObject registeredDevice(String header) {
        String[] token = parse(header);
        if (token == null) return null;
        synchronized (store) {
            for (JsonElement e : records("device_trust_devices")) {
                JsonObject device = e.getAsJsonObject();
                if (token[0].equals(InstanceStore.str(device, "app_id", null)) && signed(token, InstanceStore.str(device, "secret", ""))) {
                    return device;
                }
            }
        }
        return null;
    }

    /** A token's client id, timestamp and signature (hex), or null when it has not that form. */
    private static String[] parse(String header) {
        if (header == null) return null;
        try {
            String[] parts = new String(Base64.getUrlDecoder().decode(header), StandardCharsets.UTF_8).split("::");
            if (parts.length != 3) return null;
            parts[2] = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
            return parts;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean signed(String[] token, String secret) {
        try {
            return hex(hmac(secret, token[0] + "::" + token[1])).equals(token[2]);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(String secret, String message) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    private JsonArray records(String table) {
        synchronized (store) {
            JsonObject records = store.records();
            if (!records.has(table)) records.add(table, new JsonArray());
            return records.getAsJsonArray(table);
        }
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (value.equals(InstanceStore.str(e.getAsJsonObject(), field, null))) return e.getAsJsonObject();
        }
        return null;
    }
}
