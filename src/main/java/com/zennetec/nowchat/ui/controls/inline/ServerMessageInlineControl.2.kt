package com.zennetec.nowchat.ui.controls.inline

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView
import com.zennetec.sdk.mam.ui.views.TextView

// Slides the element in vertically while fading it in, with timings chosen by the kind of element.
@Composable
internal fun AnimatedGreetingElement(
    element: GreetingUiElement,
    content: @Composable () -> Unit
) {
    // A new state is created on every composition without remember, and its target is set to
    // visible at once so the enter transition runs from hidden.
    var visibleState = MutableTransitionState(false)
    visibleState.targetState = true

    var delayMillis = 0
    var fadeInDelayMillis = 0
    var fadeInDurationMillis = 0

    var offset = 0
    var fadeMs = 500
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val density = LocalDensity.current

    when (element) {
        GreetingUiElement.Title -> {
            delayMillis = 0
            fadeInDelayMillis = 0
            fadeInDurationMillis = 500

            // The title starts 100 dp above its resting place, twice the distance used for the
            // message and topics.
            offset = -density.roundToPx(100.dp)
        }

        GreetingUiElement.Message -> {
            delayMillis = 100
            fadeInDelayMillis = 100
            fadeInDurationMillis = 500
            // With a zero slide duration the message jumps to its resting place once its 100 ms
            // delay ends, and only the fade is visible.
            fadeMs = 0

            offset = -density.roundToPx(50.dp)
        }

        is GreetingUiElement.TopicItem -> {
            // Each later topic waits 100 ms more to slide and 75 ms more to fade, so index 2
            // starts sliding at 400 ms and fading at 350 ms.
            delayMillis = 200 + (100 * element.index)
            fadeInDelayMillis = 200 + (75 * element.index)
            fadeInDurationMillis = 250

            // The direction is fixed on first composition and is not recomputed if the screen
            // height changes afterward.
            val shouldAnimateFromBottom = remember {
                (element.index >= 2 || screenHeight < 600.dp)
            }

            // A positive offset starts the item below its resting place and a negative one starts
            // it above, so items from index 2 on, or on screens under 600 dp tall, rise into
            // place.
            offset = if (shouldAnimateFromBottom) density.roundToPx(50.dp) else -density.roundToPx(50.dp)
        }
    }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = fadeMs,
                delayMillis = delayMillis,
                easing = CubicBezierEasing(
                    a = 0.04f,
                    b = 0.67f,
                    c = 0.37f,
                    d = 0.99f,
                )
            ),
            initialOffsetY = { offset }
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = fadeInDurationMillis,
                delayMillis = fadeInDelayMillis
            )
        ),
    ) {
        content()
    }
}

@Composable
private fun AnimatedMessageDisplay(
    title: String,
    message: String
) {
    val gradientStartColor = colorInt { it.primaryOne }
    val gradientEndColor = colorInt { it.alertInfoTwo }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.inline_start_end_padding),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedGreetingElement(GreetingUiElement.Title) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                composeTextView(
                    text = title,
                    color = colorInt { it.textPrimary },
                    styleResId = R.style.LargeTitle,
                    init = { textView ->
                        // Paint the title text with a diagonal gradient across the view
                        textView.paint.shader = LinearGradient(
                            0f,
                            0f,
                            textView.width.toFloat(),
                            textView.height.toFloat(),
                            gradientStartColor,
                            gradientEndColor,
                            Shader.TileMode.CLAMP
                        )
                    },
                )
                // Keeping this spacer inside the title's animated block makes the gap slide and
                // fade in with the title.
                Spacer(Modifier.height(8.dp))
            }
        }

        AnimatedGreetingElement(GreetingUiElement.Message) {
            Spacer(Modifier.height(8.dp))
            composeTextView(
                text = message,
                styleResId = R.style.Body,
                color = colorInt { it.textPrimary }
            )
        }
    }
}
