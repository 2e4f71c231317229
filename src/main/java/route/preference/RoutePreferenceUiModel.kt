/*
 * Route preference for display, convertible to and from DirectionMode.
 */
package route.preference

import directions.DirectionMode

data class RoutePreferenceUiModel(
    val id: String,
    val averageSpeed: Float,
    val imageUrl: String?,
    val name: String,
    val isSelected: Boolean
) {
    fun toDomainModel(): DirectionMode = DirectionMode(id, name, averageSpeed, imageUrl)

    companion object {
        // Maps routeId to id; selection has no domain counterpart, so the caller supplies it.
        fun DirectionMode.fromDomainModel(isSelected: Boolean): RoutePreferenceUiModel = RoutePreferenceUiModel(routeId, averageSpeed, imageUrl, name, isSelected)
    }
}
