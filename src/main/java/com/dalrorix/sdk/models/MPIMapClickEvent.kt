/*
 * Serializable click event holding lists of floating labels, markers, tooltips, maps, paths and
 * polygons, plus a near-blue-dot flag and an optional position.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * When decoding, absent keys take these defaults: empty lists, false and a null position.
 */
@Serializable
data class MPIMapClickEvent(
    val floatingLabels: List<FloatingLabelClickEvent> = emptyList(),
    val markers: List<MarkerClickEvent> = emptyList(),
    val tooltips: List<TooltipClickEvent> = emptyList(),
    val maps: List<MPIMap> = emptyList(),
    val nearBlueDot: Boolean = false,
    val paths: List<MPINavigatable.MPIPath> = emptyList(),
    val polygons: List<MPINavigatable.MPIPolygon> = emptyList(),
    val position: MPIMap.MPICoordinate? = null
)
