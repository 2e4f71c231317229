package choicelist

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Multi-select list of a choice input: one checkable row per choice. Every check change reports the
 * whole checked set (also choices checked earlier and filtered out of the list now) to [listener].
 * A read-only input cannot be changed.
 */
open class ChoiceAdapter(
    choices: List<Choice>,
    private val listener: ChoiceListener,
    private val input: Input,
    selectedChoices: List<Choice>,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    private var choices: List<Choice> = choices
    private val checked = LinkedHashSet<Choice>(selectedChoices)

    /** The checked choices, in the order they were checked. */
    fun selectedChoices(): Set<Choice> = checked

    /** Shows [choices] instead of the current ones; checks are kept for choices still present. */
    fun updateChoices(choices: List<Choice>) {
        this.choices = choices
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(ChoiceRows.checkBox(parent))

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = choices[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = choice.label
        holder.checkBox.isChecked = choice in checked
        holder.checkBox.isEnabled = !input.readOnly
        themeColorsLiveData.value?.let { ChoiceRows.applyTheme(holder.checkBox, it) }
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checked.add(choice) else checked.remove(choice)
            listener.onSelectionChanged(checked.toList())
        }
    }

    class ChoiceViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox) {
        init {
            checkBox.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
