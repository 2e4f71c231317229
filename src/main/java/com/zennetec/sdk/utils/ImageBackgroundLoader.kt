/*
 * Loads an image URL as a bitmap and sets it as the background of any View, optionally passing it
 * through an alpha mask first. loadBackground sizes the request to the view, attaches a
 * pass-through listener and hands results to BackgroundTarget, which writes the bitmap, the
 * placeholder or the error drawable into the view's background.
 */
package com.zennetec.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zennetec.sdk.auth.AppRequestBuilder
import com.zennetec.sdk.auth.GlideManagers
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.ImageLoader2

class ImageBackgroundLoader(private val context: Context) : ImageLoader2() {
    /**
     * If either layout dimension is WRAP_CONTENT, overrideSize(Target.SIZE_ORIGINAL) is applied,
     * because the view gives no fixed size to fit. Otherwise the builder is returned unchanged.
     */
    private fun overrideSizeIfWrapContent(builder: AppRequestBuilder<Bitmap>, view: View): AppRequestBuilder<Bitmap> {
        return if (view.layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT && view.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            builder
        } else builder.overrideSize(Target.SIZE_ORIGINAL)
    }

    @SuppressLint("CheckResult")
    fun loadBackground(url: UrlModel, view: View, opacity: Int) {
        val transformations: MutableCollection<BitmapTransformation> = ArrayList()
        // A view that has not been laid out yet reports 0 for its width or height, and that side
        // then uses SIZE_ORIGINAL instead.
        val vWidth = if (view.width != 0) view.width else Target.SIZE_ORIGINAL
        val vHeight = if (view.height != 0) view.height else Target.SIZE_ORIGINAL
        val options = RequestOptions()
        val request: AppRequestBuilder<Bitmap> = GlideManagers.withContext(context.applicationContext)
            .asBitmap()
            .load(this.toGlideModel(url, false))
            .override(vWidth, vHeight)
        overrideSizeIfWrapContent(request, view).apply(options.transform(*transformations.toTypedArray()))
            .listener(BitmapRequestListener())
            .into(BackgroundTarget(view, opacity))
    }

    private class BackgroundTarget(view: View, private val opacity: Int) : CustomViewTarget<View, Bitmap>(view) {
        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // An opacity of -1 means the bitmap is used as loaded. Any other value goes through
            // applyAlphaMask, and if that returns null the background is left as it was.
            val bitmap: Bitmap? =
                if (opacity != -1) DrawableUtils.applyAlphaMask(resource, opacity) else resource
            if (bitmap != null) {
                view.setBackground(BitmapDrawable(view.context.resources, bitmap))
            }
        }
    }
}
