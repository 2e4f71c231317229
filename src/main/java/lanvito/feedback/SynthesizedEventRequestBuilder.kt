/*
 * Builds a SynthesizedResultEventRequest from a feedback choice or a citation plus an AisResult.
 * Both public methods funnel into buildRequest. It parses the result's JSON search analytics
 * payload with Gson and copies its fields, along with those of the first search result, into the
 * request. Missing values become empty strings or empty lists. A null AisResult or an unparsable
 * payload yields null, which the caller treats as nothing to send.
 */
package lanvito.feedback

import app.search.results.Citation
import app.search.results.ConversationalCitation
import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation
import app.search.results.PersonCitation
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.lanvito.AisResult
import com.zennetec.sdk.lanvito.analytics.SearchAnalyticsPayload
import com.zennetec.sdk.lanvito.analytics.SynthesizedResultEventRequest
import javax.inject.Inject
import java.util.UUID

class SynthesizedEventRequestBuilder @Inject constructor(
    private val gson: Gson,

) {
    /**
     * isFeedback switches both the action id scheme and the feedbackType value.
     */
    private fun buildRequest(
        actionValue: String,
        actionName: String,
        aisResult: AisResult?,
        sourceTable: String,
        labelDescription: String,
        geniusResultClickRank: Int,
        isFeedback: Boolean,
    ): SynthesizedResultEventRequest? {
        val result = aisResult ?: return null
        val searchPayload = searchPayloadOf(result) ?: return null
        // Only the first search result is used. If the list is null or empty, cardType falls back
        // to "Custom" and the record id is null.
        val firstSearchResult = searchPayload.searchResults?.firstOrNull()
        // cardType feeds the feedback actionId. For example, positive feedback with no search
        // results gives "Custom_Helpful_feedback".
        val cardType = firstSearchResult?.cardType ?: "Custom"
        // Feedback events get an id built from the card and action, other events a random one.
        val actionId = if (isFeedback)
            "${cardType}_${actionValue}_${actionName}"
        else
            UUID.randomUUID().toString().replace("-", "")
        // With no first result, the template prints null, e.g. "v_search_genius_result_null".
        val geniusResultId = "${sourceTable}_${firstSearchResult?.recordId}"
        // Feedback events get an empty type; citation events get "uxf_client_action".
        val feedbackType = if (isFeedback) "" else "uxf_client_action"
        val appliedFacetFilters = searchPayload.appliedFacetFilters ?: emptyList()
        val appliedFilterIds = searchPayload.appliedFilterIds ?: emptyList()
        val appliedSortOptionId = searchPayload.appliedSortOptionId ?: ""
        val geniusResultConfigId = firstSearchResult?.grConfigId ?: ""
        val input = searchPayload.queryTerm ?: ""
        val resultValue = firstSearchResult?.recordId ?: ""
        val searchContextConfigId = searchPayload.searchContextConfigId ?: ""
        val sessionId = searchPayload.sessionId ?: ""
        val userId = searchPayload.userId ?: ""
        val language = searchPayload.userContext?.language ?: ""
        val searchId = searchPayload.sessionId ?: ""

        // Arguments are positional, so their order must match the SynthesizedResultEventRequest
        // constructor. The last field is always an empty string.
        return SynthesizedResultEventRequest(
            actionId,
            feedbackType,
            actionValue,
            geniusResultId,
            appliedFacetFilters,
            appliedFilterIds,
            appliedSortOptionId,
            cardType,
            geniusResultConfigId,
            labelDescription,
            input,
            resultValue,
            searchContextConfigId,
            sessionId,
            sourceTable,
            userId,
            language,
            searchId,
            geniusResultClickRank,
            ""
        )
    }
    /**
     * Both a null payload and a Gson parse exception give null, so a malformed payload drops the
     * event instead of throwing.
     */
    private fun parsePayload(searchAnalyticsPayload: JsonElement?): SearchAnalyticsPayload? {
        if (searchAnalyticsPayload == null) return null
        return try {
            gson.fromJson(searchAnalyticsPayload, SearchAnalyticsPayload::class.java)
        } catch (_: Exception) {
            null
        }
    }
    private fun searchPayloadOf(aisResult: AisResult): SearchAnalyticsPayload? =
        parsePayload(aisResult.searchAnalyticsPayload)
    
    fun  buildFromCitation(citation: Citation, aisResult: AisResult?): SynthesizedResultEventRequest?{
        if (aisResult == null) return null
        // A conversational citation is sent only when its sourceType is "catalog". It then gets
        // "Request", and every other citation gets "View Article".
        if (citation is ConversationalCitation && citation.sourceType != "catalog") return null
        val actionValue = if (citation is ConversationalCitation) "Request" else "View Article"
        // Unmatched subtypes, including conversational citations, get an empty table, so
        // geniusResultId becomes "_" followed by the record id.
        val sourceTable = when (citation) {
            is InfoCitation -> citation.table
            is KnowledgeGraphCitation -> citation.table ?: ""
            is PersonCitation -> "sys_user"
            else -> ""
        }
        // The click rank is the citation's own index, while feedback always uses 0.
        val geniusResultClickRank = citation.index
        // isFeedback is false, so the id is a random UUID with dashes removed (32 hex characters).
        return buildRequest(actionValue, "", aisResult, sourceTable, "", geniusResultClickRank, false)
    }
    /**
     * A null aisResult is handled inside buildRequest. The fixed actionName "feedback" ends up in
     * the actionId.
     */
    fun buildFromFeedback( feedback: String, aisResult: AisResult?): SynthesizedResultEventRequest? =
        buildRequest(feedback, "feedback", aisResult, "v_search_genius_result", "", 0, true)
}
