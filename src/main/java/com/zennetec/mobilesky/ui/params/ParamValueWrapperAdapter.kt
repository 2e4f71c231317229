/*
 * Lists the value wrappers of one param. Each row is a swipeable entry that holds a nested list
 * driven by its own MultiEntryReviewParamValueAdapter. Binding a wrapper sets its id on the nested
 * adapter and submits the wrapper's grouped or single string value. Row clicks and nested text
 * edits both go to the single ParamValueListener passed in. All rows share the same param and one
 * SwipeManager instance.
 */
package com.zennetec.mobilesky.ui.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ParamEntryBinding
import com.zennetec.mobilesky.ui.utils.SwipeManager
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import app.resources2.ResourceIds
import app.model.ThemeColors

class ParamValueWrapperAdapter(
    private val param: Param?,
    private val lifecycleOwner: LifecycleOwner,
    private val multiEntryParamValueListener: ParamValueListener,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : ListAdapter<ParamValueWrapper, ParamValueWrapperAdapter.ParamValueWrapperViewHolder>(ITEM_CALLBACK) {

    /**
     * One instance per adapter, handed to every row's swipe listener, so the rows share a single
     * swipe state.
     */
    private val swipeLayoutCloser = SwipeManager()

    override fun onBindViewHolder(holder: ParamValueWrapperViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamValueWrapperViewHolder {
        val binding = DataBindingUtil.inflate<ParamEntryBinding>(
            LayoutInflater.from(parent.context),
            ResourceIds.paramEntryLayout,
            parent,
            false
        )
        // Every holder receives the same param, listener and swipe manager, so a row's output
        // depends only on the wrapper bound to it.
        return ParamValueWrapperViewHolder(param, lifecycleOwner, binding, multiEntryParamValueListener, swipeLayoutCloser)
    }

    inner class ParamValueWrapperViewHolder(
        private val param: Param?,
        private val lifecycleOwner: LifecycleOwner,
        private val binding: ParamEntryBinding,
        private val multiEntryParamValueListener: ParamValueListener,
        private val swipeLayoutCloser: SwipeManager
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each row owns a nested adapter, created once per holder and reused when the holder is
         * rebound.
         */
        private val multiEntryAdapter: MultiEntryReviewParamValueAdapter = MultiEntryReviewParamValueAdapter(themeColorsLiveData).apply {
            setListener(this@ParamValueWrapperViewHolder.multiEntryParamValueListener)
        }

        init {
            binding.themeColors = themeColorsLiveData
            // Without a lifecycle owner the binding would not observe the themeColors LiveData, so
            // colour changes would not reach the layout.
            binding.lifecycleOwner = lifecycleOwner
            binding.swipeLayout.addSwipeListener(SwipeManager.SwipeListenerAdapter(swipeLayoutCloser))
            binding.entries.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = multiEntryAdapter
            }
        }

        private fun onValueClick(paramValueWrapper: ParamValueWrapper, view: View) {
            multiEntryParamValueListener.onParamValueWrapperUpdated(paramValueWrapper)
        }

        private fun onRemoveClick(paramValueWrapper: ParamValueWrapper, view: View) {
            multiEntryParamValueListener.onParamValueWrapperUpdated(paramValueWrapper)
        }

        /**
         * selectedId is set before submitting so every nested item carries this wrapper's id; the
         * cast relies on the adapter installed in init.
         */
        fun bind(paramValueWrapper: ParamValueWrapper) {
            (binding.entries.adapter as MultiEntryReviewParamValueAdapter).apply {
                selectedId = paramValueWrapper.id
                if (paramValueWrapper.paramValue is GroupedParamValue) {
                    submitGroupedValues(param, paramValueWrapper.paramValue as GroupedParamValue)
                } else if (paramValueWrapper.paramValue is StringParamValue) {
                    submitStringValue(param, paramValueWrapper.paramValue as StringParamValue)
                }
            }

            // Listeners are replaced on each bind so that the lambdas capture the wrapper now
            // shown, not one from an earlier bind of a recycled holder.
            binding.valueView.setOnClickListener { view -> onValueClick(paramValueWrapper, view) }

            binding.removeView.setOnClickListener { view -> onRemoveClick(paramValueWrapper, view) }
        }
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ParamValueWrapper>() {
            // Whole-object equality, so any changed field makes DiffUtil rebind the row as a new
            // item.
            override fun areItemsTheSame(oldItem: ParamValueWrapper, newItem: ParamValueWrapper): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ParamValueWrapper, newItem: ParamValueWrapper): Boolean {
                return oldItem == newItem
            }
        }
    }
}
