/*
 * Lists the options of a selection configuration, one text row each. setConfiguration stores the
 * configuration, a copy of its options and the after-tap callback, then redraws every row. Rows
 * are inflated from the configuration's item layout when its root is a TextView, and otherwise
 * built in code. A tap first reports the option to the list picker repo for a multiple selection,
 * then passes it to the configuration, then runs the callback.
 */
package com.zennetec.nowchat.ui.views

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.MarkdownUtils
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The options of an option select view: one row an option (its display value, markdown allowed);
 * a tap hands the option to the configuration's [SelectionConfiguration.itemSelected] and, for a
 * multiple selection, toggles it in the list picker's selection.
 */
class OptionSelectViewAdapter @Inject constructor(
    private val markdownUtils: MarkdownUtils,
    private val themingManager: ThemingManager,
    private val dispatcher: CoroutineDispatcher,
    private val progressViewFactory: ProgressViewBuilderFactory,
    private val listPickerRepo: ListPickerRepo,
    private val resources: Resources
) : RecyclerView.Adapter<OptionSelectViewAdapter.OptionViewHolder>() {

    private var configuration: SelectionConfiguration? = null
    private var options: List<Option<*>> = emptyList()
    private var onClick: () -> Unit = {}

    /** Shows the options of [config]; [onClick] runs after each tap. */
    fun setConfiguration(config: SelectionConfiguration, onClick: () -> Unit) {
        configuration = config
        // Taking a copy keeps the row count fixed until the next call, even if the configuration's
        // collection changes.
        options = config.options.toList()
        this.onClick = onClick
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemLayout = configuration?.itemViewType
        // An inflated layout whose root is not a TextView is discarded in favour of the default
        // view, because the holder needs a TextView.
        val view = itemLayout?.let { LayoutInflater.from(parent.context).inflate(it, parent, false) }
            ?.takeIf { it is TextView } ?: TextView(parent.context).apply {
            // This gives 12 dp of padding on every side, for example 36 px at density 3.0.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return OptionViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        themingManager.themeLinkTextView(holder.textView)
        markdownUtils.showMarkdown(holder.textView, option.displayValue)
        // The listener is set again on each bind, replacing the one left from the row's earlier
        // option.
        holder.textView.setOnClickListener { view ->
            if (configuration?.selectionType == SelectionConfiguration.SelectionType.MULTIPLE) {
                listPickerRepo.optionSelected(option)
            }
            configuration?.itemSelected(view, option)
            onClick()
        }
    }

    override fun getItemCount(): Int = options.size

    class OptionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
