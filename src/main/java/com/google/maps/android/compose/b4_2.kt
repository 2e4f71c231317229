package com.google.maps.android.compose

public class b4_2() : b1 {
    private lateinit var a: com.google.android.gms.maps.model.Polygon
    private var b: ((com.google.android.gms.maps.model.Polygon) -> Unit)? = null
    /**
     * Because a is lateinit, calling c() or e() before a is set throws
     * UninitializedPropertyAccessException.
     */
    override fun c() {a.remove()}
    public fun d(): ((com.google.android.gms.maps.model.Polygon) -> Unit)? = b
    public fun e(): com.google.android.gms.maps.model.Polygon = a
}
