/*
 * Shows only the reference records that are currently selected, each as a checkbox row holding a
 * card view built by SGViewFactory, and lets the user remove one by tapping it. selectedChoices
 * holds the selections. Both submit methods merge the given items with currentList, drop repeated
 * record ids, keep only ids found in selectedChoices, sort by display value and submit the result.
 * Deselecting builds a reduced copy of the selections, resubmits through submitItemsWithChoices
 * and reports it via referenceListActionHandler.onSelectionsChanged, so that handler must be
 * assigned before any editable row is clicked.
 */
package app.parameter.multiselect

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ParameterItemBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.theme2.ThemeColorKey
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import cards.MobileCardsPropertyProvider
import timber.log.Timber

class ReferenceListAdapter2 @javax.inject.Inject constructor(
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,

) : ListAdapter<AttachmentListItem, ReferenceListAdapter2.ReferenceListViewHolder>(DIFF_CALLBACK) {

    // Choices currently selected
    var selectedChoices = mutableListOf<ReferenceListSelection>()
    /**
     * Being lateinit, reading it before assignment throws, which happens on the first click of an
     * editable row.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler

    /**
     * While null, rows are treated as editable.
     */
    var input: Input? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentListItem>() {

            override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean {
                // Items are matched by record equality, and contents use the same test, so a
                // matched item is never treated as changed.
                return oldItem.record() == newItem.record()
            }

            override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean {
                return oldItem.record() == newItem.record()
            }
        }
    }

    override fun onBindViewHolder(holder: ReferenceListViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceListViewHolder {
        val binding = DataBindingUtil.inflate<ParameterItemBinding>(
            LayoutInflater.from(parent.context),
            ResourceIds.parameterItem,
            parent,
            false
        )
        return ReferenceListViewHolder(binding)
    }

    inner class ReferenceListViewHolder(private val binding: ParameterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AttachmentListItem) {
            // Theme colors are fetched from the provider on each bind.
            binding.setParameterState(themeColors.get())

            val readOnly = input?.readOnly ?: false

            binding.selectCheckBox.isEnabled = !readOnly
            binding.rootLayout.isEnabled = !readOnly
            // A recycled holder still carries the previous card, so it is removed before the new
            // one is added.
            binding.iconFrame.removeAllViews()
            // Checked when any selection's value equals this record's id; since only selected
            // items are submitted, rows normally show checked.
            binding.selectCheckBox.isChecked = selectedChoices.any { it.value == item.record().id }
            val root = SGViewFactory
                .buildRootContainer(
                    binding.iconFrame.context,
                    item.cardLayout().rootView,
                    themeColors,
                    mobileCardsPropertyProvider.dateFormat(),
                    mobileCardsPropertyProvider.timeFormat(),
                    when {
                        // Uses the device 24-hour setting only when shouldHonorDeviceTimeFormat is
                        // true; otherwise always 24-hour.
                        mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat() -> DateFormat.is24HourFormat(
                            binding.iconFrame.context
                        )
                        else -> true
                    },
                    appseeAnalyticsTracker = appseeAnalyticsTrackerProvider
                )

            // Fills the card with the record's values and the theme colors as a map of hex
            // strings.
            root.applyDecoration(item.record(), ThemeColorKey.toHexMapFromProvider(themeColors))
            binding.iconFrame.addView(root)

            // Click listeners are attached only when the input is editable.
            if (!readOnly) {

                fun deselect() {
                    // Works on a copy, so selectedChoices changes only through
                    // submitItemsWithChoices.
                    val tempList = selectedChoices.toMutableList()
                    //Find the item in our selected list and remove it
                    val selectedSelectionItem =
                        tempList.firstOrNull { it.value == item.record().id }
                    // If this row's id is not among the selections, nothing is resubmitted or
                    // reported and only a log entry is written.
                    selectedSelectionItem?.let {
                        tempList.remove(selectedSelectionItem)
                        // resubmit the items with the remaining choices
                        submitItemsWithChoices(currentList, tempList)
                        referenceListActionHandler.onSelectionsChanged(tempList.toList())
                    } ?: Timber.wtf("An item in the selected item adapter isn't selected? This should never happen")
                }


                // After deselecting, the checkbox is flipped by hand so it reflects the tap at
                // once.
                fun onCheckboxClick(v: View) {
                    deselect()
                    // Row clicks also toggle the checkbox
                    binding.selectCheckBox.isChecked = !binding.selectCheckBox.isChecked
                }


                fun onRadioClick(v: View) {
                    deselect()
                }



                // Both the row and the checkbox remove this item from the selection.
                binding.rootLayout.setOnClickListener(::onCheckboxClick)
                binding.selectCheckBox.setOnClickListener(::onRadioClick)
            }


        }
    }

    /**
     * Filters against the existing selectedChoices, unlike submitItemsWithChoices, which replaces
     * them first.
     */
    fun submitItems(newList: List<AttachmentListItem>) {
        // filters out duplicate entries
        val currentList = currentList
        // distinctBy keeps the first item per id, so an entry from newList wins over one already
        // shown; new [A(1), B(2)] plus current [A'(1), C(3)] gives [A, B, C].
        val newItemsList = newList.toList().plus(currentList).distinctBy { it.record().id }

        // filter only selected items
        val selectedItemList = newItemsList.filter { item ->
            selectedChoices.map { it.value }.contains(item.record().id)

        }

        // With selections for ids 1 and 3, the example above becomes [A, C], then ordered by
        // display value.
        super.submitList(selectedItemList.sortedWith(DisplayValueComparator()))
    }

    fun submitItemsWithChoices(
        newList: List<AttachmentListItem>,
        selectedChoices: MutableList<ReferenceListSelection>
    ) {
        // filters out duplicate entries
        this.selectedChoices = selectedChoices.toMutableList()
        val currentList = currentList
        val newItemsList = newList.toList().plus(currentList).distinctBy { it.record().id }

        // filter only selected items
        val selectedItemList = newItemsList.filter { item ->
            selectedChoices.map { it.value }.contains(item.record().id)

        }

        // The filter uses the new selections, so items whose ids were dropped from them disappear
        // from the list.
        super.submitList(selectedItemList.sortedWith(DisplayValueOrderComparator()))
    }

    /**
     * Orders by display value ascending; compareValues puts a null display value before any
     * non-null one.
     */
    class DisplayValueComparator : Comparator<AttachmentListItem> {
        override fun compare(o1: AttachmentListItem, o2: AttachmentListItem): Int {
            return compareValues(o1.record().displayValue, o2.record().displayValue)
        }
    }

    /**
     * Gives the same ascending order as DisplayValueComparator, with null display values first.
     */
    class DisplayValueOrderComparator : Comparator<AttachmentListItem> {
        override fun compare(o1: AttachmentListItem, o2: AttachmentListItem): Int {
            return compareValues(
                o1.record().displayValue,
                o2.record().displayValue
            )
        }
    }


}
