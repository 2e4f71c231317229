package app.language2

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.language.LanguageBundle
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.FileNotFoundException

/**
 * Handles storage of custom language bundles on the device's file system. This is a local cache
 * of the translated variants of the custom language on the instance.
 */
class LanguageBundleStorage @Inject constructor(
  private val fileVault: FileStore,
  private val gson: Gson,
  private val ioDispatcher: CoroutineDispatcher,
) {

  /**
   * Write the language bundle to local storage under the folder for its environment,
   * language code and timestamp.
   */
  suspend fun cacheBundle(
    environment: String,
    languageCode: String,
    bundle: LanguageBundle,
    bundleTimestamp: Long,
  ) {
    withContext(ioDispatcher) {
      // The path segments are namespace, environment, language code and timestamp, e.g.
      // environment "prod", code "fr", timestamp 123 gives [namespace, "prod", "fr", "123"].
      val folder = buildCacheKey(environment, languageCode, bundleTimestamp)
      val writer = fileVault.openOutputStream(*folder).bufferedWriter()
      try {
        // Gson writes straight into the stream, so the bundle is never built as one whole string
        // first.
        gson.toJson(bundle, writer)
        // Flushing before closing pushes any buffered JSON into the file.
        writer.flush()
      } finally {
        writer.close()
      }
    }
  }

  fun deleteOldBundles(environment: String) {
    val folder = arrayOf(StorageNamespace.CustomLanguage.toString(), environment)
    try {
      fileVault.delete(*folder)
    } catch (fileNotFound: FileNotFoundException) {
      // No files to delete, that's fine
      Logger.info("No old bundles to delete for environment: $environment")
    } catch (e: Exception) {
      Logger.error(e, "Error deleting old bundles for environment: $environment")
    }
  }

  fun deleteBundles(environment: String, languageCode: String) {
    val folder = buildKey(environment, languageCode)
    // Lists the timestamp entries under the language folder. Each one is deleted, but the language
    // folder itself stays.
    val createdAtFolder = fileVault.listFiles(*folder)

    createdAtFolder.forEach { file ->
      file.delete()
    }
  }

  suspend fun getCachedBundle(
    environment: String,
    languageCode: String,
    bundleTimestamp: Long,
  ): LanguageBundle? {
    return withContext(ioDispatcher) {
      val folder = buildCacheKey(environment, languageCode, bundleTimestamp)
      // Any failure, such as a missing file or bad JSON, returns null, so callers treat it as a
      // cache miss.
      return@withContext try {
        val reader = fileVault.openReader(*folder).bufferedReader()
        val bundle = try {
          gson.fromJson(reader, LanguageBundle::class.java)
        } finally {
          reader.close()
        }
        bundle
      } catch (e: Exception) {
        Logger.debug("Error getting cached bundle: $e")
        null
      }
    }
  }

  fun isBundleCached(environment: String, languageCode: String, bundleTimestamp: Long): Boolean {
    val folder = buildCacheKey(environment, languageCode, bundleTimestamp)
    // This checks that the timestamp path exists as a directory. It does not read or parse the
    // bundle.
    return fileVault.exists(*folder)
  }

  /**
   * Can be used for accessing a bundle if you already know the createdAt time (timestamp)
   */
  private fun buildCacheKey(
    environment: String,
    languageCode: String,
    bundleTimestamp: Long,
  ): Array<String> {
    // These are the same segments as buildKey plus the timestamp, so every cache entry sits inside
    // that language folder.
    return arrayOf(
      StorageNamespace.CustomLanguage.toString(),
      environment,
      languageCode,
      bundleTimestamp.toString(),
    )
  }

  /**
   * Used for accessing the root folder for all translations of a language.
   * Use the cache key to access a single cache folder.
   */
  private fun buildKey(environment: String, languageCode: String): Array<String> =
    arrayOf(StorageNamespace.CustomLanguage.toString(), environment, languageCode)
}
