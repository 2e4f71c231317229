/*
 * Binds one attachment card in an input-action list. It sets the numbered title and theme data,
 * starts a pulsing shimmer while the image loads, and then loads either a remote URL through the
 * offline loader or a local URI directly into the image view. A listener created for each bind
 * shares a Ref holder with the shimmer helpers, so whichever load outcome arrives can stop the
 * exact animator that bind started. The same listener writes isLoading and isFailed back onto the
 * item, and those flags gate the tap handler, which opens the remote URL or first copies the local
 * file into the cache. A WeakHashMap keyed by shimmer view cancels an older animator when a
 * recycled card is bound again.
 */
package com.zennetec.mobilesky.parameter.input.inputActions

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.input.inputActions.InputAction.InputActionError
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.ImageDelegate
import com.zennetec.sdk.utils.ViewUtils
import app.binding2.ItemCardBinding
import inputactions.AttachmentItem
import inputactions.InputActionAttachmentAccessibility
import inputactions.InputActionAttachmentListener
import javax.inject.Inject
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.locale.LocaleStringFormatter
import logging.Logger
import app.model.ThemeColors

class InputActionAttachmentViewHolderBinder @Inject constructor(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkThemeLiveData: LiveData<Boolean>,
    private val inputActionAttachmentCache: InputActionAttachmentCache,
    private val inputActionAttachmentAccessibility: InputActionAttachmentAccessibility,
    private val offlineAttachmentUtils: OfflineImageLoader
) {
    /**
     * Tracks the running animator for each shimmer view so that a rebind of the same view cancels
     * the previous one; weak keys let detached views be garbage-collected without an explicit
     * removal.
     */
    private val activeShimmerAnimators = WeakHashMap<View, ValueAnimator>()

    companion object {
        // This is only reachable for local items, because bind hides the delete icon whenever
        // backend data is present.
        private fun onRemoveClicked(
            listener: InputActionAttachmentListener,
            item: AttachmentItem,
            view: View
        ) {
            listener.removeItem(item)
        }

        private fun onAttachmentClicked(
            item: AttachmentItem,
            lifecycleOwner: LifecycleOwner,
            listener: InputActionAttachmentListener,
            binder: InputActionAttachmentViewHolderBinder,
            view: View
        ) {
            // Taps do nothing until onComplete has cleared isLoading, and nothing while isFailed
            // is set, so a card that is still shimmering or showing the error view opens nothing.
            if (!item.isLoading && !item.isFailed) {
                // The cache copy may suspend, so it runs in the owner's lifecycle scope and is
                // cancelled when that lifecycle is destroyed.
                lifecycleOwner.lifecycleScope.launch {
                    if (item.attachmentsDataFromBackend != null) {
                        listener.showRemoteAttachment(UrlModel(url = item.attachmentsDataFromBackend.attachmentUrl))
                    } else {
                        // Local URIs are copied into the attachment cache first, and the viewer
                        // receives the cached file's absolute path rather than the original URI.
                        binder.inputActionAttachmentCache.addFile(item.imageUri)
                            .onSuccess { fileFromCache -> listener.showLocalAttachment(fileFromCache.absolutePath) }.onFailure {
                                // Failures are ignored
                                when (it) {
                                    InputActionError.CouldNotCopyFile -> {
                                    }

                                    InputActionError.MissingContext -> {
                                    }

                                    else -> {
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    fun bind(
        binding: ItemCardBinding,
        item: AttachmentItem,
        listener: InputActionAttachmentListener,
        lifecycleOwner: LifecycleOwner
    ) {
        // Adding shimmer animator as an objectRef, so that it can be adjusted based on internal states.
        val shimmerAnimator = Ref.ObjectRef<ValueAnimator?>()
        binding.titleView.text = LocaleStringFormatter.getStringFromResources(
            binding.root.context.resources, R.string.parameter_screen_attachment_number, item.number
        )
        binding.setThemeData(themeColorsLiveData)
        binding.setEnabledData(isDarkThemeLiveData)

        // One listener per bind captures this item, binding and shimmer holder. Both outcomes stop
        // the shimmer, but only failure reveals the error view and marks the item failed, which
        // blocks taps.
        val callback = object : ImageDelegate.Listener {
            override fun onFailed(e: Exception) {
                hideShimmerView(binding, shimmerAnimator)
                ViewUtils.show(binding.errorView)
                item.isFailed = true
                Logger.error("nowImageView onFailed. item.imageUri = ${item.imageUri}, item.attachmentsDataFromBackend.attachmentUrl = ${item.attachmentsDataFromBackend?.attachmentUrl}")
            }

            override fun onComplete() {
                Logger.info("nowImageView onComplete. item.imageUri = ${item.imageUri}, item.attachmentsDataFromBackend.attachmentUrl = ${item.attachmentsDataFromBackend?.attachmentUrl}")
                hideShimmerView(binding, shimmerAnimator)
                item.isFailed = false
                item.isLoading = false
            }
        }

        // This runs before the load starts, so the item is marked loading, any error view left
        // from an earlier bind is hidden, and the shimmer is running before a listener callback
        // can fire.
        showErrorState(binding, item, this, shimmerAnimator)
        // Items with backend data load remotely through the offline loader. Other items set the
        // listener on the view before the URI, so the local load reports to it.
        if (item.attachmentsDataFromBackend != null) {
            offlineAttachmentUtils.loadImageWithListener(binding.logoView, callback, UrlModel(url = item.attachmentsDataFromBackend.attachmentUrl))
        } else {
            binding.logoView.setLoadListener(callback)
            binding.logoView.setImageUri(item.imageUri)
        }
        // Attachments that came from the backend cannot be deleted from this card; only locally
        // picked ones show the icon.
        binding.deleteIcon.isVisible = item.attachmentsDataFromBackend == null
        binding.deleteIcon.setOnClickListener {
            onRemoveClicked(listener, item, it)
        }
        binding.logoView.setOnClickListener {
            onAttachmentClicked(item, lifecycleOwner, listener, this, it)
        }
        inputActionAttachmentAccessibility.setDescription(binding, item.number)
    }

    /**
     * Resets the card to its loading state: it flags the item as loading and not failed, hides the
     * error view and shows the animated shimmer.
     */
    private fun showErrorState(
        binding: ItemCardBinding, item: AttachmentItem, binder: InputActionAttachmentViewHolderBinder, shimmerAnimator: Ref.ObjectRef<ValueAnimator?>
    ) {
        ViewUtils.hide(binding.errorView)
        item.isLoading = true
        item.isFailed = false
        ViewUtils.show(binding.shimmerView)
        startShimmerAnimation(binder, shimmerAnimator, binding)
    }

    private fun hideShimmerView(binding: ItemCardBinding, shimmerAnimator: Ref.ObjectRef<ValueAnimator?>) {
        cancelShimmerAnimator(shimmerAnimator)
        ViewUtils.hide(binding.shimmerView)
    }

    private fun startShimmerAnimation(
        binder: InputActionAttachmentViewHolderBinder, shimmerAnimator: Ref.ObjectRef<ValueAnimator?>, binding: ItemCardBinding
    ) {
        // Both colours are null while the theme LiveData has no value yet, and the shimmer then
        // stays without animation.
        val colorFrom = binder.themeColorsLiveData?.value?.dialogBackgroundColor
        val colorTo = binder.themeColorsLiveData?.value?.themeColorLowerAltL
        // Any animator still registered for this view, such as one from a previous item bound to a
        // recycled card, is stopped before the colour check, so even a bind without theme colours
        // leaves no stale animation.
        activeShimmerAnimators.remove(binding.shimmerView)?.let { oldAnimator ->
            oldAnimator.removeAllUpdateListeners()
            oldAnimator.cancel()
        }
        if (colorFrom == null || colorTo == null) return
        // Example: with a duration of 1000 and REVERSE mode, the background blends from
        // dialogBackgroundColor to themeColorLowerAltL in one second and back in the next, a
        // two-second pulse that repeats until it is cancelled.
        val newAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = 1000 // Duration in milliseconds
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator -> applyShimmerColor(binding, animator) }
        }
        newAnimator.start()
        // The animator is stored in both the per-bind holder, for the load callbacks, and the
        // per-view map, for the next rebind.
        shimmerAnimator.element = newAnimator
        activeShimmerAnimators[binding.shimmerView] = newAnimator
    }

    private fun applyShimmerColor(binding: ItemCardBinding, animator: ValueAnimator) {
        // ArgbEvaluator yields packed ARGB Ints, so this cast matches the colour values passed to
        // ofObject.
        val color = animator.animatedValue as Int
        binding.shimmerView.setBackgroundColor(color)
    }

    private fun cancelShimmerAnimator(shimmerAnimator: Ref.ObjectRef<ValueAnimator?>) {
        // end() stops the infinite loop, then the listeners are removed and the holder is cleared,
        // so a later outcome callback finds null and does nothing.
        shimmerAnimator.element?.end()
        shimmerAnimator.element?.removeAllUpdateListeners()
        shimmerAnimator.element = null
    }
}
