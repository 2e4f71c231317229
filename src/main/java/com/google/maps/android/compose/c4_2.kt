/*
 * Pairs a map polyline with an optional click callback; its c override removes the polyline, while
 * a and b keep b1's empty defaults.
 */
package com.google.maps.android.compose

public class c4_2(polyline: com.google.android.gms.maps.model.Polyline, onClick: ((com.google.android.gms.maps.model.Polyline) -> Unit)?) : b1 {
    private val a: com.google.android.gms.maps.model.Polyline = polyline
    private var b: ((com.google.android.gms.maps.model.Polyline) -> Unit)? = onClick
    /**
     * Removes the polyline given at construction from the map.
     */
    override fun c() {a.remove()}
    /**
     * Returns the callback, which is null when none was given.
     */
    public fun d(): ((com.google.android.gms.maps.model.Polyline) -> Unit)? = b
    public fun e(): com.google.android.gms.maps.model.Polyline = a
}
