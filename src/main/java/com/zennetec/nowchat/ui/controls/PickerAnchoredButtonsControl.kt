package com.zennetec.nowchat.ui.controls

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.locale.LocaleStringFormatter
import app.resources.StringIds
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.AnchoredButtonsLayoutBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import javax.inject.Inject

/* A class to create an overlay of buttons anchored to the bottom of its parent view
 * confirm - used to confirm choices >= 1 choices
 * Layout is located at [anchored_buttons_layout.xml]
 */
class PickerAnchoredButtonsControl @Inject constructor(
    val themingManager: ThemingManager,
    val listPickerRepo: ListPickerRepo
) {

    private lateinit var binding: AnchoredButtonsLayoutBinding
    /**
     * Shared by both buttons; each click sets the value, so an observer sees CONFIRM or SKIP once
     * per press rather than on resubscription.
     */
    private val buttonPressedEvent = SingleLiveEvent<PickerAnchoredButtonType>()
    private var handleSingleClick = false
    /**
     * Shared by both buttons, so with handleSingleClick a confirm press also blocks a later skip
     * press until resetClicked is called.
     */
    private var wasClicked = false
    private lateinit var viewLifecycleOwner: LifecycleOwner

    /* Start the setup of buttons - Only need to be called once per instance.
     * Only the visibility needs to be changed afterwards */
    fun configure(
        parentView: ViewGroup,
        buttonText: String,
        handleSingleClick: Boolean = false,
        viewLifecycleOwner: LifecycleOwner
    ): SingleLiveEvent<PickerAnchoredButtonType> {
        this.handleSingleClick = handleSingleClick
        wasClicked = false

        // attachToParent is false here because the root is added by hand just below; passing true
        // as well would add it twice.
        binding = AnchoredButtonsLayoutBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )
        // Must be set before setupButton and setUpLiveDataObservers, which read this lateinit
        // field and would throw if it were unset.
        this.viewLifecycleOwner = viewLifecycleOwner

        // Calling configure again adds a second overlay and registers another set of observers;
        // the layout is only meant to be built once.
        parentView.addView(binding.root)

        setupButton(buttonText)
        setUpLiveDataObservers()

        return buttonPressedEvent
    }

    /* Reset the clicked state */
    fun resetClicked() {
        wasClicked = false
    }

    /* Updates the visibility of the buttons */
    fun updateVisibility(visibilityList: List<PickerAnchoredButtonType>) {
        // An empty list hides the whole overlay; each button's own visibility is still updated
        // below so it is right when the overlay is shown again.
        if (visibilityList.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }

        if (visibilityList.contains(PickerAnchoredButtonType.SKIP)) {
            binding.skipButton.visibility = View.VISIBLE
        } else {
            binding.skipButton.visibility = View.GONE
        }

        if (visibilityList.contains(PickerAnchoredButtonType.CONFIRM)) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
    }

    /* Setup the buttons to match theme and set button actions */
    private fun setupButton(buttonText: String) {
        binding.confirmButton.apply {
            text = buttonText
            // Theme updates are collected against the view lifecycle, so the stroke and text
            // colours follow later theme changes without leaking past the view.
            themingManager.collectThemeWithLifecycle(viewLifecycleOwner.lifecycleScope, viewLifecycleOwner.lifecycle) {
                with(themingManager) {
                    themeButtonTextView(this@apply)
                    strokeColor = ColorStateList.valueOf(this.backgroundPrimary)
                }
            }
            setOnClickListener {
                //ensure double click check is applied for list picker
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true

                buttonPressedEvent.value = PickerAnchoredButtonType.CONFIRM
            }
        }
        // Confirm starts disabled until the selection observer reports at least one chosen option.
        enableConfirmButton(false)

        binding.skipButton.apply {
            text = resources.getString(R.string.snowchat_skip_question)
            themingManager.collectThemeWithLifecycle(viewLifecycleOwner.lifecycleScope, viewLifecycleOwner.lifecycle) {
                with(themingManager) {
                    themeButtonUnselected(this@apply)
                }
            }
            isSelected = false
            isEnabled = true
            setOnClickListener {
                if (handleSingleClick && wasClicked) {
                    NowChatLog.d("Click already handled - ignoring")
                    return@setOnClickListener
                }
                wasClicked = true

                buttonPressedEvent.value = PickerAnchoredButtonType.SKIP
            }
        }
    }

    private fun enableConfirmButton(shouldEnable: Boolean) {
        if (shouldEnable) {
            // Color.parseColor throws IllegalArgumentException if the primary colour string is not
            // a colour it can parse.
            val mainThemeColor = Color.parseColor(themingManager.themeColors.primary)
            binding.confirmButton.setBackgroundColor(mainThemeColor)
            binding.confirmButton.isEnabled = true
        } else {
            val mainThemeColor = Color.parseColor(themingManager.themeColors.primary)
            /* Multiplier to lower transparency of the background color only. */
            val disabledColor =
                Color.argb(64, Color.red(mainThemeColor), Color.green(mainThemeColor), Color.blue(mainThemeColor))
            binding.confirmButton.setBackgroundColor(disabledColor)
            binding.confirmButton.isEnabled = false
        }
    }

    /* Setup live data obervers to check for the multipicker choices and update button states */
    private fun setUpLiveDataObservers() {
        //multi select
        listPickerRepo.selectedOptionsLiveData.observe(viewLifecycleOwner, { selectedOptions ->
            if (selectedOptions.isEmpty()) {
                enableConfirmButton(false)
                updateButtonText(0)
            } else {
                enableConfirmButton(true)
                updateButtonText(selectedOptions.size)
            }
        })
    }

    /* Helper to set the text of the confirm button based on the number of multipicker choices */
    private fun updateButtonText(numberSelected: Int) {
        val result = binding.root.context.let {
            // Zero or one selection uses the single fixed label; from two up, a plural string with
            // the count is used, e.g. 3 gives the "submits" form for 3.
            if (numberSelected < 2) {
                it.resources.getString(StringIds.submit)
            } else {
                LocaleStringFormatter.getQuantityStringSafe(it.resources, R.string.snowchat_submits, numberSelected)
            }

        }
        binding.confirmButton.text = result
    }
}
