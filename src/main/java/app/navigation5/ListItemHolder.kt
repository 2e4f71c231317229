package app.navigation5

import android.text.TextUtils
import android.view.View
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.utils.FontScale
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import app.binding2.ItemRowBinding
import app.injection.debug.AccessibilityHelper
import app.resources2.DrawableIds
import app.locale.LocaleStringFormatter
import app.resources.PluralIds
import app.model.ThemeColors

/**
 * RecyclerView Holder for supported Menu items with list row view type, with an optional icon.
 */
class ListItemHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: AccessibilityHelper,
    binding: ItemRowBinding
) : BindingViewHolder<ItemRowBinding>(binding) {

    /**
     * Populate content to be displayed by the particular views defined in [ItemRowBinding].
     * This includes its title, count, icon, divider, background and accessibility description.
     * Checks if item is disabled for offline overriding the [isOfflineMode]
     *
     * @param navigationModel model for related info to the particular item displayed, which contains
     * title, icon, count, and action info.
     * @param shouldDisplayCount will show a count on the card icon if true and count is a valid value.
     * @param isLast whether this is the last item of the list, which hides the divider.
     * @param displayIcon indicates if the view needs to show an icon image.
     * @param themeColors holds colors that will change according to Application Theme colors.
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isLast: Boolean,
        displayIcon: Boolean,
        themeColors: ThemeColors
    ) {
        binding.setItem(themeColors)
        binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        val currentFontScale = getContext().applicationContext
            .getResources()
            .getConfiguration().fontScale
        // At the default font scale or smaller, the secondary text is clipped to one ellipsized
        // line; at larger scales these line settings are left untouched.
        if (currentFontScale <= FontScale.Default.value) {
            binding.secondaryText.apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        if (displayIcon) {
            binding.icon.setColoredIcon(
                IconModel.removeBackgroundOrDefault(navigationModel.iconModel),
                themeColors.positiveButtonTextColor
            )
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        binding.setLabel(navigationModel.title)
        val cardCount = navigationModel.count
        // Uses isNullOrBlank, so a whitespace-only count is hidden as well as a null or empty one.
        val showCount = !cardCount.isNullOrBlank() && shouldDisplayCount
        val name = if (showCount) navigationModel.count ?: "" else ""
        binding.setSubtitle(name)
        // True only in offline mode for an item whose action is not marked available offline; a
        // missing action model counts as not available.
        binding.setEnabled(!(navigationModel.actionModel?.isAvailableOffline ?: false) && isOfflineMode)
        // The single-row case must come first, since a lone row is both at position 0 and last;
        // e.g. a one-item list gets the single background, not the first.
        val backgroundSelector = when {
            bindingAdapterPosition == 0 && isLast -> {
                DrawableIds.rowBackgroundSingle
            }
            bindingAdapterPosition == 0 -> {
                DrawableIds.rowBackgroundFirst
            }
            isLast -> {
                DrawableIds.rowBackgroundLast
            }
            else -> {
                DrawableIds.rowBackgroundMiddle
            }
        }
        binding.container.setBackgroundResource(backgroundSelector)
        // The tint goes on the drawable set just above, so it must follow setBackgroundResource.
        binding.container.background.setTint(themeColors.rowBackgroundColor)
        val context = binding.root.context
        val rowContentDesc = navigationModel.title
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
        // The debug flag picks the icon template; otherwise title and count are joined by the
        // space-separated template.
        if (debugPreferences.isFeatureDisabled) {
            binding.container.contentDescription = LocaleStringFormatter.getStringFromContext(
                context, R.string.icon_cont_description, rowContentDesc
            ) + " " + countDescription
        } else {
            binding.container.contentDescription = LocaleStringFormatter.getStringFromContext(
                context,
                R.string.space_separated_string,
                rowContentDesc,
                countDescription
            )
        }
    }
}
