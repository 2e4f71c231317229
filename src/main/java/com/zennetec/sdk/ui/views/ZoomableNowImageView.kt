/*
 * A pinch-zoomable image view built on PhotoView that, like NowImageView, passes its settings and
 * loads to an ImageDelegate and implements ImageViewContract through it. Its extra ability is
 * loadBitmap, which returns a Bitmap from the delegate's synchronous load instead of showing the
 * image. It has only the attribute constructor, which makes its own delegate and links it back to
 * this view.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.github.chrisbanes.photoview.PhotoView
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.ImageDelegate.ImageTransformation
import com.zennetec.sdk.ui.views.ImageDelegate.LoadListener
import java.util.concurrent.ExecutionException

internal class ZoomableNowImageView(
	context: Context?,
	attrs: AttributeSet?,
	defStyleAttr: Int,
	val delegate: ImageDelegate,
) : PhotoView(context, attrs, defStyleAttr),
	ImageViewContract by delegate {

	/**
	 * The delegate cannot take this while it is being built, so the back-reference is set
	 * afterwards.
	 */
	constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, ImageDelegate()) {
		delegate.imageView = this
	}

	fun setPlaceholder(@DrawableRes drawableResId: Int) {
		// The context is nullable here; a null context or an unknown id leaves the placeholder
		// unchanged.
		val drawable = context?.getDrawable(drawableResId)
		drawable?.let {
			delegate.setPlaceholder(it)
		}
	}

	fun setPlaceholder(drawable: Drawable) {
		delegate.setPlaceholder(drawable)
	}

	fun setTransformation(transformation: ImageTransformation?) {
		delegate.setTransformation(transformation)
	}

	override fun setErrorDrawable(@DrawableRes drawableResId: Int) {
		// Unlike setPlaceholder, a null drawable is still passed on to the delegate.
		delegate.setErrorDrawableImage(context?.getDrawable(drawableResId))
	}

	fun setCornerRadius(radius: Int) {
		delegate.setRadius(radius)
	}

	override fun setLoadListener(loadListener: LoadListener) {
		delegate.setLoadListener(loadListener)
	}

	override fun setScaleType(scaleType: ImageView.ScaleType) {
		super.setScaleType(scaleType)
	}

	@Throws(InterruptedException::class, ExecutionException::class)
	fun loadBitmap(attachmentModel: UrlModel?): Bitmap? {
		return delegate.loadBitmapSync(attachmentModel)
	}

	fun setImageUri(uri: Uri?) {
		delegate.loadUri(uri)
	}

	override fun loadAttachments(vararg file: String) {
		delegate.loadAttachments(*file)
	}
}
