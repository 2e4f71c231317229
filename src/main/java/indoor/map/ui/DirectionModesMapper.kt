/*
 * Turns the available direction modes into route-preference UI models, marking the one equal to
 * the selected mode, and pairs them with the toolbar model through IndicatorMapper.
 */
package indoor.map.ui

import app.di.membersinjectors.UiModelError
import app.moreactions.MoreActionsStrings
import route.preference.RoutePreferenceUiModel
import route.preference.RoutePreferenceUiModel.Companion.fromDomainModel
import directions.DirectionMode
import app.welmeno.RoutePreferenceToolbarModel
import app.toolbar.IndicatorMapper

class DirectionModesMapper(
    private val stringProvider: MoreActionsStrings
) {
    fun buildDirectionModes(
        selectedDirectionMode: Result<DirectionMode?>,
        directionModes: Result<List<DirectionMode>>,
    ): Result<Pair<RoutePreferenceToolbarModel, List<RoutePreferenceUiModel>>> {
        val toolbarItems = directionModes.mapCatching { modes ->
            modes.map {
                it.fromDomainModel(
                    isSelected = (it == selectedDirectionMode.getOrThrow())
                )
            }
        }.getOrElse {
            return Result.failure(
                UiModelError.FailedToCreateUiModels(it)
            )
        }

        return IndicatorMapper.map(stringProvider.getRoutePreferenceToolbar() to toolbarItems)
    }
}
