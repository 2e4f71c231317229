/*
 * Selection lives only in selectedChoice, which starts as the constructor's value and is replaced
 * on each click. onBindViewHolder derives every row's checked state from it, so a click rebinds
 * the old and new rows rather than toggling buttons directly.
 */
package choicelist

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Single-select list of a choice input: one radio row per choice, [selectedChoice] checked. Picking
 * a row reports it to [listener]. A read-only input cannot be changed.
 */
open class ChoiceListAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceListener,
    private val input: Input,
    private var selectedChoice: Choice?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) : RecyclerView.Adapter<ChoiceListAdapter.ChoiceViewHolder>() {

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(ChoiceRows.radioButton(parent))

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = choices[position]
        holder.radioButton.text = choice.label
        // A null selection checks no row.
        holder.radioButton.isChecked = choice == selectedChoice
        holder.radioButton.isEnabled = !input.readOnly
        themeColorsLiveData.value?.let { ChoiceRows.applyTheme(holder.radioButton, it) }
        // This is a click listener, not a checked-change one, so setting isChecked while binding
        // triggers nothing.
        holder.radioButton.setOnClickListener {
            // When the old choice is not in the list, indexOf gives -1 and only the clicked row is
            // refreshed.
            val previous = selectedChoice?.let { choices.indexOf(it) } ?: -1
            selectedChoice = choice
            if (previous >= 0) notifyItemChanged(previous)
            // bindingAdapterPosition is read at click time, so it gives the row's current position
            // even if it has moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
            listener.onChoiceSelected(choice)
        }
    }

    class ChoiceViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton)
}
