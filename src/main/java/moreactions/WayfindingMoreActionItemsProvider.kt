package moreactions

import app.moreactions.MoreActionsStrings
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

/**
 * Items of the wayfinding screen's more-actions sheet: one option per configured item (route
 * preferences, map legend), then the map attributions.
 */
class WayfindingMoreActionItemsProvider(
    private val stringProvider: MoreActionsStrings,
    private val fentelinMoreActionItems: List<SelectableMoreActionItem>,
) {
    operator fun invoke(): Result<List<MoreActionType>> = runCatching {
        fentelinMoreActionItems.map { item ->
            MoreActionType.Option(
                title = stringProvider.getMoreActionTitle(item),
                selectableItem = item,
            )
        } + MoreActionType.Attribution(
            title = stringProvider.getMoreActionTitle(SelectableMoreActionItem.Attribution),
        )
    }
}
