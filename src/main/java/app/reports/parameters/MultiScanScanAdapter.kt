package app.reports.parameters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.HeaderBinding3
import app.model.ThemeColors
import app.parameter.page.InputValue
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.MultiGroupScanViewHolder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The "Scan" list of the multi-group barcode sheet: one row per visible input of the group being
 * scanned. Row actions go to [listener], the sheet's view model.
 */
class MultiScanScanAdapter(
    private val themeColors: ThemeColors
) : ListAdapter<InputValue<Input>, MultiGroupScanViewHolder>(ParameterDiffCallback) {

    var listener: BarcodeMultiScanViewModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiGroupScanViewHolder =
        MultiGroupScanViewHolder(
            HeaderBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            themeColors
        )

    override fun onBindViewHolder(holder: MultiGroupScanViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
