/*
 * Binds one media section, made of texts, an optional action button, a footer and a media area
 * that shows a thumbnail, a video or a loading indicator. bind fills the texts and hides each view
 * whose text is blank. It hides the footer when the caption, description and button text are all
 * gone. In offline mode, or when there is no media, it shows a placeholder. Otherwise it shows
 * progress and validates the media asynchronously, then shows the image URL, plays the video or
 * falls back to a placeholder. A bind counter drops validation results that arrive after a later
 * bind.
 */
package app.homepage2

import android.widget.TextView
import androidx.annotation.ColorInt
import app.binding2.MediaSectionBinding
import app.homepage.CardListener
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.StringIds
import app.resources2.ResourceIdTableTwo
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.ColorParser
import com.zennetec.sdk.utils.gone
import com.zennetec.sdk.utils.isGone
import com.zennetec.sdk.utils.visible
import javax.inject.Provider

class MediaSectionViewHolder(
    binding: MediaSectionBinding,
    private val actionModelListener: CardListener?,
    themeColors: Provider<ThemeColors>
) : OfflineAwareViewHolder<MediaSectionBinding>(binding, themeColors) {

    /**
     * Incremented at the start of each bind, and each validation callback compares it with the
     * value captured then. For example, bind A gets 1 and bind B gets 2, so A's late callback sees
     * 1 != 2 and returns without touching the views.
     */
    private var bindGeneration = 0

    /**
     * Sets the button's text and color on durationText, and attaches a click handler only when the
     * button carries an action model.
     */
    private fun bindMediaButton(action: ActionButtonModel) {
        bindText(binding.durationText, action.title)
        applyButtonColor(action)
        action.actionModel?.let {
            bindButtonAction(it)
        }
    }

    /**
     * Each of the four show helpers leaves exactly one of thumbnail, videoView and
     * loadingIndicator visible, so the last one called decides what the media area shows.
     */
    private fun showUrlMedia(urlModel: UrlModel) {
        binding.thumbnail.visible()
        binding.videoView.gone()
        binding.loadingIndicator.gone()
        binding.thumbnail.setImageModel(urlModel)
    }

    private fun showMediaPlaceholder(mediaModel: MediaModel?) {
        binding.thumbnail.visible()
        binding.videoView.gone()
        binding.loadingIndicator.gone()
        // Only the IMAGE type picks the image placeholder; a null model or any other type gets the
        // video placeholder.
        val resId = if (mediaModel?.type == MediaModel.Type.IMAGE)
            ResourceIdTableTwo.imagePlaceholder
        else
            ResourceIdTableTwo.videoPlaceholder
        binding.thumbnail.setImageResource(resId)
    }

    private fun showProgress() {
        binding.thumbnail.gone()
        binding.videoView.gone()
        binding.loadingIndicator.visible()
    }

    /**
     * parentKey is the section id passed from bind.
     */
    private fun showVideo(urlModel: UrlModel, parentKey: String) {
        binding.thumbnail.gone()
        binding.videoView.visible()
        binding.loadingIndicator.gone()
        binding.videoView.playVideo(urlModel.fullVideoUrl, parentKey)
    }

    fun bind(
        mediaSectionModel: AlpMediaSectionModel,
        disableAlpOffline: Boolean,
        isOfflineMode: Boolean
    ) {
        val generation = ++bindGeneration
        binding.setModel(themeColorsProvider.get())
        binding.setMediaSection(mediaSectionModel)

        binding.setEnabled(disableAlpOffline)

        val caption = binding.captionText
        bindText(caption, mediaSectionModel.headLine)

        val description = binding.titleText
        bindText(description, mediaSectionModel.description)

        binding.subtitleText.text = LocaleStringFormatter.getStringFromResources(
            binding.root.resources,
            StringIds.alpSectionEmpty,
            mediaSectionModel.title
        )

        // Clears a listener left by an earlier bind, because bindButtonAction sets one only when
        // the new button has an action model.
        binding.progressContainer.setOnClickListener(null)
        mediaSectionModel.button?.let {
            if (it.isHidden()) {
                binding.durationText.gone()
            } else {
                bindMediaButton(it)
            }
        } ?: binding.durationText.gone()

        val footer = binding.footer
        // Runs after the button step because durationText's visibility is decided there.
        if (caption.isGone() && description.isGone() && binding.durationText.isGone()) {
            footer.gone()
        } else {
            footer.visible()
        }

        // Returns before any validation starts, so in offline mode the media area only ever shows
        // the placeholder.
        if (isOfflineMode) {
            showMediaPlaceholder(mediaSectionModel.media)
            return
        }

        // Start loading the media
        mediaSectionModel.media?.let { media ->
            showProgress()
            // The callback may run after this holder was rebound; results from an earlier bind are
            // ignored.
            media.validateAsync { result ->
                if (generation != bindGeneration) return@validateAsync
                // A true result whose url is null calls no show helper, so the loading indicator
                // stays visible.
                if (result) {
                    if (media.type == MediaModel.Type.IMAGE) {
                        // The image is available for sure.
                        media.url?.let {
                            showUrlMedia(it)
                        }
                    } else {
                        media.url?.let {
                            showVideo(it, mediaSectionModel.id)
                        }
                    }
                } else {
                    showMediaPlaceholder(media)
                }
            }
        } ?: showMediaPlaceholder(mediaSectionModel.media)
    }

    /**
     * With a style name, SECONDARY, POSITIVE and DESTRUCTIVE map to their own theme colors and any
     * other name maps to the positive button text color. Without a style name, the style's
     * textColor is parsed, with that same color as its fallback.
     */
    private fun applyButtonColor(action: ActionButtonModel) {
        val styleName = action.styleName
        // null marks that no color could be resolved
        @ColorInt val color: Int? = if (styleName != null) {
            when (styleName) {
                StyleName.SECONDARY -> themeColorsProvider.get().secondaryTextColor
                StyleName.POSITIVE -> themeColorsProvider.get().positiveColor
                StyleName.DESTRUCTIVE -> themeColorsProvider.get().destructiveColor
                else -> themeColorsProvider.get().positiveButtonTextColor
            }
        } else {
            // With neither a style name nor a style, the null value falls through to the positive
            // button text color below.
            action.style?.let { style ->
                ColorParser.parseColor(
                    style.textColor,
                    themeColorsProvider.get().positiveButtonTextColor
                )
            }
        }

        // Covers the case with neither a style name nor a style, where color is null.
        binding.durationText.setTextColor(
            color ?: themeColorsProvider.get().positiveButtonTextColor
        )
    }

    /**
     * The listener sits on progressContainer rather than on the button text view, and passes null
     * for the two trailing arguments.
     */
    private fun bindButtonAction(action: ActionModel) {
        binding.progressContainer.setOnClickListener {
            actionModelListener?.onActionClicked(action, null, null)
        }
    }

    /**
     * Sets the text even when it is blank, then hides the view for null, empty or whitespace-only
     * text; the footer check in bind reads these visibility states.
     */
    private fun bindText(view: TextView, text: String?) {
        view.text = text
        if (text.isNullOrBlank()) {
            view.gone()
        } else {
            view.visible()
        }
    }
}
