/*
 * Shows the chat banner area in two ways. Document QnA and web search banners are Compose content:
 * their state goes into a shared state flow, which a composable inside the binding's compose
 * container collects. Live agent and network error banners are plain views on the same binding,
 * shown and filled directly. initBanners must run first to reset the flow and set the compose
 * content; each showChatBanner call then sets view visibility before routing its state. HideBanner
 * hides both view banners and clears the flow.
 */
package com.zennetec.nowchat.ui

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.MutableStateFlow

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatStates.ChatAgentState
import com.zennetec.nowchat.databinding.ChatBannersBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.webSearch.WebSearchBanner
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.PicassoCircleTransform
import com.zennetec.nowviews.composeTextView

/**
 * This is one top-level holder, so every banner container shares it. null means no Compose banner
 * is visible; showChatBanner writes it and ChatBanner reads it.
 */
private val bannerLiveData = MutableStateFlow<BannerUiState?>(null)

@Composable
private fun ChatBanner(themingManager: ThemingManager) {
    // Each new value in the flow recomposes the banners, and collection runs only while the
    // lifecycle is at least STARTED.
    val bannerState by bannerLiveData.collectAsStateWithLifecycle()
    NowChatTheme(colorState = themingManager.themeColorsComposableState()) {
        Box(contentAlignment = Alignment.TopStart) {
            // Both banners get the same state, but the `as?` cast gives null to the one whose type
            // doesn't match, so at most one is visible. For example, a WebSearchActiveStatus value
            // makes DocumentQnaBanner receive null and slide out.
            DocumentQnaBanner(bannerState as? BannerUiState.DocumentQnaActiveStatus)
            WebSearchBanner(bannerState as? BannerUiState.WebSearchActiveStatus)
        }
    }
}

/**
 * @param bannerState state of the document QnA banner; the banner is shown while it is not null
 */
