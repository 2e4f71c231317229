package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.Parcelize

/**
 * Properties an item sets on one of its views, over the view's own: text color, a decorator icon
 * next to the text, a text style, a background and visibility.
 */
@Parcelize
data class OverrideProperties(
    @SerializedName("FontColor")
    val fontColor: String? = null,
    @SerializedName("TextDecorator")
    val textDecorator: IconModel? = null,
    @SerializedName("Typography")
    val typography: String? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("IsHidden")
    private val hidden: Boolean? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
) : Parcelable {

    fun isHidden(): Boolean = hidden == true

    /**
     * True only when the item sets visibility at all; otherwise the view's own hidden flag holds.
     */
    fun shouldIsHiddenBeApplied(): Boolean = hidden != null
}
