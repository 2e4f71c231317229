/*
 * Hosts a parameter screen as an activity holding one ParameterTemplateContainerFragment, whose
 * arguments travel through a settings bundle cache instead of directly in the intent extras. The
 * companion factories build an argument bundle and add it to the intent through withCachedString
 * under "parameter_screen_bundle_cache_key". onCreate looks that bundle up again with
 * loadBundleFromCache. Results go the other way: setResultWithExtras swaps the result extras for
 * what withCachedString returns under "safe_args_result", and the receiver calls
 * restoreCachedExtras to merge the cached bundle back in. Activity results reach the fragment
 * before the default handling.
 */
package com.zennetec.mobilesky.parameter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.offline.OfflineActivityController
import com.zennetec.mobilesky.ui.utils.WriteBackResultBuilder
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.withCachedString
import com.zennetec.sdk.DeviceCapabilities
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import app.binding2.CoordinatorFrameBinding
import javax.inject.Inject
import javax.inject.Provider
import org.parceler.Parcels
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import timber.log.Timber

class ParameterActivity : PinPromptingDaggerActivity() {

    @Inject
    lateinit var offlineActivityController: OfflineActivityController
    @Inject
    lateinit var deviceCapabilities: DeviceCapabilities
    @Inject
    lateinit var analyticsTracker: Provider<AppseeAnalyticsTracker>
    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var uiRulesErrors: MobileUIRulesLifecycleObserver

    lateinit var binding: CoordinatorFrameBinding

