/*
 * Manages one favorite action in a toolbar menu, wrapped in a `ScannerCommand`.
 * `createFavoriteMenuItem` adds it hidden, with the "off" icon tinted from the theme. Callers then
 * toggle its visibility and enabled state and call `updateFavoriteMenuItem` to swap the icon, tint
 * and accessibility texts for favorite and offline states. Every setter is a no-op before creation
 * or after `removeFavoriteMenuItem`.
 */
package app.attachment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.LiveData
import app.injection.debug.AccessibilityHelper
import app.menu.ScannerCommand
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ResourceIdTableTwo
import app.resources2.ViewIds
import com.zennetec.mobilesky.R
import com.zennetec.sdk.utils.DrawableUtils
import timber.log.Timber

/**
 * `debugPreferences` decides whether the extra test content descriptions are set.
 */
class FavoriteMenuController(private val debugPreferences: AccessibilityHelper) {

    /**
     * Null until `createFavoriteMenuItem` runs and again after `removeFavoriteMenuItem`. Every
     * update checks for null first.
     */
    private var favoriteMenuItem: ScannerCommand? = null

    fun addFavoriteMenuItem(
        menu: Menu,
        onOptionsItemSelected: (MenuItem) -> Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
        context: Context,
    ) {
        // Uses the default order of 20.
        createFavoriteMenuItem(menu, onOptionsItemSelected, themeColorsLiveData, context)
    }

    /**
     * Only the reference is dropped; the entry already added stays in the menu.
     */
    fun removeFavoriteMenuItem() {
        favoriteMenuItem = null
    }

    fun setFavoriteMenuVisible(visible: Boolean) {
        favoriteMenuItem?.setVisible(visible)
    }

    fun setFavoriteMenuEnabled(enabled: Boolean) {
        favoriteMenuItem?.setEnabled(enabled)
    }

    fun createFavoriteMenuItem(
        menu: Menu,
        onOptionsItemSelected: (MenuItem) -> Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
        context: Context,
        order: Int = 20,
    ) {
        // Always shown as an action. `order` places it among the other menu entries.
        val menuItem = menu.add(0, ViewIds.menuFavorite, order, R.string.app_list_favorite).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        val removeDrawable = ScannerCommand(menuItem).apply {
            setOnClickListener { onOptionsItemSelected(menuItem) }
            // The tint is the header text color, or `headerIconTint` when that color is white.
            // Without theme colors, or when no tinted drawable is returned, no icon is set here.
            themeColorsLiveData.value?.let { themeColors ->
                DrawableUtils.getTintedDrawable(
                    context,
                    if (themeColors.screenHeaderTextColor != Color.WHITE) {
                        themeColors.screenHeaderTextColor
                    } else {
                        DrawableIds.headerIconTint
                    },
                    ResourceIdTableTwo.favoriteOffIcon
                )?.let { drawable ->
                    setIcon(drawable)
                }
            }
            // Starts hidden until the caller makes it visible.
            setVisible(false)
        }
        favoriteMenuItem = removeDrawable
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFavoriteMenuItem(
        isFavorite: Boolean,
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        isOfflineMode: Boolean,
    ) {
        Timber.d("Favorites Flow: setScreenIsFavorite: was called. isFavorite? $isFavorite | (favoriteMenuItem == null) ? ${favoriteMenuItem == null}")
        // When this is true, the generic content description is replaced by a state-specific one
        // below.
        val showContentDescriptions = debugPreferences.isAccessibilityEnabled()
        favoriteMenuItem?.let { commandItem ->

            val iconId = if (isFavorite) {
                ResourceIdTableTwo.favoriteOnIcon
            } else {
                ResourceIdTableTwo.favoriteOffIcon
            }

            // Same tint rule as at creation. It is null when no theme colors are set.
            val tint = themeColorsLiveData.value?.let { themeColorRepo ->
                DrawableUtils.getTintedDrawable(
                    context,
                    if (themeColorRepo.screenHeaderTextColor != Color.WHITE) {
                        themeColorRepo.screenHeaderTextColor
                    } else {
                        DrawableIds.headerIconTint
                    },
                    iconId
                )
            }

            // Set first as the default, then overwritten only in the branches below that set a
            // state-specific text.
            commandItem.setContentDescription(context.resources.getString(com.zennetec.lang.R.string.common_bookmark_button_description))

            when {
                // Offline, the item is disabled and uses the offline tint, falling back to the
                // untinted icon. No state description or action label is set in this case.
                isOfflineMode -> {
                    commandItem.setEnabled(false)
                    val offlineTint = DrawableUtils.getTintedDrawable(
                        context, DrawableIds.offlineIconTint, iconId
                    )
                    if (showContentDescriptions) {
                        commandItem.setContentDescription(context.resources.getString(R.string.appium_bookmark_content_description_disabled))
                    }
                    commandItem.setIcon(offlineTint ?: context.resources.getDrawable(
                        iconId
                    ))
                }
                else -> {
                    // Online, the state description and action label follow `isFavorite`.
                    commandItem.setEnabled(true)
                    if (isFavorite) {
                        commandItem.setStateDescription(context.resources.getString(com.zennetec.lang.R.string.common_switch_on))
                        commandItem.setActionLabel(context.resources.getString(R.string.documents_remove_bookmark_talkback_action))
                        if (showContentDescriptions) {
                            commandItem.setContentDescription(context.resources.getString(R.string.appium_bookmark_content_description_on))
                        }
                    } else {
                        commandItem.setActionLabel(context.resources.getString(R.string.documents_create_bookmark_talkback_action))
                        commandItem.setStateDescription(context.resources.getString(com.zennetec.lang.R.string.common_switch_off))
                        if (showContentDescriptions) {
                            commandItem.setContentDescription(context.resources.getString(R.string.appium_bookmark_content_description_off))
                        }
                    }
                    // Falls back to the untinted icon when no themed drawable was produced.
                    tint?.let {
                        commandItem.setIcon(it)
                    } ?: commandItem.setIcon(context.resources.getDrawable(iconId))
                }
            }
        }
    }
}
