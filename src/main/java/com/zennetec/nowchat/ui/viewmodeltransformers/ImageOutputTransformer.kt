/*
 * Builds one image view model from an item whose richControl value is a string image URL. The
 * model is aligned by message direction and gets a localized alt text from resources. If that
 * value is missing or is not a string, the returned list stays empty.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ImageOutputViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import javax.inject.Inject
import app.resources.StringIds

class ImageOutputTransformer @Inject constructor(
    val resources: Resources
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val models = mutableListOf<InlineViewModel>()

        // Only "inbound" aligns to the end; any other or absent direction aligns to the start.
        val alignment = when (conversationItem.data["direction"] as? String) {
            "inbound" -> Alignment.END
            else -> Alignment.START
        }

        (conversationItem.data["richControl", "value"] as? String)?.let {
            models.add(
                ImageOutputViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    label = conversationItem.name,
                    alignment = alignment,
                    avatarUrl = conversationItem.avatarUrl,
                    imageUrl = it,
                    imageAltText = resources.getString(StringIds.fileTypeImage)
                )
            )
        }

        return models
    }
}