    /**
     * Returns an empty bundle both when the intent has no cache key and when the cache has nothing
     * under it, so the fragment always gets non-null arguments.
     */
    private fun loadBundleFromCache(): Bundle {
        val keyToBundle = intent?.getStringExtra("parameter_screen_bundle_cache_key")
        if (keyToBundle == null) {
            Timber.d("No extras provided via a bundle cache key")
            return Bundle()
        }
        // getBundle can yield null, for example when the key is stale, and the elvis operator
        // turns that into an empty bundle.
        return SkyNowApp.getSettings().getBundle(keyToBundle) ?: Bundle()
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIds.parameterActivityLayout)
        binding.setData(themeColorsLiveData)
        deviceCapabilities.applyToWindow(window)
        // Runs only on first creation; on recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            val bundle: Bundle = loadBundleFromCache()
            // -1 is the "absent" default. createOutboxIntent sets outbox_id straight on the intent
            // with no cache key, so an outbox launch gives an empty bundle plus outbox_id, for
            // example {outbox_id=7}.
            val outboxId = intent?.getIntExtra("outbox_id", -1)
            if (outboxId != null && outboxId != -1) {
                bundle.putInt("outbox_id", outboxId)
            }
            // The tag must match the lookup in onActivityResult, or results will not be forwarded
            // to this fragment.
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, ParameterTemplateContainerFragment.newInstance(bundle),
                    "ParameterTemplateContainerFragment")
                .commitAllowingStateLoss()
        }
    }

    fun setResultWithExtras(code: Int, resultIntent: Intent?) {
        // The result extras go into the bundle cache; the intent keeps only what the cache returns.
        val result = resultIntent?.apply {
            // The chain first passes the current extras to withCachedString, then clears every
            // extra on the intent, then puts back only the returned bundle. Swapping the order
            // would clear the extras before they were handed over. An intent without extras ends
            // up with none.
            extras?.withCachedString("safe_args_result")
                .also { replaceExtras(null as Bundle?) }
                ?.let {
                    putExtras(it)
                }
        }
        setResult(code, result)
    }

    fun finishWithAlerts(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        alertsRequireDismissal: Boolean
    ) {
        // Builds the result intent from the alerts and navigation targets, sets it as RESULT_OK,
        // and only then finishes, so the caller receives it.
        setResultWithExtras(RESULT_OK, WriteBackResultBuilder.buildResultIntent(alerts,
            dismissScreen,
            destinationScreen,
            redirection,
            alertsRequireDismissal))
        finish()
    }

    /**
     * Super runs only when the fragment is found and forwardActivityResult returns false. If the
     * fragment is missing, the result is not passed on at all.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (supportFragmentManager.findFragmentByTag("ParameterTemplateContainerFragment")
                as ParameterTemplateContainerFragment?)?.let { fragment ->
            if (!fragment.forwardActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        /**
         * Every value is written into the bundle even when it is null, so a missing value appears
         * to the fragment as a null entry. The only exception is the document redirection below.
         */
        private fun buildIntent(
            context: Context,
            redirection: Redirection,
            parameterDocumentId: String?,
            parameterDocument: FullDocumentNetworkModel?,
            parameterData: ParameterData?,
            previousDocumentId: String?,
            documentParamValues: List<ParamValue<*>>?,
            buttonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?,
            presentationStyle: PresentationStyle,
            parameterDocumentRedirection: Redirection?,
            uuid: String?
        ) =
            Intent(context, ParameterActivity::class.java).apply {
                val parameterBundle =
                    Bundle().apply {
                        putParcelable("action_model", Parcels.wrap(redirection))
                        putString("parameter_document_id", parameterDocumentId)
                        putParcelable("location_tracking", Parcels.wrap(locationTracking))
                        putParcelable("parameter_document_params_value", ParamValue.wrapParcelList(documentParamValues))
                        putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData))
                        putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                        putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
                        putString("parameter_button_id",  buttonId)
                        putString("DOCUMENT_ID", documentId)
                        putString("selected_group_id", selectedGroupId)
                        putParcelable("filter_values", ParamValue.wrapParcelList(filterValues))
                        putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY",
                            offlineDataSourceDocumentCacheKey)
                        putSerializable("presentation_style", presentationStyle)
                        putString("wba_uuid", uuid)
                    }
                // This key is added only when a redirection exists, so the fragment sees it as
                // absent rather than null.
                parameterDocumentRedirection?.let {
                    parameterBundle.putParcelable("parameter_document_redirection", Parcels.wrap(it))
                }
                // Only what withCachedString returns goes into the intent extras. onCreate uses
                // the same key string to find the bundle.
                putExtras(parameterBundle.withCachedString("parameter_screen_bundle_cache_key"))
            }

        /**
         * Fills most screen arguments from the write-back action. The button id comes from its
         * action metadata, and the redirection from its parameter document properties.
         */
        @JvmStatic
        fun createWriteBackIntent(
            context: Context,
            parameterDocumentId: String,
            writeBackAction: ActionManager.WriteBackAction,
            documentParamValues: List<ParamValue<*>>?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            presentationStyle: PresentationStyle,
            uuid: String
        ): Intent = buildIntent(context = context,
            redirection = writeBackAction.redirection,
            parameterDocumentId = parameterDocumentId,
            parameterDocument = writeBackAction.embeddedOrFetchedParameterDocument,
            parameterData = writeBackAction.parameterData,
            previousDocumentId = writeBackAction.previousDocumentId,
            documentParamValues = documentParamValues,
            buttonId = writeBackAction.actionMetadata.id,
            documentId = documentId,
            filterValues = filterValues,
            selectedGroupId = selectedGroupId,
            locationTracking = writeBackAction.locationTracking,
            offlineDataSourceDocumentCacheKey = writeBackAction.offlineDataSourceDocumentCacheKey,
            presentationStyle = presentationStyle,
            parameterDocumentRedirection = writeBackAction.parameterDocumentProperties.parameterDocumentRedirection,
            uuid = uuid)

        /**
         * Carries only the outbox id and no cache key, so onCreate logs the missing key and builds
         * the fragment arguments from outbox_id alone.
         */
        fun createOutboxIntent(
            context: Context,
            outboxItem: OutboxItem
        ): Intent =
            Intent(context, ParameterActivity::class.java).apply {
                putExtra("outbox_id", outboxItem.id.id)
            }

        /**
         * Marks the screen as a parameterized input form and embeds the already loaded document.
         * The context may be null and is passed unchanged to the Intent constructor.
         */
        @JvmStatic
        fun createDocumentIntent(
            context: Context?,
            parameterDocument: FullDocumentNetworkModel,
            redirection: Redirection
        ): Intent =
            Intent(context, ParameterActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("parameter_document_id", parameterDocument.id)
                    putBoolean("is_parameterized_input_form", true)
                    putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                    putParcelable("action_model", Parcels.wrap(redirection))
                }
                putExtras(bundle.withCachedString("parameter_screen_bundle_cache_key"))
            }

        @JvmStatic
        fun restoreCachedExtras(data: Intent) {
            data.getStringExtra("safe_args_result")
                ?.let { SkyNowApp.getSettings().getBundle(it) }
                ?.let(data::putExtras)
        }
    }
}
