/*
 * Pairs a map polygon with an optional click callback; its c override removes the polygon, while a
 * and b keep b1's empty defaults.
 */
package com.google.maps.android.compose

public class b4_2(polygon: com.google.android.gms.maps.model.Polygon, onClick: ((com.google.android.gms.maps.model.Polygon) -> Unit)?) : b1 {
    private val a: com.google.android.gms.maps.model.Polygon = polygon
    private var b: ((com.google.android.gms.maps.model.Polygon) -> Unit)? = onClick
    /**
     * Removes the polygon given at construction from the map.
     */
    override fun c() {a.remove()}
    /**
     * Returns the callback, which is null when none was given.
     */
    public fun d(): ((com.google.android.gms.maps.model.Polygon) -> Unit)? = b
    public fun e(): com.google.android.gms.maps.model.Polygon = a
}
