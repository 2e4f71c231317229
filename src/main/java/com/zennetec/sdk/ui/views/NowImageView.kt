/*
 * Wraps an AppCompatImageView whose image settings and loads are all passed to an ImageDelegate,
 * and ImageViewContract is implemented by delegating to that same object. The two secondary
 * constructors create a new delegate and then point its imageView back at this view. The primary
 * constructor does not set that link, so a caller passing its own delegate must set it. The view
 * holds no image state itself; placeholders, error drawables, corner radius, transformation, size
 * and listeners all live in the delegate.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.ImageDelegate.ImageTransformation
import com.zennetec.sdk.ui.views.ImageDelegate.LoadListener

internal class NowImageView(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int,
	val delegate: ImageDelegate,
) : AppCompatImageView(context, attrs, defStyleAttr), ImageViewContract by delegate {

	/**
	 * The delegate is built before the view exists and so cannot be given this as an argument; the
	 * link is set right after.
	 */
	constructor(context: Context) : this(context, null, 0, ImageDelegate()) {
		delegate.imageView = this
	}

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, ImageDelegate()) {
		delegate.imageView = this
	}

	/**
	 * If the resource cannot be resolved, the drawable is null and the current placeholder is left
	 * as it is.
	 */
	fun setPlaceholder(@DrawableRes drawableResId: Int) {
		val drawable = ContextCompat.getDrawable(context, drawableResId)
		drawable?.let {
			delegate.setPlaceholder(it)
		}
	}

	override fun setScaleType(scaleType: ImageView.ScaleType) {
		super.setScaleType(scaleType)
	}

	fun setPlaceholder(drawable: Drawable) {
		delegate.setPlaceholder(drawable)
	}

	fun setTransformation(transformation: ImageTransformation?) {
		delegate.setTransformation(transformation)
	}

	/**
	 * A null drawable is passed through to the delegate unchanged.
	 */
	fun setFallbackDrawable(drawable: Drawable?) {
		delegate.setErrorDrawableImage(drawable)
	}

	/**
	 * The id is resolved here because the delegate stores a Drawable, not a resource id.
	 */
	override fun setErrorDrawable(@DrawableRes drawableResId: Int) {
		delegate.setErrorDrawableImage(ContextCompat.getDrawable(context, drawableResId))
	}

	fun setCornerRadius(radius: Int) {
		delegate.setRadius(radius)
	}

	override fun setLoadListener(loadListener: LoadListener) {
		delegate.setLoadListener(loadListener)
	}

	fun setImageModel(attachmentModel: UrlModel?) {
		delegate.loadUrl(attachmentModel)
	}

	/** Loads the image at a URL (the mention rows' avatars); the same as setImageUrl. */
	fun loadImage(url: String?) = setImageUrl(url)

	fun setImageUrl(url: String?) {
		delegate.loadUrlString(url)
	}

	fun setImageUri(uri: Uri?) {
		delegate.loadUri(uri)
	}

	/**
	 * The sizes are only stored by the delegate here; they take effect on the loads that follow.
	 */
	fun setImageSize(width: Int, height: Int) {
		delegate.setSize(width, height)
	}

	/**
	 * The spread operator passes the vararg array on as separate arguments.
	 */
	override fun loadAttachments(vararg file: String) {
		delegate.loadAttachments(*file)
	}
}
