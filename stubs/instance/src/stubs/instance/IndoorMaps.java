package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        // The map core the instance's own map reads (com.zennetec.indoormap.repository.Remote): the
        // venues as campuses of one building each, its floors with their places, one object, and the
        // directions between two places or a start location and a place.
        server.route("GET", "api/sn_map_core/sdk/init", true, m::mapInit);
        server.route("GET", "api/sn_map_core/sdk/campus/{id}", true, m::campus);
        server.route("GET", "api/sn_map_core/sdk/floor/{id}", true, m::floorContent);
        server.route("GET", "api/sn_map_core/sdk/get_one", true, m::getOne);
        server.route("POST", "api/sn_map_core/directions", true, m::directions);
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
        if (d.has("MapProvider")) t.add("MapProvider", d.get("MapProvider"));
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

    // ---- the map core ----

    /** Walking speed of a route's durations, in metres a second (x/y are metres). */
    private static final double WALKING_SPEED = 1.4;

    /** What the map starts with: every venue as a campus point (at the middle of its places). */
    private Reply mapInit(Call c) {
        JsonArray features = new JsonArray();
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), "custom_map")) {
                JsonObject venue = e.getAsJsonObject();
                features.add(feature(centre(venue), mapObject(venue, "Campus")));
            }
        }
        JsonObject init = new JsonObject();
        init.add("icons", new JsonArray());
        init.add("feature_collection", featureCollection(features));
        return Reply.json(200, Settings.result(init));
    }

    /** A venue as a campus (MapCampusEntity) of one building, the venue itself, with its floors. */
    private Reply campus(Call c) {
        JsonObject venue = venue(c.path.substring(c.path.lastIndexOf('/') + 1));
        if (venue == null) return InstanceServer.error(404, "No campus " + c.path);
        JsonObject campus = mapObject(venue, "Campus");
        JsonArray buildings = new JsonArray();
        buildings.add(building(venue));
        campus.add("buildings", buildings);
        campus.add("sections", new JsonArray());
        campus.add("icons", new JsonArray());
        JsonArray features = new JsonArray();
        features.add(feature(centre(venue), mapObject(venue, "Building")));
        campus.add("feature_collection", featureCollection(features));
        return Reply.json(200, Settings.result(campus));
    }

    /** A floor's content (FloorEntity): its places as points, each with its name, type and floor. */
    private Reply floorContent(Call c) {
        String floorId = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject venue = venueOfFloor(floorId);
        if (venue == null) return InstanceServer.error(404, "No floor " + floorId);
        JsonArray features = new JsonArray();
        for (JsonElement e : InstanceStore.array(venue, "places")) {
            JsonObject place = e.getAsJsonObject();
            if (floorId.equals(InstanceStore.str(place, "floor", ""))) features.add(feature(xy(place), placeObject(place)));
        }
        JsonObject floor = new JsonObject();
        floor.add("feature_collection", featureCollection(features));
        floor.add("layers", new JsonArray());
        return Reply.json(200, Settings.result(floor));
    }

    /** One map object (GetOneBody) by its sys_id and object_class: Campus, Building, Floor or Place. */
    private Reply getOne(Call c) {
        String id = c.query.get("sys_id");
        String kind = String.valueOf(c.query.get("object_class"));
        JsonObject venue = venue(id);
        JsonObject found = null;
        if (venue != null && kind.equals("Campus")) found = mapObject(venue, "Campus");
        if (venue != null && kind.equals("Building")) found = building(venue);
        if (kind.equals("Floor") && (venue = venueOfFloor(id)) != null) found = floorObject(venue, floor(venue, id));
        if (kind.equals("Place")) {
            synchronized (store) {
                for (JsonElement e : InstanceStore.array(store.records(), "custom_map")) {
                    JsonObject place = place(e.getAsJsonObject(), id);
                    if (place != null) found = placeObject(place);
                }
            }
        }
        if (found == null) return InstanceServer.error(404, "No " + kind + " " + id);
        return Reply.json(200, Settings.result(found));
    }

    /**
     * The shortest way over the venue's walkways (Dijkstra, each walkway as long as the straight line
     * between its places' x/y; floors change where a walkway joins two floors, the stairs) from a
     * place, or a start location (from the nearest place of its floor), to a place or location: a
     * segment (SegmentEntity) per floor in travel order, each with its path, distance (metres) and
     * duration, the next floor and the place it is left through.
     */
    private Reply directions(Call c) {
        JsonObject body = c.json();
        JsonObject venue = venue(InstanceStore.str(InstanceStore.obj(body, "campus"), "sys_id", null));
        if (venue == null) return InstanceServer.error(404, "No campus " + body.get("campus"));
        JsonObject from = end(venue, body.get("from"));
        JsonObject to = end(venue, body.get("to"));
        if (from == null || to == null) return InstanceServer.error(400, "No place or location to route between");
        List<JsonObject> way = shortestWay(venue, InstanceStore.str(from, "id", ""), InstanceStore.str(to, "id", ""));
        if (way == null) return InstanceServer.error(404, "No way between the places");
        // The points walked: the start location (if one), the places, the end location (if one).
        List<JsonObject> points = new ArrayList<>();
        if (!from.has("name")) points.add(from);
        points.addAll(way);
        if (!to.has("name")) points.add(to);
        // Split into legs where the floor changes; a leg's distance counts each step onto its points.
        List<List<JsonObject>> legs = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        JsonObject previous = null;
        for (JsonObject point : points) {
            String floor = InstanceStore.str(point, "floor", "");
            if (legs.isEmpty() || !floor.equals(InstanceStore.str(previous, "floor", ""))) {
                legs.add(new ArrayList<>());
                distances.add(0.0);
            }
            legs.get(legs.size() - 1).add(point);
            if (previous != null) distances.set(distances.size() - 1, distances.get(distances.size() - 1) + length(previous, point));
            previous = point;
        }
        double remaining = 0;
        for (double d : distances) remaining += d / WALKING_SPEED;
        JsonObject campus = mapObject(venue, "Campus");
        JsonArray segments = new JsonArray();
        for (int i = 0; i < legs.size(); i++) {
            List<JsonObject> leg = legs.get(i);
            JsonObject segment = new JsonObject();
            segment.add("floor", legFloor(venue, leg));
            segment.add("campus", campus);
            segment.addProperty("is_start", i == 0);
            segment.addProperty("is_end", i == legs.size() - 1);
            segment.add("next_floor", i + 1 < legs.size() ? legFloor(venue, legs.get(i + 1)) : null);
            segment.add("previous_floor", i > 0 ? legFloor(venue, legs.get(i - 1)) : null);
            segment.add("next_connector", i + 1 < legs.size() ? placeObject(leg.get(leg.size() - 1)) : null);
            segment.addProperty("distance", distances.get(i));
            segment.addProperty("duration", distances.get(i) / WALKING_SPEED);
            segment.addProperty("remaining_time", remaining);
            remaining -= distances.get(i) / WALKING_SPEED;
            JsonArray path = new JsonArray();
            for (JsonObject point : leg) {
                JsonObject coordinate = new JsonObject();
                coordinate.addProperty("latitude", point.get("y").getAsDouble());
                coordinate.addProperty("longitude", point.get("x").getAsDouble());
                path.add(coordinate);
            }
            segment.add("path", path);
            segments.add(segment);
        }
        return Reply.json(200, Settings.result(segments));
    }

    /**
     * A route's end as the app sends it: {"place": {"sys_id"}} is that place; {"coordinates":
     * {"latitude", "longitude", "floor"}} is a location (x = longitude, y = latitude) on its floor
     * (else on the floor of the nearest place) that goes by the nearest place of that floor ("id").
     */
    private static JsonObject end(JsonObject venue, JsonElement sent) {
        if (sent == null || !sent.isJsonObject()) return null;
        JsonObject o = sent.getAsJsonObject();
        if (o.has("place")) return place(venue, InstanceStore.str(InstanceStore.obj(o, "place"), "sys_id", null));
        JsonObject at = InstanceStore.obj(o, "coordinates");
        if (!at.has("latitude") || !at.has("longitude")) return null;
        JsonObject location = new JsonObject();
        location.addProperty("x", at.get("longitude").getAsDouble());
        location.addProperty("y", at.get("latitude").getAsDouble());
        JsonElement floor = at.get("floor");
        String floorId = floor != null && floor.isJsonObject() ? InstanceStore.str(floor.getAsJsonObject(), "sys_id", null) : null;
        JsonObject nearest = null;
        for (JsonElement e : InstanceStore.array(venue, "places")) {
            JsonObject place = e.getAsJsonObject();
            if (floorId != null && !floorId.equals(InstanceStore.str(place, "floor", ""))) continue;
            if (nearest == null || length(location, place) < length(location, nearest)) nearest = place;
        }
        if (nearest == null) return null;
        location.addProperty("floor", InstanceStore.str(nearest, "floor", ""));
        location.addProperty("id", InstanceStore.str(nearest, "id", ""));
        return location;
    }

    /** The places of the shortest way between two places over the walkways, or null if none joins them. */
    private static List<JsonObject> shortestWay(JsonObject venue, String fromId, String toId) {
        Map<String, Double> distance = new HashMap<>();
        Map<String, String> cameFrom = new HashMap<>();
        Set<String> done = new HashSet<>();
        distance.put(fromId, 0.0);
        while (true) {
            String at = null;
            for (Map.Entry<String, Double> e : distance.entrySet()) {
                if (!done.contains(e.getKey()) && (at == null || e.getValue() < distance.get(at))) at = e.getKey();
            }
            if (at == null) return null;
            if (at.equals(toId)) break;
            done.add(at);
            for (JsonElement w : InstanceStore.array(venue, "walkways")) {
                JsonArray pair = w.getAsJsonArray();
                String a = pair.get(0).getAsString(), b = pair.get(1).getAsString();
                String next = a.equals(at) ? b : b.equals(at) ? a : null;
                if (next == null || done.contains(next) || place(venue, next) == null) continue;
                double d = distance.get(at) + length(place(venue, at), place(venue, next));
                if (!distance.containsKey(next) || d < distance.get(next)) {
                    distance.put(next, d);
                    cameFrom.put(next, at);
                }
            }
        }
        LinkedList<JsonObject> way = new LinkedList<>();
        for (String id = toId; id != null; id = cameFrom.get(id)) way.addFirst(place(venue, id));
        return way;
    }

    /** The floor object (FloorEntity) of a route's leg, from its first point's floor. */
    private static JsonObject legFloor(JsonObject venue, List<JsonObject> leg) {
        return floorObject(venue, floor(venue, InstanceStore.str(leg.get(0), "floor", "")));
    }

    private static double length(JsonObject a, JsonObject b) {
        return Math.hypot(a.get("x").getAsDouble() - b.get("x").getAsDouble(), a.get("y").getAsDouble() - b.get("y").getAsDouble());
    }

    private JsonObject venueOfFloor(String floorId) {
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), "custom_map")) {
                if (floor(e.getAsJsonObject(), floorId).has("id")) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A campus or building object of a venue (MapObjectEntity): its sys_id, title and class. */
    private static JsonObject mapObject(JsonObject venue, String objectClass) {
        JsonObject o = new JsonObject();
        o.addProperty("object_class", objectClass);
        o.addProperty("sys_id", InstanceStore.str(venue, "sys_id", ""));
        o.addProperty("title", InstanceStore.str(venue, "name", ""));
        return o;
    }

    /** The venue as its campus's building (MapBuildingEntity): its floors, the first shown first. */
    private static JsonObject building(JsonObject venue) {
        JsonObject building = mapObject(venue, "Building");
        building.add("address", venue.get("address"));
        JsonArray floors = new JsonArray();
        for (JsonElement e : InstanceStore.array(venue, "floors")) floors.add(floorObject(venue, e.getAsJsonObject()));
        building.add("floors", floors);
        building.addProperty("default_floor_id", floors.size() == 0 ? null : InstanceStore.str(floors.get(0).getAsJsonObject(), "sys_id", null));
        return building;
    }

    private static JsonObject floorObject(JsonObject venue, JsonObject floor) {
        JsonObject o = new JsonObject();
        o.addProperty("object_class", "Floor");
        o.addProperty("sys_id", InstanceStore.str(floor, "id", ""));
        o.addProperty("title", InstanceStore.str(floor, "name", ""));
        o.addProperty("building_id", InstanceStore.str(venue, "sys_id", ""));
        return o;
    }

    /** A place (MapPlaceEntity), its marker its type; with its floor, as a feature's properties too. */
    private static JsonObject placeObject(JsonObject place) {
        JsonObject o = new JsonObject();
        o.addProperty("object_class", "Place");
        o.addProperty("sys_id", InstanceStore.str(place, "id", ""));
        o.addProperty("title", InstanceStore.str(place, "name", ""));
        o.addProperty("marker", InstanceStore.str(place, "type", ""));
        o.addProperty("floor_id", InstanceStore.str(place, "floor", ""));
        return o;
    }

    private static double[] xy(JsonObject place) {
        return new double[] {place.get("x").getAsDouble(), place.get("y").getAsDouble()};
    }

    /** The middle of a venue's places. */
    private static double[] centre(JsonObject venue) {
        double x = 0, y = 0;
        JsonArray places = InstanceStore.array(venue, "places");
        for (JsonElement e : places) {
            x += e.getAsJsonObject().get("x").getAsDouble() / places.size();
            y += e.getAsJsonObject().get("y").getAsDouble() / places.size();
        }
        return new double[] {x, y};
    }

    /** A GeoJSON point feature at x/y (longitude x, latitude y) with the given properties. */
    private static JsonObject feature(double[] xy, JsonObject properties) {
        JsonArray coordinates = new JsonArray();
        coordinates.add(xy[0]);
        coordinates.add(xy[1]);
        JsonObject point = new JsonObject();
        point.addProperty("type", "Point");
        point.add("coordinates", coordinates);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("geometry", point);
        feature.add("properties", properties);
        return feature;
    }

    private static JsonObject featureCollection(JsonArray features) {
        JsonObject fc = new JsonObject();
        fc.addProperty("type", "FeatureCollection");
        fc.add("features", features);
        return fc;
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
