/*
 * Resolves a button's image name to a drawable plus a spoken description. It first tries an app
 * drawable resource found by naming convention, then a fixed table of Google Material glyphs
 * colored from a requested color string, and finally a generic close icon. get is the only public
 * entry point. getLocalIcon and getActionBarIconics each return a (drawable, description) pair,
 * which get either uses or passes over.
 */
package com.zennetec.velvirex

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.util.Pair
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.colorInt
import javax.inject.Inject
import java.util.HashMap
import java.util.Locale
import logging.Logger
import app.resources.StringIds

class VelvirexButtonIcons
@Inject constructor(var context: Context) {

    // Pairs a glyph with the string resource id that is read out for it.
    class IconData(var icon: IIcon, var accessibilityStringResource: Int)

    companion object {
        /**
         * Keys are lowercase because get lowercases the name before lookup, so "Search" and
         * "SEARCH" both find the search entry.
         */
        private val iconMap = HashMap<String, IconData>().apply {
            this["add"] = IconData(GoogleMaterial.Icon.gmd_add, StringIds.add)
            this["back"] = IconData(GoogleMaterial.Icon.gmd_arrow_back, StringIds.backButton)
            this["edit"] = IconData(GoogleMaterial.Icon.gmd_edit, StringIds.editAction)
            this["filter"] = IconData(GoogleMaterial.Icon.gmd_filter_list, StringIds.filter)
            this["menu"] = IconData(GoogleMaterial.Icon.gmd_menu, StringIds.menuAccessibility)
            this["search"] = IconData(GoogleMaterial.Icon.gmd_search, StringIds.search)
        }
    }

    // Lookup order: a drawable resource named velvirex_ic_velvirex_<name>, then a built-in glyph
    // from iconMap, then a close icon. It returns null only when iconName is null.
    fun get(iconName: String?, actionbarItemColor: String?): Pair<Drawable?, String?>? {
        if (iconName == null) {
            return null
        }

        val lowercaseIconName = iconName.lowercase(Locale.getDefault())
        val localIcon = getLocalIcon(lowercaseIconName)

        // A local result counts only if it carries a drawable; a pair with a null drawable is
        // passed over just like a null result.
        return localIcon?.takeIf { it.first != null } ?: run {
            when {
                iconMap.containsKey(lowercaseIconName) -> getActionBarIconics(iconMap[lowercaseIconName], actionbarItemColor)
                else -> {
                    // Couldn't find the icon, return default
                    Pair<Drawable?, String?>(
                            context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel),
                            context.getString(StringIds.accessibilityCloseLabel))
                }
            }
        }
    }

    private fun getActionBarIconics(iconData: IconData?, requestedColor: String?): Pair<Drawable?, String?> {
        // The theme accent color is the fallback. A parsable requestedColor such as "#FF0000"
        // replaces it, and one that fails to parse is logged and ignored.
        var actionbarColor: Int = context.resources.getColor(R.color.velvirex_theme_navigation_accent_color)

        requestedColor?.let {
            try {
                actionbarColor = Color.parseColor(requestedColor)
            } catch (e: IllegalArgumentException) {
                Logger.d("Unable to parse color: %s", requestedColor)
            }
        }

        // A null iconData yields a pair of two nulls rather than a null pair.
        val icon: Drawable? = iconData?.let {
            IconicsDrawable(context, it.icon).apply { colorInt = actionbarColor }
        }

        val accessibilityDescription = iconData?.let { context.getString(iconData.accessibilityStringResource) }

        return Pair(icon, accessibilityDescription)
    }

    private fun getLocalIcon(name: String): Pair<Drawable?, String?>? {
        if (!TextUtils.isEmpty(name)) {
            // Example: the name "cart" looks up velvirex_ic_velvirex_cart. A missing resource
            // gives id 0, which makes getDrawable throw NotFoundException; that exception is
            // caught and null is returned, so get moves on to the next source.
            val resource = context.resources.getIdentifier("velvirex_ic_velvirex_" + name,
                    "drawable",
                    context.packageName)
            try {
                val icon = context.resources.getDrawable(resource, null)
                // Only "cart" gets its own description; every other local icon shares the default
                // one.
                val accessibilityStringId = if (name == "cart") StringIds.iconCartAccessibility else StringIds.iconDefaultAccessibility
                val accessibilityDescription = context.getString(accessibilityStringId)
                return Pair(icon, accessibilityDescription)
            } catch (e: Resources.NotFoundException) {
                Logger.log("Icon %s doesn't exist", name)
            }

        }
        return null
    }
}
