/*
 * Shows up to six tappable chips built from a list of labels and forwards chip, subtitle and value
 * taps to a listener. Chips are built only once the injected theme LiveData holds a value. Each
 * theme emission builds the chips if there are none yet, then recolors the binding, every chip and
 * the two drawables. Labels are read only when the view is created and on later theme emissions,
 * so setLabels must be called before the view exists. An empty label list hides the title and
 * calls onClose.
 */
package com.zennetec.mobilesky.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.InputChipGroupBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.google.android.material.chip.Chip
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Shows the image recognition prompts as chips and reports the user's choices to a [ModalListener].
 */
class ImageRecognitionModalFragment : DaggerFragment() {

    /**
     * Listener for user interactions in the modal.
     */
    interface ModalListener {
        fun onEdit()
        fun onDone()
        fun onPromptSelected(text: String)
        fun onClose()
    }

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Every callback is called through a safe call, so with no listener set, taps do nothing.
     */
    private var listener: ModalListener? = null
    private var labels: List<String> = emptyList()
    lateinit var binding: InputChipGroupBinding

    /**
     * Sets the listener for modal interactions.
     */
    fun setListener(listener: ModalListener) {
        this.listener = listener
    }

    /**
     * Sets the labels for the prompt chips.
     */
    fun setLabels(labels: List<String>) {
        this.labels = labels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.inputChipGroup, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The theme may still be null here; the observer sets it again on each emission.
        binding.setItem(themeColorsLiveData.value)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLabelChips()
        setupClickListeners()
        themeColorsLiveData.observe(viewLifecycleOwner) {
            // This covers the case where no theme existed when the view was created. For example,
            // with three labels and a null theme, the title shows with zero chips, and the first
            // emission builds all three.
            if (binding.chipGroup.childCount == 0 && labels.isNotEmpty()) updateLabelChips()
            applyThemeColors(it)
        }
    }

    private fun updateLabelChips() {
        if (labels.isEmpty()) {
            binding.chipGroup.removeAllViews()
            binding.titleView.visibility = View.GONE
            // Only onViewCreated reaches this branch, because the observer calls updateLabelChips
            // only when labels is not empty.
            listener?.onClose()
        } else {
            binding.chipGroup.removeAllViews()
            binding.titleView.visibility = View.VISIBLE
            // With no theme loaded yet, the title is shown but no chips are built; the first theme
            // emission creates them.
            themeColorsLiveData.value ?: return

            for (label in labels) {
                val chip = Chip(context)
                chip.text = label
                applyChipText(chip)
                applyChipBackground(chip)
                applyChipStroke(chip)
                // Each closure captures its own loop label, so every chip reports its own text.
                chip.setOnClickListener {
                    listener?.onPromptSelected(label)
                }
                // At most six chips are shown
                if (binding.chipGroup.childCount == 6) break
                binding.chipGroup.addView(chip)
            }
        }
    }

    private fun setupClickListeners() {
        // A tap on the subtitle means edit, and a tap on the value means done.
        binding.subtitleView.setOnClickListener {
            listener?.onEdit()
        }
        binding.valueView.setOnClickListener {
            listener?.onDone()
        }
    }

    private fun applyChipBackground(chip: Chip) {
        val currentTheme = themeColorsLiveData.value ?: return
        // This single state entry matches only unchecked chips, so the color applies while a chip
        // is unchecked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            currentTheme.dialogBackgroundColor
        )
        chip.chipBackgroundColor = android.content.res.ColorStateList(states, colors)
    }

    private fun applyChipStroke(chip: Chip) {
        val currentTheme = themeColorsLiveData.value ?: return
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            currentTheme.positiveButtonTextColor
        )
        chip.chipStrokeColor = android.content.res.ColorStateList(states, colors)
    }

    private fun applyChipText(chip: Chip) {
        val currentTheme = themeColorsLiveData.value ?: return
        chip.setTextColor(currentTheme.positiveButtonTextColor)
    }

    private fun applyThemeColors(currentTheme: ThemeColors) {
        binding.setItem(currentTheme)

        // Children that are not chips are skipped by the safe cast.
        binding.chipGroup.forEach { child ->
            val chip = child as? Chip
            if (chip != null) {
                applyChipText(chip)
                applyChipStroke(chip)
                applyChipBackground(chip)
            }
        }

        val drawableTint = currentTheme.dialogTitleColor
        // Only the start drawable is tinted; a null entry is skipped by the safe call.
        binding.subtitleView.compoundDrawablesRelative.firstOrNull()?.setTint(drawableTint)
        binding.valueView.compoundDrawablesRelative.firstOrNull()?.setTint(drawableTint)
    }

    companion object {
        /**
         * Creates a new instance of [ImageRecognitionModalFragment].
         */
        fun newInstance(
            listener: ModalListener
        ): ImageRecognitionModalFragment {
            // Only the listener is set, so labels stay empty unless setLabels is called before the
            // view is created.
            return ImageRecognitionModalFragment().apply {
                setListener(listener)
            }
        }
    }
}
