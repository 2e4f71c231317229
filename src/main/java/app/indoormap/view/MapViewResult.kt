package app.indoormap.view

/**
 * The kind of map view created for a template: the instance's own map view, or none for a
 * provider that has no view here.
 */
sealed class MapViewResult {
    data class ServiceNowView(val mapView: IndoorMapView) : MapViewResult()

    object Empty : MapViewResult()
}
