package app.images

import logging.Logger
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Response

/**
 * Extends OkHttpStreamFetcher to report an encrypted image to Glide as a load failure carrying an
 * EncryptedAttachmentException, which can then be used to handle failed image loads.
 */
class EncryptedImageFetcher(client: Call.Factory, url: GlideUrl) : OkHttpStreamFetcher(client, url)
{
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * Drops the stored callback so it isn't used after Glide releases this fetcher.
     */
    override fun cleanup()
    {
        super.cleanup()
        callback = null
    }

    override fun onResponse(call: Call, response: Response)
    {
        val body = response.body

        if (!response.isSuccessful || body == null)
        {
            super.onResponse(call, response)
            return
        }

        // Peek into the encrypted Asset's ByteArray.
        // Buffer the whole body and read a copy, leaving the source itself unread.
        val source = body.source()
        // Loads the entire response body into the source's buffer so it can be inspected without
        // consuming it.
        source.request(Long.MAX_VALUE)
        // Reading a clone leaves the original buffer intact for super.onResponse to stream to
        // Glide.
        val buffer = source.buffer.clone()
        val bytes = buffer.readByteArray()
        buffer.close()

        // take() returns fewer bytes for a short body, so bodies shorter than the signature never
        // match.
        if (startsWithSignature(bytes))
        {
            Logger.log("Image is Encrypted -> URL: ${response.request.url}")
            // Fails the load without calling super, so Glide never decodes the encrypted bytes.
            callback?.onLoadFailed(GlideException("Image is encrypted", EncryptedAttachmentException()))
            body.close()
            return
        }

        super.onResponse(call, response)
    }

    private fun startsWithSignature(partialArray: ByteArray) = partialArray.take(ENCRYPTED_SIGNATURE.size) == ENCRYPTED_SIGNATURE

    /**
     * The callback is kept before super.loadData so onResponse can report the encrypted case
     * directly.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>)
    {
        this.callback = callback
        super.loadData(priority, callback)
    }

    companion object
    {
        private val ENCRYPTED_SIGNATURE = listOf<Byte>(0xEF.toByte(), 0xB7.toByte(), 0x90.toByte(), 0xEF.toByte(), 0xB7.toByte(), 0x91.toByte())
    }
}
