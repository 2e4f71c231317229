package com.google.maps.android.compose

public class c4_2() : b1 {
    private lateinit var a: o6.i
    private var b: ((o6.i) -> Unit)? = null
    /**
     * Because a is lateinit, calling c() or e() before a is set throws
     * UninitializedPropertyAccessException.
     */
    override fun c() {a.a()}
    public fun d(): ((o6.i) -> Unit)? = b
    public fun e(): o6.i = a
}
