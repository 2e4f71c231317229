/*
 * Turns a streamed offline sync JSON payload into stored data. parsePayload walks the response
 * tokens and hands each property name to handleJsonItem. handleJsonItem writes entities, feeds,
 * documents, metadata and rows straight to storage, and gathers tokens, timestamps, ids and
 * attachment models into a SyncPayload. processResponseBody (full download) and
 * processIncrementalPayload then use that SyncPayload to save the cache token and times, sync
 * scripts and start attachment downloads. Sync status is set through offlineSyncStatusTracker.
 * Subscriptions for full-download attachment work and for downloadPayload are registered with
 * offlineDownloadCanceler.
 */
package com.zennetec.sdk.offline

import android.text.TextUtils
import androidx.core.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.storage.DatabaseInitializationException
import com.zennetec.sdk.storage.GlideDbInitializer
import entities.ItemSectionFeedEntity
import entities.OfflineAlpFeedEntity
import entities.OfflinePlaceholderRecord
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import logging.Logger
import metadata.MetadataRepository
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class OfflinePayloadProcessor @Inject constructor(
    private val serviceNow: RestClient,
    private val offlineDatabase: OfflineDatabase,
    private val gson: Gson,
    private val offlineScriptStorageManager: OfflineDataRepository,
    private val offlineAttachmentStorageManager: AttachmentDownloadManager,
    private val offlineSyncStatusTracker: OfflineSyncStatusStore,
    private val offlinePreferences: OfflineCachePreferences,
    private val offlineEntityRepository: OfflineEntityRepository,
    private val offlineEntityPlaceholderProcessor: EntityPlaceholderReplacer,
    private val offlineCachedDateInfoManager: OfflineCacheTimestampManager,
    private val offlineCacheWarningTracker: CacheExpiryHandler,
    internal val offlineDownloadCanceler: DisposableRegistry,
    private val localGlideDbInitializer: GlideDbInitializer,
    private val metadataRepository: MetadataRepository,
    private val offlinePayloadDocumentProcessor: OfflineSyncCoordinator
    ) {

    /**
     * Nothing is parsed or stored until the Completable is subscribed, and an exception from
     * handleResponseBody becomes the Completable's error.
     */
    fun processResponseBody(
        responseBody: ResponseBody,
        isUserInitiated: Boolean,
        refreshCacheJobAction: Action
    ): Completable {
        return Completable.fromAction {
            handleResponseBody(isUserInitiated, responseBody, refreshCacheJobAction)
        }
    }

    private fun handleResponseBody(
        isUserInitiated: Boolean,
        responseBody: ResponseBody,
        refreshCacheJobAction: Action
    ) {
        // Status is set to processing, and entities are cleared before parsing, which then writes
        // the payload's EntityStore section into the repository.
        offlineSyncStatusTracker.setStatus(OfflineSyncState.Running.Processing(isUserInitiated))
        offlineEntityRepository.clearEntities()
        // Failures are logged and rethrown here, so the Completable signals an error when the
        // payload could not be stored.
        try {
            // A DatabaseInitializationException is recorded and swallowed inside parsePayload, so
            // processing continues with whatever was read before it. Other parse errors reach the
            // catch below.
            val syncPayload = parsePayload(responseBody)
            // The token is stored unconditionally here, while the incremental path keeps the
            // previous token when the new one is empty.
            offlinePreferences.cacheResultId = syncPayload.cacheToken
            syncPayload.attachmentList?.let {
                saveScripts(it)
            }
            // These steps run only after parsing returns, so a parse error that is rethrown skips
            // saving times, the warning offset and the refresh job.
            offlineCachedDateInfoManager.saveCacheTimes(syncPayload.expirationDate, syncPayload.endTime)
            offlineCacheWarningTracker.applyInitialOffset()
            refreshCacheJobAction.run()
            // Old-attachment removal and new downloads are subscribed one after the other without
            // being awaited, so the Completable can complete before either finishes.
            syncPayload.attachments?.let { models ->
                offlineAttachmentStorageManager.removeOldAttachments(models)
                    .toObservable<Any>()
                    .doOnSubscribe(AttachmentDisposeConsumer(this))
                    .subscribe()
                saveAttachments(models)
                    .ignoreElements()
                    .doOnSubscribe(AttachmentDownloadConsumer(this))
                    .subscribe()
            }
        } catch (e: Exception) {
            Logger.instance.error("caught exception in handleResponseBody")
            Logger.instance.error(e)
            throw e
        }
    }

    @Throws(Exception::class)
    fun processIncrementalPayload(responseBody: ResponseBody) {
        // Parse errors propagate out of this method uncaught, so nothing below runs on a parse
        // failure.
        val syncPayload = parsePayload(responseBody)
        // A missing or empty token keeps the previously stored cacheResultId.
        if (!TextUtils.isEmpty(syncPayload.cacheToken)) {
            offlinePreferences.cacheResultId = syncPayload.cacheToken
        }
        // The incremental request timestamp only moves when the payload carries a Timestamp
        // property.
        syncPayload.incrementalPayloadTimestamp?.let { incrementalPayloadTimestamp ->
            Logger.instance.info("saved incremental payload timestamp: %s", incrementalPayloadTimestamp)
            offlinePreferences.incrementalCacheLastRequestTimestamp = incrementalPayloadTimestamp
        }
        // Downloads here are started without waiting, and their subscription is not registered
        // with offlineDownloadCanceler as it is on the full path.
        syncPayload.attachments?.let {
            saveAttachments(it)
                .ignoreElements()
                .subscribe()
        }
        try {
            // These persisting steps share one try. An exception is logged and not rethrown, so
            // the caller returns normally and the status is not set to Stopped.
            offlineEntityPlaceholderProcessor.replaceEntityPlaceholders()
            // removedIds holds feed names first seen under Feeds, and feedIds holds ids returned
            // when caching Documents. Both go to purgeSets before being emptied.
            offlineDatabase.purgeSets(syncPayload.removedIds, syncPayload.feedIds)
            syncPayload.removedIds.clear()
            syncPayload.feedIds.clear()
            syncPayload.attachments.clear()
            offlineEntityRepository.clearEntities()
            offlineSyncStatusTracker.setStatus(OfflineSyncState.Stopped)
        } catch (e: Exception) {
            Logger.instance.error("error persisting incremental payload")
            Logger.instance.error(e)
        } finally {
            Logger.instance.info("incremental fetch completed")
        }
    }

    @Throws(IOException::class, InterruptedException::class)
    fun handleJsonItem(name: String, reader: JsonReader, temporaryData: OfflineCacheManager.SyncPayload) {
        when (name) {
            "RefreshTimestamp" -> temporaryData.endTime = reader.nextLong()
            "SharedScripts" -> temporaryData.attachmentList =
                gson.fromJson<List<String?>>(
                    reader,
                    object : TypeToken<List<String>>() {}.type
                )
            "EntityStore" -> {
                // The EntityStore object is opened and closed here, so writeEntities must read
                // only the object's members.
                reader.beginObject()
                offlineEntityRepository.writeEntities(reader)
                reader.endObject()
            }
            "ExpirationDate" -> temporaryData.expirationDate = reader.nextLong()
            "DocumentsData" -> readDocumentsData(reader)
            "UserClient" -> {
                // The whole UserClient value is held in memory. Its Metadata member goes to
                // metadataRepository and the full element is stored as the user client record;
                // asJsonObject throws if the value is not an object.
                val userClient = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                val metadataJson = userClient.asJsonObject["Metadata"]
                metadataRepository.saveMetadata(metadataJson)
                saveUserClient(userClient)
            }
            "ResultId" -> temporaryData.cacheToken = reader.nextString()
            "Data" -> {
                val rows = gson.fromJson<com.google.gson.JsonArray>(reader, com.google.gson.JsonArray::class.java)
                // runBlocking makes saveArray finish before the reader moves on, blocking the
                // parsing thread meanwhile.
                runBlocking {
                    localGlideDbInitializer.saveArray(rows)
                }
            }
            "Attachment" -> temporaryData.attachments = gson.fromJson<List<AttachmentActivityModel>>(
                reader,
                object : TypeToken<MutableList<AttachmentActivityModel?>?>() {}.type
            )
            "ItemSectionFeeds" -> {
                reader.beginObject()
                // Each member name is an item section name, and its value is stored as its own
                // ItemSectionFeedEntity unless saving is disabled.
                while (reader.hasNext()) {
                    val feedName: String? = reader.nextName()
                    val item = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                    feedName?.let { saveItemSection(item, it) }
                }
                reader.endObject()
            }
            "Feeds" -> {
                reader.beginObject()
                // removedIds also serves as the set of seen feed names, and that set is what
                // processIncrementalPayload later passes to purgeSets.
                while (reader.hasNext()) {
                    val feedName: String? = reader.nextName()
                    val alpData = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                    // Only the first occurrence of a feed id is saved
                    if (feedName != null && temporaryData.removedIds.add(feedName)) {
                        saveFeed(feedName, alpData)
                    }
                }
                reader.endObject()
            }
            "Documents" -> {
                reader.beginArray()
                while (reader.hasNext()) {
                    val doc = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                    // cacheDocument yields an id or null, and only non-null ids are collected into
                    // feedIds.
                    offlinePayloadDocumentProcessor.cacheDocument(doc)
                        ?.let { temporaryData.feedIds.add(it) }
                }
                reader.endArray()
            }
            "ActivityStreams" -> {
                readActivityStreams(reader)
            }
            "Timestamp" -> temporaryData.incrementalPayloadTimestamp = reader.nextLong()
            else -> {
                // An unrecognized property is skipped whole, value included, so parsing continues
                // at the next property.
                Logger.instance.warn("Unknown property in offline payload: %s", name)
                reader.skipValue()
            }
        }
    }

    /**
     * doFinally sets status to Processing for isUserInitiated after success, error or disposal.
     * observeOn affects only where completion is delivered, not where parsing runs.
     */
    fun downloadPayload(documentNetworkModel: ResponseBody, isUserInitiated: Boolean, refreshCacheJobAction: Action): Completable {
        return processResponseBody(documentNetworkModel, isUserInitiated, refreshCacheJobAction)
            .doFinally {
                updateSyncStatus(isUserInitiated)
            }
            .observeOn(Schedulers.io())
            .doOnSubscribe { offlineDownloadCanceler.addDisposable(it) }
    }

    private fun updateSyncStatus(isUserInitiated: Boolean) {
        offlineSyncStatusTracker.setStatus(OfflineSyncState.Running.Processing(isUserInitiated))
    }

    fun saveScripts(scripts: List<String?>?) {
        // A null list is ignored, while an empty list is still passed to syncEntries.
        if(scripts == null) return
        Logger.instance.info("Saving %d offline scripts",scripts.size)
        // The sync runs without being awaited, so its outcome does not affect
        // processResponseBody's Completable.
        offlineScriptStorageManager.syncEntries(scripts).subscribe()
    }

    private fun saveItemSection(item: JsonElement, itemSection: String) {
        // When environment settings disable saving, item sections are still read from the stream
        // but discarded.
        if (serviceNow.environmentSettings.isSaveDisabled) {
            return
        }
        val dao = offlineDatabase.offlineDao
        dao.insertAttachment(ItemSectionFeedEntity(itemSection, item.toString()))
    }

    fun readDocumentsData(reader: JsonReader, gson: Gson = this.gson) {
        val item = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        offlinePayloadDocumentProcessor.saveDocuments(item)
    }

    fun saveFeed(alpId: String, alpFeed: JsonElement) {
        val dao = offlineDatabase.offlineDao
        // Feeds are stored through insertDocument with the feed id, the raw JSON text and a true
        // flag.
        dao.insertDocument(OfflineAlpFeedEntity(alpId, alpFeed.toString(), true))
    }

    fun saveAttachments(attachments: List<AttachmentActivityModel>): Observable<Pair<Int, Int>> {
        Logger.instance.info("Saving %d offline attachments",attachments.size)
        // The returned Observable emits Int pairs from the attachment manager, and the callers in
        // this class only subscribe for completion.
        return offlineAttachmentStorageManager.downloadAttachments(attachments)
    }

    @Throws(IOException::class)
    fun saveUserClient(offlineUserClient: JsonElement?) {
        offlineUserClient
            ?: throw IOException("Null user client!")
        // A fixed id of 0 is used, so every user client save targets the same record key.
        val dbId = 0L
        offlineDatabase.offlineDao.insertMetadata(OfflinePlaceholderRecord(dbId, offlineUserClient.toString(), true))
    }

    // Walks the payload token by token; each property name is handed to handleJsonItem
    @Throws(Exception::class)
    fun parsePayload(responseBody: ResponseBody): OfflineCacheManager.SyncPayload {
        val syncPayload = OfflineCacheManager.SyncPayload()
        var jsonReader: JsonReader? = null
        try {
            // The body is streamed as UTF-8 rather than loaded whole.
            jsonReader = JsonReader(InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8))
            // Structural tokens are stepped through, and every NAME the loop reaches is routed to
            // handleJsonItem, which reads its value. For {"ResultId":"a","Timestamp":5} the loop
            // sees BEGIN_OBJECT, handles two names, then END_OBJECT and END_DOCUMENT.
            while (true) {
                val token = jsonReader.peek()
                when (token) {
                    JsonToken.BEGIN_ARRAY -> jsonReader.beginArray()
                    JsonToken.END_ARRAY -> jsonReader.endArray()
                    JsonToken.BEGIN_OBJECT -> jsonReader.beginObject()
                    JsonToken.END_OBJECT -> jsonReader.endObject()
                    JsonToken.NAME -> handleJsonItem(jsonReader.nextName(),jsonReader, syncPayload)
                    JsonToken.NULL -> jsonReader.nextNull()
                    // END_DOCUMENT is the only way out of the loop apart from an exception.
                    JsonToken.END_DOCUMENT -> break
                    else -> Logger.instance.error("Unknown JsonToken when parsing response!")
                }
            }
        } catch (e: DatabaseInitializationException) {
            // This exception is recorded and not rethrown, so a partly filled SyncPayload is still
            // returned.
            offlineSyncStatusTracker.recordError(e)
        } catch (e: Exception) {
            Logger.instance.error("Exception parsing payload")
            Logger.instance.error(e)
            throw e
        } finally {
            try {
                // Closing the JsonReader also closes the wrapped reader and the response body
                // stream, and this happens on every path.
                jsonReader?.close()
            } catch (e2: IOException) {
                Logger.instance.error("IOException thrown when trying to close offline reader")
            }
        }
        return syncPayload
    }

    @Throws(IOException::class)
    fun readActivityStreams(reader: JsonReader, gson: Gson = this.gson) {
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()
            val feedJson = gson.fromJson<JsonElement>(reader,JsonElement::class.java)
            val doc = JsonObject().apply { add(key, feedJson) }
            offlinePayloadDocumentProcessor.saveActivityStream(doc)
        }
        reader.endObject()
    }
}
