package com.zennetec.nowchat.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.network.ThemingManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Builds the spinner the chat shows while it loads: the host app's progress view when it gives
 * one, else a progress bar in the theme's primary colour.
 */
class ProgressViewProvider @AssistedInject constructor(
    private val nowChatCallback: NowChatCallback,
    @Assisted private val context: Context,
    private val themingManager: ThemingManager,
) {
    fun buildProgressView(): View =
        nowChatCallback.provideProgressView(context)
            ?: ProgressBar(context).apply {
                isIndeterminate = true
                indeterminateTintList = ColorStateList.valueOf(themingManager.getColorInt(themingManager.themeColors.primary))
            }
}

/** Makes a [ProgressViewProvider] for a context. */
@AssistedFactory
interface ProgressViewBuilderFactory {
    fun create(context: Context): ProgressViewProvider
}
