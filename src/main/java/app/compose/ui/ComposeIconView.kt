/*
 * Hosts the SDK's Android IconView inside Compose. The view is created by the factory, and color,
 * icon and accessibility description are reapplied on every update.
 */
package app.compose.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.ui.views.IconView

@Composable
fun ComposableIconView(
    iconModel: IconModel,
    iconDescription: String?,
    modifier: Modifier = Modifier,
    iconColor: String? = null,
) {
    AndroidView(
        factory = { context -> createIconView(context) },
        modifier = modifier,
        update = { iconView ->
            applyIconOptions(iconColor, iconModel, iconDescription, iconView)
        }
    )
}

private fun createIconView(context: Context): IconView {
    return IconView(context)
}

private fun applyIconOptions(
    iconColor: String?,
    iconModel: IconModel,
    iconDescription: String?,
    iconView: IconView
) {
    if (!iconColor.isNullOrBlank()) {
        // The color is set on the model before it is applied, so both branches below draw with it.
        iconModel.setFontColor(iconColor)
    }

    // A null or empty backgroundColor selects applyIcon with a false flag, and any non-empty value
    // uses setIcon instead.
    if (iconModel.backgroundColor.isNullOrEmpty()) {
        iconView.applyIcon(iconModel, false)
    } else {
        iconView.setIcon(iconModel)
    }

    if (!iconDescription.isNullOrBlank()) {
        iconView.contentDescription = iconDescription
    }
}
