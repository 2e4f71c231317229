/*
 * Shows the entries of one multi-entry parameter in a list, with a toolbar action labelled Submit
 * or Done. onCreateView gets two activity-scoped ViewModels, inflates the binding, builds the
 * adapter and toolbar, then starts observing. Updates to the current parameter feed both the item
 * count and the adapter list. Each change in the count invalidates the options menu, which
 * onCreateMenu rebuilds with a label colored by the theme. Edits made in the adapter come back
 * through ParamValueListener and are passed to ParamsViewModel3.
 */
package com.zennetec.mobilesky.ui.params

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import dagger.android.support.DaggerFragment
import app.binding2.ParamListBinding
import javax.inject.Inject
import app.resources2.ResourceIds
import app.model.ThemeColors

class ParamsMultiEntryReviewFragment @Inject constructor() : DaggerFragment(),
    ParamValueListener,
    MenuProvider {

    @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
    @Inject lateinit var themeColorsLiveData : LiveData<ThemeColors>
    private lateinit var paramsMultiEntryReviewFragmentViewModel : MultiEntryReviewFragmentViewModel
    lateinit var binding : ParamListBinding
    private lateinit var paramsActivityViewModel : ParamsViewModel3
    private lateinit var multiEntryReviewAdapter : ParamValueWrapperAdapter
    private var themeMenuObserver : Observer<ThemeColors>? = null


    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
    }


    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        // Must run first: inflateBinding and setupRecyclerView use both lateinit ViewModels, and
        // reading them before assignment throws.
        initViewModel()
        inflateBinding(inflater, container)
        setupRecyclerView()
        setupToolbar()
        // Runs after setupRecyclerView, because onFocusedParamUpdated calls submitList on the
        // adapter.
        observeViewModels()
        return binding.root
    }


    override fun onAttach(context : Context) {
        super.onAttach(context)
        // When the view is added, add this object as the menu provider
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            // Registers this object as the menu provider for the new view lifecycle
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                // Tied to the view lifecycle, so the provider is removed when the view is
                // destroyed and is added again for a new view.
                context.addMenuProvider(this, viewLifecycleOwner)
            }
        }
    }


    override fun onCreateMenu(menu : Menu, menuInflater : MenuInflater) {
        // Each menu invalidation calls this method again, so the observer from the previous build
        // is dropped to leave only one observer writing into the menu.
        themeMenuObserver?.let { themeColorsLiveData.removeObserver(it) }
        themeMenuObserver = null
        val count = paramsMultiEntryReviewFragmentViewModel.itemCount.value
        // For example, a count of 0 with one param gives no menu, while a count of 0 with two
        // params still shows Done.
        if( count == null || (count == 0 && isSingleEntry()) ) {
          // No menu while the count is unknown, or for a single entry without values
        } else {
            // The menu is filled inside the theme observer so the label color follows theme
            // changes, and menu.clear() keeps a repeated delivery from adding a second item.
            themeMenuObserver = Observer<ThemeColors> { themeColors ->
                menu.clear()
                // Submit when the params list holds exactly one entry, otherwise Done.
                val textId = when {
                    isSingleEntry() -> R.string.common_submit
                    else -> R.string.common_done
                }
                val textStr = getString(textId)
                val spannable0 = SpannableString(textStr).apply {
                    setSpan(
                        ForegroundColorSpan(themeColors.screenHeaderTextColor),
                        0,
                        textStr.length,
                        0
                    )
                }
                // Add a menu item
                menu.add(spannable0).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                // The back arrow gets the same header color as the label.
                binding.emptyBinding?.toolbar?.navigationIcon?.setTint(themeColors.screenHeaderTextColor)
            }.also { themeColorsLiveData.observe(viewLifecycleOwner, it) }
        }
    }


    override fun onMenuItemSelected(menuItem : MenuItem) : Boolean {
        // Runs before any branch, so staged string edits are kept whether the user goes back,
        // submits or taps Done.
        paramsActivityViewModel.applyPendingValues()
        if( menuItem.itemId == android.R.id.home ) {
            // The back button was clicked
            // Propagate it to the backStack
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        } else if( isSingleEntry() ) {
            // Values are saved even when the host is not a ParamNavigationHost, but in that case
            // nothing is submitted.
            paramsActivityViewModel.saveAllValues()
            (activity as? ParamNavigationHost)?.submitParams()
            return true

        } else {
            // With more than one param, Done ends editing through cancelEditing, after the pending
            // values were applied above.
            paramsActivityViewModel.cancelEditing()
            return true
        }
    }

    override fun onParamValueWrapperUpdated(paramValueWrapper : ParamValueWrapper) {
        // The adapter reports a wrapper to remove, and the entry is removed from the shared
        // ViewModel rather than from the adapter's list.
        paramsActivityViewModel.removeMultiEntryValue(paramValueWrapper)
    }


    override fun onStringParamValueUpdated(
        stringParamValueItem : StringParamValueItem,
        paramValueToUpdate : String
    ) {
       // String edits are only staged here, and applyPendingValues in onMenuItemSelected commits
       // them.
       paramsActivityViewModel.addPendingValue(stringParamValueItem, paramValueToUpdate)
    }


    private fun initViewModel() {
        // Both are scoped to the activity, so other fragments of that activity share them and the
        // item count outlives this fragment's view.
        paramsActivityViewModel = ViewModelProvider(requireActivity(),
            viewModelFactory
        )[ParamsViewModel3::class.java]
        paramsMultiEntryReviewFragmentViewModel = ViewModelProvider(requireActivity(),
            viewModelFactory
        )[MultiEntryReviewFragmentViewModel::class.java]
    }


    private fun lockPortraitOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    private fun inflateBinding(inflater : LayoutInflater, container : ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_params_multi_entry_review, container, false)
        // Lets LiveData bound in the layout update the views while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setParams(paramsMultiEntryReviewFragmentViewModel)
        binding.setItems(themeColorsLiveData)
    }


    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts from a copy of the current param, and later lists arrive through submitList in
        // onFocusedParamUpdated.
        multiEntryReviewAdapter = ParamValueWrapperAdapter(
            paramsActivityViewModel.getCurrentParamCopy(),
            viewLifecycleOwner,
            this,
            themeColorsLiveData
        )
        binding.recyclerView.adapter = multiEntryReviewAdapter
    }


    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.emptyBinding?.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.emptyBinding?.toolbar?.title = paramsActivityViewModel.getContextId()
    }


    private fun isSingleEntry() : Boolean {
        // A null params list counts as not a single entry: a size of 1 gives true, while null or 2
        // gives false.
        return paramsActivityViewModel.getParamsLiveData().value?.size == 1
    }

    private fun observeViewModels() {
        paramsActivityViewModel.getCurrentParamLiveData().observe(viewLifecycleOwner, ::onFocusedParamUpdated)
        paramsMultiEntryReviewFragmentViewModel.itemCount.observe(viewLifecycleOwner) {
            // Rebuilding the menu lets onCreateMenu see the new count; for example, a count going
            // from null to 3 makes the action appear.
            activity?.invalidateOptionsMenu()
        }
    }


    private fun onFocusedParamUpdated(multiEntryParam : Param?) {
        // A null param or one that is not multi-entry is ignored, which leaves the count and the
        // list unchanged.
        val currentMultiEntry = multiEntryParam?.paramValue as? MultiEntryParamValue
        if(currentMultiEntry != null) {
            paramsMultiEntryReviewFragmentViewModel.updateItemCount(currentMultiEntry)
            // toList passes a new list each time, so later changes to the value's collection don't
            // alter the list the adapter holds.
            multiEntryReviewAdapter.submitList(currentMultiEntry.value.toList())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = ParamsMultiEntryReviewFragment()
        @JvmField
        val TAG : String = ParamsMultiEntryReviewFragment::class.java.simpleName
    }
}
