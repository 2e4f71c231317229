package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's indoor maps, written from the calls the app makes for them
 * (ServiceGraphApi.getCustomMapToken, MapDownloadService.downloadMap) and the models it reads the
 * answers into (CustomMapTemplateModel, CustomMapTokenResponse, the map vendor's venue data MPIData).
 * It is not the real server.
 *
 * A venue is a record of the seed's "custom_map" table: its floors, its places (each on a floor, at
 * x/y) and the walkways joining two places. A custom-map document (DocumentsMetadata entry of type
 * Template-Custom-Map) shows the venue its "venue" parameter names; the token route hands the app
 * the venue's bundle URL, and the bundle is the venue in the vendor's model, built from the record
 * when asked for.
 */
final class IndoorMaps {

    private final InstanceStore store;

    IndoorMaps(InstanceStore store) {
        this.store = store;
    }

    /** Adds the routes to a server. */
    static void register(InstanceServer server) {
        IndoorMaps m = new IndoorMaps(server.store());
        server.route("GET", "api/now/sg_custom_map/token", true, m::token);
        server.route("GET", "api/now/sg_custom_map/bundle/{id}", false, m::bundle);
        // ServiceGraphApi.postCustomMap: the places a form's custom-map input may reserve.
        server.route("POST", "api/now/sg/custom_map", true, m::reservable);
    }

    /** Whether a document type is one of these. */
    static boolean builds(String type) {
        return type.equals("Template-Custom-Map");
    }

