/*
 * Turns a conversation item that carries an HTML rich control into at most one HTML view model. It
 * reads the display style, width, height and render style from the item's richControl data. It
 * prefers the Android-specific HTML string over the generic value. It emits a card model when a
 * render style is present and a plain HTML model otherwise. With no HTML string it returns an
 * empty list.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import javax.inject.Inject
import com.zennetec.nowchat.utilities.DisplayUtils

class HtmlTransformer @Inject constructor() : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val models = mutableListOf<InlineViewModel>()

        val displayStyle = conversationItem.data["richControl", "uiMetadata", "style"] as? String
        // A missing style counts as "inline", so only an explicit style other than "inline" sets
        // the links-in-text flag to true.
        val isLinksInText = (displayStyle ?: "inline") != "inline"
        // Width and height are used only when they are stored as Double; an Int or String value
        // yields null instead of being converted by DisplayUtils.toPixels.
        val widthPx = (conversationItem.data["richControl", "uiMetadata", "width"] as? Double)?.let { DisplayUtils.toPixels(it) }
        val heightPx = (conversationItem.data["richControl", "uiMetadata", "height"] as? Double)?.let { DisplayUtils.toPixels(it) }
        val renderStyle = conversationItem.data["richControl", "renderStyle"] as? String

        val id = InlineViewModel.Id(
            conversationItem.messageId,
            "htmloutput"
        )

        // When both strings exist, androidValue wins over value.
        val html = (conversationItem.data["richControl", "androidValue"] as? String)
                ?: (conversationItem.data["richControl", "value"] as? String)

        if (null != html) {
            // Any non-null render style selects the card model, whatever its content.
            when (renderStyle) {
                null -> models.add(
                    OutputHtmlViewModel(
                        id,
                        conversationItem.name,
                        conversationItem.avatarUrl,
                        html,
                        isLinksInText,
                        widthPx,
                        heightPx
                    )
                )
                else -> models.add(
                    OutputHtmlCardViewModel(
                        id,
                        conversationItem.name,
                        conversationItem.avatarUrl,
                        html,
                        isLinksInText,
                        widthPx,
                        heightPx
                    )
                )
            }
        }

        return models
    }
}
