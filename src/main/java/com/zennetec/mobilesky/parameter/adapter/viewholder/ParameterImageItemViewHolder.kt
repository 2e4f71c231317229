/*
 * Shows an image descriptive element. Each bind sets the label, size, scaling and placeholders. It
 * then either shows the error view for a missing URL, or starts a colour-pulsing placeholder and
 * asks the image view to load the URL. The load listener ends the pulse and chooses between the
 * image frame and the error view. A tap opens the URL in a full-screen preview. The pulse animator
 * is held in a field so that a new start, a successful load or a failure can end it.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import app.binding2.ImageItemBinding2
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources2.OfflineModeManager
import app.resources2.ResourceIdTable
import app.resources2.ResourceIdTableTwo
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.ImageDelegate
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.visible as show
import com.zennetec.sdk.utils.ColorParser
import logging.Logging

class ParameterImageItemViewHolder(
    val binding: ImageItemBinding2,
    private val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler,
    private val offlineModeTracker: OfflineModeManager,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDark: LiveData<Boolean>
) : DescriptiveElementViewHolder( binding ) {

    /**
     * Null whenever no pulse is running; stopLoadingAnimation clears it.
     */
    private var loadingAnimator: ValueAnimator? = null
    /**
     * Without a view model it observes a fresh, empty MutableLiveData, so no input names reach it.
     */
    private val shimmerController = ClientScriptAffectedInputViewHolder<DescriptiveElement>(
        shimmerView = binding.shimmerView,
        offlineModeTracker = offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        affectedInputsLiveData = viewModel?.getInputNames() ?: MutableLiveData(),
        lifecycleOwner = this,
        binding = binding
    )

    override fun bindInput(
        inputValue: InputValue<DescriptiveElement>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        shimmerController.setInputValue(inputValue)
        val element = inputValue.inputElement
        val url = inputValue.value as? String
        binding.element = element
        binding.shimmerController = shimmerController
        binding.offlineMode = offlineModeTracker.isOffline()

        // True only when inline is explicitly false. For example, inline=false gives true, while
        // inline=true, a null inline or null attributes all give false. Pending focus is requested
        // only in the true case.
        val inlineDisplay = element.attributes?.inline == false
        if(inlineDisplay) {
            super.focusIfPending(element, viewModel, mainThreadHandler)
        }
        binding.inline = inlineDisplay
        binding.aloneInPage = isInputAloneInPage

        val label = element.label
        // The label is hidden for both a null and an empty string.
        binding.label.visibility = if ( label.isNullOrEmpty() ) View.GONE else View.VISIBLE
        binding.themeColors = themeColorsLiveData
        binding.isDark = isDark
        binding.imageView.setPlaceholder(ResourceIdTableTwo.imagePlaceholder)
        binding.imageView.setErrorDrawable(ResourceIdTableTwo.imagePlaceholder)
        val cornerRadius = ResourceIdTable.imageCornerRadius.let { binding.root.context.resources.getDimension(it).toInt() }
        binding.imageView.setCornerRadius(cornerRadius)
        // The same LayoutParams object goes to the image and to the loading view, so both take the
        // pixel height converted from mediaHeight.
        element.attributes?.mediaHeight?.let { mediaHeight ->
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ColorParser.toPixels(binding.root.context, mediaHeight.toFloat())
            )
            binding.imageView.layoutParams = layoutParams
            binding.loadingAnimationView.layoutParams = layoutParams
            binding.imageView.setImageSize(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight.toInt())
        }
        // Scaling is applied on every bind because a recycled view keeps the previous element's
        // scale type.
        applyScaling(element.attributes?.scaling)
        element.attributes?.alternativeText?.let { alternativeText ->
            binding.imageView.contentDescription = alternativeText
        }
        // A null, empty or non-string value skips loading and shows the error view at once.
        if (url.isNullOrEmpty()) {
            stopLoadingAnimation()
            showError(true)
        } else {
            startLoadingAnimation()
            binding.imageView.setImageModel(UrlModel(url))
        }
        val mergeWithNext = (element.attributes?.mergeWithNextUIElement)
        applyMargins(binding.itemParameterImageContainer, mergeWithNext, lastInGroup)
        // The listener is replaced on every bind. Both outcomes stop the pulse and decide which of
        // the image frame and the error view is visible.
        binding.imageView.setLoadListener(object : ImageDelegate.LoadListener {
            override fun onError(e: Exception?) {
                // On failure the image height is set to the error height dimension before the
                // error view is shown.
                binding.imageView.layoutParams.height = ResourceIdTable.imageErrorHeight.let{ binding.root.resources.getDimension(it).toInt()}
                showError(true)
                stopLoadingAnimation()
                Logging.Logger.error("Failed to load input image "+e?.message)
            }

            override fun onComplete() {
                showError(false)
                stopLoadingAnimation()
                Logging.Logger.info("input image loaded successfully")
            }
        })
        binding.imageView.setOnClickListener {
            // With a null URL the tap does nothing.
            url?.let {  PreviewMediaActivity.start(binding.root.context, UrlModel(url), PreviewMediaActivity.MediaItem.IMAGE) }
        }
        binding.executePendingBindings()
    }
    /**
     * After each call exactly one of the image frame and the error view is visible.
     */
    private fun showError(isError: Boolean) {
        if (isError) {
            binding.imageFrame.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
        } else {
            binding.imageFrame.visibility = View.VISIBLE
            binding.errorView.visibility = View.GONE
        }
    }
    /**
     * With no animator held, this only hides the loading view. Ending the animator and removing
     * its listeners stops further background updates before the reference is dropped.
     */
    private fun stopLoadingAnimation() {
        binding.loadingAnimationView.hide()
        loadingAnimator?.run {
            end()
            removeAllUpdateListeners()
            loadingAnimator = null
        }
    }
    /**
     * The match ignores case, so "Fit" or "FIT" give FIT_CENTER. A null or any other value gives
     * CENTER_CROP with the FACE_CROP transformation.
     */
    private fun applyScaling(scaling: String?) {
        if (scaling?.lowercase() == "fit") {
            binding.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            binding.imageView.setTransformation(ImageDelegate.ImageTransformation.FIT_CENTER)
        } else {
            binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            binding.imageView.setTransformation(ImageDelegate.ImageTransformation.FACE_CROP)
        }
    }
    /**
     * Ending any running pulse first keeps at most one animator per holder. The loading view is
     * shown even when the colours are missing and no pulse starts.
     */
    private fun startLoadingAnimation() {
        stopLoadingAnimation()
        binding.loadingAnimationView.show()
        // If theme colors are not yet available no animation is started.
        val fromColor = themeColorsLiveData.value?.dialogBackgroundColor
        val toColor = themeColorsLiveData.value?.shimmerHighlightColor
        if (fromColor == null || toColor == null) return
        // Any previous animator has been ended above before a new one is created.
        loadingAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            fromColor,
            toColor
        ).apply {
            // With REVERSE and INFINITE, the colour goes from the dialog background to the shimmer
            // highlight in 1000 ms and back in another 1000 ms, repeating until it is stopped.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                binding.loadingAnimationView.setCardBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    companion object {
        const val sizeUnit = 8
    }
}
