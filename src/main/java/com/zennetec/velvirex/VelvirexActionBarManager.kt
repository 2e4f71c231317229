/*
 * Turns a list of VelvirexButton entries into toolbar state. addNavigationButtons clears the menu,
 * sends a REPLACE_BACK_BUTTON entry to the home indicator, and adds every other entry as a menu
 * item whose title color, show-as-action mode, enabled state and icon follow its style. Icons come
 * from VelvirexButtonIcons. A button with a badge count is drawn by badgeItem, which also builds a
 * spoken description from the label, title or icon text plus the badge value. Each call ends with
 * the home indicator set, either from a replacing entry or from the generator's default.
 */
package com.zennetec.velvirex

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.MenuItemCompat
import cartbadge.CartBadge as Provider
import javax.inject.Inject
import menubadge.BadgeDrawer
import app.resources.StringIds
import app.snackbar2.AccessibilityHelpers

/**
 * Builds the toolbar's menu and home button from a list of VelvirexButton entries, keeping at most
 * one default button pinned as an action.
 */
class VelvirexActionBarManager
@Inject constructor(private val velvirexButtonIcons: VelvirexButtonIcons, private val velvirexHomeButtonGenerator: VelvirexHomeButtonGenerator) {

    // Applies the drawable and description from the generator. A null or empty description leaves
    // the current home content description as it is. Enabling home-as-up is what makes the
    // indicator show.
    private fun addHomeOverride(actionBar: ActionBar, velvirexButton: VelvirexButton?, textPrimaryColor: Int) {
        val pair: Pair<out Drawable?, String?> = velvirexHomeButtonGenerator.generateHomeOverrideDrawable(velvirexButton, textPrimaryColor)
        actionBar.setHomeAsUpIndicator(pair.first)
        pair.second?.takeIf { it.isNotEmpty() }?.let { actionBar.setHomeActionContentDescription(it) }
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    // Requires iconData.first to be non-null. After the badge is drawn, the accessible text goes
    // on the item's action view if it has one, with that view's non-heading children hidden so it
    // is read as one unit. Otherwise the text goes on the menu item itself.
    private fun badgeItem(activity: Activity, menuItem: MenuItem, iconData: Pair<Drawable?, String?>, buttonBadgeCount: Int, button: VelvirexButton, notificationColor: Int, textActionableColor: Int) {
        val badgeProvider = Provider(Provider.Style.DEFAULT,
                R.layout.velvirex_cart_badge,
                notificationColor,
                notificationColor,
                textActionableColor)

        BadgeDrawer.apply(activity, menuItem, iconData.first!!, badgeProvider.scaled(25), buttonBadgeCount)
        val contentDescription: String = getContentDescription(activity.resources, button, menuItem, iconData.second ?: "", buttonBadgeCount)
        val itemView = menuItem.actionView
        if (itemView != null) {
            AccessibilityHelpers.hideNonHeadingChildren(itemView)
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            itemView.contentDescription = contentDescription
        } else {
            MenuItemCompat.setContentDescription(menuItem, contentDescription)
        }
    }

    // Builds "<name>. <value>". The name is the first of accessibilityLabel, a non-empty item
    // title, or non-empty icon text, and is empty if none applies. The value is accessibilityValue
    // or, when that is null, the formatted badge count. Example: no label, title "Cart" and count
    // 3 give "Cart. " followed by the record-count text for 3.
    private fun getContentDescription(resources: Resources, button: VelvirexButton, item: MenuItem, iconAccessibility: String, badgeCount: Int): String {
        var contentDescription: String = ""

        contentDescription += when {
            button.accessibilityLabel != null -> {
                button.accessibilityLabel
            }
            item.title.toString().isNotEmpty() -> {
                item.title
            }
            iconAccessibility.isNotEmpty() -> {
                iconAccessibility
            }
            else -> {
                ""
            }
        }

        contentDescription += ". "

        contentDescription += button.accessibilityValue ?: StringIds.formatRecordCount(resources, badgeCount)

        return contentDescription
    }

    fun addNavigationButtons(activity: Activity, actionbar: ActionBar, toolbar: Toolbar, menu: Menu, buttons: List<VelvirexButton>,
                             screenHeaderTextColor: Int, textPrimary: Int, notificationColor: Int, textActionableColor: Int) {
        // Clearing first lets this run again on every refresh without duplicating items.
        menu.clear()
        var addedBackButton = false
        var navButtonCount = 0

        // Each item id is the list position plus ArbitraryIdOffset, so position 2 gets id 102, and
        // subtracting the offset recovers the position.
        buttons.forEachIndexed { index, button ->
            val buttonId = index + ArbitraryIdOffset
            if (button.buttonStyle == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                addHomeOverride(actionbar, button, screenHeaderTextColor)
                // If several entries replace the back button, each call overwrites the indicator,
                // so the last one wins.
                addedBackButton = true
            } else {
                val menuItem = menu.add(Menu.NONE, buttonId, Menu.FIRST, button.title)
                val isDefaultButton = button.buttonStyle == VelvirexButton.Style.DEFAULT
                val isOverflowButton = button.buttonStyle == VelvirexButton.Style.OVERFLOW
                // Only the first default buttons up to the limit are always shown
                val disableButton = isDefaultButton && navButtonCount >= MAXIMUM_NAVIGATION_BUTTON_SIZE

                if (button.title != null) {
                    val spannableString = SpannableString(button.title)
                    val colorIdx = if (isOverflowButton) textPrimary else screenHeaderTextColor
                    spannableString.setSpan(ForegroundColorSpan(colorIdx), 0, spannableString.length, 0)
                    menuItem.title = spannableString
                }

                // With the limit at 1, only the first DEFAULT entry is shown ALWAYS and later
                // DEFAULT entries fall to IF_ROOM. Example: DEFAULT, OVERFLOW, DEFAULT gives
                // ALWAYS, NEVER, IF_ROOM. Every OVERFLOW entry also resets the toolbar's overflow
                // icon to the tinted overflow drawable.
                val showAsAction = when {
                    !disableButton && isDefaultButton -> {
                        navButtonCount++
                        MenuItem.SHOW_AS_ACTION_ALWAYS
                    }
                    isOverflowButton -> {
                        val overflowIcon = ContextCompat.getDrawable(activity, R.drawable.velvirex_ic_action_button_overflow)
                        overflowIcon?.setTint(screenHeaderTextColor)
                        toolbar.overflowIcon = overflowIcon
                        MenuItem.SHOW_AS_ACTION_NEVER
                    }
                    else -> {
                        MenuItem.SHOW_AS_ACTION_IF_ROOM
                    }
                }

                menuItem.setShowAsAction(showAsAction)
                menuItem.isEnabled = button.isEnabled()

                if (button.imageName != null) {
                    val iconData: Pair<Drawable?, String?>? = velvirexButtonIcons.get(button.imageName,
                            button.textColor)
                    val icon: Drawable? = iconData?.first
                    // Tinting here puts the header color on top of whatever color the icon lookup
                    // used.
                    icon?.setTint(screenHeaderTextColor)
                    if (iconData != null) {
                        if (button.badgeCount != null) {
                            badgeItem(activity, menuItem, iconData, button.badgeCount!!, button, notificationColor, textActionableColor)
                        } else {
                            menuItem.icon = iconData.first
                            MenuItemCompat.setContentDescription(menuItem, iconData.second)
                        }
                    }
                }
            }
        }

        // Without a replacing entry, the home button still gets the generator's default back
        // drawable.
        if (!addedBackButton) {
            addHomeOverride(actionbar, null, screenHeaderTextColor)
        }
    }

    companion object {
        /**
         * Added to each button's list position to form its menu item id.
         */
        const val ArbitraryIdOffset: Int = 100
        private const val MAXIMUM_NAVIGATION_BUTTON_SIZE: Int = 1
    }
}
