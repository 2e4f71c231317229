package app.custommap

import app.binding2.MapBinding2

/**
 * The custom map template screen's binding is the custom map view binding; ParameterCustomMapManager
 * already takes it as MapBinding2.
 */
typealias FragmentParameterCustomMapTemplateBinding = MapBinding2
