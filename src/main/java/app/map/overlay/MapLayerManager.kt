package app.map.overlay

import android.graphics.Color
import config.Palette
import config.TilesUrlBuilder
import expressions.StyleExpression
import model.CampusSection
import model.PolygonFeature
import model.RasterTile
import org.maplibre.android.maps.d0
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.RasterLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.layers.c
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.RasterSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.FeatureCollection

class MapLayerManager(
    private val style: d0,
    private val tilesUrlBuilder: TilesUrlBuilder,
    private val symbolIconPx: Float,
    private val iconPx: Float,
    private val mainColor: Color
) {
    private var campusPlacesSource: GeoJsonSource? = null
    private var campusesBuildingsSource: GeoJsonSource? = null
    private var buildingPlacesSource: GeoJsonSource? = null
    private var disableSource: GeoJsonSource? = null
    private var campusOverlay: DirectionLayers? = null
    private var pinOverlay: DirectionMarkerLayer? = null
    private var nodeOverlay: MarkerLayerOverlay? = null
    private var markerOverlay: SelectedPlaceOverlay? = null
    private val campusLayerIds = mutableListOf<String>()
    private val buildingLayerIds = mutableListOf<String>()

    /**
     * The order of these steps matters. Later steps place their layers using ids created by
     * earlier ones: campuses and buildings, then campus places, then building places, then
     * placeholders, then overlays, and the disable layers last.
     */
    init {
        addCampusesBuildings(style)
        addCampusPlaces(style)
        addBuildingPlaces(style)
        addBarrerPlaceholders(style)
        initCampusOverlay(style)
        initPinOverlay(style)
        initNodeOverlay(style)
        initMarkerOverlay(style)
        addDisableLayers(style)
    }

    private fun applyBuildingBarrer(style: d0, layer: CampusSection) {
        // Nothing is added unless the building placeholder layer exists.
        if (style.j("building-barrer-layer") != null) {
            // A section that is neither a RasterTile nor a PolygonFeature is ignored.
            if (layer is RasterTile) {
                addRasterLayers(style, layer, "building-barrer-layer")
            } else if (layer is PolygonFeature) {
                addPolygonLayers(style, layer, "building-barrer-layer")
            }
        }
    }

    private fun applyCampusBarrer(style: d0, layer: CampusSection) {
        // Nothing is added unless the campus placeholder layer exists.
        if (style.j("campus-barrer-layer") != null) {
            if (layer is RasterTile) {
                addRasterLayers(style, layer, "campus-barrer-layer")
            } else if (layer is PolygonFeature) {
                addPolygonLayers(style, layer, "campus-barrer-layer")
            }
        }
    }

    private fun addPolygonLayers(style: d0, layer: PolygonFeature, above: String) {
        // A sysId that is already registered adds nothing, so a duplicate section in one list
        // produces a single fill and line pair.
        if (style.k(layer.sysId) != null) return
        val source = GeoJsonSource(layer.sysId)
        style.g(source)
        // The "fill-" and "line-" prefixes must match the ids that setBuildingLayers and
        // setCampusLayers remove.
        val fillLayer = FillLayer("fill-" + layer.sysId, layer.sysId)
        fillLayer.i(
            c.h(layer.fillColor()),
            c.j(layer.fillOpacity())
        )
        fillLayer.h(layer.minZoom())
        fillLayer.g(layer.maxZoom())
        fillLayer.j(
            StyleExpression.eq(StyleExpression.geometryType(), "Polygon")
        )
        style.f(fillLayer, above)
        val lineLayer: Layer = LineLayer("line-" + layer.sysId, layer.sysId)
        lineLayer.i(
            c.y(layer.lineColor()),
            c.C(layer.lineWidth()),
            c.E(layer.lineOpacity())
        )
        lineLayer.h(layer.minZoom())
        lineLayer.g(layer.maxZoom())
        style.f(lineLayer, above)
        // The GeoJSON is set after both layers are placed, and the source object is the one
        // created above.
        source.b(layer.geoJson())
    }

    private fun addRasterLayers(style: d0, layer: RasterTile, above: String) {
        // The version is part of the tile URL, so a new version value gives a different URL.
        val buildUrl = tilesUrlBuilder.build(layer.sysId, layer.version().toString())
        // The bounds are passed as west, south, east, north, in that order.
        val sourceOptions = org.maplibre.android.style.sources.c("2.1.0", buildUrl)
        sourceOptions.a(
            floatArrayOf(
                layer.west(),
                layer.south(),
                layer.east(),
                layer.north()
            ).toList()
        )
        sourceOptions.m = layer.minZoom()
        sourceOptions.l = layer.maxZoom()
        // The source and the layer both use sysId as their id, and the removal loops rely on this.
        val rasterSource = RasterSource(layer.sysId, sourceOptions, 1024)
        style.g(rasterSource)
        val rasterLayer: Layer = RasterLayer(layer.sysId, layer.sysId)
        rasterLayer.g(layer.opacity())
        rasterLayer.h(layer.fadeDuration())
        style.f(rasterLayer, above)
    }

    // Empty anchor layers that section layers are inserted next to; their source is never added to the style
    private fun addBarrerPlaceholders(style: d0) {
        GeoJsonSource("fake-source")
        val campusBarrer = SymbolLayer("campus-barrer-layer", "fake-source")
        // This step needs campus-places-fill-layer, so addCampusPlaces must run before it in init.
        style.f(campusBarrer, "campus-places-fill-layer")
        val buildingBarrer = SymbolLayer("building-barrer-layer", "fake-source")
        // The building placeholder is positioned by the id of the campus placeholder, so the
        // campus one has to be added first.
        style.d(buildingBarrer, "campus-barrer-layer")
    }

    private fun addBuildingPlaces(style: d0) {
        val source = GeoJsonSource("building-places-source")
        buildingPlacesSource = source
        style.g(source)
        val symbolLayer = SymbolLayer("building-places-symbol-layer", "building-places-source")
        symbolLayer.i(
            c.q(StyleExpression.get("icon_name")),
            c.G(StyleExpression.get("order")),
            c.N(StyleExpression.get("title")),
            c.O(Palette.textColor()),
            c.P("white"),
            c.Q(1.0f),
            c.J("left"),
            c.S(Palette.haloColor()),
            c.v(
                StyleExpression.product(
                StyleExpression.get("icon_scale"),
                StyleExpression.literal(symbolIconPx)
            )),
            c.V(
                StyleExpression.step(
                    StyleExpression.zoom(),
                    StyleExpression.literal(0.0f),
                    StyleExpression.stop(14.0f, 12)
                )
            ),
            c.T(true)
        )
        symbolLayer.j(markerZoomFilter())
        val lineLayer = LineLayer("building-places-line-layer", "building-places-source")
        lineLayer.i(
            c.z(StyleExpression.get("stroke_color")),
            c.D(StyleExpression.get("stroke_opacity")),
            c.F(
                StyleExpression.interpolate(
                    StyleExpression.linear(),
                    StyleExpression.zoom(),
                    StyleExpression.stop(15.0f, 0.0.toDouble()),
                    StyleExpression.stop(21.0f, StyleExpression.toNumber(StyleExpression.get("stroke_width")))
                )
            )
        )
        val filter = polygonZoomFilter()
        lineLayer.j(filter)
        val fillLayer = FillLayer("building-places-fill-layer", "building-places-source")
        fillLayer.j(filter)
        fillLayer.i(
            c.i(StyleExpression.get("fill_color")),
            c.k(StyleExpression.get("fill_opacity"))
        )
        val patternFilterExpr = patternFilter()
        val patternLayer = FillLayer("building-places-pattern-layer", "building-places-source")
        patternLayer.j(patternFilterExpr)
        patternLayer.i(
            c.l(StyleExpression.get("sdk_fill_pattern"))
        )
        // This placement refers to campus-places-symbol-layer, so addCampusPlaces must already
        // have run.
        style.f(symbolLayer, "campus-places-symbol-layer")
        // The line, fill and pattern layers are each placed by the id of a layer added just
        // before. Reordering these calls changes how they stack.
        style.f(lineLayer, "building-places-symbol-layer")
        style.f(fillLayer, "building-places-line-layer")
        style.f(patternLayer, "building-places-line-layer")
    }

    private fun addCampusPlaces(style: d0) {
        val source = GeoJsonSource("campus-places-source")
        campusPlacesSource = source
        style.g(source)
        val symbolLayer = SymbolLayer("campus-places-symbol-layer", "campus-places-source")
        symbolLayer.i(
            c.q(StyleExpression.get("icon_name")),
            c.G(StyleExpression.get("order")),
            c.N(StyleExpression.get("title")),
            c.O(Palette.textColor()),
            c.P("white"),
            c.Q(1.0f),
            c.J("left"),
            c.S(Palette.haloColor()),
            c.v(
                StyleExpression.product(
                StyleExpression.get("icon_scale"),
                StyleExpression.literal(symbolIconPx)
            )),
            c.V(
                StyleExpression.step(
                    StyleExpression.zoom(),
                    StyleExpression.literal(0.0f),
                    StyleExpression.stop(14.0f, 12)
                )
            ),
            c.T(true)
        )
        symbolLayer.j(markerZoomFilter())
        val lineLayer = LineLayer("campus-places-line-layer", "campus-places-source")
        lineLayer.i(
            c.z(StyleExpression.get("stroke_color")),
            c.D(StyleExpression.get("stroke_opacity")),
            c.F(
                StyleExpression.interpolate(
                    StyleExpression.linear(),
                    StyleExpression.zoom(),
                    StyleExpression.stop(15.0f, 0.0.toDouble()),
                    StyleExpression.stop(21.0f, StyleExpression.toNumber(StyleExpression.get("stroke_width")))
                )
            )
        )
        val filter = polygonZoomFilter()
        lineLayer.j(filter)
        val fillLayer = FillLayer("campus-places-fill-layer", "campus-places-source")
        fillLayer.j(filter)
        fillLayer.i(
            c.i(StyleExpression.get("fill_color")),
            c.k(StyleExpression.get("fill_opacity"))
        )
        val patternFilterExpr = patternFilter()
        val patternLayer = FillLayer("campus-places-pattern-layer", "campus-places-source")
        patternLayer.j(patternFilterExpr)
        patternLayer.i(
            c.l(StyleExpression.get("sdk_fill_pattern"))
        )
        // This placement refers to buildings-symbol-layer, so addCampusesBuildings must already
        // have run.
        style.f(symbolLayer, "buildings-symbol-layer")
        style.f(lineLayer, "campus-places-symbol-layer")
        style.f(fillLayer, "campus-places-line-layer")
        style.f(patternLayer, "campus-places-line-layer")
    }

    private fun addCampusesBuildings(style: d0) {
        val source = GeoJsonSource("campuses-buildings-source")
        campusesBuildingsSource = source
        style.g(source)
        val campusesSymbolLayer = SymbolLayer("campuses-symbol-layer", "campuses-buildings-source")
        campusesSymbolLayer.i(
            c.q(StyleExpression.get("icon_name")),
            c.N(StyleExpression.get("title")),
            c.O(Palette.textColor()),
            c.P("white"),
            c.Q(1.0f),
            c.J("left"),
            c.S(Palette.haloColor()),
            c.v(
                StyleExpression.product(
                StyleExpression.get("icon_scale"),
                StyleExpression.literal(symbolIconPx)
            )),
            c.V(
                StyleExpression.step(
                    StyleExpression.zoom(),
                    StyleExpression.literal(0.0f),
                    StyleExpression.stop(14.0f, 12)
                )
            ),
            c.T(true)
        )
        campusesSymbolLayer.j(
            StyleExpression.all(
                StyleExpression.eq(StyleExpression.get("object_class"), "Campus"),
                StyleExpression.eq(StyleExpression.geometryType(), "Point")
            )
        )
        val buildingsSymbolLayer = SymbolLayer("buildings-symbol-layer", "campuses-buildings-source")
        buildingsSymbolLayer.i(
            c.q(StyleExpression.get("icon_name")),
            c.N(StyleExpression.get("title")),
            c.O(Palette.textColor()),
            c.P("white"),
            c.Q(1.0f),
            c.J("left"),
            c.S(Palette.haloColor()),
            c.v(
                StyleExpression.product(
                StyleExpression.get("icon_scale"),
                StyleExpression.literal(symbolIconPx)
            )),
            c.V(
                StyleExpression.step(
                    StyleExpression.zoom(),
                    StyleExpression.literal(0.0f),
                    StyleExpression.stop(14.0f, 12)
                )
            ),
            c.T(true)
        )
        buildingsSymbolLayer.j(
            StyleExpression.all(
                StyleExpression.eq(StyleExpression.get("object_class"), "Building"),
                StyleExpression.eq(StyleExpression.geometryType(), "Point")
            )
        )
        // Both polygon layers have opacity 0, so they draw nothing visible while their polygons
        // remain in the style.
        val campusesPolygonLayer = FillLayer("campuses-polygon-layer", "campuses-buildings-source")
        campusesPolygonLayer.i(
            c.k(StyleExpression.literal(0.0.toDouble())),
            c.i(StyleExpression.color("#FFFFFF"))
        )
        campusesPolygonLayer.j(
            StyleExpression.all(
                StyleExpression.eq(StyleExpression.get("object_class"), "Campus"),
                StyleExpression.eq(StyleExpression.geometryType(), "Polygon")
            )
        )
        val buildingsPolygonLayer = FillLayer("buildings-polygon-layer", "campuses-buildings-source")
        buildingsPolygonLayer.i(
            c.k(StyleExpression.literal(0.0.toDouble())),
            c.i(StyleExpression.color("#FFFFFF"))
        )
        buildingsPolygonLayer.j(
            StyleExpression.all(
                StyleExpression.eq(StyleExpression.get("object_class"), "Building"),
                StyleExpression.eq(StyleExpression.geometryType(), "Polygon")
            )
        )
        // The annotations layer is used as the reference only when it exists. Otherwise the symbol
        // layer is added without any reference.
        if (style.j("org.maplibre.annotations.points") != null) {
            style.f(campusesSymbolLayer, "org.maplibre.annotations.points")
        } else {
            style.c(campusesSymbolLayer)
        }
        // The building layers are placed by ids created in this same method, so the campus symbol
        // layer has to be added first.
        style.f(buildingsSymbolLayer, "campuses-symbol-layer")
        style.f(buildingsPolygonLayer, "buildings-symbol-layer")
        style.f(campusesPolygonLayer, "buildings-symbol-layer")
    }

    private fun initCampusOverlay(style: d0) {
        campusOverlay = DirectionLayers(style, mainColor)
    }

    private fun initPinOverlay(style: d0) {
        pinOverlay = DirectionMarkerLayer(style, iconPx)
    }

    private fun addDisableLayers(style: d0) {
        val source = GeoJsonSource("disable-source")
        disableSource = source
        style.g(source)
        val fillLayer: Layer = FillLayer("disable-fill-layer", "disable-source")
        fillLayer.i(
            c.i(StyleExpression.color("#151920")),
            c.k(StyleExpression.literal(0.5))
        )
        val lineLayer: Layer = LineLayer("disable-line-layer", "disable-source")
        lineLayer.i(
            c.z(StyleExpression.color("#151920")),
            c.D(StyleExpression.literal(1.0.toDouble())),
            c.F(StyleExpression.literal(4.0.toDouble()))
        )
        // These layers are added with no reference id, after everything else in init.
        style.c(fillLayer)
        style.c(lineLayer)
    }

    private fun initNodeOverlay(style: d0) {
        nodeOverlay = MarkerLayerOverlay(style, iconPx)
    }

    private fun initMarkerOverlay(style: d0) {
        markerOverlay = SelectedPlaceOverlay(style, symbolIconPx, mainColor)
    }

    /**
     * This is the same test as polygonZoomFilter, plus a required sdk_fill_pattern property.
     * Features without that property get no pattern layer.
     */
    private fun patternFilter(): StyleExpression {
        return StyleExpression.all(
            StyleExpression.eq(StyleExpression.geometryType(), "Polygon"),
            StyleExpression.toBoolean(StyleExpression.get("polygon_display")),
            StyleExpression.greaterOrEqual(
                StyleExpression.zoom(),
                StyleExpression.product(
                    StyleExpression.get("min-zoom"),
                    StyleExpression.literal(15.0)
                )
            ),
            StyleExpression.lessOrEqual(
                StyleExpression.zoom(),
                StyleExpression.product(
                    StyleExpression.get("max-zoom"),
                    StyleExpression.literal(50.0)
                )
            ),
            StyleExpression.has("sdk_fill_pattern")
        )
    }

    private fun polygonZoomFilter(): StyleExpression {
        return StyleExpression.all(
            StyleExpression.eq(StyleExpression.geometryType(), "Polygon"),
            StyleExpression.toBoolean(StyleExpression.get("polygon_display")),
            StyleExpression.greaterOrEqual(
                StyleExpression.zoom(),
                StyleExpression.product(
                    StyleExpression.get("min-zoom"),
                    StyleExpression.literal(15.0)
                )
            ),
            StyleExpression.lessOrEqual(
                StyleExpression.zoom(),
                StyleExpression.product(
                    StyleExpression.get("max-zoom"),
                    StyleExpression.literal(50.0)
                )
            )
        )
    }

    /**
     * Unlike the polygon filters, this one reads min_zoom and max_zoom with underscores. The
     * scaling is the same: min_zoom 1 gives a lower bound of zoom 15, and max_zoom 0.4 gives an
     * upper bound of zoom 20.
     */
    private fun markerZoomFilter(): StyleExpression {
        return StyleExpression.all(
            StyleExpression.toBoolean(StyleExpression.get("marker_display")),
            StyleExpression.eq(StyleExpression.geometryType(), "Point"),
            StyleExpression.greaterOrEqual(
                StyleExpression.zoom(),
                StyleExpression.product(
                    StyleExpression.get("min_zoom"),
                    StyleExpression.literal(15.0)
                )
            ),
            StyleExpression.lessOrEqual(
                StyleExpression.zoom(),
                StyleExpression.product(
                    StyleExpression.get("max_zoom"),
                    StyleExpression.literal(50.0)
                )
            )
        )
    }

    // Removes the previously added section layers and sources, then adds the new ones by descending order
    fun setBuildingLayers(layers: List<CampusSection>) {
        // Nothing happens when style.o() returns false. No old layers are removed, no new ones are
        // added, and buildingLayerIds is left as it was.
        if (style.o()) {
            // The same three layer ids and one source id are tried for every recorded sysId,
            // because this list does not keep track of whether a section was raster or polygon.
            for (s in buildingLayerIds) {
                val layer = style.j(s)
                if (layer != null) style.s(layer)
                val fillLayer = style.j("fill-$s")
                if (fillLayer != null) style.s(fillLayer)
                val lineLayer = style.j("line-$s")
                if (lineLayer != null) style.s(lineLayer)
                val source: Source? = style.k(s)
                if (source != null) style.t(source)
            }
            // Sorting is descending by order, so sections with order 3, 1, 2 are applied as 3, 2,
            // 1. Each one is applied against the same placeholder id, so the order of these calls
            // decides how they stack.
            val sorted = layers.sortedWith(OrderDescComparator<CampusSection>())
            for (layer in sorted) {
                applyBuildingBarrer(style, layer)
                buildingLayerIds.add(layer.sysId)
            }
        }
    }

    fun updateBuildingPlaces(featureCollection: FeatureCollection) {
        // This has no effect if the source was never created. The new collection is passed to the
        // source as it is.
        buildingPlacesSource?.b(featureCollection)
    }

    fun updateCampusesBuildings(featureCollection: FeatureCollection) {
        campusesBuildingsSource?.b(featureCollection)
    }

    // Removes the previously added section layers and sources, then adds the new ones by descending order
    fun setCampusLayers(layers: List<CampusSection>) {
        // Nothing happens when style.o() returns false. No old layers are removed, no new ones are
        // added, and campusLayerIds is left as it was.
        if (style.o()) {
            // Each recorded sysId may stand for a raster section, which uses the bare sysId as its
            // layer id, or a polygon section, which uses "fill-" and "line-" ids. All three ids
            // are looked up and only the ones that exist are removed. The source shares the sysId
            // in both cases.
            for (s in campusLayerIds) {
                val layer = style.j(s)
                if (layer != null) style.s(layer)
                val fillLayer = style.j("fill-$s")
                if (fillLayer != null) style.s(fillLayer)
                val lineLayer = style.j("line-$s")
                if (lineLayer != null) style.s(lineLayer)
                val source: Source? = style.k(s)
                if (source != null) style.t(source)
            }
            val sorted = layers.sortedWith(OrderDescComparatorB<CampusSection>())
            for (layer in sorted) {
                applyCampusBarrer(style, layer)
                // The sysId is recorded even when the placeholder layer is missing and nothing was
                // added, so a later call still tries to remove it.
                campusLayerIds.add(layer.sysId)
            }
        }
    }

    fun updateCampusPlaces(featureCollection: FeatureCollection) {
        campusPlacesSource?.b(featureCollection)
    }

    fun updateCampusOverlay(featureCollection: FeatureCollection) {
        // The campus overlay receives this collection through mergeLineFeatures rather than
        // updateFeatures.
        campusOverlay?.mergeLineFeatures(featureCollection)
    }

    fun updatePinOverlay(featureCollection: FeatureCollection) {
        pinOverlay?.updateFeatures(featureCollection)
    }

    fun updateDisableSource(featureCollection: FeatureCollection) {
        disableSource?.b(featureCollection)
    }

    fun updateNodeOverlay(featureCollection: FeatureCollection) {
        nodeOverlay?.updateFeatures(featureCollection)
    }

    fun updateMarkerOverlay(featureCollection: FeatureCollection) {
        markerOverlay?.updateFeatures(featureCollection)
    }

    /**
     * The type parameter T is never used. Both arguments are cast to CampusSection, so any other
     * element type throws ClassCastException. The comparison is b against a, which gives
     * descending order.
     */
    class OrderDescComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            return compareValues((b as CampusSection).order, (a as CampusSection).order)
        }
    }

    /**
     * This has the same logic as OrderDescComparator. It is used for the campus list.
     */
    class OrderDescComparatorB<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            return compareValues((b as CampusSection).order, (a as CampusSection).order)
        }
    }
}
