/*
 * Binds one navigation entry into a card layout and builds the card's accessibility text. bindItem
 * fills the binding with theme colors, a count string, the entry's title and a parsed background
 * color, and widens horizontal cards to a fixed width. It then composes a content description from
 * the title, a button indicator and a plural count announcement. The offline flag and
 * accessibility helper are fixed at construction, so a holder keeps the offline state it was
 * created with.
 */
package app.navigation5

import app.binding2.CardBinding5
import app.injection.debug.AccessibilityHelper
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.PluralIds
import app.ui.util.ColorUtils2
import app.ui.util.ViewUtils
import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.utils.AccessibilityUtils

class BasicNavigationItemHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: AccessibilityHelper,
    binding: CardBinding5
) : BindingViewHolder<CardBinding5>(binding) {

    fun bindItem(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isHorizontal: Boolean = false,
        themeColors: ThemeColors
    ) {
        binding.setItem(themeColors)
        val action = navigationModel.actionModel
        // This is true only offline, when the entry has no action or its action is not available
        // offline. For example, offline with isAvailableOffline=false gives true, and online
        // always gives false.
        binding.setSelected((action == null || !action.isAvailableOffline) && isOfflineMode)
        val subtitle = navigationModel.count
        val displaySubtitle = shouldDisplayCount && !subtitle.isNullOrEmpty()
        // This is empty unless counts are shown and the count is non-empty. For example,
        // shouldDisplayCount=true with count "5" gives "5", while a null count gives "".
        val displayedCount = displaySubtitle.takeIf { it }?.let { subtitle } ?: ""
        binding.setTitle(displayedCount)
        binding.setSubtitle(navigationModel.title)
        val style = navigationModel.style
        // style?.backgroundColor is null when the entry has no style, and that value goes to
        // parseColorOrDefault with themeColorLowerAltG as the fallback.
        binding.setCount(
            ColorUtils2.parseColorOrDefault(
                style?.backgroundColor,
                themeColors.themeColorLowerAltG
            )
        )
        val context = binding.getRoot().getContext()
        if (isHorizontal) {
            // Horizontal rows get a fixed card width of 132dp, converted to pixels. In other
            // layouts the card keeps the width from its layout.
            binding.card.getLayoutParams().width = ViewUtils.dpToPx(132f, context.resources)
        }
        val title: String =
            navigationModel.title + " " + context.getString(R.string.common_accessibility_button_indicator)
        if (AccessibilityUtils.isTalkBackEnabled(context)) {
            AccessibilityUtils.makeFocusable(binding.card)
        }
        AccessibilityUtils.applyAccessibilityRole(binding.card)
        // Only a displayed numeric count is announced
        val countValue: Int? = displayedCount.toIntOrNull()
        var subtitleAnnouncement = ""
        // A hidden count or a non-numeric one such as "12+" leaves the announcement empty, while
        // "3" gives the plural string for a quantity of 3.
        if (countValue != null) {
            // The elvis operator keeps the announcement an empty string if the safe lookup returns
            // null.
            subtitleAnnouncement = LocaleStringFormatter.getQuantityStringSafe(
                context.resources,
                PluralIds.resIdCountPlural,
                countValue,
                countValue
            ) ?: ""
        }
        // When isFeatureDisabled is true, the icon format gets only the title and the announcement
        // is appended after a space, so an empty announcement leaves a trailing space. Otherwise
        // the space-separated format receives both as arguments.
        if (debugPreferences.isFeatureDisabled) {
            binding.card.setContentDescription(
                LocaleStringFormatter.getStringFromContext(
                    context,
                    com.zennetec.mobilesky.R.string.icon_cont_description,
                    title
                ) + " " + subtitleAnnouncement
            )
        } else {
            binding.card.setContentDescription(
                LocaleStringFormatter.getStringFromContext(
                    context,
                    com.zennetec.mobilesky.R.string.space_separated_string,
                    title,
                    subtitleAnnouncement
                )
            )
        }
    }
}
