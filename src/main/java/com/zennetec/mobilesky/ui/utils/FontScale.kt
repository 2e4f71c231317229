/*
 * Four preset text scale factors, 0.85 to 1.3, with Default at 1.0.
 */
package com.zennetec.mobilesky.ui.utils

enum class FontScale(val value: Float) {

    Small(0.85f),
    Default(1.0f),
    Large(1.15f),
    Largest(1.3f),
}
