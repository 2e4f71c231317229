package app.navigation5

import android.view.View
import android.view.ViewGroup
import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.AccessibilityUtils
import app.binding2.CardItemBindingBase
import app.ui.util.ViewUtils.dpToPx
import app.resources2.DrawableIds
import app.locale.LocaleStringFormatter
import app.resources.PluralIds
import app.model.ThemeColors

/**
 * RecyclerView Holder for supported Menu items with Image card view type.
 */
class HorizontalImageItemHolder(
    private val isOfflineMode: Boolean,
    binding: CardItemBindingBase
) : BindingViewHolder<CardItemBindingBase>(binding) {

    /**
     * Populate content to be displayed by the particular views defined in [CardItemBindingBase].
     * This includes its title, count, image and accessibility description.
     * Checks if item is disabled for offline overriding the [isOfflineMode]
     *
     * @param navigationModel model for related info to the particular item displayed, which contains
     * title, image url, count, and action info.
     * @param shouldDisplayCount will show a count on the card icon if true and count is a valid value.
     * @param isHorizontal whether the cards are laid out horizontally, which gives the card a fixed width.
     * @param offlineAttachmentUtils for resolving images stored offline.
     * @param themeColors holds colors that will change according to Application Theme colors.
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isHorizontal: Boolean,
        offlineAttachmentUtils: OfflineImageLoader,
        themeColors: ThemeColors
    ) {
        val cardCount = navigationModel.count
        // The count shows only when the section asks for counts and the model has a non-empty
        // count; otherwise the subtitle is "".
        val showCount = shouldDisplayCount && !cardCount.isNullOrEmpty()
        val name = if (showCount) navigationModel.count ?: "" else ""
        binding.setSubtitle(name)
        binding.setData(themeColors)
        binding.setDescription(navigationModel.title)
        // A missing or blank full URL counts as no image, so the placeholder is set directly and
        // no load is started.
        val imageUrl = navigationModel.imageUrl?.fullUrl?.takeUnless(String?::isNullOrBlank)
        if (imageUrl != null) {
            binding.iconView.apply {
                setPlaceholder(DrawableIds.imagePlaceholder)
                setErrorDrawable(DrawableIds.imagePlaceholder)
                when {
                    // In offline mode, an image is loaded only from files already stored on the
                    // device; an unknown path falls back to the placeholder and no network load is
                    // made.
                    isOfflineMode -> {
                        val path = offlineAttachmentUtils.lookupOfflinePath(imageUrl)
                        if (path != null) {
                            loadAttachments(*offlineAttachmentUtils.resolveOfflineFiles(path))
                        } else {
                            setImageResource(DrawableIds.imagePlaceholder)
                        }
                    }
                    else -> {
                        // Online, the whole image URL model is passed, not just the fullUrl string
                        // checked above.
                        setImageModel(navigationModel.imageUrl)
                    }
                }
            }
        } else {
            binding.iconView.setImageResource(DrawableIds.imagePlaceholder)
        }
        // True only in offline mode for an item whose action is not marked available offline; a
        // missing action model counts as not available.
        binding.setDimmed(
            !(navigationModel.actionModel?.isAvailableOffline ?: false) && isOfflineMode)
        val context = binding.root.context
        // Horizontal cards get a fixed 92dp card width; otherwise the frame fills its parent's
        // width.
        if (isHorizontal) {
            binding.cardView.layoutParams.width = dpToPx(92f, context.resources)
        } else {
            binding.rootLayout.layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
        val rowContentDesc =
            "${navigationModel.title} ${getContext().getString(R.string.common_accessibility_button_indicator)}"
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            binding.rootLayout.visibility = View.VISIBLE
        }
        AccessibilityUtils.applyAccessibilityRole(binding.rootLayout)
        // Only a whole-number count gets a plural description; a non-numeric count such as "9+"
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
        binding.rootLayout.contentDescription = LocaleStringFormatter.getStringFromContext(
            context,
            com.zennetec.mobilesky.R.string.icon_cont_description,
            rowContentDesc
        ) + " " + countDescription
    }
}
