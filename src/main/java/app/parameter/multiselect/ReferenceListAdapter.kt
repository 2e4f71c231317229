/*
 * Binds paged attachment records into checkable rows and tracks which ones the user has picked.
 * submitSelection stores the input whose readOnly flag each later bind reads, then hands the paged
 * list to the diffing base adapter. Each bind draws the record's card, checks the box when
 * selectedChoices holds the record id, and wires clicks to toggleSelection. toggleSelection
 * reports a new list to referenceListActionHandler and then replaces selectedChoices, which
 * updateSelectedChoices can also overwrite from outside.
 */
package app.parameter.multiselect

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ParameterItemBinding
import app.model.ThemeColors
import app.resources2.R
import app.snackbar2.AccessibilityHelpers
import app.theme2.ThemeColorKey
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import javax.inject.Inject
import javax.inject.Provider
import cards.MobileCardsPropertyProvider

/**
 * The adapter used to render reference list items in view
 */
class ReferenceListAdapter @Inject constructor(private val themeColors: Provider<ThemeColors>,
                                               private val appseeAnalyticsTrackerProvider: Provider<@JvmSuppressWildcards AppseeAnalyticsTracker>,
                                               private val mobileCardsPropertyProvider: @JvmSuppressWildcards MobileCardsPropertyProvider)
    : PagedListAdapter<AttachmentListItem, ReferenceListAdapter.ReferenceListViewHolder>(DIFF_CALLBACK) {

    companion object {
        const val SPACING_DP = 8

        /**
         * Items count as the same by reference id, so two references with equal display values
         * are still treated as separate rows by the diff.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentListItem>() {
            override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean {
                return oldItem.record().id == newItem.record().id
            }

            // Contents compare whole records with equals, so a change in any record field makes
            // the diff rebind that row even when its id is unchanged.
            override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean {
                return oldItem.record() == newItem.record()
            }
        }
    }

    /**
     * Must be assigned before the first row click; toggleSelection calls it with no null check, so
     * an unset handler throws UninitializedPropertyAccessException.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler

    /**
     * The input form.
     */
    private var input: Input? = null

    /**
     * Each selection stores the record id as value and the displayValue as label; binds and
     * toggles match rows against value.
     */
    var selectedChoices = mutableListOf<ReferenceListSelection>()

    override fun onBindViewHolder(holder: ReferenceListViewHolder, position: Int) {
        // getItem returns null for a position whose page is not loaded yet, and in that case the
        // holder is left as it was.
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceListViewHolder {
        // attachToRoot is false because RecyclerView itself adds the row view to the parent.
        val binding: ParameterItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.parameter_item, parent, false
        )
        return ReferenceListViewHolder(binding)
    }

    /**
     * Submit the reference list with selection.
     *
     * @param list list with Pagination.
     * @param input selected input.
     */
    fun submitSelection(list: PagedList<AttachmentListItem>, input: Input) {
        // The input is stored before the list is submitted, so rows bound from the new list read
        // its readOnly flag.
        this.input = input
        super.submitList(list)
    }

    /**
     * Update the selected choices.
     *
     * @param selectedChoices selected option.
     */
    internal fun updateSelectedChoices(selectedChoices: MutableList<ReferenceListSelection>) {
        this.selectedChoices = selectedChoices
    }

    /**
     * The view holder used to draw individual reference list items.
     */
    inner class ReferenceListViewHolder(val binding: ParameterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun toggleSelection(item: AttachmentListItem) {
            // Works on a copy, so selectedChoices stays unchanged until the handler has been told.
            val tempList = selectedChoices.toMutableList()

            // A record counts as selected when some selection's value equals its id; find returns
            // the first match, so one entry is removed per click.
            val selection = tempList.find { it.value == item.record().id }

            if (selection != null) {
                tempList.remove(selection)
                // The handler sees the new list before selectedChoices is replaced, so during that
                // call the adapter still holds the old selection.
                referenceListActionHandler.onSelectionsChanged(tempList.toList())
                selectedChoices = tempList
            } else {
                tempList.add(ReferenceListSelection(item.record().id, item.record().displayValue))
                // Added entries are re-sorted by displayValue: selecting Apple while Pear is
                // chosen gives Apple, Pear. Removals keep the order already there.
                if (tempList.size > 1) {
                    tempList.sortWith(compareBy { it.displayValue })
                }
                referenceListActionHandler.onSelectionsChanged(tempList.toList())
                selectedChoices = tempList
            }
        }

        /**
         * Bind individual reference list item to view
         */
        fun bind(item: AttachmentListItem) {
            binding.setParameterState(themeColors.get())

            val isAccessLevelRestricted = item.isRestricted()

            // With no input submitted yet, the row is treated as editable.
            val readOnly: Boolean = input?.readOnly ?: false

            binding.selectCheckBox.isEnabled = !readOnly
            binding.rootLayout.isEnabled = !readOnly

            // Clears the card left by the holder's previous item; otherwise a reused row would
            // stack a second card beside it.
            binding.iconFrame.removeAllViews()

            binding.selectCheckBox.isChecked = selectedChoices.any { it.value == item.record().id }
            binding.selectCheckBox.setTextColor(themeColors.get().dialogTitleColor)

            // The 24-hour flag follows the device setting only when shouldHonorDeviceTimeFormat is
            // true; otherwise cards always get true.
            val container = SGViewFactory.createRootViewWithOptions(binding.iconFrame.context, item.cardLayout().rootView, themeColors, mobileCardsPropertyProvider.isTitleVisible(), mobileCardsPropertyProvider.isSubtitleVisible(), if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(binding.iconFrame.context) else true, analyticsTrackerProvider = appseeAnalyticsTrackerProvider)

            container.applyDecoration(item.record(), ThemeColorKey.toHexMapFromProvider(themeColors))

            binding.iconFrame.addView(container)

            // Listeners are set for selectable rows and cleared otherwise, so a reused holder does
            // not keep the previous item's listeners.
            if (!readOnly && !isAccessLevelRestricted) {
                binding.rootLayout.setOnClickListener {
                    this.toggleSelection(item)
                    // Tapping the row does not reach the checkbox, so its state is flipped by hand
                    // here; a tap on the checkbox flips it on its own, which is why the checkbox
                    // listener only toggles the selection.
                    binding.selectCheckBox.isChecked = !binding.selectCheckBox.isChecked
                }
                binding.selectCheckBox.setOnClickListener {
                    this.toggleSelection(item)
                }
            } else {
                binding.rootLayout.setOnClickListener(null)
                binding.selectCheckBox.setOnClickListener(null)
            }

            // Restricted rows hide the card and checkbox. Other rows set them back to visible, so a
            // reused holder shows them again.
            if (isAccessLevelRestricted) {
                binding.iconFrame.visibility = View.GONE
                binding.selectCheckBox.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.iconFrame.visibility = View.VISIBLE
                binding.selectCheckBox.visibility = View.VISIBLE
                binding.titleView.visibility = View.GONE
            }

            // Configure accessibility delegate to fetch selection status
            ViewCompat.setAccessibilityDelegate(binding.rootLayout, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reporting the row as a CheckBox makes accessibility services announce it as
                    // checkable.
                    info.className = CheckBox::class.java.name
                    // Read when the node is built, so it reflects the current checkbox state
                    // rather than the state at bind time.
                    val checked = binding.selectCheckBox.isChecked
                    AccessibilityHelpers.applyStateDescription(info, checked, host)
                }
            })
        }
    }
}
