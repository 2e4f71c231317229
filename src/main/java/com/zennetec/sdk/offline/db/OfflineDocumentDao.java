/*
 * A Room DAO for offline documents, attachments, key-values, metadata and attachment infos. Most
 * rows are split by an isPending flag. Abstract methods are the generated queries. The concrete
 * helpers read large document JSON lazily: openDocumentReader wraps a Reader that issues one
 * substr query per read. openJsonReader, deserializeDocument and readDocumentString all build on
 * that reader. The purge and reset helpers chain the abstract deletes in fixed combinations across
 * the tables.
 */
package com.zennetec.sdk.offline.db;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import entities.ItemSectionFeedEntity;
import entities.OfflineAlpFeedEntity;
import entities.OfflineApplicationListEntity;
import entities.OfflineAttachmentEntity;
import entities.OfflineDocumentEntity;
import entities.OfflinePlaceholderRecord;
import entities.OfflineSharedScriptEntity;
import entities.PendingOfflineAttachmentEntity;

import logging.Logger;

import io.reactivex.rxjava3.core.Single;

public abstract class OfflineDocumentDao {
    public abstract void insertDocument(OfflineAlpFeedEntity document);

    public abstract void insertRecord(OfflineAttachmentEntity record);

    abstract void insertKeyValue(OfflineSharedScriptEntity keyValue);

    public abstract void insertMetadata(OfflinePlaceholderRecord metadata);

    public abstract void insertSyncEntry(OfflineDocumentEntity entry);

    public abstract void insertAttachment(ItemSectionFeedEntity attachment);

    public abstract void insertInfo(PendingOfflineAttachmentEntity info);

    public abstract String getDocumentField(String id);

    public abstract ItemSectionFeedEntity findAttachment(String id);

    protected abstract String findAttachmentJson(String id, boolean isPending);

    protected abstract String findDocumentJson(String id, boolean isPending);

    protected abstract Long findDocumentSize(String id, boolean isPending);

    public abstract OfflineAttachmentEntity findAttachmentRecord(String id);

    abstract void deleteAttachmentByKey(String id, boolean isPending);

    abstract void deleteDocumentByKey(String id, boolean isPending);

    public abstract void clearSyncTable();

    public abstract LiveData<List<PendingOfflineAttachmentEntity>> liveDocumentInfos();

    public abstract List<PendingOfflineAttachmentEntity> getDocumentInfos();

    public abstract Single<List<PendingOfflineAttachmentEntity>> observeDocumentInfos();

    public abstract Single<List<String>> observeAttachments(boolean isPending);

    public abstract Single<List<OfflineAlpFeedEntity>> observeDocuments(boolean isPending);

    public abstract OfflineAlpFeedEntity findDocument(String id, boolean isPending);

    public abstract List<String> getPendingIds();

    public abstract Single<List<String>> observePendingIds();

    public abstract List<String> getAllIds();

    public abstract ItemSectionFeedEntity findKeyValue(String key);

    public abstract Single<Integer> observeCount();

    public abstract OfflineApplicationListEntity findApplicationList();

    /**
     * The entity is always built with its third flag set to true.
     */
    public void saveKeyValue(String key, String value) {
        this.insertKeyValue(new OfflineSharedScriptEntity(key, value, true));
    }

    public abstract OfflinePlaceholderRecord getMetadataDao(boolean isPending);

    public abstract boolean hasPendingDocuments();

    public abstract void updateField(String id, String data, boolean isPending);

    abstract void clearDocumentsTable();

    abstract void clearInfosTable();

    public abstract void deleteById(String id);

    protected abstract String runRawQuery(SupportSQLiteQuery query);

    private String readDocumentSubstring(final String id, final long startIndex, final long count, final boolean isPending) {
        // The four bind arguments fill the placeholders in order: start, length, document id,
        // pending flag.
        SupportSQLiteQuery query = new SimpleSQLiteQuery("SELECT substr(documentJson, ?, ?) FROM OfflineDocument WHERE id = ? AND isPending = :isPending", new Object[]{startIndex, count, id, isPending});
        return this.runRawQuery(query);
    }

    // Streams the stored JSON chunk by chunk through substr queries instead of loading it at once.
    private BufferedReader openDocumentReader(final String id, final boolean isPending) {
        // The size is looked up once when the reader opens. Every later read() compares its offset
        // against this value.
        final Long size = this.findDocumentSize(id, isPending);

        Reader reader = new Reader() {
            // This is the character offset passed as the substr start on the next read.
            int read = 0;

            // Nothing is held open between queries, so close has nothing to release.
            public void close() throws IOException {
            }

            public int read(char[] buffer, int offset, int length) throws IOException {
                // Each call issues one query for up to length characters starting at the current
                // offset.
                String chunk = OfflineDocumentDao.this.readDocumentSubstring(id, this.read, length, isPending);
                // Returns end-of-stream when the query yields null or the offset has already
                // passed the stored size.
                if (chunk != null && this.read <= size) {
                    int copied = Math.min(length, chunk.length());
                    chunk.getChars(0, copied, buffer, offset);
                    // The offset always advances by the full requested length. For example, read
                    // 0, length 8192 and a 100-character chunk give 100 then 8192, and the call
                    // returns 100. With a size of 100, the next call sees 8192 > 100 and ends.
                    this.read += chunk.length();
                    if (length > chunk.length()) {
                        this.read = this.read + (length - chunk.length());
                    }

                    return copied;
                } else {
                    return -1;
                }
            }
        };
        // BufferedReader refills by asking for up to its buffer length, so each refill is a single
        // substr query of up to 786432 characters.
        return new BufferedReader(reader, 786432);
    }

