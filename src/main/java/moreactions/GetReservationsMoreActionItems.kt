package moreactions

import app.moreactions.MoreActionsStrings
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

/**
 * Items of the reservation screen's more-actions sheet: the map legend and the map attributions, the
 * two items the reservation screen handles.
 */
class GetReservationsMoreActionItems(
    private val stringProvider: MoreActionsStrings,
) {
    operator fun invoke(): Result<List<MoreActionType>> = runCatching {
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
