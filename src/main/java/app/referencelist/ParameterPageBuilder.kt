/*
 * Rebuilds a parameter template's pages from the inputs of its first category, following the
 * template's pagination type. It then writes them back sorted by order. The model is changed in
 * place and the same instance is returned, so callers see the new pages on the object they passed
 * in.
 */
package app.referencelist

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PaginationType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import javax.inject.Inject
import timber.log.Timber

class ParameterPageBuilder @Inject constructor() {

    class PageOrderComparator : Comparator<Page> {
        /**
         * compareValues puts a null order before any non-null one instead of throwing.
         */
        override fun compare(o1: Page, o2: Page) =
            compareValues(o1.order, o2.order)
    }

    fun buildParameterPages(fullDocumentNetworkModel: FullDocumentNetworkModel): FullDocumentNetworkModel {
        val parameterTemplate: TemplateModel? = fullDocumentNetworkModel.content?.template
        val parameterTemplateModel = parameterTemplate as? ParameterTemplateModel
        val param = parameterTemplateModel?.categories?.let {
            // An empty or null list gives a null param.
            it.firstOrNull()
        }
        val pages = mutableListOf<Page>()
        when (parameterTemplateModel?.paginationType) {
            // Each page copies its input's id and order. For example, inputs with orders 3 and 1
            // end up as pages ordered 1 then 3 after the sort below.
            PaginationType.ALL -> {
                // One page per input
                param?.inputs?.filterNotNull()?.forEach { input ->
                    val section = Section(input.id, input.name, null, 0, listOf(input))
                    val page = Page(input.id, null, input.order, listOf(section))
                    pages.add(page)
                }
            }
            PaginationType.OFF -> {
                // All inputs on a single page
                val section = Section(null, null, null, 0, param?.inputs)
                // The page id is a fixed string and the order is 0, so this page always sorts
                // first.
                val page = Page("100", null, 0, listOf(section))
                pages.add(page)
            }
            else -> {
                // A null pagination type, including the case where the template is not a
                // ParameterTemplateModel, also lands here and leaves pages empty.
                Timber.e("Invalid Quebec parameter screen pagination type")
            }
        }

        // With an unknown pagination type the template's pages are replaced by an empty list. With
        // a non-parameter template nothing is written. The sort is stable, so equal orders keep
        // input order.
        parameterTemplateModel?.pages = pages.sortedWith(PageOrderComparator()).toMutableList()

        return fullDocumentNetworkModel
    }

    companion object
}
