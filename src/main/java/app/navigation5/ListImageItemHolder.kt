package app.navigation5

import android.view.View
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import app.binding2.CardImageItemBinding
import app.injection.debug.AccessibilityHelper
import app.resources2.DrawableIds
import app.locale.LocaleStringFormatter
import app.resources.PluralIds
import app.model.ThemeColors

/**
 * RecyclerView Holder for supported Menu items with Image view type.
 */
class ListImageItemHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: AccessibilityHelper,
    binding: CardImageItemBinding
) : BindingViewHolder<CardImageItemBinding>(binding) {

    /**
     * Populate content to be displayed by the particular views defined in [CardImageItemBinding].
     * This includes its title, count, image, divider, background and accessibility description.
     * Checks if item is disabled for offline overriding the [isOfflineMode]
     *
     * @param navigationModel model for related info to the particular item displayed, which contains
     * title, image url, count, and action info.
     * @param shouldDisplayCount will show a count on the card icon if true and count is a valid value.
     * @param isLast whether this is the last item of the list, which hides the divider.
     * @param offlineAttachmentUtils for resolving images stored offline.
     * @param themeColors holds colors that will change according to Application Theme colors.
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isLast: Boolean,
        offlineAttachmentUtils: OfflineImageLoader,
        themeColors: ThemeColors
    ) {
        binding.setItem(themeColors)
        binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE

        var rowContentDesc: String?
        val context = binding.root.context

        // A missing or blank full URL counts as no image, so the placeholder is set directly and
        // no load is started.
        val imageUrl = navigationModel.imageUrl?.fullUrl?.takeUnless(String?::isNullOrBlank)
        if (imageUrl != null) {
            binding.imageView.apply {
                setPlaceholder(DrawableIds.imagePlaceholder)
                setErrorDrawable(DrawableIds.imagePlaceholder)
                when {
                    // In offline mode, an image is loaded only from files already stored on the
                    // device; an unknown path falls back to the placeholder.
                    isOfflineMode -> {
                        val path = offlineAttachmentUtils.lookupOfflinePath(imageUrl)
                        if (path != null) {
                            loadAttachments(*offlineAttachmentUtils.resolveOfflineFiles(path))
                        } else {
                            setImageResource(DrawableIds.imagePlaceholder)
                        }
                    }
                    else -> {
                        setImageModel(navigationModel.imageUrl)
                    }
                }
            }
        } else {
            binding.imageView.setImageResource(DrawableIds.imagePlaceholder)
        }

        // In this layout the item title goes to the subtitle field and the count to the title
        // field.
        binding.setSubtitle(navigationModel.title)
        val cardCount = navigationModel.count
        // Uses isNullOrBlank, so a whitespace-only count is hidden as well as a null or empty one.
        val showCount = !cardCount.isNullOrBlank() && shouldDisplayCount
        val name = if (showCount) navigationModel.count ?: "" else ""
        binding.setTitle(name)

        binding.setSelected(
            !(navigationModel.actionModel?.isAvailableOffline ?: false) && isOfflineMode)
        // The single-row case must come first, since a lone row is both at position 0 and last.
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

        rowContentDesc = navigationModel.title

        if (debugPreferences.isFeatureDisabled) {
            binding.container.contentDescription = LocaleStringFormatter.getStringFromContext(
                context,
                R.string.application_item_linear_layout,
                rowContentDesc
            )
        }
        // Only a whole-number count gets a plural description, e.g. "5" reads as 5 items; "9+"
        // adds no count text.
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
        binding.container.contentDescription = LocaleStringFormatter.getStringFromContext(
            context,
            R.string.icon_cont_description,
            rowContentDesc
        ) + " " + countDescription
    }
}
