/*
 * Applies the value to the map's scroll-during-rotate-or-zoom setting, ignoring the first
 * argument.
 */
package com.google.maps.android.compose

import com.google.android.gms.maps.GoogleMap

public class c2_2(private val a: GoogleMap) : (j1, Boolean) -> Unit {
    override fun invoke(target: j1, value: Boolean) {a.uiSettings.setScrollGesturesEnabledDuringRotateOrZoom(value)}
}
