/*
 * Draws a web-search banner that slides down from the top while a web-search state is present. The
 * banner shows an icon, a heading and a stop button that runs the state's end action, above a
 * fading divider line. The stop button draws its glyph with StopGenerationIcon. A preview renders
 * the banner with a sample state whose end action does nothing.
 */
package com.zennetec.nowchat.ui.webSearch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.BannerUiState
import com.zennetec.nowchat.ui.NowChatThemeForLocalDevPreview
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt

import com.zennetec.nowviews.composeTextView

/**
 * Used only for previews; the non-null state means the banner is already shown when it first
 * renders.
 */
@Composable
private fun Preview() {
    NowChatThemeForLocalDevPreview {
        WebSearchBanner(
            BannerUiState.WebSearchActiveStatus(
                id = "id",
                endAction = { }
            )
        )
    }
}

/**
 * The nullable state controls visibility: null hides the banner, and a value both shows it and
 * supplies the stop action.
 */
@Composable
fun WebSearchBanner(state: BannerUiState.WebSearchActiveStatus?) {
    // Both directions take 500 ms. The offset lambdas receive the content's full height, so -it
    // puts the start or end of the slide one full height above the resting place, which makes the
    // banner drop in from the top edge and leave through it.
    AnimatedVisibility(
        visible = state != null,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 500),
            initialOffsetY = { -it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 500),
            targetOffsetY = { -it })
    ) {
        Column(
            modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 16 dp start padding indents only the icon side, so the stop button sits flush
            // with the row's end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_web_search),
                    modifier = Modifier.size(16.dp),
                    contentDescription = "",
                    tint = color { textTertiary },
                )
                Spacer(Modifier.width(8.dp))
                composeTextView(
                    text = stringResource(R.string.snowchat_web_search_banner_heading),
                    textStyle = R.style.Subhead1,
                    textColor = colorInt { textPrimary },
                )

                // This weighted spacer takes all the width left after the icon and heading, which
                // pushes the stop button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Read once so that the button's content color and the circle behind the stop
                // glyph use the same destructive color.
                val color = color { destructive }
                // During the exit slide the content is still drawn, but state is already null, so
                // the safe calls turn a tap in that phase into a no-op.
                TextButton(
                    onClick = {
                        state?.endAction?.invoke()
                    },
                    modifier = Modifier
                        .height(48.dp)
                        .wrapContentWidth(),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = color,
                    ),
                ) {
                    // With size 16 dp, this draws a 32 dp circle holding an 8 dp square.
                    StopGenerationIcon(
                        iconColor = Color.White,
                        backgroundColor = color,
                        size = 16.dp
                    )
                }
            }

            // A 1 dp divider under the row, shaded from grey at 75% opacity at its top to fully
            // transparent at its bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color(0.5f, 0.5f, 0.5f, 0.75f),
                            1f to Color.Transparent
                        )
                    )
            )
        }
    }
}

/** The stop button's icon: a square in [iconColor] on a circle of [backgroundColor]. */
@Composable
fun StopGenerationIcon(iconColor: Color, backgroundColor: Color, size: androidx.compose.ui.unit.Dp) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .size(size * 2)
            .background(backgroundColor, androidx.compose.foundation.shape.CircleShape),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        // The outer box's contentAlignment centres this square. Because the circle is size * 2 and
        // the square is size / 2, the square's side is always a quarter of the circle's diameter.
        androidx.compose.foundation.layout.Box(modifier = Modifier.size(size / 2).background(iconColor))
    }
}
