package com.zennetec.mobilesky.repository

import com.google.gson.JsonElement
import com.dalrorix.sdk.models.MPIVenueResponse
import com.zennetec.sdk.CustomMapLoader
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapBundleUrl
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import reporting.ErrorReporter

class CustomMapRepository @javax.inject.Inject constructor(
    private val serviceNow: RestClient,
    private val customMapRestClient: CustomMapLoader?
) {
    companion object {}

    /**
     * Reads the map from storage when it was saved before, else downloads it from the bundle URL and saves it
     * to storage
     */
    private fun downloadBundle(
        url: CustomMapBundleUrl?,
        documentId: String?,
        customMapId: String?
    ): Single<MPIVenueResponse> {
        val fileStore = serviceNow.sessionStore
        val fileKey = buildFileKey(documentId, customMapId, url?.updatedAt)

        // The stored copy is used only when all three key parts are present, so a map with no
        // update time is always downloaded again.
        if (fileKey != null && fileStore != null) {
            val map = StorageNamespace.CustomMap.toString()

            if (fileStore.exists(map, fileKey)) {
                val size = fileStore.getSize(map, fileKey)

                val reader = fileStore.openReader(map, fileKey)

                // The size is narrowed to Int, so the whole file must fit in one array.
                val bytes = ByteArray(size.toInt())

                // Reads repeat until the buffer is full or the stream ends; the bytes become the
                // venue response as text.
                var total = 0
                while (total < bytes.size) {
                    val count = reader.read(bytes, total, bytes.size - total)
                    if (count < 0) break
                    total += count
                }

                reader.close()

                return Single.just(MPIVenueResponse(String(bytes, 0, total)))
            }
        }

        // The client is checked only after storage misses, so stored maps still load without it.
        if (customMapRestClient == null) {
            val exception = IllegalStateException("CustomMapRestClient is not available")

            ErrorReporter.report(exception, "CustomMapRestClient is not available")

            return Single.error(exception)
        }

        val urlString = url?.url

        if (!urlString.isNullOrEmpty()) {
            Logger.info("Downloading map file")

            // The downloaded map is written to storage as a side effect before the response is
            // passed on.
            return customMapRestClient
                .downloadMap(urlString)
                .doOnSuccess(
                    CustomMapCacheWriter(
                        fileStore,
                        fileKey
                    )
                )
        } else {
            val exception = IllegalStateException("Map Download URL is null or empty")

            ErrorReporter.report(exception, "Map Download URL is null or empty")

            return Single.error(exception)
        }
    }

    /**
     * Returns a deferred Single of the map at bundleUrl.
     * A map previously saved for the documentId, the customMapId and the bundle's update time is read from storage
     * without accessing the network.
     */
    fun loadCustomMap(
        bundleUrl: CustomMapBundleUrl?,
        documentId: String,
        customMapId: String
    ) = Single.defer {
        downloadBundle(
            bundleUrl,
            documentId,
            customMapId
        )
    }

    /**
     * Fetches the template holding the list of custom maps for selection
     *
     * @param allInputs All inputs, used to prepare the parameter data for the writeback action.
     */
    fun getCustomMapTemplate(
        input: Input?,
        buttonId: String?,
        parameterData: ParameterData?,
        context: JsonElement?,
        allInputs: List<Input>?
    ): Single<CustomMapTemplateModel> {
        if (input == null) {
            val exception = IllegalStateException("Input is missing, cannot get custom map list")
            ErrorReporter.report(exception, "Input is missing, cannot get custom map list")
            return Single.error(exception)
        }

        val syncService = serviceNow.syncService

        if (syncService == null) {
            val exception = IllegalStateException("RestClient is not available")
            ErrorReporter.report(exception, "RestClient is not available")
            return Single.error(exception)
        }

        // Parameter data is prepared with every input so the writeback action sees the full set.
        val preparedParameterData = parameterData?.prepareForWritebackAction(allInputs)
        val parsedAttributes = input.attributes?.copyAndStripInvalidBackendAttributes()

        return syncService.fetchDocumentTemplate(
            parsedAttributes,
            buttonId,
            preparedParameterData,
            context
        )
            .map {
                (it.content?.template as? CustomMapTemplateModel) ?: CustomMapTemplateModel()
            }
            .doOnSuccess {
                Logger.info(it.toString())
            }
    }

    /**
     * Calls fetchCustomMapToken to retrieve the bundle URL needed to download the map
     *
     * @param customMapId the Id of the map
     * @param providerId the Id of the map provider
     */
    fun getCustomMapToken(
        customMapId: String,
        providerId: String,
        documentId: String
    ): Single<CustomMapTokenResponse> {
        return serviceNow.syncService?.let {
            Logger.info("Retrieving map bundle url")

            it.fetchCustomMapToken(customMapId, providerId, documentId)
                .doOnSuccess {
                    Logger.info(it.toString())
                }
        } ?: run {
            val exception = IllegalStateException("RestClient is not available")
            ErrorReporter.report(exception, "RestClient is not available")
            Single.error(exception)
        }
    }

    /**
     * Simply writes the MPIVenueResponse from the CustomMapLoader to storage
     */
    private class CustomMapCacheWriter(
        private val fileStore: FileStore?,
        private val fileKey: String?
    ) : Consumer<MPIVenueResponse> {
        /**
         * Nothing is written when the store or key is missing, as happens when the key could not
         * be built.
         */
        override fun accept(mpiVenueResponse: MPIVenueResponse) {
            fileStore?.let { fs ->
                // A response with null data is not written, so no file is left under the key.
                if (!fileKey.isNullOrEmpty() && mpiVenueResponse.data != null) {
                    fs
                        .openOutputStream(
                            StorageNamespace.CustomMap.toString(),
                            fileKey
                        )
                        .use {
                            it.write(mpiVenueResponse.data?.toByteArray())
                        }
                }
            }
        }
    }

    /**
     * The key joins the three parts with underscores, e.g. "d1", "m2", "t3" gives "d1_m2_t3"; a
     * new update time gives a new key, so an older stored map is no longer read.
     */
    private fun buildFileKey(
        documentId: String?,
        customMapId: String?,
        updatedAt: String?
    ): String? {
        return if (
            documentId.isNullOrEmpty() ||
            customMapId.isNullOrEmpty() ||
            updatedAt.isNullOrEmpty()
        ) {
            Logger.debug("Cannot build customMap file key - missing documentId, customMapId, or updatedAt")
            null
        } else {
            String.format("%s_%s_%s", documentId, customMapId, updatedAt)
        }
    }
}
