package app.navigation5

import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.AccessibilityUtils
import app.binding2.CardBinding6
import app.injection.debug.AccessibilityHelper
import app.ui.util.ViewUtils.dpToPx
import app.locale.LocaleStringFormatter
import app.resources.PluralIds
import app.model.ThemeColors

/**
 * RecyclerView Holder for supported Menu items with Icon view type.
 */
class NavigationIconItemHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: AccessibilityHelper,
    binding: CardBinding6
) : BindingViewHolder<CardBinding6>(binding) {

    /**
     * Populate content to be displayed by the particular views defined in [CardBinding6].
     * This includes its title, count, icon and accessibility description.
     * Checks if item is disabled for offline overriding the [isOfflineMode]
     *
     * @param navigationModel model for related info to the particular item displayed, which contains
     * title, icon, count, and action info.
     * @param shouldDisplayCount will show a count on the card icon if true and count is a valid value.
     * @param themeColors holds colors that will change according to Application Theme colors.
     */
    fun bind(navigationModel: AlpNavigationModel, shouldDisplayCount: Boolean, themeColors: ThemeColors) {
        binding.setItem(themeColors)
        binding.setUrl(navigationModel.title)
        val cardCount = navigationModel.count
        // The count shows only when the section asks for counts and the model has a non-empty
        // count; otherwise name is "", which blanks both the badge and the spoken count.
        val showCount = shouldDisplayCount && !cardCount.isNullOrEmpty()
        val name = if (showCount) navigationModel.count ?: "" else ""
        binding.setName(name)
        binding.icon.setColoredIcon(
            IconModel.removeBackgroundOrDefault(navigationModel.iconModel),
            themeColors.positiveButtonTextColor
        )
        // True only in offline mode for an item whose action is not marked available offline; a
        // missing action model counts as not available.
        binding.setActive(!(navigationModel.actionModel?.isAvailableOffline ?: false) && isOfflineMode)
        val context = binding.root.context
        // Cards here always get a fixed 92dp width, converted to pixels for the current display
        // density.
        binding.card.layoutParams.width =
            dpToPx(92f, context.getResources())
        val rowContentDesc =
            "${navigationModel.title} ${getContext().getString(R.string.common_accessibility_button_indicator)}"
        // Only a whole-number count gets a plural description, e.g. "12" reads as 12 items, while
        // "9+" or "" parses to null and adds no count text.
        val count = name.toIntOrNull()
        val countDescription = if (count != null) {
            LocaleStringFormatter.getQuantityStringSafe(
                context.resources,
                PluralIds.resIdCountPlural,
                count.toInt(),
                count.toInt()
            ) ?: ""
        } else {
            ""
        }
        val frame = binding.container
        frame.contentDescription = LocaleStringFormatter.getStringFromContext(
            context,
            com.zennetec.mobilesky.R.string.space_separated_string,
            rowContentDesc,
            countDescription
        )
        // With this debug flag set, the frame is hidden and its description is rebuilt from the
        // icon template, with the count appended after a space.
        if (debugPreferences.isFeatureDisabled) {
            frame.hide()
            frame.contentDescription = LocaleStringFormatter.getStringFromContext(
                context,
                com.zennetec.mobilesky.R.string.icon_cont_description,
                rowContentDesc
            ) + " " + countDescription
        }
        AccessibilityUtils.applyAccessibilityRole(frame)
    }
}
