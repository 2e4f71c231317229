/*
 * Shows one video cell inside a server-driven layout, either playing it or showing an error panel
 * in its place. Binding runs in a fixed order. bindDecorationItem turns a decoration item's lists
 * into id-keyed maps. bindFromMaps then picks this view's cell and override style from those maps,
 * and applyStyles calls updateVideo. updateVideo reads the URL from the cell and chooses one of
 * three outcomes: the unavailable error, the invalid-URL error or playback. Each outcome switches
 * visibility between the video container and the error layout. The binding is created in
 * createView, which has to run before any method that touches binding.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zennetec.sdk.DrawableRes
import com.zennetec.sdk.R
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import com.zennetec.sdk.utils.NetworkSecurityUtils
import com.zennetec.mobilesky.utils.UrlUtils2
import com.zennetec.sdk.databinding.VideoViewBinding
import app.model.ThemeColors
import com.zennetec.sdk.ui.videoplayer.NoOpListener

internal class VideoSGVView(
    context: Context?,
    videoSGVModel: VideoSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: javax.inject.Provider<ThemeColors>,
) : SGVBaseView(
    context,
    videoSGVModel,
    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {
    lateinit var binding: VideoViewBinding
    private var videoUrl: String? = null
    var playerListener: NoOpListener? = null

    fun setVideoPlayStateListener(listener: NoOpListener?) {
        playerListener = listener
    }
    private var featureEnabled = false
    /**
     * Starts as FULL but is overwritten from the cell on each playVideo call, where it may become
     * null; the player then receives FULL in its place.
     */
    private var playbackMode: MediaModel.PlaybackMode? = MediaModel.PlaybackMode.FULL

    override fun createView(context: Context): View {
        // Inflated with no parent, so the root's XML layout_ attributes are dropped and its layout
        // params are whatever is assigned later, which the error methods read for their height
        // check.
        binding = VideoViewBinding.inflate(LayoutInflater.from(context), null, false)
        featureEnabled = RestClient.getInstance().isSecureConnection()
        return binding.root
    }

    override fun applyLayoutParams() {
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun setClickListener(onClickListener: View.OnClickListener?) {
        binding.root.setOnClickListener(onClickListener)
    }

    /**
     * Narrows the base model; a ClassCastException follows if the base holds anything other than a
     * VideoSGVModel.
     */
    override fun getModel(): VideoSGVModel {
        return super.getModel() as VideoSGVModel
    }

    override fun bindFromMaps(
        cells: Map<String, Cell>?,
        overrideStyles: Map<String, OverrideStyle>?,
        themeMap: Map<String, String>
    ) {
        // Missing maps or keys leave cell or overrideStyle null; a null cell gives a null URL,
        // which updateVideo sends to the unavailable error.
        cell = cells?.get(cellId)
        overrideStyle = overrideStyles?.get(modelId)
        applyStyles()
    }

    override fun bindDecorationItem(
        sgvDecorationItem: SGVDecorationItem?,
        themeMap: Map<String, String>
    ) {
        // Duplicate ids keep the last entry, and styles without an id are dropped; a null item
        // yields null maps, which bindFromMaps treats as no match.
        val cells = sgvDecorationItem?.cells?.associateBy { it.id }
        val overrideStyles = sgvDecorationItem?.overrideStyles?.mapNotNull { style -> style.id?.let { it to style } }?.toMap()
        bindFromMaps(cells, overrideStyles, themeMap)
    }

    override fun applyStyles() {
        super.applyStyles()
        updateVideo()
    }

    private fun showInvalidUrlError() {
        binding.videoContainer.visibility = View.INVISIBLE
        // Height is in pixels from the layout params; MATCH_PARENT (-1) and WRAP_CONTENT (-2) fall
        // outside 1..107 and keep the icon, while a fixed 80 hides it.
        if (binding.root.layoutParams.height in 1..107) {
            // Small views show only the message, without the icon
            binding.errorIcon.visibility = View.GONE
        } else {
            binding.errorIcon.setImageResource(DrawableRes.ic_video_invalid_url)
        }
        binding.errorMessage.setText(R.string.video_url_invalid_error_msg)
        binding.errorLayout.visibility = View.VISIBLE
    }

    private fun showUnavailableError() {
        binding.videoContainer.visibility = View.INVISIBLE
        if (binding.root.layoutParams.height in 1..107) {
            // Small views show only the message, without the icon
            binding.errorIcon.visibility = View.GONE
        } else {
            binding.errorIcon.setImageResource(DrawableRes.ic_video_unavailable)
        }
        binding.errorMessage.setText(R.string.video_unavailable_err_msg)
        binding.errorLayout.visibility = View.VISIBLE

        binding.videoView.loadVideo(videoUrl)
    }

    private fun updateVideo() {
        videoUrl = (cell as? MediaCell)?.media?.url?.redirectURL
        val isSecure = UrlUtils2.isValidUrl(videoUrl)
        // The unavailable checks come first, so a null URL or a network that NetworkSecurityUtils
        // reports as not secure shows that error before URL validity is tested; only a URL passing
        // UrlUtils2.isValidUrl reaches playVideo.
        if (featureEnabled ||
            (context != null && !NetworkSecurityUtils.isNetworkSecure(context)) ||
            videoUrl == null) {
            showUnavailableError()
        } else if (!isSecure) {
            showInvalidUrlError()
        } else {
            playVideo()
        }
    }

    private fun playVideo() {
        binding.videoContainer.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE

        playbackMode = (cell as? MediaCell)?.media?.playbackMode

        binding.videoView.playVideo(
            videoUrl = videoUrl,
            parentKey = text,
            playbackMode = playbackMode ?: MediaModel.PlaybackMode.FULL
        )
    }
}
