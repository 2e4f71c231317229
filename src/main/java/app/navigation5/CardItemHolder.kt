package app.navigation5

import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.AccessibilityUtils
import android.view.View
import app.binding2.IconCardBindingBase
import app.locale.LocaleStringFormatter
import app.resources.PluralIds
import app.model.ThemeColors

/**
 * RecyclerView Holder for supported Menu items with snapped view type.
 */
class CardItemHolder(
    private val isOfflineMode: Boolean,
    binding: IconCardBindingBase
) : BindingViewHolder<IconCardBindingBase>(binding) {

    /**
     * Populate content with Navigational item data, to be displayed by the particular views
     * defined in [IconCardBindingBase].
     * This includes its title, count, icon and accessibility description.
     * Checks if item is disabled for offline overriding the [isOfflineMode]
     *
     * @param navigationModel model for related info to the particular item displayed, which contains
     * title, icon, count, and action info.
     * @param shouldDisplayCount will show a count on the card icon if true and count is a valid value.
     * @param themeColors holds colors that will change according to Application Theme colors.
     */
    fun bind(navigationModel: AlpNavigationModel, shouldDisplayCount: Boolean, themeColors: ThemeColors) {
        binding.setScreenTheme(themeColors)
        binding.setTitleText(navigationModel.title)
        val cardCount = navigationModel.count
        // The count shows only when the section asks for counts and the model has a non-empty
        // count; otherwise the subtitle is "".
        val showCount = shouldDisplayCount && !cardCount.isNullOrEmpty()
        val name = if (showCount) navigationModel.count ?: "" else ""
        binding.setContentDescriptionText(name)
        binding.iconView.setColoredIcon(
            IconModel.removeBackgroundOrDefault(navigationModel.iconModel),
            themeColors.positiveButtonTextColor
        )
        // True only in offline mode for an item whose action is not marked available offline; a
        // missing action model counts as not available.
        binding.setEnabledFlag(
            !(navigationModel.actionModel?.isAvailableOffline ?: false) && isOfflineMode)
        val context = binding.root.context
        val rowContentDesc =
            "${navigationModel.title} ${getContext().getString(R.string.common_accessibility_button_indicator)}"
        // The card view stays visible while an accessibility service is enabled.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            binding.cardView.visibility = View.VISIBLE
        }
        AccessibilityUtils.applyAccessibilityRole(binding.cardView)
        // Only a whole-number count gets a plural description, e.g. "3" reads as 3 items; "9+" or
        // "" adds only a trailing space after the icon text.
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
        binding.cardView.contentDescription = LocaleStringFormatter.getStringFromContext(
            context,
            com.zennetec.mobilesky.R.string.icon_cont_description,
            rowContentDesc
        ) + " " + countDescription
    }
}
