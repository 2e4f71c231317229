/*
 * A Glide DataFetcher that serves an already open InputStream as local data, with no loading step.
 * The stream is delivered as is and closed during cleanup, so each fetcher can serve its stream
 * only once.
 */
package com.zennetec.sdk.auth

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

/** A fetcher that hands the wrapped [InputStream] to Glide as local data. */
class InputStreamFetcher(private val model: InputStream) : DataFetcher<InputStream> {
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun cleanup() {
        try {
            model.close()
        } catch (e: IOException) {
            Timber.e(e, "Unable to close the model stream")
        }
    }

    /**
     * There is nothing to cancel, because loadData hands over the stream at once.
     */
    override fun cancel() {
        // No op
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        callback.onDataReady(model)
    }
}
