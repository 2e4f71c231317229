/*
 * Turns a search result's genius results into a SynthesizedResponse. It reads the raw_citations
 * JSON and the optional kg_list_citations JSON from the result rows. It parses the first
 * SynthesizedResponseRaw and, if that has no content, falls back to the plain answer_markdown.
 * Otherwise it matches each citation source to its metadata rows by sys_id, resolves a table name
 * and link, and builds a KG, conversational, person or info citation keyed by index. The injected
 * Gson parses all nested JSON, and the transferred result builder runs only on the full path.
 */
package com.zennetec.sdk.lanvito

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet
import com.zennetec.nowchat.ui.inlinecitations.extractRawInlineCitations
import com.zennetec.nowchat.ui.inlinecitations.mapV2SynthesizedResponseToV1
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder
import app.search.results.ConversationalCitation
import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation
import app.search.results.PersonCitation
import app.search.results.SynthesizedResponse
import java.util.Locale
import javax.inject.Inject

/**
 * Maps [AisResult] to [SynthesizedResponse].
 */
class LanviToResultMapper @Inject constructor(
    private val gson: Gson,
    private val transferredSearchResultBuilder: TransferredSearchResultBuilder
) {
    
    /**
     * Builds a [SynthesizedResponse] from [AisResult].
     *
     * @param aisSearchResult The [AisResult] to build the response from.
     * @return A [SynthesizedResponse] containing the content and citations.
     */
    fun buildSearchResult(
        aisSearchResult: AisResult
    ): SynthesizedResponse? {
        // A missing geniusResults list ends the mapping with null, and no answer_markdown fallback
        // is tried.
        val resultsList = aisSearchResult.geniusResults ?: return null
        
        // Takes the first non-null raw_citations value found in any result row. If no row has one,
        // the result is null even when an answer_markdown row exists.
        val rawCitations = resultsList.firstNotNullOfOrNull { it.data?.find { d -> d.fieldName == "raw_citations" }?.value }
            ?: return null
            
        // Collects kg_list_citations values from every result, but only the first one is parsed. A
        // null or empty first value gives an empty KG list, and any later values are ignored.
        val kgCitations = resultsList.flatMap { it.data?.filter { d -> d.fieldName == "kg_list_citations" }?.mapNotNull { d -> d.value } ?: emptyList() }
        val kgItems = if (kgCitations.firstOrNull().isNullOrEmpty()) {
            emptyList()
        } else {
            parseKgItems(kgCitations.first())
        }
        
        // raw_citations is a JSON array, and only its first element is used. An empty array
        // returns null, and malformed JSON makes Gson throw rather than return null.
        val parsedCitations = gson.fromJson<List<SynthesizedResponseRaw>>(
            rawCitations,
            TypeToken.getParameterized(List::class.java, SynthesizedResponseRaw::class.java).type
        ).firstOrNull() ?: return null
        
        // Null or empty content falls back to answer_markdown. The fallback response carries no
        // citations, no KG list and no raw result, even if KG items were parsed above.
        if (parsedCitations.content.isNullOrEmpty()) {
            // Fall back to the plain markdown answer without citations
            val answerMarkdown = resultsList.firstNotNullOfOrNull { it.data?.find { d -> d.fieldName == "answer_markdown" }?.value }
                ?: return null
            return SynthesizedResponse(
                content = answerMarkdown,
                citations = emptyMap(),
                kgList = emptyList(),
                rawResult = null
            )
        }
        
        // Build inline citations map
        val citationNumberToObject = extractRawInlineCitations(parsedCitations.content.orEmpty())
        
        // Find citation metadata in genius results
        val citationsResultsList = resultsList.filter { item ->
            item.data?.any { it.fieldName == "result_type" && it.value == "citation" } == true
        }
        
        val trimContent = parsedCitations.content

        // Build transferred search result
        val transferredSearchResult = transferredSearchResultBuilder.buildSearchResult(aisSearchResult)
        
        // Build citations map
        val citationSources = parsedCitations.citationSources ?: emptyList()
        // ix is the position in citationSources and counts skipped sources too. So if the second
        // of three sources is dropped, the remaining citations get indices 1 and 3.
        val citations = citationSources.mapIndexedNotNull { ix, citation ->
            val source_sys_id = citation.sourceSysId
                ?: return@mapIndexedNotNull null
            // The title is preferred over name, and a source with neither is skipped. Only
            // trailing newlines are stripped from the name.
            val sourceName = citation.sourceTitle ?: citation.name ?: return@mapIndexedNotNull null
            val trimSourceName = sourceName.trimEnd('\n')

            // Find the citation context from our extracted citationsResultsList
            val citationsResult = citationsResultsList.find { result ->
                result.data?.any { it.fieldName == "sys_id" && it.value == source_sys_id } == true
            }
            
            // Each data row becomes a key and value pair, and rows with a null name or value are
            // dropped. If a field name repeats, the later row wins.
            val context = citationsResult?.data?.associate { it.fieldName to it.value }?.filterNotNullEntries()
                ?: emptyMap()
            
            // Get table name from our extracted data
            val tableName = citationsResult?.data?.find { it.fieldName == "record_class_name" }?.value
                ?: citationNumberToObject[source_sys_id]?.table

            // A source counts as conversational when its flag parses as true (toBoolean ignores
            // case) or equals the literal "[object Object]". A source type of skill or catalog
            // also makes it conversational.
            val isConversational = context["is_conversational"]?.toBoolean() == true ||
                context["is_conversational"] == "[object Object]" ||
                citation.sourceType == "skill" ||
                citation.sourceType == "catalog"
            
            // Gathers every "citations" row from all citation results, not just the matched one.
            // This is rebuilt for each source.
            val citationsLevel2List = citationsResultsList.flatMap { 
                it.data?.filter { d -> d.fieldName == "citations" } ?: emptyList() 
            }
            
            val citationsType = TypeToken.getParameterized(
                List::class.java,
                TypeToken.getParameterized(Map::class.java, String::class.java, String::class.java).type
            ).type
            
            // Each citations value is parsed as a list of string maps. The first entry whose
            // source_sys_id or sys_id matches this source supplies the url and table below; no
            // match gives an empty map.
            val contextItem = citationsLevel2List.firstNotNullOfOrNull { citationsLevel2 ->
                val citationsLevel2List = citationsLevel2.value?.let {
                    gson.fromJson<List<Map<String, String>>>(it, citationsType)
                }
                
                citationsLevel2List?.find { it["source_sys_id"] == source_sys_id || it["sys_id"] == source_sys_id }
            } ?: emptyMap()
            
            // The table comes from the first of these that is present: record_class_name, the
            // inline citation's table, the context item's table, then a "table" row. A source with
            // none of them is dropped.
            val finalTableName = tableName
                ?: contextItem["table"]
                ?: citationsResult?.data?.find { it.fieldName == "table" }?.value
                ?: return@mapIndexedNotNull null
            // A url in the citations context wins over the URL built from the table and sys_id.
            val linkToRecord = contextItem["url"] ?: buildRecordUrl(finalTableName, source_sys_id)
            val sourceType = citation.sourceType
            val isPerson = sourceType == "people"
            val isKg = sourceType == "kg"
            
            // Get placeholder number (e.g., "[2]" -> 2)
            val placeholder = citationNumberToObject[source_sys_id]?.placeholder ?: ""
            // Uses the first run of digits in the placeholder, so "[12]" gives 12. With no
            // placeholder, ix 0 gives 1. A digit run beyond Int range makes toInt throw.
            val placeholderNumber = Regex("\\d+").find(placeholder)?.value?.toInt() ?: (ix + 1)
            
            // Get KG item info by table name
            val kgItem = if (kgItems.isNotEmpty() && isKg) kgItems.find { it.table == finalTableName } else null
            
            // Create appropriate citation type
            when {
                // The branch order sets the type. KG wins only if KG items exist and the type is
                // kg; otherwise a kg source falls through. A conversational flag outranks people,
                // so a flagged people source becomes a ConversationalCitation.
                kgItems.isNotEmpty() && isKg -> {
                    val queryUrl = linkToRecord
                    // The display name comes from the KG item whose table matches, else the table
                    // name itself.
                    val queryName = kgItem?.tableDisplayValue ?: finalTableName
                    
                    KnowledgeGraphCitation(
                        label = trimSourceName,
                        header = trimSourceName,
                        icon = null,
                        href = queryUrl,
                        index = ix + 1,
                        text = trimSourceName,
                        number = placeholderNumber,
                        table = finalTableName,
                        tableDisplayValue = queryName
                    )
                }
                isConversational -> {
                    // Get description from context or original citation source content
                    val description = context["description"] ?: citation.sourceContent
                    // A description from context is preferred over sourceContent. It is added only
                    // when non-blank, and adding it replaces any existing description key.
                    val contextWithDescription = if (description.isNullOrBlank()) {
                        context
                    } else {
                        context + ("description" to description)
                    }
                    
                    ConversationalCitation(
                        index = ix + 1,
                        sysId = source_sys_id,
                        table = finalTableName,
                        url = linkToRecord,
                        text = trimSourceName,
                        fields = contextWithDescription,
                        sourceType = citation.sourceType,
                        number = placeholderNumber
                    )
                }
                isPerson -> {
                    // Get person fields from the data
                    val fields = citationsResult?.data?.mapNotNull { keyValue ->
                        val value = keyValue.value
                        // Rows with empty values, or values buildFieldValue rejects, are left out.
                        // When no citation row matched, fields is empty.
                        if (value.isNullOrEmpty()) return@mapNotNull null
                        val fieldValue = PersonSheet.FieldValue.buildFieldValue(keyValue.fieldName, value) ?: return@mapNotNull null
                        // Only the first letter of the label is title-cased, using the default
                        // locale, so "department" becomes "Department".
                        PersonSheet.Field(keyValue.fieldName, keyValue.label?.replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault())
                            else char.toString()
                        }, fieldValue)
                    } ?: emptyList()

                    // With no department in context the header is an empty string, and avatar may
                    // be null.
                    PersonCitation(
                        label = trimSourceName,
                        header = context["department"] ?: "",
                        url = linkToRecord,
                        avatar = context["avatar"],
                        fields = fields,
                        orgChart = null,
                        index = ix + 1,
                        text = trimSourceName,
                        number = placeholderNumber
                    )
                }
                else -> {
                    // Used for any source that is not KG, conversational or person.
                    InfoCitation(
                        sysId = source_sys_id,
                        table = finalTableName,
                        url = linkToRecord,
                        index = ix + 1,
                        text = trimSourceName,
                        number = placeholderNumber
                    )
                }
            }
        }
        
        // Convert citations to map
        val citationsMap = citations.associateBy { it.index }
        
        // Only the content with citations goes through the v2-to-v1 conversion; the fallback
        // markdown above is returned as is.
        val content = mapV2SynthesizedResponseToV1(trimContent.orEmpty())
        
        // Return processed response
        return SynthesizedResponse(
            content = content,
            citations = citationsMap,
            kgList = kgItems,
            rawResult = transferredSearchResult
        )
    }
    
    /**
     * Builds a record URL based on table type.
     */
    private fun buildRecordUrl(table: String, sysId: String): String {
        // Any table starting with cat_item maps to the catalog page, for example "cat_item_x" with
        // sysId "abc" gives "/mesp?id=sc_cat_item&sys_id=abc". sys_user must match exactly, and
        // every other table uses the generic form page.
        return when {
            table.startsWith("cat_item") -> "/mesp?id=sc_cat_item&sys_id=$sysId"
            table == "sys_user" -> "/mesp?id=hri_user_profile&sys_id=$sysId"
            else -> "/mesp?id=form&table=$table&sys_id=$sysId"
        }
    }

    /**
     * Drops entries whose key or value is null.
     */
    private fun Map<out String?, String?>.filterNotNullEntries(): Map<String, String> =
        mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()
    
}
