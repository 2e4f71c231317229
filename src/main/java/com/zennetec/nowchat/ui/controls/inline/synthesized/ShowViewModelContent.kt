/*
 * Renders one synthesized response and animates between successive response view models, keyed on
 * the inlineViewModel instance passed in. The transition is a one-second cross-fade only when the
 * outgoing state holds Streaming content and the incoming one holds UiComponents; every other
 * change swaps at once. Each state's body is drawn by ShowViewModelSheetContent. The coroutine
 * scope remembered here is handed down to it for the sheet-loading and card-action launches.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseContent
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowViewModelContent(
    private val inlineViewModel: SynthesizedResponseViewModel,
    private val control: SynthesizedResponseInlineControl,
    private val context: android.content.Context,
    private val chatAndroidViewModel: ChatAndroidViewModel,
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    private val activity: AppCompatActivity,
) {
    @Composable
    fun invoke() {
        // Remembered so the same scope survives recomposition and is cancelled when this
        // composable leaves the composition, which also cancels any sheet loads launched from the
        // content below.
        val scope: CoroutineScope = rememberCoroutineScope()

        AnimatedContent(
            targetState = inlineViewModel,
            transitionSpec = {
                if (targetState.content is SynthesizedResponseContent.UiComponents &&
                    initialState.content is SynthesizedResponseContent.Streaming
                ) {
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 1000
                        )
                    ).togetherWith(fadeOut(animationSpec = tween(durationMillis = 1000)))
                } else {
                    // Zero-duration specs with initialAlpha 1 and targetAlpha 0 make the incoming
                    // content fully opaque immediately and the outgoing content vanish, giving a
                    // plain swap.
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 0
                        ), initialAlpha = 1f
                    )
                        .togetherWith(fadeOut(animationSpec = tween(durationMillis = 0), targetAlpha = 0f))
                }
            },
            label = "StreamingToSynthesized",
        ) {
            // The lambda argument is the state being drawn, not necessarily the target. During the
            // fade both outgoing and incoming view models render, each through its own
            // ShowViewModelSheetContent.
            ShowViewModelSheetContent(
                control,
                context,
                chatAndroidViewModel,
                holder,
                scope,
                activity,
            ).invoke(
                this,
                it
            )
        }
    }

}
