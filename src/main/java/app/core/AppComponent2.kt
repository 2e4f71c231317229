/*
 * Exposes locale settings through a statically held, late-initialised application component.
 */
package app.core

interface AppComponent2 {

    fun getLocaleSettings(): LocaleSettings

    companion object {
        @get:JvmStatic
        lateinit var globalComponent: AppComponent2
    }
}