@Composable
internal fun DocumentQnaBanner(bannerState: BannerUiState.DocumentQnaActiveStatus?) {
    // The offset lambdas return minus the content height, so the card starts and ends fully above
    // its resting place. Each slide runs for 500 ms.
    AnimatedVisibility(
        visible = bannerState != null,
        enter = slideInVertically(initialOffsetY = { -it }, animationSpec = tween(500)),
        exit = slideOutVertically(targetOffsetY = { -it }, animationSpec = tween(500))
    ) {
        val roundedColors = RectangleShape
        OutlinedCard(
            shape = roundedColors,
            colors = CardDefaults.cardColors(
                containerColor = color { backgroundPrimary },
                contentColor = color { textPrimary }
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 1.dp
            ),
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                )
                {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            R.drawable.ic_doc_qna_mode_indicator
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = color { textPrimary }
                    )
                    Spacer(Modifier.width(8.dp))
                    composeTextView(
                        text = stringResource(R.string.snowchat_doc_qna_banner_heading),
                        textAppearance = R.style.Subhead2,
                        textColor = colorInt { textPrimary }
                    )
                    // The weighted spacer takes all width the icon and heading leave free, which
                    // pushes the End Chat button to the end edge.
                    Spacer(Modifier.weight(1f))
                    // stringResource is composable, so it can't be called inside onClick. Both
                    // strings are read here during composition and captured by the click lambda.
                    val endActionValue =
                        stringResource(R.string.snowchat_doc_qna_end_action_value)
                    val endActionDisplayValue =
                        stringResource(R.string.snowchat_doc_qna_end_action_display_value)
                    // While the exit animation runs, the content is still composed with a null
                    // bannerState, so the `?.` calls make a click at that point do nothing.
                    // Otherwise endAction receives the action value first and the display value
                    // second.
                    TextButton(
                        onClick = {
                            bannerState?.endAction?.invoke(
                                endActionValue,
                                endActionDisplayValue
                            )
                        },
                        modifier =
                        Modifier
                            .height(48.dp)
                            .wrapContentWidth(),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = color { destructive }
                        )
                    )
                    {
                        Text("End Chat")
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ScreenPreview() {
    // The preview passes a no-op endAction, so only the layout is shown.
    NowChatThemeForLocalDevPreview {
        DocumentQnaBanner(
            BannerUiState.DocumentQnaActiveStatus {
                    _, _ ->
            }
        )
    }
}

/**
 * Initializes the compose container for the banners
 */
internal fun initBanners(bannerContainer: ChatBannersBinding, themingManager: ThemingManager) {
    // The flow outlives any single container, so it is cleared before setContent. Otherwise a new
    // container would open with a banner left over from an earlier screen.
    bannerLiveData.value = null
    bannerContainer.bannerComposable.setContent {
        ChatBanner(themingManager)
    }
}

private fun setBannerVisibility(
    bannerContainer: ChatBannersBinding,
    bannerState: BannerUiState,
) {
    // Showing one view banner leaves the other untouched; only HideBanner sets both to GONE.
    // Compose-backed states fall to else and change no view visibility.
    when (bannerState) {
        is BannerUiState.LiveAgentBanner -> {
            bannerContainer.chatSubHeaderBanner.setVisibility(View.VISIBLE)
            bannerContainer.chatSubHeaderBanner.setVisibility(View.VISIBLE)
        }
        is BannerUiState.NetworkErrorBanner -> {
            bannerContainer.networkStatusBanner.setVisibility(View.VISIBLE)
            bannerContainer.networkStatusBanner.setVisibility(View.VISIBLE)
        }
        is BannerUiState.HideBanner -> {
            bannerContainer.chatSubHeaderBanner.setVisibility(View.GONE)
            bannerContainer.chatSubHeaderBanner.setVisibility(View.GONE)
            bannerContainer.networkStatusBanner.setVisibility(View.GONE)
            bannerContainer.networkStatusBanner.setVisibility(View.GONE)
        }
        else -> {

        }
    }
}

internal fun showChatBanner(
    bannerState: BannerUiState,
    bannerContainer: ChatBannersBinding,
    imageLoader: ImageLoader,
) {
    // Visibility is set before the branch below fills the banner's content.
    setBannerVisibility(bannerContainer, bannerState)
    // Keeps the composition until the view tree's lifecycle owner is destroyed, not when the view
    // detaches. It is applied again on every call.
    bannerContainer.bannerComposable.setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    // Compose states replace the flow value. LiveAgentBanner and NetworkErrorBanner leave the flow
    // as it is, so a document QnA or web search banner stays on screen beside them.
    when (bannerState) {
        is BannerUiState.DocumentQnaActiveStatus -> {
            NowChatLog.d(" bannerLiveData new value: $bannerState")
            bannerLiveData.value = bannerState
        }

        is BannerUiState.WebSearchActiveStatus -> {
            NowChatLog.d(" bannerLiveData new value: $bannerState")
            bannerLiveData.value = bannerState
        }

        is BannerUiState.LiveAgentBanner -> {
            val chatAgentState = bannerState.state
            // The avatar loads only when a path is present. With a null path, the image view keeps
            // whatever it held before.
            chatAgentState.avatarPath?.let { avatarPath ->
                imageLoader.loadImage(
                    bannerContainer.liveAgentAvatar,
                    avatarPath,
                    false,
                    null,
                    PicassoCircleTransform(),
                    null
                )
            }
            bannerContainer.name.text = chatAgentState.avatarName
            // Blank subtext hides the message line, so a subtext of "   " is treated the same as
            // null.
            bannerContainer.message.visibility =
                if (chatAgentState.subtext.isNullOrBlank()) View.GONE else View.VISIBLE
            bannerContainer.message.text = chatAgentState.subtext
        }

        is BannerUiState.NetworkErrorBanner -> {
            bannerContainer.networkStatusText.text = bannerState.value
        }

        is BannerUiState.HideBanner -> {
            // Clearing the flow makes any visible Compose banner slide out. setBannerVisibility
            // has already hidden both view banners.
            bannerLiveData.value = null
        }

        else -> {}
    }
}
