package com.zennetec.sdk.offline

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.utils.JsonUtils
import javax.inject.Inject
import logging.AppLogger
import app.data.ReportBodyBuilder

private data class RefreshContext(
    val recordId: String?,
    val groupId: String?,
    val parentScreenId: String?,
)

internal class OfflineRefreshedItemBuilder
    @Inject
    constructor(
        private val offlineDocumentRepository: OfflineDocumentRepository,
        private val documentRequestUtils: ReportBodyBuilder,
    ) {
        /**
         * Builds a [RefreshedItem] from document context and related data.
         *
         * @param refreshContext The parsed document context.
         * @param documentEntity The resolved offline document entity.
         * @param docOrRedirectedDocId The effective document ID (parent
         *   screen ID, or redirected document ID if the parent screen
         *   lookup failed).
         * @return A RefreshedItem built from the provided arguments, or null
         *   if any of them is null.
         */
        private fun buildRefreshedItem(
            refreshContext: RefreshContext?,
            documentEntity: FullDocumentNetworkModel?,
            docOrRedirectedDocId: String?,
        ): RefreshedItem? {
            // Any missing argument gives null rather than a partial item.
            if (
                refreshContext == null ||
                documentEntity == null ||
                docOrRedirectedDocId == null
            ) {
                return null
            }

            // The item may be null when no screen cell matches, and the RefreshedItem is still
            // built.
            val refreshedItem =
                findItemFromScreen(refreshContext.groupId, refreshContext.recordId, documentEntity)

            return RefreshedItem(
                refreshContext.recordId,
                refreshContext.groupId,
                docOrRedirectedDocId,
                refreshedItem,
                false,
            )
        }

        /**
         * Finds a matching item from document screens using source record and
         * group identifiers.
         *
         * @param itemStreamSegmentId source list view segment group identifier.
         * @param recordId source record identifier.
         * @return the item found by [FullDocumentNetworkModel.getItemFromScreen],
         *   or null if [itemStreamSegmentId] is null.
         */
        private fun findItemFromScreen(
            itemStreamSegmentId: String?,
            recordId: String?,
            fullDocumentNetworkModel: FullDocumentNetworkModel
        ): SGVItem? {
            return if (itemStreamSegmentId != null) {
                // The non-null assertion relies on the caller having already rejected a null
                // record ID; calling with a null record ID and a non-null group ID throws.
                fullDocumentNetworkModel.getItemFromScreen(itemStreamSegmentId, recordId!!)
            } else null
        }

        /**
         * Parses a [RefreshContext] from the raw document context string.
         *
         * Returns null if [ReportBodyBuilder.getRefreshContext] returns null.
         */
        private fun parseRefreshContext(documentContextString: String?): RefreshContext? {
            val ctx = documentRequestUtils.getRefreshContext(documentContextString) ?: return null
            return RefreshContext(
                recordId = JsonUtils.getStringOrNull(ctx, "RecordId"),
                groupId = JsonUtils.getStringOrNull(ctx, "ItemStreamSegmentId"),
                parentScreenId = JsonUtils.getStringOrNull(ctx, "ParentScreenId"),
            )
        }

        /**
         * Builds a [RefreshedItem] from the offline document cache for the
         * record described by [documentContextString].
         *
         * Returns null if the context can't be parsed, has no document, record
         * or group ID, or no cached document is found.
         */
        fun getRefreshedItem(documentContextString: String?, redirectedDocumentId: String?): RefreshedItem? {
            // A null context string or unparsable context ends the lookup before any cache read.
            val refreshContext = parseRefreshContext(documentContextString) ?: return null

            // Prefer the parent screen ID, whose cached document holds the
            // screen data used to locate the record item. When it is set, the
            // redirected document ID is the fallback if that lookup fails.
            val initialDocId = refreshContext.parentScreenId
                ?: redirectedDocumentId
            // Example: parent "A", redirected "B" tries A then B; parent null, redirected "B"
            // tries only B.
            val fallbackDocId = if (refreshContext.parentScreenId != null) {
                redirectedDocumentId
            } else {
                // The redirected document ID is already the initial one.
                null
            }

            val documentId = initialDocId

            // The record ID and group ID are needed to locate the item.
            if (documentId == null || refreshContext.recordId == null || refreshContext.groupId == null) {
                return null
            }

            val doc = try {
                // Blocks the calling thread until the cache read finishes; an empty Maybe gives
                // null without the warning, an error is logged and also gives null.
                offlineDocumentRepository.getDocumentFromOffline(documentId).blockingGet()
            } catch (e: Exception) {
                AppLogger.warn("Offline document with id $documentId does not exist")
                null
            }

            // The fallback is used only when the first read gave nothing; its ID is paired with
            // the result even if it also fails, and buildRefreshedItem then returns null for the
            // missing document.
            val (resolvedDoc, resolvedDocId) = if (doc == null && fallbackDocId != null) {
                val fallbackDoc = try {
                    offlineDocumentRepository.getDocumentFromOffline(fallbackDocId).blockingGet()
                } catch (e: Exception) {
                    AppLogger.warn("Offline document with id $fallbackDocId does not exist; returning null RefreshedItem")
                    null
                }
                Pair(fallbackDoc, fallbackDocId)
            } else {
                Pair(doc, documentId)
            }

            return buildRefreshedItem(refreshContext, resolvedDoc, resolvedDocId)
        }
    }
