package app.reports.parameters

import androidx.recyclerview.widget.DiffUtil
import app.parameter.page.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/** Compares report parameter inputs by name and by content. */
object ParameterDiffCallback : DiffUtil.ItemCallback<InputValue<Input>>() {

    /**
     * Items match on input name alone, so two inputs sharing a name are treated as one item and
     * only their contents are compared.
     */
    override fun areItemsTheSame(oldItem: InputValue<Input>, newItem: InputValue<Input>): Boolean {
        return oldItem.inputElement.name == newItem.inputElement.name // The names should be the same
    }

    override fun areContentsTheSame(oldItem: InputValue<Input>, newItem: InputValue<Input>): Boolean {
        return oldItem == newItem
    }
}
