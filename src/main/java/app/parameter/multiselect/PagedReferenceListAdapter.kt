/*
 * Shows a paged list of reference records as single-choice radio rows, each holding a card view
 * built by SGViewFactory from the item's card layout and filled with its record. The one chosen
 * record is kept as selectedId, shared by all rows. A click sets or clears it, calls
 * notifyDataSetChanged so every visible row rebinds its checked state, and reports the result
 * through referenceListActionHandler.onSelectionChanged. submitPagedList stores the Input whose
 * readOnly flag disables clicks, and referenceListActionHandler must be assigned before any
 * enabled row is clicked.
 */
package app.parameter.multiselect

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioItemBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.snackbar2.AccessibilityHelpers
import app.theme2.ThemeColorKey
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.emptyReferenceListSelection
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import cards.MobileCardsPropertyProvider

class PagedReferenceListAdapter @javax.inject.Inject constructor(
	private val themeColors: javax.inject.Provider<ThemeColors>,
	private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>,
	private val mobileCardsPropertyProvider: MobileCardsPropertyProvider
) : PagedListAdapter<AttachmentListItem, PagedReferenceListAdapter.SingleSelectViewHolder>(DIFF_CALLBACK) {

	/**
	 * Id of the single selected record, or null when nothing is selected; each bind compares it
	 * with item.record().id.
	 */
	var selectedId: String? = null
	/**
	 * Being lateinit, reading it before assignment throws, which happens on the first click of an
	 * enabled row.
	 */
	lateinit var referenceListActionHandler: ReferenceListActionHandler
	/**
	 * Set only by submitPagedList; while null, rows are treated as editable.
	 */
	private var input: Input? = null

	companion object {
		private val DIFF_CALLBACK: DiffUtil.ItemCallback<AttachmentListItem> =
			object : DiffUtil.ItemCallback<AttachmentListItem>() {
				// Two items are matched only when they are equal as whole objects.
				override fun areItemsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean {
					return oldItem == newItem
				}

				override fun areContentsTheSame(oldItem: AttachmentListItem, newItem: AttachmentListItem): Boolean {
					// Always false, so every matched item is still counted as changed and rebound
					// when a new list arrives.
					return false
				}
			}
	}

	override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
		// For a PagedList, getItem can return null at a position whose data has not loaded yet;
		// such a row is left as it was.
		val item = getItem(position)
		item?.let {
			holder.bind(item)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
		return SingleSelectViewHolder(
			DataBindingUtil.inflate<RadioItemBinding>(
				LayoutInflater.from(parent.context),
				ResourceIds.radioItem,
				parent,
				false
			)
		)
	}

	/**
	 * The input is stored before the list is submitted, so rows bound from then on read its
	 * readOnly flag.
	 */
	fun submitPagedList(list: PagedList<AttachmentListItem>, input: Input) {
		this.input = input
		super.submitList(list)
	}

	inner class SingleSelectViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {


		fun bind(item: AttachmentListItem) {
			// Restricted items are drawn as header rows: title only, with no card, no radio button
			// and no click handling.
			val isHeader = item.isRestricted()

			val readOnly = input?.readOnly ?: false

			binding.setItem(themeColors.get())
			binding.radioButton.isEnabled = !readOnly
			binding.rootLayout.isEnabled = !readOnly
			// A recycled holder still carries the previous item's card, so it is removed before
			// the new one is added.
			binding.frameLayout.removeAllViews()
			binding.radioButton.isChecked = item.record().id == selectedId
			binding.radioButton.setTextColor(themeColors.get().dialogTitleColor)
			// The 24-hour flag follows the device setting only when shouldHonorDeviceTimeFormat is
			// true; otherwise it is always 24-hour.
			val root = SGViewFactory
				.buildRootContainer(
					binding.frameLayout.context,
					item.cardLayout().rootView,
					themeColors,
					mobileCardsPropertyProvider.dateFormat(),
					mobileCardsPropertyProvider.timeFormat(),
					when {
						mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat() -> DateFormat.is24HourFormat(
							binding.frameLayout.context
						)
						else -> true
					},
					appseeAnalyticsTracker = appseeAnalyticsTrackerProvider
				)

			// Fills the card with the record's values and passes the theme colors as a map of hex
			// strings.
			root.applyDecoration(item.record(), ThemeColorKey.toHexMapFromProvider(themeColors))
			binding.frameLayout.addView(root)


			// Restricted rows and read-only inputs get no click listeners, and any listener the
			// recycled view had before is cleared.
			if (!readOnly && !isHeader) {

				// Selecting the already selected item clears the selection
				fun selectSingleItem() {
					// Tapping the row that is already selected and checked clears the selection
					// and reports emptyReferenceListSelection.
					if (item.record().id == selectedId && binding.radioButton.isChecked) {
						selectedId = null
						referenceListActionHandler.onSelectionChanged(emptyReferenceListSelection())
						notifyDataSetChanged()
					} else {
						// With no display value the id is reported in its place; a record with id
						// "42" and null displayValue is sent as value "42", displayValue "42".
						var displayValue: String? = item.record().displayValue
						selectedId = item.record().id
						// The rebind unchecks the previously selected row, and checking this box
						// directly makes it show as checked at once.
						notifyDataSetChanged()
						binding.radioButton.isChecked = true
						referenceListActionHandler.onSelectionChanged(
							ReferenceListSelection(
								value = item.record().id,
								displayValue = displayValue ?: item.record().id
							)
						)

					}

				}


				fun onRadioButtonClick(v: View) {
					selectSingleItem()
				}


				fun onRowClick(v: View) {
					selectSingleItem()
				}



				// The row and its radio button both run the same select-or-clear step.
				binding.rootLayout.setOnClickListener(::onRadioButtonClick)
				binding.radioButton.setOnClickListener(::onRowClick)

			} else {
				binding.rootLayout.setOnClickListener(null)
				binding.radioButton.setOnClickListener(null)
			}

			// Visibility is set on every bind, so a recycled view does not keep the visibility
			// set by an earlier bind.
			if (isHeader) {
				binding.frameLayout.visibility = View.GONE
				binding.radioButton.visibility = View.GONE
				binding.titleView.visibility = View.VISIBLE
			} else {
				binding.frameLayout.visibility = View.VISIBLE
				binding.radioButton.visibility = View.VISIBLE
				binding.titleView.visibility = View.GONE
			}

			// Reports the row to accessibility services as a radio button, with its checked state
			// read when the node info is built, so it follows the current selection.
			ViewCompat.setAccessibilityDelegate(binding.rootLayout, object: AccessibilityDelegateCompat() {
				override fun onInitializeAccessibilityNodeInfo(
					host: View,
					info: AccessibilityNodeInfoCompat
				) {
					super.onInitializeAccessibilityNodeInfo(host, info)
					info.className = RadioButton::class.java.name
					AccessibilityHelpers.applyStateDescription(
						info = info,
						selected = binding.radioButton.isChecked,
						host = host
					)
				}
			})
		}
	}

}
