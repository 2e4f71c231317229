package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedStartBuilding(
    private val sysId: String,
    private val title: String?,
    private val address: String?
) : Parcelable {

    fun toDomain(): IndoorMapModel.IndoorMapBuilding {
        return IndoorMapModel.IndoorMapBuilding(
            sysId = sysId,
            title = title,
            address = address
        )
    }

    companion object {
        /**
         * Arguments are positional and must stay in the constructor's order: sysId, title,
         * address.
         */
        fun IndoorMapModel.IndoorMapBuilding.fromDomain(): SelectedStartBuilding {
            return SelectedStartBuilding(
                sysId,
                title,
                address
            )
        }
    }
}