    private <T> T deserializeDocument(final String id, Gson gson, Class<T> clazz, final boolean isPending) {
        Long size = this.findDocumentSize(id, isPending);
        // A null or zero size means no stored document. The method returns null without opening a
        // reader or running Gson.
        if (size != null && size != 0L) {

            //we're okay to deserialize and parse now that we verified the document exists
            T document = gson.fromJson(this.openJsonReader(id, isPending), clazz);
            // The check runs after parsing, so it only logs a warning; the parsing work has
            // already run on that thread.
            if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
                Logger.warn("Don't deserialize on main thread!!");
            }
            return document;

        } else {
            return null;
        }
    }

    public JsonReader openJsonReader(final String docKey, final boolean isPending) {

        return new JsonReader(this.openDocumentReader(docKey, isPending));
    }

    public JsonElement readJsonElement(String docKey, Gson gson,final boolean isPending) {
        return this.deserializeDocument(docKey, gson, JsonElement.class, isPending);
    }

    /**
     * readLine drops line terminators, so a multi-line document comes back joined without
     * newlines.
     */
    public String readDocumentString(String docKey, boolean isPending) throws IOException {
        BufferedReader reader = this.openDocumentReader(docKey, isPending);
        StringBuilder builder = new StringBuilder();
        String line = reader.readLine();

        while (line != null) {
            builder.append(line);
            line = reader.readLine();
        }

        String result = builder.toString();
        // Callers get null both for a missing document and for one whose stored text is empty.
        if (result.isEmpty()) {
            result = null;
        }

        return result;
    }

    /**
     * Deletes only non-pending rows. Each key is first looked up, and keys with no stored JSON are
     * skipped. After the loops, it clears the documents table and the key-values table. With two
     * empty sets, only those two clears run.
     */
    public void purgeStale(Set<String> documentKeys, Set<String> attachmentKeys) {
        Iterator iterator = documentKeys.iterator();

        String key;
        while(iterator.hasNext()) {
            key = (String)iterator.next();
            if (this.findDocumentJson(key, false) != null) {
                this.deleteDocumentByKey(key,false);
            }
        }

        iterator = attachmentKeys.iterator();

        while(iterator.hasNext()) {
            key = (String)iterator.next();
            if (this.findAttachmentJson(key, false) != null) {
                this.deleteAttachmentByKey(key, false);
            }
        }

        this.cleanupDocuments(false);
        this.resetMetadata(false);
    }

    /**
     * Across the five helpers, each of documents, key-values, attachments, metadata and infos gets
     * its non-pending delete. The infos, metadata, documents, attachments and key-values tables
     * are each cleared once.
     */
    public void purgeAllTables() {
        this.resetDocuments();
        this.resetInfos();
        this.cleanupDocuments(true);
        this.resetKeyValues();
        this.resetMetadata(true);
    }

    abstract void purgeCache();

    abstract void deleteDocuments(boolean pending);

    /**
     * Deletes non-pending documents, then clears the infos table.
     */
    public void resetDocuments() {
        this.deleteDocuments(false);
        this.clearInfosTable();
    }

    public abstract void deleteAllDocuments();

    public abstract void clearAll();

    abstract void deleteInfos(boolean pending);

    public abstract void deleteAllInfos();

    /**
     * Deletes non-pending key-values, then clears the metadata table.
     */
    public void resetInfos() {
        this.deleteKeyValues(false);
        this.clearMetadataTable();
    }

    abstract void deleteMetadata(boolean pending);

    abstract void clearMetadataTable();

    public abstract void deleteAllMetadata();

    /**
     * Deletes non-pending infos only when includeInfos is true. The key-values table is cleared in
     * both cases.
     */
    public void resetMetadata(boolean includeInfos) {
        if (includeInfos) {
            this.deleteInfos(false);
        }

        this.clearKeyValuesTable();
    }

    public abstract void deleteAllKeyValues();

    abstract void clearKeyValuesTable();

    abstract void deleteKeyValues(boolean pending);

    /**
     * Deletes non-pending metadata, then clears the attachments table.
     */
    public void resetKeyValues() {
        this.deleteMetadata(false);
        this.clearAttachmentsTable();
    }

    abstract void deleteAttachments(boolean pending);

    abstract void clearAttachmentsTable();

    public abstract void deleteAllAttachments();

    /**
     * Runs only the pending variants of the five deletes, so rows with a false pending flag
     * remain.
     */
    public void resetAll() {
        this.deleteDocuments(true);
        this.deleteKeyValues(true);
        this.deleteAttachments(true);
        this.deleteMetadata(true);
        this.deleteInfos(true);
    }

    public abstract void deleteByCount(int count);

    /**
     * Deletes by the entity's id, passed to deleteByCount.
     */
    public void deleteInfo(PendingOfflineAttachmentEntity info) {
        this.deleteByCount(info.getId());
    }

    /**
     * Deletes non-pending attachments only when includeAttachments is true. The documents table is
     * cleared in both cases.
     */
    public void cleanupDocuments(boolean includeAttachments) {
        if (includeAttachments) {
            this.deleteAttachments(false);
        }

        this.clearDocumentsTable();
    }
}
