/*
 * Maps each login type to the string reported to analytics; the companion's current value resolves
 * to NONE through valueOf.
 */
package com.zennetec.mobilesky.utils

import java.util.Locale

enum class AnalyticsLoginType(private val analyticsLoginTypeString: String) {
    INTUNE("Intune"),
    BLACKBERRY("Blackberry"),
    NONE("");

    fun getAnalyticsLoginTypeString() = this.analyticsLoginTypeString

    companion object {
        @JvmStatic
        val current = valueOf("none".uppercase(Locale.ROOT))
    }
}
