/*
 * Loads images into an AppCompatImageView through Glide from URL models, plain strings, URIs,
 * drawables and file-vault attachments. Most load methods build a request with GlideManagers, pass
 * it through applyRequestOptions to add the placeholder, error drawable, size override and
 * transformations from the fields set earlier, register this object as the RequestListener, and
 * hand the result to a DrawableViewTarget. imageView must be assigned before any load call, and
 * setters affect only requests started after them. Success and failure reach the optional
 * LoadListener through onResourceReady and onLoadFailed.
 */
package com.zennetec.sdk.ui.views

import com.bumptech.glide.load.DataSource
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.AppRequestBuilder
import com.zennetec.sdk.auth.AuthCacheKeys
import com.zennetec.sdk.auth.GlideManagers
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.getLifecycle3
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestOptions

internal class ImageDelegate : ImageLoader2(), ImageViewContract {

    /**
     * Glide target that writes each result, error drawable or cleared placeholder straight onto
     * the view; onLoadFailed checks for this type to decide whether the animated-drawable fallback
     * applies.
     */
    private class DrawableViewTarget(
        view: AppCompatImageView
    ) : com.bumptech.glide.request.target.CustomViewTarget<AppCompatImageView, Drawable>(view) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setImageDrawable(errorDrawable)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }

        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
            view.setImageDrawable(resource)
        }
    }
    /**
     * Optional; when null, loads still run but nothing is told of completion or errors.
     */
    private var loadListener: ImageDelegate.LoadListener? = null
    /**
     * Shown both by Glide on failure and by setDrawableOnView when input is null, empty or
     * missing.
     */
    private var errorDrawable: Drawable? = null
    private var placeholder: Drawable? = null
    /**
     * Null means no shape transformation; CENTER_CROP is the default.
     */
    private var transformation: ImageTransformation? = ImageTransformation.CENTER_CROP
    /**
     * Only values above zero add RoundedCorners, so 0 or a negative value leaves corners square.
     */
    private var radius: Int = 0

    enum class ImageTransformation {
        CIRCLE_CROP,
        CENTER_CROP,
        FACE_CROP,
        CENTER_INSIDE,
        FIT_CENTER
    }

    /**
     * Must be assigned before any load or loadBitmapSync call, since each one reads it and
     * lateinit throws when it is unset.
     */
    lateinit var imageView: AppCompatImageView

    interface LoadListener {
        fun onComplete()
        fun onError(e: Exception?)
    }

    /**
     * Injection runs at construction; when the environment component is null nothing is injected.
     */
    init {
        val component = RestClient.getInstance().getEnvironmentComponent()
        component?.injectView(this)
    }

    /**
     * Shows errorDrawable, not the placeholder, and serves as the empty-input fallback for the
     * load methods.
     */
    private fun setDrawableOnView(view: AppCompatImageView) {
        view.setImageDrawable(errorDrawable)
    }

    /**
     * Throws because the scale type belongs to the real view, so the wrapping view class has to
     * handle it itself.
     */
    override fun setScaleType(scaleType: ImageView.ScaleType) {
        throw UnsupportedOperationException("Delegating class must implement this method since it should be inherited from the framework's View class")
    }

    override fun setErrorDrawable(resource: Int) {
        throw UnsupportedOperationException("Delegating class must implement this method since NowImageDelegate does not have a context")
    }

    override fun setLoadListener(loadListener: ImageDelegate.LoadListener) {
        this.loadListener = loadListener
    }

    // Returns the request unchanged.
    private fun AppRequestBuilder<Drawable>.passThrough(): AppRequestBuilder<Drawable> {
        return this
    }

    /**
     * Both dimensions are read, so the view must already have layout params. Width MATCH_PARENT
     * with height WRAP_CONTENT still triggers the override, because one WRAP_CONTENT side is
     * enough.
     */
    private fun applySizeOverride(request: AppRequestBuilder<Drawable>, view: AppCompatImageView): AppRequestBuilder<Drawable> {
        return if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Int.MIN_VALUE requests the original image size
            request.overrideSize(Int.MIN_VALUE)
        } else {
            request
        }
    }

    /**
     * Placeholder and error are set before the size check, then transformations run in list order,
     * shape first and rounding second. CIRCLE_CROP with radius 8 gives [CircleCrop,
     * RoundedCorners(8)]; a null transformation with radius 0 gives an empty list and no
     * transforms call.
     */
    private fun AppRequestBuilder<Drawable>.applyRequestOptions(view: AppCompatImageView): AppRequestBuilder<Drawable> {
        val transformations = mutableListOf<BitmapTransformation>().apply {
            transformation?.let { add(createTransformation(it)) }
            if (radius > 0) add(RoundedCorners(radius))
        }

        val request = applySizeOverride(placeholder(placeholder).error(errorDrawable), view)
        return if (transformations.isEmpty()) request else request
            .apply(
                RequestOptions().transforms(*transformations.toTypedArray())
            )
    }


    /**
     * The when is exhaustive over the enum, so a new constant needs a new branch here.
     */
    private fun createTransformation(transformation: ImageTransformation): BitmapTransformation {
        return when (transformation) {
            ImageTransformation.CIRCLE_CROP -> CircleCrop()
            ImageTransformation.CENTER_CROP -> CenterCrop()
            ImageTransformation.FACE_CROP -> FaceCropTransformation()
            ImageTransformation.CENTER_INSIDE -> CenterInside()
            ImageTransformation.FIT_CENTER -> FitCenter()
        }
    }

    /**
     * Builds the same ordered list as applyRequestOptions, for the bitmap fallback request in
     * onLoadFailed.
     */
    private fun createTransformations(): Array<BitmapTransformation> {
        val transformations = mutableListOf<BitmapTransformation>()
        transformation?.let { transformations.add(createTransformation(it)) }
        if (radius > 0) {
            transformations.add(RoundedCorners(radius))
        }
        return transformations.toTypedArray()
    }

    fun getErrorDrawable(): Drawable? {
        return errorDrawable
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapSync(urlModel: UrlModel?): Bitmap? {
        val model = urlModel?.takeIf { !it.isEmpty() } ?: run {
            setDrawableOnView(imageView)
            return null
        }

        return GlideManagers.withView(imageView)
            .asBitmap()
            .load(
                toGlideModel(model, true)
            )
            .submit()
            .get()
    }

    /**
     * There is no null check here; the drawable is passed to Glide as given.
     */
    fun loadDrawable(drawable: Drawable?) {
        GlideManagers.withView(imageView)
            .loadDrawable(drawable)
            .applyRequestOptions(imageView)
            .listener(this)
            .into(DrawableViewTarget(imageView))
    }

    /**
     * The request is built inside the block given to loadImage, with no error callback. Null or
     * empty models show errorDrawable and never reach the listener.
     */
    fun loadUrl(urlModel: UrlModel?) {
        urlModel?.takeIf { !it.isEmpty() }
            ?.let {
                loadImage(it, null) {
                    GlideManagers.withView(imageView)
                        .loadObject(toGlideModel(it, false))
                        .applyRequestOptions(imageView)
                        .passThrough()
                        .listener(this)
                        .into(DrawableViewTarget(imageView))
                }
            } ?: run {
            setDrawableOnView(imageView)
        }
    }

    fun loadUri(uri: Uri?) {
        uri?.let { nonNullUri ->
            val request = GlideManagers.withView(imageView).let { manager ->
                if (nonNullUri.scheme == null) {
                    manager.load(nonNullUri.path)
                } else {
                    manager.loadUri(nonNullUri)
                }
            }
            request.applyRequestOptions(imageView)
                .listener(this)
                .into(DrawableViewTarget(imageView))
        } ?: run {
            // Routes a null URI through the normal failure path so loadListener.onError fires;
            // model is null, so the animated fallback is skipped.
            onLoadFailed(GlideException("Uri can't be null"), null, DrawableViewTarget(imageView), true)
        }
    }

    fun loadUrlString(url: String?) {
        // Blank strings such as "  " also count as missing.
        if (url.isNullOrBlank()) {
            setDrawableOnView(imageView)
        } else {
            GlideManagers.withView(imageView)
                .loadObject(toGlideModelFromPath(url))
                .applyRequestOptions(imageView)
                .passThrough()
                .listener(this)
                .into(DrawableViewTarget(imageView))
        }
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        loadListener?.onComplete()
        // Returning false lets Glide go on to deliver the drawable to the target.
        return false
    }

    /**
     * These setters are read only when the next request is built, so they do not change a load
     * already in progress.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setErrorDrawableImage(drawable: Drawable?) {
        errorDrawable = drawable
    }

    fun setPlaceholder(placeholder: Drawable) {
        this.placeholder = placeholder
    }

    fun setTransformation(transformation: ImageTransformation?) {
        this.transformation = transformation
    }

    /**
     *  Loads an attachment image from the file vault.
     */
    override fun loadAttachments(vararg file:String) {
        // The same path segments are also attached to the request under
        // AuthCacheKeys.objectKey.
        if (!fileVault.exists(*file)) {
            // If the file does not exist or not found then set the drawable on the view.
            setDrawableOnView(imageView)
            return
        }
        // Reached only after the existence check, so getFile is called only for paths the vault
        // reports as present.
        val cryptoFile = fileVault.getFile(*file)
        GlideManagers.withView(imageView)
            .loadObject(cryptoFile)
            .applyRequestOptions(imageView)
            .apply(
                RequestOptions().set(AuthCacheKeys.objectKey, file)
            )
            .listener(this)
            .into(DrawableViewTarget(imageView))
    }

    override fun loadAuthenticatedUrl(urlModel: UrlModel?) {
        urlModel?.takeIf { !it.isEmpty() }
            ?.let {
                // Unlike loadUrl, this passes an error callback, which reports a generic
                // RuntimeException to loadListener rather than the underlying cause.
                loadImage(it, { _ ->
                    loadListener?.onError(RuntimeException("Fail To load image with authorization"))
                }, {
                    GlideManagers.withView(imageView)
                        .loadObject(toGlideModel(it, true))
                        .applyRequestOptions(imageView)
                        .passThrough()
                        .listener(this)
                        .into(DrawableViewTarget(imageView))
                })
            }
            ?: run {
                setDrawableOnView(imageView)
            }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
        // If the first entry of e.rootCauses is an EncryptedAttachmentException, it is reported instead
        // of e.
        val exception = e?.rootCauses?.firstOrNull() as? EncryptedAttachmentException ?: e
        // Every root cause is searched here, not just the first, but only an
        // IllegalArgumentException whose message names AnimatedImageDrawable conversion counts.
        val animatedDrawableExcetpion = e?.rootCauses?.find { it is IllegalArgumentException && it.message?.contains("Unable to convert android.graphics.drawable.AnimatedImageDrawable") == true }
        // check if is an animated drawable
        if (animatedDrawableExcetpion != null && model != null && target is DrawableViewTarget) {
            // Retries the same model as a bitmap straight into imageView on the main thread, tied
            // to the context's lifecycle. That request has no listener, so loadListener gets
            // neither onComplete nor onError from it.
            imageView.context.getLifecycle3().coroutineScope.launch(Dispatchers.Main) {
                GlideManagers.withView(imageView)
                    .asBitmap()
                    .load(model)
                    .placeholder(placeholder)
                    .error(getErrorDrawable())
                    .transform(*createTransformations())
                    .into(imageView)
            }
            // Returning true tells Glide the failure is handled, so the target's error drawable is
            // not applied and onError is not called.
            return true
        }
        // When e is null, onError receives null; returning false lets Glide show the error
        // drawable through the target.
        loadListener?.onError(exception)
        return false
    }

}
