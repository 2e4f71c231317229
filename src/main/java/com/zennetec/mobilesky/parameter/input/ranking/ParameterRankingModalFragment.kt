/*
 * Shows one ranking input as a modal list whose choices the user reorders by dragging, and writes
 * each new order into the ParameterViewModel held by the parent fragment. onCreateView inflates
 * the binding and must resolve the view model, because onViewCreated reads the selected input from
 * it; if there is no input, the list is never set up. This fragment sits between the adapter and
 * the ItemTouchHelper as both paging listener and drag handler: the adapter asks it to start drags
 * and reports order changes back to it. Closing resets the input before navigating back.
 */
package com.zennetec.mobilesky.parameter.input.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.paging.ParameterDragCallback
import app.paging.ParameterPagingHandler
import app.paging.ParameterPagingListener
import app.paging.ParameterRankingAdapter
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import app.binding2.ParameterListBindingBase
import javax.inject.Inject
import logging.Logger
import app.model.ThemeColors
import app.barcode.di.ViewModelFactory2

class ParameterRankingModalFragment : DaggerFragment(), ParameterPagingListener,
    ParameterPagingHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var binding: ParameterListBindingBase
    lateinit var viewModel: ParameterViewModel
    lateinit var adapter: ParameterRankingAdapter
    lateinit var touchHelper: ItemTouchHelper
    lateinit var input: Input

    companion object {
        fun newInstance(): ParameterRankingModalFragment = ParameterRankingModalFragment()
    }

    private fun setupCloseListener() {
        binding.toolbar.closeButton.setOnClickListener {
            handleCloseClick(it)
        }
    }

    private fun handleCloseClick(view: View) {
        // The input is reset in the view model before back navigation, while this modal is still
        // attached.
        viewModel.resetInput()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun setupRecyclerView() {
        binding.setInput(input)
        binding.toolbar.setLabel(input.displayLabel)
        val selectedChoices =
            viewModel.getInputValue(input) as? List<*>
        val orderedChoices = selectedChoices?.filterIsInstance<Choice>()
            ?: input.getOrderedChoices()
        adapter =
            ParameterRankingAdapter(orderedChoices, this, this,input,themeColorsLiveData)
        binding.recyclerView.adapter = adapter
        // Seeds the current value with the displayed order before any drag has happened.
        viewModel.setCurrentInputValue(orderedChoices)
        val callback = ParameterDragCallback(adapter)
        touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun initViewModel() {
        // The view model is taken from the parent fragment's store, so this is the same instance
        // the parent holds. With no parent fragment the lateinit stays unset, and any later access
        // throws.
        parentFragment?.let {
            viewModel =
                ViewModelProvider(it.viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
        }
    }

    override fun onChoicesChanged(choices: List<Choice>) {
        // The order is read back from the adapter rather than from the argument, and is written
        // both as the current value and as the input's value.
        viewModel.setCurrentInputValue(adapter.currentChoices())
        viewModel.setInputValue2(input, adapter.currentChoices())
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // touchHelper is only assigned in setupRecyclerView, so a drag request cannot be served
        // before the list has been set up.
        touchHelper.startDrag(viewHolder)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ParameterListBindingBase.inflate(inflater, container, false)
        binding.setThemeData(themeColorsLiveData)
        setupCloseListener()
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves the adapter and touchHelper unassigned, so the list stays empty
        // and no drags or changes can occur.
        input = viewModel.getSelectedInput() ?: run {
            Logger.error("Unable to configure without an Input")
            return
        }
        binding.setInput(input)
        setupRecyclerView()
    }
}
