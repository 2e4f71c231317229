/*
 * Stateless injectable factory that returns a new CustomMapViewBinder per call, passing both
 * bindings and the map listener through unchanged.
 */
package app.custommap

import app.custommap.FragmentParameterCustomMapTemplateBinding
import app.custommap.ItemParameterCustomMapBinding

class CustomMapViewBinderFactory @javax.inject.Inject constructor() {
    fun create(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?,
        mapViewListener: MapListener
    ): CustomMapViewBinder {
        return CustomMapViewBinder(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding, mapViewListener)
    }
}
