/*
 * Shows the currently selected reference-list entries as checkbox rows and lets the user deselect
 * them. submitSelection builds the shown list from the selectedItems field. Each row's click goes
 * through removeSelectedItem, which shrinks selectedItems, resubmits the list and reports the
 * remaining entries to referenceListActionHandler. Rows take no clicks when input is read-only,
 * and their listeners are cleared while offlineModeTracker reports offline mode, so the handler
 * only has to be set before the first online click.
 */
package app.parameter.multiselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.utils.AccessibilityUtils
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import app.binding2.ReferenceListItemBinding
import app.model.ThemeColors
import com.zennetec.lang.R as LangR

class ReferenceListAdapter3 @Inject constructor(
    val themeColors: Provider<ThemeColors>,
    val offlineModeTracker: OfflineModeManager
) : ListAdapter<ReferenceListSelection, ReferenceListAdapter3.SelectionViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Both checks use full equality, so an entry whose display text changes counts as a
         * different item and its row is replaced rather than rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReferenceListSelection>() {
            override fun areItemsTheSame(oldItem: ReferenceListSelection, newItem: ReferenceListSelection): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: ReferenceListSelection, newItem: ReferenceListSelection): Boolean = oldItem == newItem
        }
    }

    /**
     * Its readOnly flag is read on every bind and decides whether rows accept clicks; a null input
     * counts as editable.
     */
    var input : Input? = null
    /**
     * Acts as the value filter for submitSelection: only entries whose value appears here are
     * shown, so it must be updated before resubmitting.
     */
    var selectedItems: List<ReferenceListSelection> = ArrayList()
    /**
     * Used only from row clicks; a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referenceListActionHandler : ReferenceListActionHandler

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder = ReferenceListItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).let {
        SelectionViewHolder(it)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        getItem(position)?.apply(holder::bind)
    }

    fun submitSelection(newSelection: List<ReferenceListSelection>) {
        // Merge the new items with the shown ones, keep only the selected values and sort by display value.
        super.submitList((newSelection.toList() + currentList).toSet()
            .filter {
                // The set drops exact duplicates only, so two entries with the same value but
                // different display text both survive. Example: shown [A, B], new [A] and
                // selectedItems values {A} give ([A] + [A, B]) as {A, B}, filtered to [A].
                selectedItems
                    .map(ReferenceListSelection::value)
                    .contains(it.value)
            }
            .sortedBy { it.displayValue })
    }

    inner class SelectionViewHolder(private val binding: ReferenceListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReferenceListSelection) {
            binding.offline = offlineModeTracker.isOffline()
            binding.themeColors = themeColors.get()
            val readOnly = input?.readOnly ?: false
            binding.checkBox.isEnabled = !readOnly
            // Matches by value, so the box is ticked for every row bound from currentList, since
            // the bound item itself is in that list.
            binding.checkBox.isChecked = currentList.any { it.value == item.value }
            binding.valueText.apply {
                text = item.displayValue
                setTextColor(themeColors.get().dialogTitleColor)
            }
            with(AccessibilityUtils) {
                binding.parameterMultiSelectReferenceListItemContainer.setAccessibilityNodeInfo {
                    // Offline takes priority over the checked state, so screen readers announce
                    // that the selection cannot change rather than selected or unselected.
                    stateDescription = when {
                        offlineModeTracker.isOffline() -> binding.root.context.getString(R.string.list_form_selection_cannot_be_changed_offline)
                        binding.checkBox.isChecked -> binding.root.context.getString(LangR.string.common_selected)
                        else -> binding.root.context.getString(LangR.string.common_unselected)
                    }
                }
            }
            binding.parameterMultiSelectReferenceListItemContainer.contentDescription = binding.valueText.text

            if (!readOnly) {
                // Offline rows have their listeners cleared so a recycled holder cannot keep a
                // click handler from an earlier online bind.
                if (offlineModeTracker.isOffline()) {
                    binding.checkBox.setOnClickListener(null)
                    binding.parameterMultiSelectReferenceListItemContainer.setOnClickListener(null)
                } else {
                    // Call removing item logic if user clicks anywhere on row item but checkbox
                    binding.parameterMultiSelectReferenceListItemContainer.setOnClickListener {
                        removeSelectedItem(item)
                        // Card being clicked changes checked status as a expected behavior
                        binding.checkBox.isChecked = binding.checkBox.isChecked.not()
                    }
                    // The checkbox toggles itself on tap, so only the removal is needed here.
                    binding.checkBox.setOnClickListener { removeSelectedItem(item) }
                }
            }
        }

        /**
         * Removes the first shown entry with the same value, then updates selectedItems, resubmits
         * and notifies the handler, in that order; the resubmit depends on selectedItems already
         * being shrunk. Example: shown [A, B], removing B gives newList [A], and submitSelection
         * filters [A, B] down to [A]. If no entry matches, nothing changes.
         */
        private fun removeSelectedItem(item: ReferenceListSelection) {
            currentList
                .toMutableList()
                .let { newList ->
                    if (newList.any { it.value == item.value }) {
                        newList.first { it.value == item.value }
                            .apply(newList::remove)
                    } else {
                        // This should never happen
                        Timber.w("An item in the selected item adapter isn't selected? This should never happen")
                        return
                    }
                    this@ReferenceListAdapter3.selectedItems = newList
                    submitSelection(newList)
                    // The handler gets newList directly because ListAdapter's currentList is only
                    // updated once the submitted diff completes.
                    referenceListActionHandler.onSelectionsChanged(newList)
                }
        }
    }
}
