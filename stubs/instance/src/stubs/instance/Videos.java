package stubs.instance;

import java.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the video host's API that the app asks for a video's thumbnail
 * (VideoUrlUtils.fetchVimeoJsonFile, reached here through the setting video.api.url): a video is a
 * record of the store's "video" table (sys_id the video's id, its title and its thumbnail image);
 * api/v2/video/{id}.json answers its details with the address of its thumbnail, which is served
 * from the record.
 */
final class Videos {
    private Videos() {
    }

    static void register(InstanceServer server) {
        server.route("GET", "api/v2/video/{id}.json", false, c -> {
            String id = c.path.substring("api/v2/video/".length(), c.path.length() - ".json".length());
            JsonObject video = video(server, id);
            if (video == null) return InstanceServer.error(404, "No video " + id);
            JsonObject details = new JsonObject();
            details.addProperty("id", id);
            details.addProperty("title", InstanceStore.str(video, "title", ""));
            details.addProperty("thumbnail_large", server.url() + "/api/v2/video/" + id + "/thumbnail");
            JsonArray answer = new JsonArray();
            answer.add(details);
            return InstanceServer.Reply.json(200, answer);
        });
        server.route("GET", "api/v2/video/{id}/thumbnail", false, c -> {
            JsonObject video = video(server, c.path.split("/")[3]);
            return video == null || !video.has("thumbnail") ? InstanceServer.error(404, "No thumbnail")
                    : InstanceServer.Reply.bytes(200, "image/png", Base64.getDecoder().decode(video.get("thumbnail").getAsString()));
        });
    }

    private static JsonObject video(InstanceServer server, String id) {
        synchronized (server.store()) {
            for (JsonElement e : InstanceStore.array(server.store().records(), "video")) {
                if (id.equals(InstanceStore.str(e.getAsJsonObject(), "sys_id", null))) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
