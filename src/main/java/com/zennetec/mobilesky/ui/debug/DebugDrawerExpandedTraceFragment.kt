package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.TraceDrawerBinding
import app.injection.debug.FilterViewModel
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.ApiVersion
import javax.inject.Inject

/**
 * Debug drawer: one performance trace expanded (fragment_debug_drawer_expanded_trace), its title,
 * display name and transaction count above the list of its transactions. The trace comes from the
 * host activity's [FilterViewModel]; a selected transaction is passed on to the host when it
 * listens for one.
 */
class DebugDrawerExpandedTraceFragment : SafeArgsDaggerFragment(), TransactionDetailAdapter.TransactionSelectedListener {

    @Inject
    lateinit var apiVersion: ApiVersion

    /** The theme colours of the screen and its rows. */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: TraceDrawerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: TraceDrawerBinding =
            DataBindingUtil.inflate(inflater, ResourceIds.fragment_debug_drawer_expanded_trace, container, false)
        this.binding = binding
        // Shared with the host activity, which chooses the trace shown.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[FilterViewModel::class.java]
        binding.setLiveViewModel(themeColorsLiveData)
        binding.setItemState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = TransactionDetailAdapter(this, apiVersion, themeColorsLiveData)
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter
        // switchMap stops following the previous trace's details when another trace is shown.
        viewModel.summary.switchMap { trace -> trace?.getLiveDetails() }
            .observe(viewLifecycleOwner) { details -> adapter.submitList(details) }
        return binding.root
    }

    override fun onTransactionSelected(transactionDetail: TransactionDetail) {
        (activity as? TransactionDetailAdapter.TransactionSelectedListener)?.onTransactionSelected(transactionDetail)
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
