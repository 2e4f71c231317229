package app.network2

import android.content.Context
import android.os.Build
import com.zennetec.sdk.AppConstants
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.responces.AppScopeInfo

/**
 * Object responsible for building the transaction source headers of API requests.
 */
class TransactionSourceHeaders @javax.inject.Inject constructor(
    private val constants: AppConstants,
    private val headerChecker: HeaderValueEncoder,
    context: Context
) {

    /**
     * Name of the transaction source header
     */
    val sourceHeaderName = "X-Transaction-Source"

    /**
     * X-Transaction-Source header value
     */
    var sourceHeader: String = buildSourceHeader(context)
        /**
         * Only changed through updateApiVersion so it stays consistent with the encoder's API
         * version.
         */
        private set

    /**
     * @param appScopeInfo instance of [AppScopeInfo] to add to headers metadata
     *
     * @return list of data scope headers to add when issuing request. Each scope header is a scope metadata key value pair
     */
    fun buildScopeHeaders(appScopeInfo: AppScopeInfo): List<String> = mutableMapOf<String, String>().apply {
        // Values pass through the encoder so scope names cannot inject separators into the header.
        put("Interface-Name", headerChecker.encode(appScopeInfo.name))
        put("Interface-ScopeID", headerChecker.encode(appScopeInfo.scope))
    }.map { String.format("%s=%s", it.key, it.value) }

    /**
     * @return list of headers to add when issuing request. Each header is a key value pair
     */
    fun buildHeaders(context: Context): List<String> {
        // versionName may be null; the Interface-Version entry is then omitted.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        val osVersion: String = Build.VERSION.RELEASE
        // Map keys are unique, so each header name appears at most once.
        return mutableMapOf<String, String>().apply {
            put("Interface", headerChecker.encode("Mobile"))
            put(
                "Interface-Type",
                headerChecker.encode(constants.transactionSourceInterfaceType)
            )
            appVersion?.let { put("Interface-Version", headerChecker.encode(it)) }
            put("OS", headerChecker.encode("Android"))
            // Example: "Acme X1- 14" combines manufacturer, model and OS release.
            put("System-Information", headerChecker.encode("$deviceModel- $osVersion"))
        }.map { String.format("%s=%s", it.key, it.value) }
    }

    /**
     * Entries join as "Interface=Mobile, OS=Android, ..." into one header value.
     */
    fun buildSourceHeader(context: Context) = buildHeaders(context).joinToString(", ")

    /**
     * Re-builds the source header whenever the backend API version changes
     */
    fun updateApiVersion(apiVersion: ApiVersion?, context: Context) {
        // Rebuilding is skipped when the version is unchanged, including null to null, since
        // encoding may depend on it.
        if (apiVersion != headerChecker.apiVersion) {
            // The version must be set before rebuilding so the new header uses the new encoding.
            headerChecker.apiVersion = apiVersion
            sourceHeader = buildSourceHeader(context)
        }
    }
}
