/*
 * Builds a video model's preview as a full-size ImageView showing the thumbnail that VideoUrlUtils
 * derives from the model's video URL.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.model.ThemeColors
import com.bumptech.glide.Glide
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoPreviewSGVModel
import com.zennetec.sdk.utils.VideoUrlUtils

/**
 * Thumbnail of a YouTube or Vimeo video, shown by the embedded player until it plays.
 */
class VideoPreviewSGVView(
    context: Context?,
    videoPreviewSGVModel: VideoPreviewSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: javax.inject.Provider<ThemeColors>,
) : SGVBaseView(
    context,
    videoPreviewSGVModel,
    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {
    override fun createView(context: Context): View {
        val imageView = ImageView(context)
        // Center crop fills the whole view, cutting whichever edges of the thumbnail do not match
        // the view's aspect ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val thumbnailUrl = VideoUrlUtils.getThumbnailUrl((model as VideoPreviewSGVModel).videoUrl)
        // An empty thumbnail URL skips loading, so the view stays blank instead of asking Glide
        // for an empty address.
        if (thumbnailUrl.isNotEmpty()) {
            // Glide loads the image asynchronously, so the view is returned before the thumbnail
            // appears.
            Glide.with(context).load(thumbnailUrl).into(imageView)
        }
        return imageView
    }
}
