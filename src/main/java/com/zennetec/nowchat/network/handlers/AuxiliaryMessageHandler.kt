/*
 * Parses the search results carried as a JSON string in an auxiliary message and stores them in
 * StandardSearchResultRepo: under the message id the payload names, or as pending results when it
 * names none. Nothing is stored when the string is missing, is not a string, or cannot be parsed.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.models.StandardSearchResult
import javax.inject.Inject

/**
 * Reads the standard search results that come on the auxiliary channel (a JSON string under
 * standardSearchResults) and keeps them until the message they belong to arrives.
 */
class AuxiliaryMessageHandler @Inject constructor(
    private val adapter: JsonAdapter<Map<String, Any>>,
    private val standardSearchResultRepo: StandardSearchResultRepo,
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.STANDARD_SEARCH_RESULTS

    /**
     * The casts to generic types below check only the outer type (List or Map), not the types of
     * the entries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Message, type: MessageType) {
        val json = message.data?.get("standardSearchResults") as? String ?: return
        val parsed = try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            NowChatLog.e("AuxiliaryMessageHandler: unreadable search results", e)
            null
        } ?: return
        // A missing utterance is stored as an empty string.
        val utterance = parsed["utterance"] as? String ?: ""
        // Entries without a string template are dropped, and a missing propValues becomes an empty
        // map; for example, two entries where one lacks a template give a list of one result.
        val results = (parsed["results"] as? List<Map<String, Any>>).orEmpty().mapNotNull { result ->
            val template = result["template"] as? String ?: return@mapNotNull null
            StandardSearchResult(template, result["propValues"] as? Map<String, Any> ?: emptyMap())
        }
        val messageId = parsed["messageId"] as? String
        if (messageId != null) {
            standardSearchResultRepo.putSearchResults(messageId, results, utterance)
        } else {
            standardSearchResultRepo.putPendingSearchResults(results, utterance)
        }
    }
}
