/*
 * Shows a ranking input as a list the user can reorder by dragging. The choices go into a ranking
 * adapter inside the bound RecyclerView, and an ItemTouchHelper handles the drag gestures. Two
 * callbacks are stored on the binding: the paging handler writes each new choice order back into
 * the binding's item as the input value, and the drag listener starts a drag on the touch helper
 * created later in the same call. The view holder keeps the last helper it attached and detaches
 * it before attaching a new one on rebind.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListBinding
import app.locale.LocaleStringFormatter
import logging.Logging
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources.StringIds
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.paging.ParameterPagingHandler
import app.paging.ParameterPagingListener
import app.paging.ParameterRankingAdapter as RankingAdapter
import app.paging.ParameterDragCallback as RankingTouchCallback

internal class ParameterRankingPagingItemViewHolder(val binding: ListBinding) :
    ParameterInputViewHolder(binding) {
    private var attachedTouchHelper: ItemTouchHelper? = null

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // The drag listener built below captures this before it is assigned at the ItemTouchHelper
        // step.
        lateinit var touchHelper: ItemTouchHelper
        val input = inputValue.inputElement

        // Read the input value
        val value = inputValue.value ?: input.getOrderedChoices()
        binding.setInput(input)
        binding.setFirstOptions(
            object : ParameterPagingHandler {
                override fun onChoicesChanged(choices: List<Choice>) {
                    binding.getItem()?.setInputValue(input, choices)
                }
            })
        binding.setSecondOptions(
            object : ParameterPagingListener {
                override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                    touchHelper.startDrag(viewHolder)
                }
            })
        // Choices are sorted by their order field and then null entries are dropped. If there are
        // no choices at all, the method logs and returns before the adapter, touch helper and
        // accessibility text are set.
        val options =
            input.choices?.sortedWith(ChoiceOrderComparator())?.filterNotNull() ?: run {
                Logging.Logger.log("We have a ranking input with no choices, returning")
                return
            }
        val adapter =
            RankingAdapter(
                choices = (value as? List<*>)?.filterIsInstance<Choice>() ?: options,
                dragListener = binding.getSecondOptions(),
                choicesHandler = binding.getFirstOptions()!!,
                input = input,
                themeColorsLiveData = themeColorsLiveData,
            )
        binding.recyclerView.adapter = adapter
        val touchCallback = RankingTouchCallback(adapter)

        // Initialize touch helper connected to recyclerview
        attachedTouchHelper?.attachToRecyclerView(null)
        touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        attachedTouchHelper = touchHelper
        binding.setData(themeColorsLiveData)

        binding.header.titleText.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }
        binding.executePendingBindings()
    }

    class ChoiceOrderComparator : Comparator<Choice?> {
        override fun compare(
            a: Choice?,
            b: Choice?,
        ): Int {
            // compareValues ranks a null order, or a null choice, below any order, so those
            // entries come first.
            return compareValues(a?.order, b?.order)
        }
    }
}
