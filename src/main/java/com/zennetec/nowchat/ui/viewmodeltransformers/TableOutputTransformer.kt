/*
 * Turns a rich-control payload into at most one table view model built from the map at
 * data.richControl.uiMetadata. If data is null or either level is missing or not a map, the list
 * stays empty.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel
import javax.inject.Inject

class TableOutputTransformer @Inject constructor(val resources: Resources) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> = buildList {
        var richControl: Map<String, Any>? = null
        // The one-key loop just reads data["richControl"] as a map, or null.
        arrayOf("richControl").forEach { key -> richControl = conversationItem.data?.get(key) as? Map<String, Any> }

        richControl
            ?.let {
                var uiMetadata: Map<String, Any>? = null
                arrayOf("uiMetadata").forEach { key -> uiMetadata = it.get(key) as? Map<String, Any> }
                // From this map, a missing label becomes an empty title, and the accessibility
                // text then starts with a space. Missing headers leave column names null, and
                // missing data gives no rows. A non-list row becomes empty, and every cell is
                // stringified, e.g. [[1, null]] becomes [["1", "null"]].
                uiMetadata
            }
            ?.let { uiMetadata ->
                add(
                    TableOutputViewModel(
                        id = InlineViewModel.Id(conversationItem.messageId),
                        alignment = Alignment.START,
                        accessibilityString = (uiMetadata["label"] as? String).orEmpty() + " " + resources.getString(R.string.snowchat_table_content_description),
                        title = (uiMetadata["label"] as? String).orEmpty(),
                        columnNames = (uiMetadata["headers"] as? List<*>)?.map { it.toString() },
                        rows = (uiMetadata["data"] as? List<*>).orEmpty().map { row -> (row as? List<*>).orEmpty().map { it.toString() } },
                        avatarPath = conversationItem.avatarUrl,
                        senderName = conversationItem.name,
                    ),
                )
            }
    }
}
