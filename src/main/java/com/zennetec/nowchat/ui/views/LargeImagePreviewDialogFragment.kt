/*
 * Shows one image full screen in a black dialog with no title. The image URL and its description
 * travel in the fragment arguments set by newInstance, so they are kept when the fragment is
 * recreated. A tap on the image dismisses the dialog.
 */
package com.zennetec.nowchat.ui.views

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.ImageLoader
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

/**
 * An image of the conversation shown at full size; a tap anywhere closes it.
 */
class LargeImagePreviewDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var themingManager: ThemingManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val imageView = ImageView(requireContext()).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The description becomes the image's accessibility label. A null description leaves
            // it without one.
            contentDescription = arguments?.getString(KEY_DESCRIPTION)
            setOnClickListener { dismiss() }
        }
        dialog.setContentView(
            imageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Without a URL argument the dialog still opens, showing an empty image view.
        arguments?.getString(KEY_IMAGE_URL)?.let { imageLoader.loadImage(imageView, it, false) }
        return dialog
    }

    companion object {
        private const val KEY_IMAGE_URL = "imageUrl"
        private const val KEY_DESCRIPTION = "description"

        fun newInstance(imageUrl: String, description: String?) = LargeImagePreviewDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_IMAGE_URL, imageUrl)
                putString(KEY_DESCRIPTION, description)
            }
        }
    }
}
