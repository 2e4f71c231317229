/*
 * A Parcelable row for the floor selector sheet that carries a floor's display title, its sysId
 * and whether it is currently selected.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FloorSelectorUiModel(
    val title: String,
    val floorSysId: String,
    val isSelected: Boolean,
) : Parcelable {
    companion object {
        /**
         * The floor supplies the name and sysId; whether it is selected comes from the caller's
         * argument, not from the floor.
         */
        fun IndoorMapModel.Floor.fromDomain(selected: Boolean): FloorSelectorUiModel {
            return FloorSelectorUiModel(
                title = name,
                floorSysId = sysId,
                isSelected = selected
            )
        }
    }
}
