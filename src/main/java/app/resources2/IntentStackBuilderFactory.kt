/*
 * Builds a task back stack from a list of intents, keeping only those whose explicit component is
 * in this app's package and names one of a fixed set of activity classes. Rejected intents are
 * reported to crash reporting and logged, and the accepted ones are added in their original order.
 */
package app.resources2

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.zennetec.sdk.utils.CrashlyticsUtils
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

class IntentStackBuilderFactory @Inject constructor(
    private val crashlyticsUtils: Lazy<CrashlyticsUtils>
) {

    // List of allowed activity classes for security
    private val allowedActivityClasses = listOf(
        "com.zennetec.mobilesky.AppLaunchActivity",
        "com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity",
        "com.zennetec.mobilesky.ui.SingleTabActivity",
        "com.zennetec.nowchat.ui.ChatActivity"
    )

    fun buildBackStack(context: Context, intentList: List<Intent>): TaskStackBuilder {
        val appPackageName = context.packageName

        // An intent with no component fails the check, because a null package never equals the app
        // package; for example, three intents with the middle one rejected give a two-entry stack.
        return TaskStackBuilder.create(context).also { taskStackBuilder ->
            intentList.forEach { intent ->
                // Validate the intent's component
                if (
                    intent.component?.packageName == appPackageName &&
                    allowedActivityClasses.contains(intent.component?.className)
                ) {
                    taskStackBuilder.addNextIntent(intent)
                } else {
                    crashlyticsUtils.get().recordException(
                        Exception("Invalid intent added to TaskStackBuilder"),
                        "Invalid component: ${intent.component?.className}"
                    )
                    // Log the rejected intent
                    Timber.d(
                        "Attempted to add an invalid intent to TaskStackBuilder: ${intent.component?.className}"
                    )
                }
            }
        }
    }
}
