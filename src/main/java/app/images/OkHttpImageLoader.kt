/*
 * Plugs into Glide's model loading: the factory builds a loader over the shared OkHttp call
 * factory, and that loader accepts every GlideUrl, returning load data whose fetcher is an
 * EncryptedImageFetcher for that URL.
 */
package app.images

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call

/**
 * Model loader that fetches Glide URLs with the OkHttp client through EncryptedImageFetcher.
 */
class OkHttpImageLoader(private val clientFactory: Call.Factory) : ModelLoader<GlideUrl, InputStream>
{
    class OkHttpLoaderFactory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream>
    {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = OkHttpImageLoader(client)

        override fun teardown()
        {
            // Nothing to release.
        }

        companion object COMPANION
    }

    /**
     * Every GlideUrl is accepted, with no check on scheme or host.
     */
    override fun handles(model: GlideUrl) = true

    /**
     * The GlideUrl itself serves as the cache key, and width, height and options are ignored.
     */
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? = ModelLoader.LoadData(model, EncryptedImageFetcher(clientFactory, model))
}
