package moreactions

import app.moreactions.MoreActionsStrings
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

/**
 * Items of the edit-start-location screen's more-actions sheet: the map legend and the map
 * attributions, the two items that screen handles.
 */
class EditStartLocationMoreActionItemsProvider(
    private val stringProvider: MoreActionsStrings,
) {
    fun getItems(): Result<List<MoreActionType>> = runCatching {
        listOf(
            MoreActionType.Option(
                title = stringProvider.getMoreActionTitle(SelectableMoreActionItem.MapLegend),
                selectableItem = SelectableMoreActionItem.MapLegend,
            ),
            MoreActionType.Attribution(
                title = stringProvider.getMoreActionTitle(SelectableMoreActionItem.Attribution),
            ),
        )
    }
}
