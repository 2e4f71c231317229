/*
 * Declares three methods with empty default bodies, so an implementer overrides only the ones it
 * needs.
 */
package com.google.maps.android.compose

public interface b1 {
    public fun a() { }
    public fun b() { }
    public fun c() { }
}
