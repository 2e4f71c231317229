/*
 * Turns one conversation item into a single dynamic-loader view model, reading a nested
 * "richControl" map in the item's data for a header, a fallback header and a list of progress
 * messages. The helpers each re-read that map independently. The progress list arrives as loosely
 * typed map data, so it is written back to JSON with Moshi and parsed again as typed objects.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ProgressMessage
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.DynamicLoaderViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import javax.inject.Inject

/**
 * Transformer for dynamic loader messages.
 *
 * This transformer extracts progress messages from the richControl.progressMessages field
 * and header from richControl.header field, which are then passed to the DynamicLoaderViewModel.
 */
class DynamicLoaderTransformer @Inject constructor(
    val resources: Resources,
    val moshi: Moshi
) : ItemTransformer {

    /**
     * Always yields exactly one view model per item.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()
        
        val richControl = conversationItem.data?.get("richControl") as? Map<String, Any>
        val progressMessages = getProgressMessages(conversationItem)
        val header = getHeader(conversationItem)
        // Unlike header, which stays null when absent, defaultHeader falls back to an empty string
        // when missing or not a String.
        val defaultHeader = richControl?.get("defaultHeader") as? String ?: ""
        
        // Only the exact value "inbound" aligns to END; null data, a missing direction or any
        // other string gives START.
        val alignment = when (conversationItem.data?.get("direction") as? String) {
            "inbound" -> Alignment.END
            else -> Alignment.START
        }

        viewModels.add(
            DynamicLoaderViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                senderName = conversationItem.name,
                alignment = alignment,
                avatarPath = conversationItem.avatarUrl,
                accessibilityString = resources.getString(R.string.snowchat_dynamic_loader_content_description),
                progressMessages = progressMessages,
                header = header,
                defaultHeader = defaultHeader
            )
        )

        return viewModels
    }
    
    /**
     * Extracts the header text from the conversation item's richControl.header field.
     */
    private fun getHeader(conversationItem: ConversationItem): String? {
        val richControl = conversationItem.data?.get("richControl") as? Map<String, Any>
        // Null when data, richControl or header is missing, or when header is not a String.
        return richControl?.get("header") as? String
    }
    
    /**
     * Extracts progress messages from the conversation item's richControl.progressMessages field.
     */
    @Throws(IOException::class)
    private fun getProgressMessages(conversationItem: ConversationItem): List<ProgressMessage> {
        val richControl = conversationItem.data?.get("richControl") as? Map<String, Any>
        val progressMessagesObject = richControl?.get("progressMessages")
        
        // The element type must be spelled out because List::class.java alone loses
        // ProgressMessage to erasure.
        val type = Types.newParameterizedType(List::class.java, ProgressMessage::class.java)
        val jsonAdapter = moshi.adapter<List<ProgressMessage>>(type)
        
        // A JSON null result becomes an empty list, while a parse failure is not caught here and
        // reaches the caller of transformToViewModels.
        val progressMessages: List<ProgressMessage> = jsonAdapter.fromJson(
            moshi.adapter(Any::class.java).toJson(progressMessagesObject)
        ) ?: emptyList()
        
        return progressMessages
    }
}
