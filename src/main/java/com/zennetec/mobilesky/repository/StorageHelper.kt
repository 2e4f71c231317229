/*
 * Keeps fetched full documents in a thread-safe in-memory map keyed by DocumentKey, each wrapped
 * in a DocumentCacheEntry whose timestamp getTimestamp reads back.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class StorageHelper @Inject constructor() {

  /**
   * ConcurrentHashMap lets calls from different threads read and write without outside locking.
   */
  private val entries = ConcurrentHashMap<DocumentKey, DocumentCacheEntry>()

  fun clear() {
    entries.clear()
  }

  fun getAll(): Map<DocumentKey, FullDocumentNetworkModel> {
    // Returns a new map that holds only the documents, without timestamps, as they stand at call
    // time.
    return entries.mapValues { it.value.document }
  }

  fun getDocument(documentKey: DocumentKey): FullDocumentNetworkModel? {
    return entries[documentKey]?.document
  }

  fun getTimestamp(documentKey: DocumentKey): Long? {
    return entries[documentKey]?.timestamp
  }

  fun contains(documentKey: DocumentKey): Boolean {
    return entries.containsKey(documentKey)
  }

  fun put(documentKey: DocumentKey, fullDocumentNetworkModel: FullDocumentNetworkModel) {
    // Replaces any entry already stored for the key with a fresh wrapper.
    entries[documentKey] = DocumentCacheEntry(fullDocumentNetworkModel)
  }

  fun remove(key: DocumentKey) {
    entries.remove(key)
  }
}
