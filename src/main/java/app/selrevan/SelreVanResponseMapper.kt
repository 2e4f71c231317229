/*
 * Converts a GetSelreVanItemsResponse into SectionItemsData and can serve as an RxJava map step
 * because it implements Function. For each feed it first registers the template's parameter
 * documents, then converts the first group of a list template into AlpItemModel entries under a
 * (sectionId, documentId) key. Feeds without a list template or without first-group items get no
 * entry, so a lookup for them returns null. The result shares this mapper's parameter repository.
 */
package app.selrevan

import androidx.core.util.Pair
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.DocumentRepository2 as ParameterDocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse
import io.reactivex.rxjava3.functions.Function

class SelreVanResponseMapper(private val documentRepository: DocumentRepository, private val parameterDocumentRepository: ParameterDocumentRepository) :
    Function<GetSelreVanItemsResponse, SectionItemsData> {
    override fun apply(itemsResponse: GetSelreVanItemsResponse): SectionItemsData {
        // LinkedHashMap keeps entries in feed order; a later feed with the same key replaces the
        // earlier list.
        val sectionItems: MutableMap<Pair<String, String>, List<AlpItemModel>> = LinkedHashMap()
        val feeds = itemsResponse.getItemFeeds()
        if (feeds != null) {
            for (feed in feeds) {
                val documentModel = feed.fullDocumentNetworkModel
                // Runs for every feed before the template check, so feeds that carry no list items
                // still contribute parameter documents.
                parameterDocumentRepository.putRawParameterDocuments(documentModel?.content?.template?.parameterDocuments)
                val template = documentModel?.content?.template
                if (template is ListTemplateModel) {
                    val groups = template.groups
                    val itemResults = if (groups.isNotEmpty()) groups[0].getItems() else null
                    if (itemResults != null) {
                        val sectionId = feed.sectionId
                        // A missing document id becomes "", the same default the view model uses
                        // in its lookup, so both sides build the same key.
                        val docId = feed.documentId ?: ""
                        val pair = Pair<String, String>(sectionId, docId)
                        sectionItems[pair] = itemResults
                            .map { item: ListTemplateItem? -> AlpItemModel(item!!) }
                            .toMutableList()
                    }
                }
            }
        }
        return SectionItemsData(sectionItems, parameterDocumentRepository)
    }
}
