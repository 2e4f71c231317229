/*
 * Renders Compose content for a synthesized response view holder using dependencies held by the
 * inline control. Calling the object first gets the ChatAndroidViewModel scoped to the hosting
 * activity. It then installs theme colors, an image loader, URL utilities, the long-click menu
 * manager and the accessibility monitor, all read from the control. The content composable runs
 * inside them and receives the per-message view model, the holder, the context and the activity.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.accessibilityStateMonitorProvider
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.urlUtilProvider
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

/**
 * Bundles the control, the per-message view model and the holder so invoke can pass them to the
 * content together.
 */
private class SynthesizedViewHolderShowViewModel(
    private val control: SynthesizedResponseInlineControl,
    private val inlineViewModel: SynthesizedResponseViewModel,
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder
) {
    /**
     * The cast below throws if the composition is not hosted by an AppCompatActivity.
     */
    @Composable
    operator fun invoke() {
        // ChatAndroidViewModel scoped to the hosting activity
        val activity = LocalActivity.current as AppCompatActivity
        // Scoped to the activity, so holders under the same activity share one
        // ChatAndroidViewModel, and the factory only builds it the first time.
        val chatAndroidViewModel = ViewModelProvider(activity, control.viewModelFactory)
            .get(ChatAndroidViewModel::class.java)
        val context = LocalContext.current

        // Each value is read from the control at composition time.
        WithProviders(
            listOf(
                themeColorsProvider(control.themingManager.themeColorsComposableState()),
                composeImageLoaderProvider(PicassoComposeImageLoader(control.urlUtils, control.picasso)),
                urlUtilProvider(control.urlUtils),
                longClickMenuManagerProvider(control.longClickMenuManager),
                accessibilityStateMonitorProvider(control.accessibilityStateMonitor),
            )
        ) {
            // The activity and context are passed explicitly alongside the composition locals
            // installed above.
            SynthesizedViewModelContent(
                inlineViewModel,
                control,
                context,
                chatAndroidViewModel,
                holder,
                activity
            )
        }
    }
}