    /**
     * The template of a custom-map document: one group holding the venue its "venue" parameter
     * names (the map the app downloads), shown by the provider of the document's definition; with a
     * "place" parameter, the item names that place (CoordinateId) and shows its details.
     */
    JsonObject template(String id, JsonObject doc, JsonArray params) {
        JsonObject d = InstanceStore.obj(doc, "Definition");
        JsonObject venue = venue(param(params, "venue"));
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", InstanceStore.str(doc, "DocumentType", ""));
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", venue == null ? InstanceStore.str(doc, "DocumentName", id) : InstanceStore.str(venue, "name", id));
        t.addProperty("DefaultProviderId", InstanceStore.str(d, "Provider", ""));
        t.add("ItemViews", itemViews(id));
        JsonArray items = new JsonArray();
        if (venue != null) {
            JsonObject place = place(venue, param(params, "place"));
            JsonObject item = new JsonObject();
            item.addProperty("Id", InstanceStore.str(venue, "sys_id", ""));
            item.addProperty("ViewId", id + "-row");
            item.addProperty("CustomMapId", InstanceStore.str(venue, "sys_id", ""));
            JsonArray cells = new JsonArray();
            if (place == null) {
                cells.add(cell("name", InstanceStore.str(venue, "name", "")));
            } else {
                // A place picked: the item shows its way there and its details.
                item.addProperty("CoordinateId", InstanceStore.str(place, "id", ""));
                cells.add(cell("name", InstanceStore.str(place, "name", "")));
                cells.add(cell("type", InstanceStore.str(place, "type", "")));
                cells.add(cell("floor", InstanceStore.str(floor(venue, InstanceStore.str(place, "floor", "")), "name", "")));
            }
            item.add("Cells", cells);
            items.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("Id", id + "-venues");
        group.addProperty("IsLast", true);
        group.add("Items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        t.add("Groups", groups);
        return t;
    }

    /** The view of a template's items: their name, type and floor cells, one under the other. */
    private static JsonArray itemViews(String id) {
        JsonObject view = new JsonObject();
        view.addProperty("Id", id + "-row");
        JsonArray children = new JsonArray();
        for (String cellId : new String[] {"name", "type", "floor"}) {
            JsonObject text = new JsonObject();
            text.addProperty("Type", "Text");
            text.addProperty("CellId", cellId);
            children.add(text);
        }
        JsonObject root = new JsonObject();
        root.addProperty("Type", "ViewGroup");
        root.addProperty("Orientation", "Vertical");
        root.add("Children", children);
        view.add("RootView", root);
        JsonArray views = new JsonArray();
        views.add(view);
        return views;
    }

    // ---- routes ----

    /**
     * The custom-map template of a form's custom-map input (ParameterCustomMapBody): the places of
     * the venue the form's context names (its RecordId) that can be reserved and are free, neither
     * reserved by someone nor the venue's booked room; each item is the place (CoordinateId) on its
     * floor (Details' FloorId: the floor's name, as the map names it), shown by the venue's provider.
     */
    private Reply reservable(Call c) {
        JsonObject body = c.json();
        JsonElement context = body.get("Context");
        if (context != null && context.isJsonPrimitive()) context = com.google.gson.JsonParser.parseString(context.getAsString());
        JsonObject venue = venue(context == null || !context.isJsonObject() ? null : InstanceStore.str(context.getAsJsonObject(), "RecordId", null));
        if (venue == null) return InstanceServer.error(404, "No custom map for " + context);
        String id = InstanceStore.str(venue, "sys_id", "");
        String provider = InstanceStore.str(venue, "provider", "");
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", "Template-Custom-Map");
        t.addProperty("Title", InstanceStore.str(venue, "name", ""));
        t.addProperty("DefaultProviderId", provider);
        JsonObject providerInfo = new JsonObject();
        providerInfo.addProperty("Id", provider);
        providerInfo.addProperty("Key", provider);
        JsonArray providers = new JsonArray();
        providers.add(providerInfo);
        t.add("Providers", providers);
        t.add("ItemViews", itemViews(id));
        JsonArray items = new JsonArray();
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(venue, "places")) {
                JsonObject place = e.getAsJsonObject();
                String placeId = InstanceStore.str(place, "id", "");
                if (!place.has("reservable") || !place.get("reservable").getAsBoolean() || place.has("reserved_by")
                        || placeId.equals(InstanceStore.str(venue, "booked_room", null))) continue;
                String floor = InstanceStore.str(floor(venue, InstanceStore.str(place, "floor", "")), "name", "");
                JsonObject item = new JsonObject();
                item.addProperty("Id", placeId);
                item.addProperty("ViewId", id + "-row");
                item.addProperty("CustomMapId", id);
                item.addProperty("CoordinateId", placeId);
                JsonObject details = new JsonObject();
                details.addProperty("FloorId", floor);
                details.addProperty("FloorName", floor);
                item.add("Details", details);
                JsonArray cells = new JsonArray();
                cells.add(cell("name", InstanceStore.str(place, "name", "")));
                cells.add(cell("type", InstanceStore.str(place, "type", "")));
                cells.add(cell("floor", floor));
                item.add("Cells", cells);
                items.add(item);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("Id", id + "-free");
        group.addProperty("Title", InstanceStore.str(venue, "name", ""));
        group.addProperty("IsLast", true);
        group.add("Items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        t.add("Groups", groups);
        JsonObject content = new JsonObject();
        content.add("Template", t);
        JsonObject out = new JsonObject();
        out.addProperty("Id", id);
        out.add("Content", content);
        return Reply.json(200, out);
    }

    /** The bundle URL of a venue, for the provider that shows it (CustomMapTokenResponse). */
    private Reply token(Call c) {
        JsonObject venue = venue(c.query.get("externalId"));
        if (venue == null) return InstanceServer.error(404, "No custom map " + c.query.get("externalId"));
        if (!InstanceStore.str(venue, "provider", "").equals(c.query.get("providerId"))) {
            return InstanceServer.error(400, "The custom map is not shown by provider " + c.query.get("providerId"));
        }
        JsonObject url = new JsonObject();
        url.addProperty("url", "http://" + c.header("Host") + "/api/now/sg_custom_map/bundle/" + InstanceStore.str(venue, "sys_id", ""));
        url.addProperty("updatedAt", InstanceStore.str(venue, "updated_at", ""));
        JsonObject out = new JsonObject();
        out.add("result", url);
        return Reply.json(200, out);
    }

    /**
     * The venue in the map vendor's model, as the text of the bundle: its floors as maps, its places
     * as locations, each with its outline (a polygon) and the node of its floor where it stands, the
     * nodes joined by the walkways.
     */
    private Reply bundle(Call c) {
        JsonObject venue = venue(c.path.substring(c.path.lastIndexOf('/') + 1));
        if (venue == null) return InstanceServer.error(404, "No custom map");
        JsonArray maps = new JsonArray();
        for (JsonElement e : InstanceStore.array(venue, "floors")) {
            JsonObject floor = e.getAsJsonObject();
            JsonObject map = new JsonObject();
            map.addProperty("id", InstanceStore.str(floor, "id", ""));
            map.addProperty("name", InstanceStore.str(floor, "name", ""));
            map.addProperty("shortName", InstanceStore.str(floor, "short_name", ""));
            map.add("elevation", floor.get("elevation"));
            map.addProperty("group", InstanceStore.str(venue, "sys_id", ""));
            maps.add(map);
        }
        JsonArray locations = new JsonArray();
        JsonArray nodes = new JsonArray();
        JsonArray polygons = new JsonArray();
        for (JsonElement e : InstanceStore.array(venue, "places")) {
            JsonObject place = e.getAsJsonObject();
            String placeId = InstanceStore.str(place, "id", "");
            JsonObject location = new JsonObject();
            location.addProperty("id", placeId);
            location.addProperty("name", InstanceStore.str(place, "name", ""));
            location.addProperty("type", InstanceStore.str(place, "type", ""));
            location.addProperty("externalId", placeId);
            JsonObject outline = new JsonObject();
            outline.addProperty("id", "polygon-" + placeId);
            outline.addProperty("type", "polygon");
            JsonArray outlines = new JsonArray();
            outlines.add(outline);
            location.add("polygons", outlines);
            JsonObject polygon = new JsonObject();
            polygon.addProperty("id", "polygon-" + placeId);
            polygon.addProperty("externalId", placeId);
            polygon.addProperty("name", InstanceStore.str(place, "name", ""));
            polygon.addProperty("map", InstanceStore.str(place, "floor", ""));
            polygons.add(polygon);
            JsonObject tiny = new JsonObject();
            tiny.addProperty("node", "node-" + placeId);
            tiny.addProperty("map", InstanceStore.str(place, "floor", ""));
            JsonArray at = new JsonArray();
            at.add(tiny);
            location.add("nodes", at);
            locations.add(location);
            JsonObject node = new JsonObject();
            node.addProperty("id", "node-" + placeId);
            node.addProperty("map", InstanceStore.str(place, "floor", ""));
            node.add("x", place.get("x"));
            node.add("y", place.get("y"));
            JsonArray paths = new JsonArray();
            for (JsonElement w : InstanceStore.array(venue, "walkways")) {
                JsonArray pair = w.getAsJsonArray();
                String other = pair.get(0).getAsString().equals(placeId) ? pair.get(1).getAsString()
                        : pair.get(1).getAsString().equals(placeId) ? pair.get(0).getAsString() : null;
                if (other == null) continue;
                JsonObject path = new JsonObject();
                path.addProperty("node", "node-" + other);
                paths.add(path);
            }
            node.add("paths", paths);
            nodes.add(node);
        }
        JsonObject data = new JsonObject();
        data.add("maps", maps);
        data.add("locations", locations);
        data.add("polygons", polygons);
        data.add("nodes", nodes);
        // The bundle carries the venue data as its text (MPIVenueResponse.data).
        JsonObject out = new JsonObject();
        out.addProperty("data", data.toString());
        return Reply.json(200, out);
    }

    // ---- the venues ----

    private JsonObject venue(String sysId) {
        if (sysId == null) return null;
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), "custom_map")) {
                if (sysId.equals(InstanceStore.str(e.getAsJsonObject(), "sys_id", null))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject place(JsonObject venue, String placeId) {
        for (JsonElement e : InstanceStore.array(venue, "places")) {
            if (InstanceStore.str(e.getAsJsonObject(), "id", "").equals(placeId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject floor(JsonObject venue, String floorId) {
        for (JsonElement e : InstanceStore.array(venue, "floors")) {
            if (InstanceStore.str(e.getAsJsonObject(), "id", "").equals(floorId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject cell(String id, String value) {
        JsonObject cell = new JsonObject();
        cell.addProperty("Id", id);
        cell.addProperty("Type", "Text");
        cell.addProperty("Value", value);
        return cell;
    }

    /** A document parameter's value by its id, as the app sends it ("Parameters"). */
    private static String param(JsonArray params, String id) {
        for (JsonElement e : params) {
            if (!e.isJsonObject() || !id.equals(InstanceStore.str(e.getAsJsonObject(), "Id", null))) continue;
            JsonElement value = e.getAsJsonObject().get("Value");
            if (value == null || value.isJsonNull()) return null;
            if (value.isJsonArray()) value = value.getAsJsonArray().size() == 0 ? null : value.getAsJsonArray().get(0);
            if (value != null && value.isJsonObject()) value = value.getAsJsonObject().get("Value");
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
        return null;
    }
}
