package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.offline.OfflineAttachmentMetadataV2

/**
 * Copies an existing PostWriteBackActionBody and adds the DataSource cache key plus the attachment
 * metadata lists, keyed by string, needed to replay the writeback offline.
 */
internal class OfflinePostWriteBackActionBody(
    postWriteBackActionBody: PostWriteBackActionBody,

    // Special offline property that tracks the originating DataSource CacheKey.
    @SerializedName("DataSourceDocumentCacheKey")
    private val offlineDataSourceDocumentCacheKey: String?,

    // Special offline property used for bundling up attachment metadata for writebacks.
    @SerializedName("InputAttachmentsMetadata")
    private val offlineAttachmentsMetadataMap: Map<String, List<OfflineAttachmentMetadataV2>>?
) : PostWriteBackActionBody(postWriteBackActionBody)
