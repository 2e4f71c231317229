/*
 * Builds the MapLibre sources and layers of a campus map on one Style and then keeps them up to
 * date. The init block adds everything in a fixed order, because most addLayerBelow and
 * addLayerAbove calls anchor on a layer id created by an earlier step. Four GeoJSON sources and
 * four overlay helpers get their data later through the update methods, which replace or forward
 * whole FeatureCollections. Campus and building section layers, either raster tiles or polygons,
 * are swapped as a group by setCampusLayers and setBuildingLayers and inserted under two
 * placeholder anchor layers. The disable layers are added last with addLayer, so they sit above
 * all the others.
 */
package app.map.overlay

import android.graphics.Color
import app.map.overlay.Palette
import app.map.util.TilesUrlBuilder
import org.maplibre.android.style.expressions.Expression
import domain.CampusSection
import model.PolygonFeature
import model.RasterTile
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.RasterLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.RasterSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.FeatureCollection

/**
 * symbolIconPx is both the icon-size factor of every place symbol layer and an argument to
 * SelectedPlaceOverlay. iconPx goes only to the pin and node overlays, and mainColor goes to
 * DirectionLayers and SelectedPlaceOverlay.
 */
class MapLayerManager(
    private val style: Style,
    private val tilesUrlBuilder: TilesUrlBuilder,
    private val symbolIconPx: Float,
    private val iconPx: Float,
    private val mainColor: Color
) {
    /**
     * init assigns all four sources before the constructor returns, so for a built instance the ?.
     * calls in the update methods always reach a source.
     */
    private var campusPlacesSource: GeoJsonSource? = null
    private var campusesBuildingsSource: GeoJsonSource? = null
    private var buildingPlacesSource: GeoJsonSource? = null
    private var disableSource: GeoJsonSource? = null
    /**
     * Built in init on the same style and afterwards only used to pass feature collections through
     * the update methods.
     */
    private var campusOverlay: DirectionLayers? = null
    private var pinOverlay: DirectionMarkerLayer? = null
    private var nodeOverlay: MarkerLayerOverlay? = null
    private var markerOverlay: SelectedPlaceOverlay? = null
    /**
     * Each stored sysId is at once the raster layer id, the source id and the suffix of the
     * polygon fill- and line- layer ids, which lets the removal loops find every piece from a
     * single string.
     */
    private val campusLayerIds = mutableListOf<String>()
    private val buildingLayerIds = mutableListOf<String>()

    /**
     * The order here matters: campuses-buildings creates buildings-symbol-layer, which campus
     * places anchor on; campus places create the symbol and fill layers that building places and
     * the placeholders anchor on; disable layers come last so that addLayer puts them on top.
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

    /**
     * Adds nothing if the building anchor layer is missing or the section is neither a RasterTile
     * nor a PolygonFeature.
     */
    private fun applyBuildingBarrer(style: Style, layer: CampusSection) {
        if (style.getLayer("building-barrer-layer") != null) {
            if (layer is RasterTile) {
                addRasterLayers(style, layer, "building-barrer-layer")
            } else if (layer is PolygonFeature) {
                addPolygonLayers(style, layer, "building-barrer-layer")
            }
        }
    }

    /**
     * Same dispatch as applyBuildingBarrer, but against the campus anchor, which sits one step
     * lower in the stack.
     */
    private fun applyCampusBarrer(style: Style, layer: CampusSection) {
        if (style.getLayer("campus-barrer-layer") != null) {
            if (layer is RasterTile) {
                addRasterLayers(style, layer, "campus-barrer-layer")
            } else if (layer is PolygonFeature) {
                addPolygonLayers(style, layer, "campus-barrer-layer")
            }
        }
    }

    /**
     * Returns early if a source with this sysId already exists, so a repeated id adds no second
     * pair of layers.
     */
    private fun addPolygonLayers(style: Style, layer: PolygonFeature, above: String) {
        if (style.getSource(layer.sysId) != null) return
        val source = GeoJsonSource(layer.sysId)
        style.addSource(source)
        val fillLayer = FillLayer("fill-" + layer.sysId, layer.sysId)
        fillLayer.setProperties(
            PropertyFactory.fillColor(layer.fillColor()),
            PropertyFactory.fillOpacity(layer.fillOpacity())
        )
        fillLayer.setMinZoom(layer.minZoom())
        fillLayer.setMaxZoom(layer.maxZoom())
        // The filter keeps only Polygon geometry for the fill. The line layer below has no filter,
        // so it outlines polygons and also draws any line geometry.
        fillLayer.setFilter(
            Expression.eq(Expression.geometryType(), "Polygon")
        )
        style.addLayerBelow(fillLayer, above)
        val lineLayer: Layer = LineLayer("line-" + layer.sysId, layer.sysId)
        lineLayer.setProperties(
            PropertyFactory.lineColor(layer.lineColor()),
            PropertyFactory.lineOpacity(layer.lineOpacity()),
            PropertyFactory.lineWidth(layer.lineWidth())
        )
        lineLayer.setMinZoom(layer.minZoom())
        lineLayer.setMaxZoom(layer.maxZoom())
        // Both layers are inserted directly under the anchor, so the line, added second, ends up
        // between the anchor and the fill and draws over it.
        style.addLayerBelow(lineLayer, above)
        // Data is set only after both layers are in the style.
        source.setGeoJson(layer.geoJson())
    }

    private fun addRasterLayers(style: Style, layer: RasterTile, above: String) {
        // The version is turned into a string for the URL builder, so a new version gives a
        // different tile URL.
        val buildUrl = tilesUrlBuilder.build(layer.sysId, layer.version().toString())
        // "2.1.0" is the TileJSON spec version. Bounds go west, south, east, north, which limits
        // tile requests to that box.
        val sourceOptions = org.maplibre.android.style.sources.TileSet("2.1.0", buildUrl)
        sourceOptions.setBounds(
            *floatArrayOf(
                layer.west(),
                layer.south(),
                layer.east(),
                layer.north()
            )
        )
        sourceOptions.minZoom = layer.minZoom()
        sourceOptions.maxZoom = layer.maxZoom()
        // Tile size is 1024. The layer reuses the source id, which the removal loops rely on when
        // they call getLayer(s) and getSource(s).
        val rasterSource = RasterSource(layer.sysId, sourceOptions, 1024)
        style.addSource(rasterSource)
        val rasterLayer: Layer = RasterLayer(layer.sysId, layer.sysId)
        rasterLayer.setProperties(
            PropertyFactory.rasterOpacity(layer.opacity()),
            PropertyFactory.rasterFadeDuration(layer.fadeDuration())
        )
        rasterLayer.setMaxZoom(layer.maxZoom())
        rasterLayer.setMinZoom(layer.minZoom())
        style.addLayerBelow(rasterLayer, above)
    }

    // Empty anchor layers that section layers are inserted next to; their source is never added to the style
    private fun addBarrerPlaceholders(style: Style) {
        GeoJsonSource("fake-source")
        val campusBarrer = SymbolLayer("campus-barrer-layer", "fake-source")
        // The campus anchor sits directly under campus-places-fill-layer, and the building anchor
        // directly above the campus anchor. Building sections therefore draw over campus sections,
        // and both draw under all place layers. This needs addCampusPlaces to have run first.
        style.addLayerBelow(campusBarrer, "campus-places-fill-layer")
        val buildingBarrer = SymbolLayer("building-barrer-layer", "fake-source")
        style.addLayerAbove(buildingBarrer, "campus-barrer-layer")
    }

    /**
     * Same layer set as addCampusPlaces on its own source. It is stacked just under
     * campus-places-symbol-layer, which puts it above every campus-places layer except that symbol
     * layer.
     */
    private fun addBuildingPlaces(style: Style) {
        val source = GeoJsonSource("building-places-source")
        buildingPlacesSource = source
        style.addSource(source)
        val symbolLayer = SymbolLayer("building-places-symbol-layer", "building-places-source")
        symbolLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.symbolSortKey(Expression.get("order")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textHaloBlur(Palette.colorPalette.haloBlur()),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1.0f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(Palette.colorPalette.textOffset()),
            PropertyFactory.iconSize(
                Expression.product(
                Expression.get("icon_scale"),
                Expression.literal(symbolIconPx)
            )),
            PropertyFactory.textSize(
                Expression.step(
                    Expression.zoom(),
                    Expression.literal(0.0f),
                    Expression.stop(14.0f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )
        symbolLayer.setFilter(markerZoomFilter())
        val lineLayer = LineLayer("building-places-line-layer", "building-places-source")
        lineLayer.setProperties(
            PropertyFactory.lineColor(Expression.get("stroke_color")),
            PropertyFactory.lineOpacity(Expression.get("stroke_opacity")),
            PropertyFactory.lineWidth(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(15.0f, 0.0.toDouble()),
                    Expression.stop(21.0f, Expression.toNumber(Expression.get("stroke_width")))
                )
            )
        )
        // The same expression object filters both the line and the fill layer.
        val filter = polygonZoomFilter()
        lineLayer.setFilter(filter)
        val fillLayer = FillLayer("building-places-fill-layer", "building-places-source")
        fillLayer.setFilter(filter)
        fillLayer.setProperties(
            PropertyFactory.fillColor(Expression.get("fill_color")),
            PropertyFactory.fillOpacity(Expression.get("fill_opacity"))
        )
        val patternFilterExpr = patternFilter()
        val patternLayer = FillLayer("building-places-pattern-layer", "building-places-source")
        patternLayer.setFilter(patternFilterExpr)
        patternLayer.setProperties(
            PropertyFactory.fillPattern(Expression.get("sdk_fill_pattern"))
        )
        // Resulting stack from top to bottom: symbol, line, pattern, fill. Both fill-type layers
        // are placed under the line, and the pattern, added last, lands between line and fill.
        style.addLayerBelow(symbolLayer, "campus-places-symbol-layer")
        style.addLayerBelow(lineLayer, "building-places-symbol-layer")
        style.addLayerBelow(fillLayer, "building-places-line-layer")
        style.addLayerBelow(patternLayer, "building-places-line-layer")
    }

    /**
     * Same layer set as addBuildingPlaces, but on the campus places source.
     */
    private fun addCampusPlaces(style: Style) {
        val source = GeoJsonSource("campus-places-source")
        campusPlacesSource = source
        style.addSource(source)
        val symbolLayer = SymbolLayer("campus-places-symbol-layer", "campus-places-source")
        symbolLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.symbolSortKey(Expression.get("order")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textHaloBlur(Palette.colorPalette.haloBlur()),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1.0f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(Palette.colorPalette.textOffset()),
            PropertyFactory.iconSize(
                Expression.product(
                Expression.get("icon_scale"),
                Expression.literal(symbolIconPx)
            )),
            PropertyFactory.textSize(
                Expression.step(
                    Expression.zoom(),
                    Expression.literal(0.0f),
                    Expression.stop(14.0f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )
        symbolLayer.setFilter(markerZoomFilter())
        val lineLayer = LineLayer("campus-places-line-layer", "campus-places-source")
        lineLayer.setProperties(
            PropertyFactory.lineColor(Expression.get("stroke_color")),
            PropertyFactory.lineOpacity(Expression.get("stroke_opacity")),
            PropertyFactory.lineWidth(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(15.0f, 0.0.toDouble()),
                    Expression.stop(21.0f, Expression.toNumber(Expression.get("stroke_width")))
                )
            )
        )
        val filter = polygonZoomFilter()
        lineLayer.setFilter(filter)
        val fillLayer = FillLayer("campus-places-fill-layer", "campus-places-source")
        fillLayer.setFilter(filter)
        fillLayer.setProperties(
            PropertyFactory.fillColor(Expression.get("fill_color")),
            PropertyFactory.fillOpacity(Expression.get("fill_opacity"))
        )
        val patternFilterExpr = patternFilter()
        val patternLayer = FillLayer("campus-places-pattern-layer", "campus-places-source")
        patternLayer.setFilter(patternFilterExpr)
        patternLayer.setProperties(
            PropertyFactory.fillPattern(Expression.get("sdk_fill_pattern"))
        )
        // Needs buildings-symbol-layer from addCampusesBuildings. The final order is symbol, line,
        // pattern, fill, all under the building symbols.
        style.addLayerBelow(symbolLayer, "buildings-symbol-layer")
        style.addLayerBelow(lineLayer, "campus-places-symbol-layer")
        style.addLayerBelow(fillLayer, "campus-places-line-layer")
        style.addLayerBelow(patternLayer, "campus-places-line-layer")
    }

    /**
     * A single source holds both campuses and buildings. Filters split it into four layers by
     * object_class and by Point or Polygon geometry.
     */
    private fun addCampusesBuildings(style: Style) {
        val source = GeoJsonSource("campuses-buildings-source")
        campusesBuildingsSource = source
        style.addSource(source)
        val campusesSymbolLayer = SymbolLayer("campuses-symbol-layer", "campuses-buildings-source")
        campusesSymbolLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textHaloBlur(Palette.colorPalette.haloBlur()),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1.0f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(Palette.colorPalette.textOffset()),
            PropertyFactory.iconSize(
                Expression.product(
                Expression.get("icon_scale"),
                Expression.literal(symbolIconPx)
            )),
            PropertyFactory.textSize(
                Expression.step(
                    Expression.zoom(),
                    Expression.literal(0.0f),
                    Expression.stop(14.0f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )
        campusesSymbolLayer.setFilter(
            Expression.all(
                Expression.eq(Expression.get("object_class"), "Campus"),
                Expression.eq(Expression.geometryType(), "Point")
            )
        )
        val buildingsSymbolLayer = SymbolLayer("buildings-symbol-layer", "campuses-buildings-source")
        buildingsSymbolLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textHaloBlur(Palette.colorPalette.haloBlur()),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1.0f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(Palette.colorPalette.textOffset()),
            PropertyFactory.iconSize(
                Expression.product(
                Expression.get("icon_scale"),
                Expression.literal(symbolIconPx)
            )),
            PropertyFactory.textSize(
                Expression.step(
                    Expression.zoom(),
                    Expression.literal(0.0f),
                    Expression.stop(14.0f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )
        buildingsSymbolLayer.setFilter(
            Expression.all(
                Expression.eq(Expression.get("object_class"), "Building"),
                Expression.eq(Expression.geometryType(), "Point")
            )
        )
        // Opacity 0 means these polygons paint nothing visible, though they are still layers in
        // the style.
        val campusesPolygonLayer = FillLayer("campuses-polygon-layer", "campuses-buildings-source")
        campusesPolygonLayer.setProperties(
            PropertyFactory.fillOpacity(Expression.literal(0.0.toDouble())),
            PropertyFactory.fillColor(Expression.color("#FFFFFF"))
        )
        campusesPolygonLayer.setFilter(
            Expression.all(
                Expression.eq(Expression.get("object_class"), "Campus"),
                Expression.eq(Expression.geometryType(), "Polygon")
            )
        )
        val buildingsPolygonLayer = FillLayer("buildings-polygon-layer", "campuses-buildings-source")
        buildingsPolygonLayer.setProperties(
            PropertyFactory.fillOpacity(Expression.literal(0.0.toDouble())),
            PropertyFactory.fillColor(Expression.color("#FFFFFF"))
        )
        buildingsPolygonLayer.setFilter(
            Expression.all(
                Expression.eq(Expression.get("object_class"), "Building"),
                Expression.eq(Expression.geometryType(), "Polygon")
            )
        )
        // If the MapLibre annotations symbol layer exists, campus symbols go under it so
        // annotation markers draw on top. Otherwise they are added at the top of the stack.
        if (style.getLayer("org.maplibre.annotations.points") != null) {
            style.addLayerBelow(campusesSymbolLayer, "org.maplibre.annotations.points")
        } else {
            style.addLayer(campusesSymbolLayer)
        }
        // Final order from top to bottom: campuses symbols, buildings symbols, campuses polygons,
        // buildings polygons. Both polygon layers are inserted directly under
        // buildings-symbol-layer, so the one added second ends up higher.
        style.addLayerBelow(buildingsSymbolLayer, "campuses-symbol-layer")
        style.addLayerBelow(buildingsPolygonLayer, "buildings-symbol-layer")
        style.addLayerBelow(campusesPolygonLayer, "buildings-symbol-layer")
    }

    private fun initCampusOverlay(style: Style) {
        campusOverlay = DirectionLayers(style, mainColor)
    }

    private fun initPinOverlay(style: Style) {
        pinOverlay = DirectionMarkerLayer(style, iconPx)
    }

    /**
     * Neither layer has a filter. The fill covers every polygon at half opacity, and the line
     * draws a 4 px stroke around polygons and along lines in the same fixed color.
     */
    private fun addDisableLayers(style: Style) {
        val source = GeoJsonSource("disable-source")
        disableSource = source
        style.addSource(source)
        val fillLayer: Layer = FillLayer("disable-fill-layer", "disable-source")
        fillLayer.setProperties(
            PropertyFactory.fillColor(Expression.color("#151920")),
            PropertyFactory.fillOpacity(Expression.literal(0.5))
        )
        val lineLayer: Layer = LineLayer("disable-line-layer", "disable-source")
        lineLayer.setProperties(
            PropertyFactory.lineColor(Expression.color("#151920")),
            PropertyFactory.lineOpacity(Expression.literal(1.0.toDouble())),
            PropertyFactory.lineWidth(Expression.literal(4.0.toDouble()))
        )
        // addLayer appends to the top, above the overlays built earlier in init.
        style.addLayer(fillLayer)
        style.addLayer(lineLayer)
    }

    private fun initNodeOverlay(style: Style) {
        nodeOverlay = MarkerLayerOverlay(style, iconPx)
    }

    private fun initMarkerOverlay(style: Style) {
        markerOverlay = SelectedPlaceOverlay(style, symbolIconPx, mainColor)
    }

    /**
     * Same as polygonZoomFilter plus the requirement that sdk_fill_pattern exists, so only
     * features that name a pattern reach the pattern layer.
     */
    private fun patternFilter(): Expression {
        return Expression.all(
            Expression.eq(Expression.geometryType(), "Polygon"),
            Expression.toBoolean(Expression.get("polygon_display")),
            Expression.greaterOrEqual(
                Expression.zoom(),
                Expression.product(
                    Expression.get("min-zoom"),
                    Expression.literal(15.0)
                )
            ),
            Expression.lessOrEqual(
                Expression.zoom(),
                Expression.product(
                    Expression.get("max-zoom"),
                    Expression.literal(50.0)
                )
            ),
            Expression.has("sdk_fill_pattern")
        )
    }

    /**
     * Polygons show only if polygon_display coerces to true and zoom lies between min-zoom × 15
     * and max-zoom × 50. For example, min-zoom 1 and max-zoom 0.4 give zoom 15 to 20.
     */
    private fun polygonZoomFilter(): Expression {
        return Expression.all(
            Expression.eq(Expression.geometryType(), "Polygon"),
            Expression.toBoolean(Expression.get("polygon_display")),
            Expression.greaterOrEqual(
                Expression.zoom(),
                Expression.product(
                    Expression.get("min-zoom"),
                    Expression.literal(15.0)
                )
            ),
            Expression.lessOrEqual(
                Expression.zoom(),
                Expression.product(
                    Expression.get("max-zoom"),
                    Expression.literal(50.0)
                )
            )
        )
    }

    /**
     * Reads min_zoom and max_zoom with underscores, not the hyphenated keys of the polygon
     * filters. Point features with marker_display true and min_zoom 1, max_zoom 0.4 show from zoom
     * 15 to 20.
     */
    private fun markerZoomFilter(): Expression {
        return Expression.all(
            Expression.toBoolean(Expression.get("marker_display")),
            Expression.eq(Expression.geometryType(), "Point"),
            Expression.greaterOrEqual(
                Expression.zoom(),
                Expression.product(
                    Expression.get("min_zoom"),
                    Expression.literal(15.0)
                )
            ),
            Expression.lessOrEqual(
                Expression.zoom(),
                Expression.product(
                    Expression.get("max_zoom"),
                    Expression.literal(50.0)
                )
            )
        )
    }

    // Removes the previously added section layers and sources, then adds the new ones by descending order
    fun setBuildingLayers(layers: List<CampusSection>) {
        // Nothing happens when style.isFullyLoaded() returns false. No old layers are removed, no new ones are
        // added, and buildingLayerIds is left as it was.
        if (style.isFullyLoaded()) {
            // For each stored id, this tries the raster layer, the fill- and line- polygon layers
            // and the source, skipping any that are absent. The source goes last, after the layers
            // that use it.
            for (s in buildingLayerIds) {
                val layer = style.getLayer(s)
                if (layer != null) style.removeLayer(layer)
                val fillLayer = style.getLayer("fill-$s")
                if (fillLayer != null) style.removeLayer(fillLayer)
                val lineLayer = style.getLayer("line-$s")
                if (lineLayer != null) style.removeLayer(lineLayer)
                val source: Source? = style.getSource(s)
                if (source != null) style.removeSource(source)
            }
            // Descending order, with each layer inserted directly under the anchor, so the last
            // one added sits highest. Orders 1, 3, 2 are added as 3, 2, 1 and end up 1, 2, 3 from
            // top to bottom.
            val sorted = layers.sortedWith(OrderDescComparator<CampusSection>())
            for (layer in sorted) {
                applyBuildingBarrer(style, layer)
                // The id is recorded even if applyBuildingBarrer added nothing, because the anchor
                // was missing or the section type was not handled.
                buildingLayerIds.add(layer.sysId)
            }
        }
    }

    /**
     * Replaces the whole data set of the source. The layer filters then decide again what shows.
     */
    fun updateBuildingPlaces(featureCollection: FeatureCollection) {
        buildingPlacesSource?.setGeoJson(featureCollection)
    }

    fun updateCampusesBuildings(featureCollection: FeatureCollection) {
        campusesBuildingsSource?.setGeoJson(featureCollection)
    }

    // Removes the previously added section layers and sources, then adds the new ones by descending order
    fun setCampusLayers(layers: List<CampusSection>) {
        // Nothing happens when style.isFullyLoaded() returns false. No old layers are removed, no new ones are
        // added, and campusLayerIds is left as it was.
        if (style.isFullyLoaded()) {
            // Same removal as in setBuildingLayers, run over the campus ids.
            for (s in campusLayerIds) {
                val layer = style.getLayer(s)
                if (layer != null) style.removeLayer(layer)
                val fillLayer = style.getLayer("fill-$s")
                if (fillLayer != null) style.removeLayer(fillLayer)
                val lineLayer = style.getLayer("line-$s")
                if (lineLayer != null) style.removeLayer(lineLayer)
                val source: Source? = style.getSource(s)
                if (source != null) style.removeSource(source)
            }
            // OrderDescComparatorB compares the same way as OrderDescComparator, so campus
            // sections follow the same top-to-bottom rule.
            val sorted = layers.sortedWith(OrderDescComparatorB<CampusSection>())
            for (layer in sorted) {
                applyCampusBarrer(style, layer)
                campusLayerIds.add(layer.sysId)
            }
        }
    }

    fun updateCampusPlaces(featureCollection: FeatureCollection) {
        campusPlacesSource?.setGeoJson(featureCollection)
    }

    fun updateCampusOverlay(featureCollection: FeatureCollection) {
        // Unlike the other overlays, the campus overlay is given the collection through
        // mergeLineFeatures.
        campusOverlay?.mergeLineFeatures(featureCollection)
    }

    fun updatePinOverlay(featureCollection: FeatureCollection) {
        pinOverlay?.updateFeatures(featureCollection)
    }

    /**
     * Every feature put here is covered by the disable layers, which draw above all other layers.
     */
    fun updateDisableSource(featureCollection: FeatureCollection) {
        disableSource?.setGeoJson(featureCollection)
    }

    fun updateNodeOverlay(featureCollection: FeatureCollection) {
        nodeOverlay?.updateFeatures(featureCollection)
    }

    fun updateMarkerOverlay(featureCollection: FeatureCollection) {
        markerOverlay?.updateFeatures(featureCollection)
    }

    /**
     * Comparing b's order to a's gives descending order. The type parameter T is unused. Because
     * Comparator is contravariant, sortedWith accepts a Comparator<Any> for a List<CampusSection>,
     * and the casts assume every element is a CampusSection.
     */
    class OrderDescComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            return compareValues((b as CampusSection).order, (a as CampusSection).order)
        }
    }

    /**
     * Same comparison as OrderDescComparator, used only by setCampusLayers.
     */
    class OrderDescComparatorB<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            return compareValues((b as CampusSection).order, (a as CampusSection).order)
        }
    }
}
