package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.injection.debug.AccessibilityHelper
import app.resources2.OfflineModeManager
import cards.MobileCardsPropertyProvider
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger
import metadata.MetadataRepository
import org.parceler.Parcels
import talronor.PerformanceTraceReporter

/**
 * Document screen of a Calendar2 template ("Template-Calendar2"): the document's events as an
 * agenda, one heading per group (day) of the template and one row per event with its start and end
 * time. The filter values it is opened with are sent with the document request.
 */
class Calendar2TemplateFragment : SafeArgsDaggerFragment() {

    @JvmField
    @Inject
    var appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>? = null

    @JvmField
    @Inject
    var debugPreferencesManager: AccessibilityHelper? = null

    @JvmField
    @Inject
    var isDark: LiveData<Boolean>? = null

    @JvmField
    @Inject
    var metadataRepo: MetadataRepository? = null

    @JvmField
    @Inject
    var mobileCardsPropertyProvider: MobileCardsPropertyProvider? = null

    @JvmField
    @Inject
    var offlineModeTracker: OfflineModeManager? = null

    @JvmField
    @Inject
    var performanceTraceRepo: PerformanceTraceReporter? = null

    @JvmField
    @Inject
    var serverPropertiesRepo: Provider<ServerPropertiesPreferences>? = null

    @JvmField
    @Inject
    var documentRepository: DocumentRepository? = null

    private val disposables = CompositeDisposable()
    private var agenda: LinearLayout? = null
    private var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        titleView = TextView(context).apply {
            setTypeface(typeface, Typeface.BOLD)
            textSize = 20f
        }.also { column.addView(it) }
        agenda = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { column.addView(it) }
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDocument()
    }

    private fun loadDocument() {
        val args = getSafeArguments()
        val documentId = args.getString(ARG_DOCUMENT_ID)
        val repository = documentRepository
        if (documentId == null || repository == null) {
            Logger.warn("Unable to open Calendar2 document. Missing document id")
            return
        }
        val params = ParamValue.unwrapParcelList(args.getParcelable(ARG_DOCUMENT_PARAMS)).orEmpty() +
            ParamValue.unwrapParcelList(args.getParcelable(ARG_DOCUMENT_FILTERS)).orEmpty()
        disposables.add(
            // From the instance, or from the offline store when offline mode is on.
            repository.fetchDocument(
                documentId,
                params,
                null,
                null,
                args.getString(ARG_DOCUMENT_CONTEXT),
                args.getString(ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY)
            )
                .map { requireNotNull(it.template) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ template ->
                    titleView?.text = template.title
                    (template as? CalendarV2TemplateModel)?.let { showAgenda(it) }
                }, { error ->
                    Logger.e(error, "Unable to load Calendar2 document %s", documentId)
                })
        )
    }

    private fun showAgenda(template: CalendarV2TemplateModel) {
        val agenda = agenda ?: return
        val context = agenda.context
        agenda.removeAllViews()
        // 24-hour times unless the instance says to follow the device setting (as the SGV cards do).
        val use24HourTimeFormat = if (mobileCardsPropertyProvider?.shouldHonorDeviceTimeFormat() == true) {
            DateFormat.is24HourFormat(context)
        } else {
            true
        }
        val timeFormat = java.text.SimpleDateFormat(if (use24HourTimeFormat) "HH:mm" else "h:mm a", java.util.Locale.getDefault())
        template.groups.orEmpty().forEach { group ->
            agenda.addView(TextView(context).apply {
                text = group.title
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, paddingTop + 24, 0, 8)
            })
            group.items.orEmpty().forEach { item: Calendar2ListItem ->
                agenda.addView(TextView(context).apply {
                    val start = timeFormat.format(Date(item.startDate))
                    val end = timeFormat.format(Date(item.endDate))
                    text = "$start – $end  ${item.displayValue.orEmpty()}"
                    setPadding(0, 8, 0, 8)
                })
            }
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        agenda = null
        titleView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DOCUMENT_ID = "DOCUMENT_ID"
        private const val ARG_FAVORITE_ID = "FAVORITE_ID"
        private const val ARG_DOCUMENT_PARAMS = "DOCUMENT_PARAMS"
        private const val ARG_DOCUMENT_PARAMETER_DATA = "DOCUMENT_PARAMETER_DATA"
        private const val ARG_DOCUMENT_FILTERS = "ARG_DOCUMENT_FILTERS"
        private const val ARG_DOCUMENT_CONTEXT = "DOCUMENT_CONTEXT"
        private const val ARG_AUTO_REDIRECTION_ITEM_ID = "AUTO_REDIRECTION_ITEM_ID"
        private const val ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY = "OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY"

        /**
         * Same argument keys as the list and calendar templates. Note the order: filters before the
         * request context, favorite id before the item id.
         */
        @JvmStatic
        fun newInstanceWithArgs(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            filtersValues: List<ListParamFilterValue>?,
            requestContext: String?,
            favoriteId: String?,
            itemId: String?,
            offlineDataSourceDocumentCacheKey: String?
        ): Calendar2TemplateFragment = fromBundle(Bundle().apply {
            putString(ARG_DOCUMENT_ID, documentId)
            putParcelable(ARG_DOCUMENT_PARAMS, ParamValue.wrapParcelList(paramValues))
            putParcelable(ARG_DOCUMENT_PARAMETER_DATA, Parcels.wrap(parameterData))
            putParcelable(ARG_DOCUMENT_FILTERS, ParamValue.wrapParcelList(filtersValues))
            putString(ARG_DOCUMENT_CONTEXT, requestContext)
            putString(ARG_FAVORITE_ID, favoriteId)
            putString(ARG_AUTO_REDIRECTION_ITEM_ID, itemId)
            putString(ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY, offlineDataSourceDocumentCacheKey)
        })

        @JvmStatic
        fun fromBundle(bundle: Bundle): Calendar2TemplateFragment =
            Calendar2TemplateFragment().apply { safeArguments = bundle }
    }
}
