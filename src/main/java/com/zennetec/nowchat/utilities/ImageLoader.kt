package com.zennetec.nowchat.utilities

import android.content.res.Resources
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.zennetec.nowchat.helpers.UrlUtils
import javax.inject.Inject

/**
 * Loads images of the chat (avatars, sent and received images) into image views with Picasso,
 * resolving paths relative to the instance.
 */
class ImageLoader @Inject constructor(
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val resources: Resources,
) {
    /**
     * Loads [url] into [imageView]: [placeholder] runs before the load starts, [error] when it
     * fails. [centerCrop] fills the view, cropping the image.
     */
    fun loadImage(
        imageView: ImageView,
        url: String,
        centerCrop: Boolean,
        placeholder: (() -> Unit)? = null,
        transformation: Transformation? = null,
        error: (() -> Unit)? = null,
    ) {
        placeholder?.invoke()
        var request = picasso.load(urlUtils.absolutePathifyUrlString(url))
        if (centerCrop) request = request.fit().centerCrop()
        transformation?.let { request = request.transform(it) }
        request.into(imageView, object : Callback {
            override fun onSuccess() = Unit

            override fun onError(e: Exception?) {
                error?.invoke()
            }
        })
    }
}
