package com.zennetec.mobilesky.utils

import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class SgvItemMapper @Inject constructor(
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>
) {
    fun buildItems(
        response: ParameterReferenceListResponse
    ): List<AttachmentListItem> {

        val sgvItemList = response.document?.content?.template
            ?.groups
            ?.flatMap { it.items } // group sgv items
            ?: emptyList()

        val itemViews =
            response.document?.content?.template?.itemViews

        // If no item views, return an empty list.
        if (itemViews.isNullOrEmpty()) {
            Timber.e("No itemView!")
            return emptyList()
        }

        val pageSize = serverPropertiesRepoProvider.get().paginationWindowSize
        // Only the first group's isLast flag decides whether placeholders are added. An empty
        // groups list counts as not last.
        val isLast = response.document?.content?.template?.groups?.firstOrNull()?.isLast ?: false
        val emptyViews = mutableListOf<AttachmentListItem>()

        // If the pagination window size is greater than zero and different from current sgv items size,
        // add enough empty items based on pageSize and current sgv items size.
        if (!isLast && (pageSize > 0) && (pageSize != sgvItemList.size)) {

            val sgvItemSize = sgvItemList.size

            // No placeholders are added when there are already more items than the window.
            if (sgvItemSize <= pageSize) {

                // The range is inclusive, so this adds pageSize - size + 1 placeholders. For
                // example, pageSize 20 with 15 items gives 6.
                for (index in pageSize downTo sgvItemSize) {
                    emptyViews.add(
                        AttachmentListItem(SGVItem(), itemViews[0], true)
                    )
                }
            }
        }

        // When view ids are duplicated, the last view wins. Items whose viewId is unknown fall
        // back to the first view. Placeholders always go after the real items.
        return itemViews.map { it.id to it }.toMap().let { viewIds ->
            sgvItemList.map { sgvItem ->
                // Map the item View id to the corresponding itemView object
                val itemView = viewIds[sgvItem.viewId] ?: itemViews.first()
                AttachmentListItem(sgvItem, itemView)
            }
        }.plus(emptyViews)

    }
}
