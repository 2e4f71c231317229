/*
 * Shows an item's images as a horizontal scrolling list and keeps an ImageParamHolder's image
 * value in step with the list it is given. Setting paramID or imageData writes through
 * pushToMediator, and setting imageData also refreshes the adapter. Each holder reads imageData,
 * fileVault, the mediator and themeColors when its row is bound. A row opens its image from the
 * FileStore by file key, opens a preview on tap, and asks the mediator to remove the image when
 * its select button is pressed.
 */
package com.zennetec.mobilesky.ui.params.input.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.params.ImageParamHolder
import com.zennetec.sdk.auth.GlideManagers
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.storage.EncryptedFileInputStream
import com.zennetec.storage.FileStore
import app.binding2.ImageOverlayBindingBase
import logging.Logger
import app.model.ThemeColors
import java.io.File

/** A [RecyclerView] used to display a catalog of images for a specific [ImageParam].  */
class ImageParamLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    var themeColors: ThemeColors? = null
    /**
     * Setting imageParameterMediator pushes nothing by itself, so it must be assigned before
     * paramID or imageData for those values to reach it.
     */
    var paramID: String? = null
        set(value) {
            field = value
            pushToMediator()
        }

    var imageParameterMediator: ImageParamHolder? = null
    var imageData: List<ImageParamValue.ImageData>? = null
        set(value) {
            field = value
            pushToMediator()
            // Elvis binds tighter than >, so a null list counts as 0. This line only ever makes
            // the view visible; a null or empty list leaves visibility unchanged.
            if (imageData?.size ?: 0 > 0) visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
        }

    /**
     * Read when a row is bound and when it is tapped, so it must be set before rows are bound for
     * their images to load.
     */
    var fileVault: FileStore? = null

    private inner class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            imageData?.let { holder.bind(it[position], fileVault, imageParameterMediator, themeColors) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = ImageOverlayBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return imageData?.size ?: 0
        }
    }

    private class ImageViewHolder(private val binding: ImageOverlayBindingBase) : RecyclerView.ViewHolder(binding.root) {

        private fun onPreviewClicked(fileVault: FileStore?, data: ImageParamValue.ImageData, view: View) {
            val context = view.context
            var file: File? = null
            try {
                // A failed lookup is logged and no preview starts. With no fileVault, the preview
                // is still started, with a null path.
                file = fileVault?.getFile(data.fileKey)
            } catch (exception: Exception) {
                Logger.e(exception)
                return
            }
            PreviewMediaActivity.startPreview(context, file?.absolutePath, PreviewMediaActivity.MediaItem.IMAGE)
        }

        private fun onSelectClicked(mediator: ImageParamHolder?, data: ImageParamValue.ImageData, view: View) {
            // Only the mediator's value changes; this list keeps showing the image until imageData
            // is set again.
            mediator?.removeImageData(data)
        }

        fun bind(data: ImageParamValue.ImageData, fileVault: FileStore?, mediator: ImageParamHolder?, themeColors: ThemeColors?) {
            var stream: EncryptedFileInputStream? = null
            // A failure to open the stream is logged and the item is bound with no image, so a
            // recycled holder keeps none of the previous item's image or listeners.
            try {
                stream = fileVault?.openReader(data.fileKey)
            } catch (exception: Exception) {
                Logger.e(exception)
            }
            GlideManagers.withContext(binding.root.context).load(stream).into(binding.image)
            binding.image.setOnClickListener { view -> onPreviewClicked(fileVault, data, view) }

            binding.setThemeColors(themeColors)
            binding.imageFrame.contentDescription = data.fileKey
            binding.selectButton.setOnClickListener { view -> onSelectClicked(mediator, data, view) }
        }
    }

    init {
        // Rows run side by side. The adapter is created once and reads the outer properties on
        // every bind.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = ImageAdapter()
    }

    /** Updates the mediator's current value, or hands it a new one when it has none or there is no image data. */
    private fun pushToMediator() {
        val imageParamValue = imageParameterMediator?.imageValue
        if (imageParamValue != null) {
            imageParamValue.setParamId(paramID)
            // The existing value is changed in place: with 2 stored images and a new list of 3, it
            // is cleared, ends with those 3, and the method returns.
            imageParamValue.getImageData().clear()
            imageData?.let {
                imageParamValue.getImageData().addAll(it)
                return
            }
        }
        // Reached when the mediator has no value, or has one but imageData is null; in that case
        // the cleared value is replaced by a new one with no images.
        imageParameterMediator?.let { mediator ->
            val newValue = ImageParamValue(paramID)
            imageData?.let {
                newValue.setImagesData(ArrayList(it))
            }
            mediator.imageValue = newValue
        }
    }
}
