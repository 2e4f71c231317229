/*
 * Parcelable, Gson-mapped record of seven nullable strings, including table, card type and action
 * fields. None has a default, so every value must be passed to the constructor.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClickedSignal(
    @SerializedName("SysId")
    var sysId: String?,
    @SerializedName("Table")
    var table: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("SignalEvent")
    var signalEvent: String?,
    @SerializedName("CardType")
    var cardType: String?,
    @SerializedName("ActionId")
    var actionId: String?,
    @SerializedName("ActionType")
    var actionType: String?
) : Parcelable
