package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An icon as the instance describes it: a glyph ([unicode]) of an icon font ([name]) in a color, or
 * an image ([name], type IMAGE), optionally drawn on a shape filled with [backgroundColor].
 */
@Parcelize
data class IconModel @JvmOverloads constructor(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Color")
    var color: String? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("Value")
    val unicode: String? = null,
    @SerializedName("Type")
    val type: IconType? = null,
    @SerializedName("Shape")
    val shape: String? = null,
) : Parcelable {

    /** The icon font of a FONT icon. */
    val fontName: String? get() = name

    val fontColor: String? get() = color

    /** Sets the color of the glyph (the same as [color]). */
    fun setFontColor(fontColor: String?) {
        color = fontColor
    }

    /** This icon without its background color and shape. */
    fun removeBackground(): IconModel = copy(backgroundColor = null, shape = null)

    /** The glyph of a FONT icon. */
    val value: String? get() = unicode

    /** The icon drawn on its background: a background color without a shape gets the plain one. */
    fun colorfulIcon(): IconModel =
        if (shape == null && !backgroundColor.isNullOrEmpty()) copy(shape = DEFAULT_SHAPE) else this

    companion object {
        private const val DEFAULT_FONT = "now-mobile-icons-cards"
        private const val DEFAULT_GLYPH = "e936"
        private const val DEFAULT_SHAPE = "rect"
        private const val LEGACY_BACKGROUND = "#8C8C8C"

        /** The generic card glyph. */
        @JvmStatic
        fun defaultIcon(): IconModel = IconModel(name = DEFAULT_FONT, unicode = DEFAULT_GLYPH, type = IconType.FONT)

        /** The generic glyph on a grey background, as list rows show icon-less entries. */
        @JvmStatic
        fun legacyDefaultIcon(): IconModel =
            defaultIcon().copy(color = "#FFFFFF", backgroundColor = LEGACY_BACKGROUND, shape = DEFAULT_SHAPE)

        /**
         * The favorite's type as analytics reports it (Applet Type): the instance marks each kind of
         * favorite with its own glyph, so the glyph ([value]) names the type; null without an icon.
         */
        @JvmStatic
        fun getFavoriteType(value: String?): String? = value?.takeIf { it.isNotEmpty() }

        /** The icon without its background, or the generic one when there is none. */
        @JvmStatic
        fun removeBackgroundOrDefault(icon: IconModel?): IconModel =
            icon?.copy(backgroundColor = null, shape = null) ?: defaultIcon()
    }
}
