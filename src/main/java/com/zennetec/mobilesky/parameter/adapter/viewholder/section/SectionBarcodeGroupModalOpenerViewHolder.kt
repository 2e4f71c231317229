/*
 * Shows a section whose inputs are filled by a grouped barcode scan. The binding shows the first
 * input, its actions and form, and an entry count: the number of values already stored for that
 * input. While a lifecycle owner exists, the view model's page-count updates refresh that count.
 * When the constructor's open request is set and names this section, binding also opens the group
 * scan after a delay. The companion functions take the holder explicitly and reach its private
 * fields.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.parameter2.ParameterView
import app.binding2.SectionFormBinding
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.utils.ViewUtils
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import app.parameter.page.SectionItem
import app.resources2.ResourceIds

/**
 * Provides bindings for the screen that shows up when it's displaying on group scanning barcodes
 */
internal class SectionBarcodeGroupModalOpenerViewHolder(
    private val binding: SectionFormBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val parameterViewModel: ParameterViewModel,
    private val actionsHandler: ParameterView?,
    private val lifecycleOwner: LifecycleOwner?,
    private val openFirstGroupScan: Pair<Boolean, String>?,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int
) : SectionViewHolder(binding) {

    init {
        // With no lifecycle owner, nothing is observed, so the count changes only when the holder
        // is bound again.
        lifecycleOwner?.let { _ ->
            parameterViewModel.getPageCountLiveData().observe(lifecycleOwner) { p ->
                updateEntryCount(this, p)
            }
        }
    }

    override fun showSectionElement(item: SectionItem.PageSection, showingOnlyInlineInput: Boolean) {
        val section = item.section
        binding.setSection(section)
        binding.setItemData(actionsHandler)

        // Other fields for this view holder
        val inputs = section.inputs
        // Only the first input drives the displayed field, actions and input form. An empty,
        // non-null input list yields no input.
        binding.setInput(inputs?.getOrNull(0))

        // The required marker is shown if any input is mandatory, not only the first one.
        binding.setRequiredFlag(inputs?.any { it?.mandatory == true })
        // The count starts at the zero-entry string. It is replaced only when the first input's
        // stored value is a List; for example, a list of 3 values shows the count formatted with
        // 3.
        var totalEntries = LocaleStringFormatter.getStringFromContext(binding.root.context , R.string.common_multi_entry_count, 0)
        inputs?.getOrNull(0)?.let {
            val value = parameterViewModel.getInputValue(it)
            if (value is List<*>) {
                totalEntries = LocaleStringFormatter.getStringFromContext(binding.root.context , R.string.common_multi_entry_count, value.size)
            }
        }
        binding.validation.text = totalEntries
        binding.setEnabledData(isDarkLiveData)

        val parameterActions = inputs?.getOrNull(0)?.parameterActions
        // The action area is visible only when the view model reports screen actions for the first
        // input's actions.
        binding.setVisibleFlag(parameterViewModel.hasScreenInputActions(parameterActions))
        // The scan opens only when the flag is true and the given name equals this section's name.
        // It is posted to the main-thread handler with a 1000 ms delay.
        if (openFirstGroupScan != null && openFirstGroupScan.first
            && openFirstGroupScan.second == section.name) {
            mainThreadHandler.postDelayed({
                startGroupScan(section, this)
            }, 1000)
        }

        val resources = binding.root.context.resources
        // Clips the input card using the card dimension from resources.
        ViewUtils.clipWithRoundedCorners(binding.inputCard,
            resources.getDimension(ResourceIds.cardDimen),0)
        // Binds the inline form to the first input and its label, passing the adapter position
        // given at construction.
        bindInputForm(
            binding.parameter,
            inputs?.getOrNull(0),
            inputs?.getOrNull(0)?.label,
            parameterViewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        // Applies the pending data-binding changes now, during bind.
        binding.executePendingBindings()
    }

    companion object {
        private fun updateEntryCount(
            viewHolder: SectionBarcodeGroupModalOpenerViewHolder,
            uiUpdate: Pair<String, Int>
        ) {
            // Updates are matched by title text, so an update for another section leaves this
            // holder's count unchanged.
            if (viewHolder.binding.title.text == uiUpdate.first) {
                viewHolder.binding.validation.text = LocaleStringFormatter.getStringFromContext(viewHolder.binding.root.context, R.string.common_multi_entry_count, uiUpdate.second)
            }
        }

        /**
         * Start the group scan for the given section.
         *
         * @param section section for barcode group scan
         */
        private fun startGroupScan(
            section: Section, holder: SectionBarcodeGroupModalOpenerViewHolder
        ) {
            val sectionInputs = section.inputs
            // Does nothing when the section has no input list or no actions handler. Otherwise
            // null inputs are dropped, and a missing max-entries value or label becomes an empty
            // value.
            sectionInputs?.toList()?.let {
                holder.actionsHandler?.showInputList(
                    it.filterNotNull(),
                    section.attributes?.maxEntries.orEmpty(),
                    section.label.orEmpty()
                )
            }
        }
    }
}
