/*
 * Shows a typing indicator for language-model replies. configure builds a holder whose layout
 * plays a sparkle animation tinted with the theme's primary colour and shows a Compose shimmer
 * text. The displayed string lives in one MutableStateFlow owned by the control, so every holder
 * made by the same control shows the same text, and both bind and bindUpdate write to it. theme()
 * must run before bind, because bind reads the lateinit themingManager both directly and inside
 * the colour callback.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlLlmTypingIndicatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.LocalNowChatTextStyle
import com.zennetec.nowchat.ui.bodyTextStyle
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.ui.textStyleProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.views.AnimatedShimmerText
import com.zennetec.nowchat.ui.color
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class LlmTypingIndicatorControl @Inject constructor(
    val sessionContext: SessionContextDao,
    val sessionInformationDao: SessionInformationDao,
) : InlineControl {

    var typingDelay = 250L

    /**
     * Shared by all holders of this control. The composable collects it, so writing value
     * recomposes the shimmer text without rebinding.
     */
    val text = MutableStateFlow("")

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): TypingIndicatorViewHolder {
        return TypingIndicatorViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class TypingIndicatorViewHolder(
        val inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_llm_typing_indicator,
        composeView,
    ) {
        private val binding = InlineControlLlmTypingIndicatorBinding.bind(holderView)
        /**
         * Set only by theme(); reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager

        /**
         * Returns false on every call, reporting to the base holder that moves of this row are not
         * animated.
         */
        override fun animateMoveEnabled(): Boolean {
            return false
        }

        @SuppressLint("CheckResult")
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            // tint every layer of the sparkle animation with the primary theme color
            binding.sparkleView.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) { frameInfo ->
                PorterDuffColorFilter(
                    Color.parseColor(themingManager.themeColors.primary),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            binding.sparkleView.start()

            // Hides the container's avatar for this row on every bind, whatever the model type.
            inlineControlContainerBinding.avatarContainer.visibility = View.GONE

            when (inlineViewModel) {
                is LlmTypingIndicatorViewModel -> {
                    // Runs on each bind of a typing model and replaces the previous composition;
                    // inside it, the local val text shadows the flow with its current string.
                    binding.composeView.setContent {
                        WithProviders(
                            listOf(
                                themeColorsProvider(themingManager.themeColorsComposableState()),
                                textStyleProvider(),
                            )
                        ) {
                            val text = text.collectAsState().value

                            val textStyle = LocalNowChatTextStyle.current.bodyTextStyle()
                            val shimmerColor = color { textPrimary }

                            AnimatedShimmerText(
                                text = text,
                                style = textStyle,
                                modifier = Modifier.padding(start = 6.dp),
                                baseColor = shimmerColor,
                            )
                        }
                    }
                    // Written after setContent, and the collected state picks the change up. A
                    // null latencyResponseString shows as an empty string, while a value such as
                    // "Thinking" is shown as given.
                    text.value = inlineViewModel.latencyResponseString.orEmpty()
                }
            }
        }

        override fun bindUpdate(inlineViewModel: InlineViewModel?, payload: List<Any>) {
            super.bindUpdate(inlineViewModel, payload)
            // Only the first payload entry is used, via toString: a payload of ["Searching", 2]
            // shows "Searching", and an empty payload leaves the text unchanged.
            payload.firstOrNull()?.let { text.value = it.toString() }
        }

        override fun theme(themingManager: ThemingManager) {
            // Only stores the manager and re-themes nothing here, though the sparkle colour
            // callback reads this property each time it runs.
            this.themingManager = themingManager
        }
    }
}
