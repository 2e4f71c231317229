package app.map.overlay

import mapstyle.Palette
import org.maplibre.android.maps.d0
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.layers.c
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import z60.a_2

/** Renders point markers from a GeoJSON source on the map style. */
public class MarkerLayerOverlay(
    style: d0,
    pxPerDp: Float,
) {
    /**
     * The id must match the source id given to the SymbolLayer below; a mismatch leaves the layer
     * with no data.
     */
    private val markerSource = GeoJsonSource("marker_symbol_source")

    /**
     * The source is registered before the layer that reads it, so the layer's source id already
     * resolves when the layer is added.
     */
    init {
        style.g(markerSource)
        style.d(
            SymbolLayer("marker_layer", "marker_symbol_source").apply {
                // Feature properties take precedence; the literals are the fallbacks.
                i(
                    c.T(true),
                    c.H("viewport-y"),
                    c.o(true),
                    c.m(true),
                    c.I(true),
                    c.q(a_2.h("marker_icon_name")),
                    c.v(
                        a_2.c(
                            a_2.h("marker_icon_scale"),
                            a_2.r(pxPerDp),
                        ),
                    ),
                    c.n(
                        a_2.c(
                            a_2.h("marker_icon_anchor"),
                            a_2.t("center"),
                        ),
                    ),
                    c.N(a_2.h("title")),
                    c.K(
                        a_2.c(
                            a_2.h("marker_anchor"),
                            a_2.t("left"),
                        ),
                    ),
                    c.V(
                        a_2.c(
                            a_2.h("marker_font_size"),
                            a_2.r(12.0f),
                        ),
                    ),
                    c.M(
                        a_2.c(
                            a_2.h("marker_title_color"),
                            a_2.t("#000000"),
                        ),
                    ),
                    c.r(
                        a_2.c(
                            a_2.h("marker_icon_offset"),
                            a_2.u(Palette.colorPalette.iconOffset()),
                        ),
                    ),
                    c.R(
                        a_2.c(
                            a_2.h("marker_offset"),
                            a_2.u(Palette.colorPalette.textOffset()),
                        ),
                    ),
                    c.P("white"),
                    c.Q(1.0f),
                    c.O(Palette.colorPalette.haloBlur()),
                )
            },
            "org.maplibre.annotations.points",
        )
    }

    /**
     * Only the source is touched; the layer and its fallback values stay as set in init, so each
     * feature sets its own icon, anchor, font size and offsets through the named properties.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        markerSource.b(featureCollection)
    }
}
