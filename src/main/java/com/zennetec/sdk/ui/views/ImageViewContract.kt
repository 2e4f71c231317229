/*
 * Declares the image operations ImageDelegate implements; by extending RequestListener, every
 * implementer also receives Glide's success and failure callbacks for drawable requests.
 */
package com.zennetec.sdk.ui.views

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zennetec.sdk.rest.models.general.UrlModel
import com.bumptech.glide.request.RequestListener

internal interface ImageViewContract : RequestListener<Drawable> {
    fun setScaleType(scaleType: ImageView.ScaleType)
    fun setErrorDrawable(resource: Int)
    fun loadAttachments(vararg file:String)
    fun loadAuthenticatedUrl(urlModel: UrlModel?)
    fun setLoadListener(loadListener: ImageDelegate.LoadListener)
}
