/*
 * Stores downloaded entities as one file per entity id in the OfflineDownloadEntityRepository
 * namespace of a FileStore. It serves them back by key as the EntityStore that EntityProcessor
 * resolves references against. writeEntities fills the namespace from a JSON stream, get reads one
 * file back, isEmpty checks whether any file exists, and clearEntities deletes the whole
 * namespace.
 */
package com.zennetec.sdk.offline

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.zennetec.sdk.rest.responces.EntityStoreObject
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import timber.log.Timber
import javax.inject.Inject
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class OfflineEntityRepository @Inject constructor(
    private val gson: Gson,
    private val fileVault: FileStore
) : EntityProcessor.EntityStore {

    /**
     * If the namespace does not exist, FileNotFoundException is only logged, so callers can clear
     * the store without checking it first.
     */
    fun clearEntities() {
        try {
            fileVault.delete(
                StorageNamespace.OfflineDownloadEntityRepository.namespace
            )
        } catch (e: FileNotFoundException) {
            Timber.d("Called clear when not needed")
        }
    }

    fun isEmpty(): Boolean {
        val files = fileVault.listFiles(
            StorageNamespace.OfflineDownloadEntityRepository.namespace
        )
        return files.isEmpty()
    }

    /**
     * The reader must already be inside a JSON object with a name next, that is, after
     * beginObject. The loop stops at the object's end without calling endObject and leaves that to
     * the caller. For example, the object {"a":{...},"b":{...}} produces two files, named a and b.
     */
    fun writeEntities(
        reader: JsonReader
    ) {
        while (reader.hasNext()) {
            val entityIdString: String = reader.nextName()
            Timber.d("found entityId: $entityIdString")

            // fromJson consumes exactly the value that follows the name, which leaves the reader
            // on the next name or on the end of the object.
            val entityStoreObject: EntityStoreObject = gson.fromJson(
                reader,
                EntityStoreObject::class.java
            )
            Timber.d("entity type:  ${entityStoreObject.type}")

            // The entity id becomes the file name, and that file name is the key that get later
            // reads.
            val outputStream: FileOutputStream = fileVault.openOutputStream(
                StorageNamespace.OfflineDownloadEntityRepository.namespace,
                entityIdString
            )
            // If serializing throws, the writer is still closed.
            val writer = outputStream.bufferedWriter(StandardCharsets.UTF_8)
            writer.use {
                gson.toJson(entityStoreObject, writer)
                writer.flush()
            }
        }
    }

    /**
     * Reads back the whole stored EntityStoreObject but returns only its value field; the type is
     * dropped.
     */
    override fun get(key: String): JsonElement {
        val reader = InputStreamReader(
            fileVault.openReader(
                StorageNamespace.OfflineDownloadEntityRepository.namespace,
                key
            ),
            StandardCharsets.UTF_8
        )
        val jsonReader = JsonReader(reader)
        // Closing the JsonReader also closes the InputStreamReader and the file stream beneath it.
        val value: EntityStoreObject = jsonReader.use {
            gson.fromJson(
                jsonReader,
                EntityStoreObject::class.java
            )
        }
        return value.value
    }
}
