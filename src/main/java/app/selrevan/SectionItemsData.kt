/*
 * Turns a fetched document into a per-section item list and keeps it for lookup by section id and
 * document id. putSection first converts the first group of a list template into AlpItemModel
 * entries, then hands the template's parameter documents to the repository, then stores the list.
 * getItemsForSection reads that map back; the view model uses it to fill each section when new
 * data arrives.
 */
package app.selrevan

import androidx.core.util.Pair
import com.zennetec.mobilesky.repository.DocumentRepository2 as ParameterDocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel

/**
 * Holds item lists keyed by [Pair(sectionId, docId)] -> List<AlpItemModel>
 * Also stores an associated [ParameterDocumentRepository] that receives the parameter documents of stored sections.
 */
class SectionItemsData(
    val sectionItems: MutableMap<Pair<String, String>, List<AlpItemModel>>,
    private val parameterDocumentRepository: ParameterDocumentRepository
) {

    /**
     * Only a ListTemplateModel whose first group has a non-null item list yields items; a null
     * document, any other template type or an empty groups list gives an empty ArrayList. Entries
     * must be non-null, since `!!` throws on a null entry.
     */
    private fun buildItems(fullDoc: FullDocumentNetworkModel?): List<AlpItemModel> {
        val template = fullDoc?.content?.template
        if (template is ListTemplateModel) {
            val groups = template.groups
            val items: List<ListTemplateItem?>? = if (groups.isNotEmpty()) groups[0].items else null
            if (items != null) {
                return items.map { AlpItemModel(it!!) }.toMutableList()
            }
        }
        return ArrayList()
    }

    /**
     * The parameter documents are forwarded even when fullDoc is null, in which case the call
     * receives null. Storing under a pair that already exists replaces its earlier list.
     */
    fun putSection(section: Pair<String, String>, fullDoc: FullDocumentNetworkModel?) {
        val items = buildItems(fullDoc)
        parameterDocumentRepository.putRawParameterDocuments(fullDoc?.content?.template?.parameterDocuments)
        // Store a copy
        sectionItems[section] = items.toMutableList()
    }

    /**
     * Returns null for a pair that was never stored, which differs from the empty list stored for
     * a section whose document had no list items.
     */
    fun getItemsForSection(sectionId: String, sectionDocumentId: String): List<AlpItemModel>? {
        return sectionItems[Pair(sectionId, sectionDocumentId)]
    }
}
