/*
 * Shows the string entries of one param value as a list of labelled rows, each with the value text
 * coloured from the theme. Callers set selectedId, then call submitGroupedValues or
 * submitStringValue, which wrap each StringParamValue in a StringParamValueItem that carries that
 * id and a label found in the param's fields. The list is passed to submitList, and each
 * ValueViewHolder binds one item. Edits to a row's text go out through the listener given to
 * setListener.
 */
package com.zennetec.mobilesky.ui.params

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GroupedEntryBinding
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import app.resources2.ResourceIds
import app.model.ThemeColors

class MultiEntryReviewParamValueAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) :
    ListAdapter<StringParamValueItem, MultiEntryReviewParamValueAdapter.ValueViewHolder>(ITEM_CALLBACK) {

    /**
     * Late-initialised, so setListener must run before any row's text changes; otherwise the first
     * afterTextChanged throws UninitializedPropertyAccessException.
     */
    private lateinit var multiEntryParamValueListener: ParamValueListener

    /**
     * Copied into every item built by the submit methods, so it must be set before they are
     * called; -1 means no wrapper has been set yet.
     */
    var selectedId: Int = -1

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val binding = DataBindingUtil.inflate<GroupedEntryBinding>(
            LayoutInflater.from(parent.context),
            ResourceIds.groupedEntryLayout,
            parent,
            false
        )
        return ValueViewHolder(binding)
    }

    fun setListener(listener: ParamValueListener) {
        multiEntryParamValueListener = listener
    }

    /**
     * Entries that are not StringParamValue are dropped, so a grouped value of three entries with
     * two strings yields two rows; an entry with no matching grouped field, or no title, gets an
     * empty label.
     */
    fun submitGroupedValues(param: Param?, groupedParamValue: GroupedParamValue) {
        val wrappedList = mutableListOf<StringParamValueItem>()
        groupedParamValue.value.forEach {
            if (it is StringParamValue) {
                val field = param?.paramField?.groupedFields?.find { f -> f.id == it.id }
                val label = field?.visualization?.title ?: ""
                wrappedList.add(
                    StringParamValueItem(
                        paramValueWrapperId = selectedId,
                        label = label,
                        stringParamValue = it
                    )
                )
            }
        }
        submitList(wrappedList)
    }

    fun submitStringValue(param: Param?, stringParamValue: StringParamValue) {
        val field = param?.paramField?.groupedFields?.find { f -> f.id == stringParamValue.id }
        // The param's own title is used only when no grouped field matches
        val label = if (field != null) {
            field.visualization?.title ?: ""
        } else {
            param?.paramField?.visualization?.title ?: ""
        }
        val wrappedList = listOf(
            StringParamValueItem(
                paramValueWrapperId = selectedId,
                label = label,
                stringParamValue = stringParamValue
            )
        )
        submitList(wrappedList)
    }

    inner class ValueViewHolder(private val binding: GroupedEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var stringParamValueItem: StringParamValueItem
        private val valueWatcher: TextWatcher = ValueTextWatcher()

        /**
         * Holders are recycled, so the item, theme and watcher are reset on every bind rather than
         * once at creation.
         */
        fun bind(stringParamValueItem: StringParamValueItem) {
            this.stringParamValueItem = stringParamValueItem

            binding.themeColors = themeColorsLiveData

            // The watcher is detached while the text is set below, so filling the field from the
            // item is not reported back to the listener as a user edit.
            binding.valueText.removeTextChangedListener(valueWatcher)
            binding.label.text = stringParamValueItem.label

            // An empty value shows a placeholder string instead, but the colour test below still
            // reads the real value, so a placeholder row gets the alternate colour.
            val valueText = stringParamValueItem.stringParamValue.value.ifEmpty {
                itemView.resources.getString(R.string.common_grouped_scan_empty_item)
            }

            with(binding.valueText) {
                text = valueText
                // A non-empty value uses dialogTitleColor and an empty one uses
                // themeColorLowerAltC; while the LiveData holds no value, no colour is set and the
                // view keeps its current one.
                when {
                    stringParamValueItem.stringParamValue.value.isNotEmpty() -> themeColorsLiveData.value?.dialogTitleColor
                    else -> themeColorsLiveData.value?.themeColorLowerAltC
                }?.toInt()?.let { setTextColor(it) }
                addTextChangedListener(valueWatcher)
            }
        }

        private inner class ValueTextWatcher : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Reports the item last bound to this holder with the whole new text, not the
                // changed range.
                multiEntryParamValueListener.onStringParamValueUpdated(stringParamValueItem, s.toString())
            }
        }
    }

    companion object {
        /**
         * Compares whole data-class instances, so any change to the id, label or value makes
         * DiffUtil treat the row as a different item.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<StringParamValueItem>() {
            override fun areItemsTheSame(oldItem: StringParamValueItem, newItem: StringParamValueItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: StringParamValueItem, newItem: StringParamValueItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
