package com.google.maps.android.compose

public class b4_2() : b1 {
    private lateinit var a: o6.h
    private var b: ((o6.h) -> Unit)? = null
    /**
     * Because a is lateinit, calling c() or e() before a is set throws
     * UninitializedPropertyAccessException.
     */
    override fun c() {a.a()}
    public fun d(): ((o6.h) -> Unit)? = b
    public fun e(): o6.h = a
}
