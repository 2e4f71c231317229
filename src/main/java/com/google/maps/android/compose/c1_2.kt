/*
 * A singleton b1 that keeps all three empty defaults, so every call on it does nothing.
 */
package com.google.maps.android.compose

internal object c1_2 : b1
