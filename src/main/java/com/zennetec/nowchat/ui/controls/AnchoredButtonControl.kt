/*
 * Inflates a button into a parent view, themes it, and reports presses through the SingleLiveEvent
 * that configure returns. configure must run before any other method, because they all use the
 * lateinit binding. In single-click mode, only the first click is forwarded until resetClicked
 * clears the flag.
 */
package com.zennetec.nowchat.ui.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.databinding.AnchoredButtonLayoutBinding
import com.zennetec.nowchat.network.ThemingManager

import app.snackbar2.AccessibilityHelpers

internal class AnchoredButtonControl(val themingManager: ThemingManager) {

    private lateinit var binding: AnchoredButtonLayoutBinding
    /**
     * Every configure call returns this same event object, so observers keep receiving clicks
     * after the button is configured again.
     */
    private val buttonPressedEvent = SingleLiveEvent<Any>()
    private var handleSingleClick = false
    private var wasClicked = false
    fun configure(
        parentView: ViewGroup,
        buttonText: String,
        handleSingleClick: Boolean = false,
    ): SingleLiveEvent<Any> {
        this.handleSingleClick = handleSingleClick
        wasClicked = false
        // The view is inflated without attaching, so that addView below is its only attach.
        // Attaching here as well would make addView throw, because the view would already have a
        // parent.
        binding = AnchoredButtonLayoutBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )
        parentView.addView(binding.root)
        setupButton(buttonText)
        return buttonPressedEvent
    }

    fun isVisible(): Boolean  {
        return binding.root.visibility == View.VISIBLE
    }

    fun performClick() {
        binding.anchoredButton.performClick()
    }

    fun updateVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE is used, so the hidden button takes up no layout space.
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun requestAccessibilityFocus() {
        AccessibilityHelpers.requestAccessibilityFocus(binding.root)
    }

    fun resetClicked() {
        wasClicked = false
    }

    private fun setupButton(text: String) {
        with(binding.anchoredButton) {
            this.text = text
            themingManager.themeButtonTextView(this)
            setOnClickListener {
                // In single-click mode only the first click is forwarded until resetClicked()
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true
                // The clicked View itself is posted as the event value.
                buttonPressedEvent.value = it
            }
        }
    }
}
