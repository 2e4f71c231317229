package indoor.map.ui

import app.di.membersinjectors.UiModelError
import app.moreactions.MoreActionsStrings
import route.preference.WelmeNoUiModel
import app.direction.DirectionMode
import app.toolbar.IndicatorMapper

class DirectionModesMapper(
    private val stringProvider: MoreActionsStrings
) {
    fun buildDirectionModes(
        selectedDirectionMode: Result<DirectionMode>,
        directionModes: Result<List<DirectionMode>>,
    ): Result<MenuToolbarModel> {
        // A failed selectedDirectionMode makes getOrThrow throw inside mapCatching, so it becomes
        // a failure too, but only when there is at least one mode.
        val toolbarItems = directionModes.mapCatching { modes ->
            modes.map {
                WelmeNoUiModel.fromDomainModel(
                    domainModel = it,
                    isSelected = (it == selectedDirectionMode.getOrThrow())
                )
            }
        }.getOrElse {
            return Result.failure(
                UiModelError.FailedToCreateUiModels(it)
            )
        }

        return IndicatorMapper.map(stringProvider.getRoutePreferencesSheet() to toolbarItems)
    }
}
