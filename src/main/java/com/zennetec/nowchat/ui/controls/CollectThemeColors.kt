/*
 * Re-applies theme colors to the text input every time themingManager.themeColorsState emits.
 * Through flowWithLifecycle it collects only while the lifecycle is at least STARTED. Each
 * emission restyles the background drawable, the root view's background, and the text, hint and
 * notice colors. The function suspends until the flow completes, so it must be launched in its own
 * coroutine.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zennetec.nowchat.databinding.ControlTextInputBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.dpToPx
import com.google.android.material.shape.MaterialShapeDrawable

suspend fun collectThemeColors(
    control: AnchoredTextInputControl,
    themingManager: com.zennetec.nowchat.network.ThemingManager,
    lifecycle: Lifecycle,
    inputBackground: MaterialShapeDrawable,
    viewBinding: ControlTextInputBinding
) {
    val lifecycleAwareFlow = themingManager.themeColorsState.flowWithLifecycle(lifecycle = lifecycle)
    lifecycleAwareFlow.collect {
        // A transparent 1f stroke keeps a stroke width without drawing a visible border.
        inputBackground.setStroke(1f, ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent))
        inputBackground.setFillColor(ColorStateList.valueOf(themingManager.getColorInt(it.backgroundPrimary)))
        // Converts 2 dp to pixels for the current screen density.
        inputBackground.setElevation(2.dpToPx.toFloat())

        themingManager.themeBackground(viewBinding.root, ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)
        control.editText.setTextColor(themingManager.getColorInt(it.textPrimary))
        control.editText.setHintTextColor(themingManager.getColorInt(it.textTertiary))
        viewBinding.noticeText.setTextColor(themingManager.getColorInt(it.textTertiary))
    }
}
