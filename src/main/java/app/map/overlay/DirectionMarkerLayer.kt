package app.map.overlay

import core.Palette
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import z60.a_2

/**
 * px is the default icon scale, used when a feature has no marker_icon_scale property.
 */
class DirectionMarkerLayer(style: Style, px: Float) {

    private val source = GeoJsonSource("direction_marker_symbol_source")

    /**
     * Every styling value comes from the feature's own properties when present and falls back to
     * the fixed default otherwise, so markers can be styled one by one.
     */
    init {
        style.g(source)
        val directionMarkerLayer = SymbolLayer("direction_marker_layer", "direction_marker_symbol_source")
        directionMarkerLayer.i(

            PropertyFactory.T(true),
            PropertyFactory.H("viewport-y"),
            PropertyFactory.o(true),
            PropertyFactory.m(true),
            PropertyFactory.I(true),
            PropertyFactory.q(a_2.h("marker_icon_name")),
            PropertyFactory.v(a_2.c(a_2.h("marker_icon_scale"), a_2.r(px))),
            PropertyFactory.n(a_2.c(a_2.h("marker_icon_anchor"), a_2.t("center"))),
            PropertyFactory.N(a_2.h("title")),
            PropertyFactory.K(a_2.c(a_2.h("marker_anchor"), a_2.t("left"))),

            PropertyFactory.V(a_2.c(a_2.h("marker_font_size"),
                a_2.r(12.0f))),

            PropertyFactory.M(a_2.c(a_2.h("marker_title_color"),
                a_2.t("#000000"))),

            PropertyFactory.r(a_2.c(a_2.h("marker_icon_offset"), a_2.u(
                Palette.colors.iconOffset()
            ))),
            PropertyFactory.R(a_2.c(a_2.h("marker_offset"), a_2.u(
                Palette.colors.markerOffset()
            ))),
            PropertyFactory.P("white"),
            PropertyFactory.Q(1.0f),
            PropertyFactory.O(
                Palette.colors.haloColor()
            )
        )

        // Markers sit just below the building places symbol layer.
        style.d(directionMarkerLayer, "building-places-symbol-layer")
    }

    /**
     * Replaces every marker at once; features not in the new collection disappear.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        source.b(featureCollection)
    }
}
