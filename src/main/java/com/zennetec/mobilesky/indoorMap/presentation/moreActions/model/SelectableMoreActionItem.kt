package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the indoor map more-actions sheet; the selected one is handed back to the screen in a
 * fragment result bundle.
 */
sealed class SelectableMoreActionItem : Parcelable {
    @Parcelize
    data object Attribution : SelectableMoreActionItem()

    @Parcelize
    data object MapLegend : SelectableMoreActionItem()

    @Parcelize
    data object RoutePreferences : SelectableMoreActionItem()

    @Parcelize
    data object SimulatedRoute : SelectableMoreActionItem()
}
