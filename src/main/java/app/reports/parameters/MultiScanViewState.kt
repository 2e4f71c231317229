package app.reports.parameters

import app.parameter.page.InputValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Screen state of the multi (group) barcode scan sheet. barcodeList holds one group of inputs per
 * scanned item; the last group is the blank one being filled, so the completed groups are all but
 * the last one. refreshListFlag.first flips on every list refresh (so that equal lists still emit),
 * .second tells whether to scroll.
 */
data class MultiScanViewState(
    val barcodeList: List<List<InputValue<Input>>> = emptyList(),
    val refreshListFlag: Pair<Boolean, Boolean> = false to false,
    val isInScanState: Boolean = false,
    /** A BottomSheetBehavior state (3 = expanded, 4 = collapsed). */
    val bottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED,
    val inputNameFocused: String? = null,
    val isFirstLoad: Boolean = true,
    val isFromGroupScan: Boolean = false,
    @get:JvmName("getAllInputsAreReadOnly")
    val isAllInputsAreReadOnly: Boolean = false,
    val toolbarTitle: String = "",
    val maxEntries: Int = Int.MAX_VALUE,
) {
    val setBottomSheetState: Int
        get() = bottomSheetState

    private val completedGroups: List<List<InputValue<Input>>>
        get() = barcodeList.dropLast(1)

    fun isMaxEntriesReached(): Boolean = completedGroups.size >= maxEntries

    val isMaxScanNumberReached: Boolean
        get() = isMaxEntriesReached()

    /** The scanner runs while the scan tab is shown and the limit is not reached. */
    val isScannerResumed: Boolean
        get() = isInScanState && !isMaxEntriesReached()

    /** Index of the first input of the last group that has no value yet, -1 when none. */
    fun findFirstBlankInputIndex(): Int =
        barcodeList.lastOrNull()?.indexOfFirst { it.value?.toString().isNullOrBlank() } ?: -1

    /** Values of the most recently completed group. */
    val lastScanText: String
        get() = completedGroups.lastOrNull()
            ?.mapNotNull { it.value?.toString()?.takeIf { value -> value.isNotBlank() } }
            ?.joinToString(", ")
            .orEmpty()

    val isLastScanDeleteButtonShow: Boolean
        get() = completedGroups.isNotEmpty() && !isAllInputsAreReadOnly

    val showLastScanContainer: Boolean
        get() = isInScanState && completedGroups.isNotEmpty()

    val reviewNumberString: String
        get() = completedGroups.size.toString()

    /** Position of the focused input in the flattened list, -1 when none is focused. */
    val currentSelectedIndex: Int
        get() = inputNameFocused?.let { name ->
            barcodeList.flatten().indexOfLast { it.inputElement.name == name }
        } ?: -1
}
