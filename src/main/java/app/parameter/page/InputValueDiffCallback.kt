/*
 * Tells a RecyclerView diff which input values are the same item and whether their content
 * changed.
 */
package app.parameter.page

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

internal object InputValueDiffCallback : DiffUtil.ItemCallback<InputValue<InputElement>>() {

    override fun areItemsTheSame(
            oldItem: InputValue<InputElement>,
            newItem: InputValue<InputElement>
    ): Boolean {
        // Identity needs both id and name to match, so a renamed element counts as a new item.
        return oldItem.inputElement.id == newItem.inputElement.id &&
                oldItem.inputElement.name == newItem.inputElement.name
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
            oldItem: InputValue<InputElement>,
            newItem: InputValue<InputElement>
    ): Boolean {
        // Data class equality compares element, value, comment and attachment flag.
        return oldItem == newItem
    }
}
