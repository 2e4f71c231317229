/*
 * Hosts one list segment inside a parent document fragment, reusing the ListTemplateFragment list,
 * swipe-refresh, footer and message handling but turning off its toolbar, tab and header hooks.
 * The companion factories fill the argument bundle through initArguments. initRepository then
 * picks a view model that is shared through the parent's store when possible. onCreateView
 * inflates the binding that every view getter reads, and onDestroyView releases it.
 */
package com.zennetec.mobilesky.ui.documents.templates.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import databinding.FragmentListSegmentBinding
import org.parceler.Parcels
import app.resources2.ResourceIds

class ListSegmentFragment : ListTemplateFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the view getters below use !! on it,
     * so calling them outside that window throws.
     */
    private var binding3: FragmentListSegmentBinding? = null

    override fun initRepository() {
        // Segments of the same document share their view model through the parent fragment
        val parent = parentFragment
        // The key joins the document id with the record id, e.g. documentId2 "42" and
        // recordIdFromContext "7" give "42-7". It is null when there is no parent fragment, or
        // when neither documentId2 nor the template model argument supplies an id.
        val cacheKey = parent?.let {
            val dId = documentId2 ?: getTemplateModelArgument()?.id ?: return@let null
            "$dId-${recordIdFromContext}"
        }
        // A keyed get on the parent's ViewModelStore returns the same instance for every segment
        // with that key, and it outlives a recreated segment while the parent lives; otherwise the
        // view model is scoped to this fragment alone.
        viewModel = if (parent != null && cacheKey != null) {
            ViewModelProvider(parent.viewModelStore, viewModelFactory).get(
                cacheKey, ListTemplateViewModel::class.java
            )
        } else {
            ViewModelProvider(this, viewModelFactory).get(ListTemplateViewModel::class.java)
        }
    }

    override fun getList(): RecyclerView = binding3!!.recyclerView

    override fun getSwipeRefresh(): SwipeRefreshLayout = binding3!!.swipeRefreshLayout

    override fun getFooterContainer(): LinearLayout = binding3!!.footerContainer

    override fun getMessageContainer(): FrameLayout = binding3!!.emptyStateItemViewContainer

    /**
     * The toolbar, tab, header and segment callbacks are no-ops here, so whatever the base class
     * passes to them is dropped for this fragment.
     */
    override fun setupToolbar() {
    }

    override fun setToolbarTitle(title: String) {
    }

    override fun setupTabs() {
    }

    override fun setTab(pos: Int, title: String) {
    }

    override fun selectTab(pos: Int) {
    }

    override fun removeTabsFrom(pos: Int) {
    }

    override fun setupHeaderList() {
    }

    override fun showHeader(listTemplate: ListTemplateModel) {
    }

    override fun onSegmentsChanged(tabNames: List<String>) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentListSegmentBinding.inflate(inflater, container, false)
        // Stored before the setup calls below, because the overridden getters throw while binding3
        // is null.
        binding3 = binding
        binding.listModel = viewModel
        binding.dataState = favoriteIcon
        binding.lifecycleOwner = viewLifecycleOwner
        setupList(true)
        setupSwipeRefresh()
        setupFooter()
        observeViewModel()

        // The first load runs only on a fresh creation. After a state restore it is skipped, and
        // the data comes from the retained view model instead.
        if (savedInstanceState == null) {
            refresh()
        }
        // The retry button lives in the included toolbar binding and simply triggers another
        // refresh.
        binding.toolbarBinding.retryButton.setOnClickListener(::onRetryClicked)
        return binding.root
    }

    private fun onRetryClicked(view: View) {
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the field drops the binding's hold on the destroyed views, so the
        // getters throw again until the next onCreateView.
        binding3?.unbind()
        binding3 = null
    }

    companion object {
        /**
         * listTemplateModel defaults to null and comes before another parameter, so callers that
         * omit it must name offlineDataSourceDocumentCacheKey.
         */
        @JvmStatic
        fun newInstance(
            documentId: String,
            parentParamValues: List<ParamValue<*>>?,
            documentContext: String?,
            previousDocumentId: String?,
            isDynamic: Boolean,
            ordinal: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            listTemplateModel: ListTemplateModel? = null,
            offlineDataSourceDocumentCacheKey: String?
        ): ListSegmentFragment {
            return ListSegmentFragment().also {
                it.initArguments(
                    documentId,
                    parentParamValues,
                    documentContext,
                    previousDocumentId,
                    listTemplateModel,
                    isDynamic,
                    ordinal,
                    tempListener,
                    offlineDataSourceDocumentCacheKey
                )
            }
        }

        @JvmStatic
        fun newInstanceWithoutModel(
            documentId: String,
            parentParamValues: List<ParamValue<*>>?,
            documentContext: String?,
            previousDocumentId: String?,
            isDynamic: Boolean,
            ordinal: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            offlineDataSourceDocumentCacheKey: String?
        ): ListSegmentFragment {
            // Leaves the template model null, which stores IS_STATIC as false in the arguments.
            return newInstance(
                documentId,
                parentParamValues,
                documentContext,
                previousDocumentId,
                isDynamic,
                ordinal,
                tempListener,
                offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
            )
        }
    }

    fun getTemplateModelArgument(): ListTemplateModel? {
        // Reads back the model that initArguments wrapped under "TEMPLATE_MODEL" and casts it to a
        // nullable ListTemplateModel.
        return Parcels.unwrap<Any>(arguments?.getParcelable<Parcelable>("TEMPLATE_MODEL")) as ListTemplateModel?
    }

    private fun initArguments(
        documentId: String?,
        parentParamValues: List<ParamValue<*>>?,
        documentContext: String?,
        previousDocumentId: String?,
        templateModel: ListTemplateModel?,
        isDynamic: Boolean,
        ordinal: Int,
        tempListener: BaseTemplateModel.TemplateListener,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        val args = Bundle()
        with(args) {
            putString("DOCUMENT_ID", documentId)
            putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(parentParamValues))
            putString("DOCUMENT_CONTEXT", documentContext)
            putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel))
            // IS_STATIC is true exactly when a template model is supplied, while IS_EMBEDDED is
            // always true for segments.
            putBoolean("IS_STATIC", templateModel != null)
            putBoolean("ARG_IS_DYNAMIC", isDynamic)
            putInt("ARG_ORDINAL", ordinal)
            putBoolean("IS_EMBEDDED", true)
            putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
        }
        safeArguments = args
        // The listener is handed over directly instead of through the bundle, since only the
        // values above are written into args.
        setTemplateListener(tempListener)
    }
}
