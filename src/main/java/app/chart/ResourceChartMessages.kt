/*
 * Supplies chart messages as localized strings looked up from Android resources on each call. The
 * not-configured and idle messages keep the interface's null defaults.
 */
package app.chart

import android.content.res.Resources
import com.zennetec.lang.R

/**
 * Implementation of ChartMessages using Android resources
 */
class ResourceChartMessages(private val resources: Resources) : ChartMessages {
    override fun getNoDataMessage(): String = resources.getString(R.string.common_no_data_found)
    
    override fun getMultipleYValuesError(): String = resources.getString(R.string.common_err_multiple_y_values)
    
    override fun getContentErrorMessage(): String = resources.getString(R.string.common_err_content_couldnt_be_displayed)
    
    override fun getPermissionRequiredMessage(): String = resources.getString(R.string.common_permission_required_message)
    
    /**
     * Unlike the other messages, this string comes from another module's R class.
     */
    override fun getUnsupportedTypeMessage(): String = resources.getString(com.zennetec.mobilesky.R.string.push_notification_err_unsupported_type)
}
