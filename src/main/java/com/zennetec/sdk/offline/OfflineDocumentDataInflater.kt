/*
 * Rebuilds stored offline documents when the server enables offline data deduplication.
 * inflatePendingDocuments fetches document IDs from the DAO, loads each document's JSON, sends it
 * through the script repository's post-processing and writes the result back as a pending sync
 * entry. After all documents it runs the scripts once. A failure on one document is logged and
 * skipped so the rest still run, and the Completable wrapper exposes the same work to RxJava
 * callers.
 */
package com.zennetec.sdk.offline

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.db.OfflineDocumentDao
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.scripts.MobileScriptRepository
import entities.OfflineDocumentEntity
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import logging.AppLogger

internal class OfflineDocumentDataInflater
    @Inject
    constructor(
        private val offlineDao: OfflineDocumentDao,
        private val serverPropertiesRepo: ServerPropertiesPreferences,
        private val gson: Gson,
        private val mobileScriptClient: MobileScriptRepository,
    ) {
        private fun loadOfflineDocument(docId: String): JsonElement = offlineDao.readJsonElement(docId, gson, true)

        // If the ID lookup fails, the error is logged and an empty list is returned, so no
        // documents are processed but runScripts still runs.
        private suspend fun getOfflineDocumentIds(): List<String> =
            try {
                offlineDao.observeAttachments(true).await()
            } catch (e: Exception) {
                AppLogger.error(e, "An error occurred while attempting to fetch offline document IDs.")
                emptyList()
            }

        private suspend fun processOfflineDocument(offlineDoc: JsonElement): JsonElement =
            mobileScriptClient.postProcessDocument(offlineDoc).await()

        private fun saveOfflineDocument(
            docId: String,
            processedDoc: JsonElement?,
        ) {
            // A null post-processing result means nothing is written for this ID.
            if (processedDoc == null) return

            // The processed JSON is serialized with toString and stored with isPending set to
            // true.
            offlineDao.insertSyncEntry(
                OfflineDocumentEntity(
                    id = docId,
                    documentJson = processedDoc.toString(),
                    isPending = true,
                ),
            )
        }

        /**
         * Reads the offline document IDs from [offlineDao], runs each document
         * through [mobileScriptClient] and saves the processed documents in
         * [offlineDao]. A document that fails is logged and skipped.
         * Does nothing when offline data deduplication is disabled.
         */
        suspend fun inflatePendingDocuments() {
            // Returning here also skips runScripts.
            if (!serverPropertiesRepo.isOfflineDataDeduplicationEnabled()) return

            val docIds: List<String> = getOfflineDocumentIds()

            // Documents are handled one at a time, and each post-processing call is awaited before
            // the next document is loaded.
            docIds.forEach { docId ->
                try {
                    val offlineDoc = loadOfflineDocument(docId)
                    val processedDoc = processOfflineDocument(offlineDoc)
                    saveOfflineDocument(docId, processedDoc)
                } catch (e: Exception) {
                    AppLogger.error(e, "An error occurred while attempting to inflate document: $docId.")
                }
            }

            // This runs even when the ID list is empty or every document failed.
            mobileScriptClient.runScripts()
        }

        // rxCompletable completes when the suspend call returns and errors if it throws, for
        // example from the deduplication check or runScripts, which are not caught.
        fun inflatePendingDocumentsCompletable(): Completable =
            rxCompletable {
                inflatePendingDocuments()
            }
    }
