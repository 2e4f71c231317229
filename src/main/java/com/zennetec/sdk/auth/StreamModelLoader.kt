/*
 * A Glide ModelLoader that accepts any InputStream and loads it through InputStreamFetcher.
 */
package com.zennetec.sdk.auth

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

class StreamModelLoader : ModelLoader<InputStream, InputStream> {
    override fun handles(model: InputStream): Boolean {
        return true
    }

    override fun buildLoadData(
        model: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        // If the request sets the AuthCacheKeys option, its value becomes the cache key, so equal
        // values share cache entries. Otherwise the stream object itself is the key.
        val key: Any? = options.get(AuthCacheKeys.objectKey)
        return ModelLoader.LoadData(
            if (key != null) ObjectKey(key) else ObjectKey(model), InputStreamFetcher(model),
        )
    }
}
