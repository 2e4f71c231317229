/*
 * Renders a collapsible list of progress steps for one message, with a sparkle animation above it
 * and the spinner and status icons the list uses. DynamicLoader and SparkleAnimation each observe
 * a LiveData holding the latest conversation item. When that item's messageId equals the loader's
 * messageId, the loader counts as active: the sparkle loops, the header shimmers and the spoken
 * description says in progress. Tapping toggles a remembered expanded flag, which animates a
 * LazyColumn of ExpandedStep rows into view. Each row parses the step's status string into a
 * ProgressStatus and hands it to StatusIcon, which draws the icon and the connector line down to
 * the next row.
 */
package com.zennetec.nowchat.ui.dynamicLoader

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.platform.LocalDensity
import com.zennetec.nowchat.ui.dynamicLoader.ProgressStatus.Companion.toProgressStatus
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.theme.NowComposeTheme
import app.resources.StringIds
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.compose.resetToBeginning
import com.zennetec.nowchat.network.ProgressMessage
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.views.AnimatedShimmerText
import com.zennetec.nowchat.R

/**
 * Loops a clip of the sparkle Lottie animation while the latest conversation item belongs to
 * messageId, and otherwise holds one still frame, tinted with the theme's primary colour.
 */
@Composable
private fun SparkleAnimation(
    messageId: String,
    lastConversationItemLiveData: LiveData<ConversationItem?>,
    modifier: Modifier = Modifier,
) {
    // composition stays null until the raw resource has loaded, so the effect below does nothing
    // at first and runs again once it arrives, because composition is one of its keys.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.sparkle_animation),
    )

    // This sets the colour of the animation to the current theme's primary colour.
    val colour = LottieProperty.COLOR_FILTER
    // The "**" key path matches every layer, so the filter tints the whole animation; SRC_ATOP
    // keeps each layer's alpha and replaces only its colour.
    val properties =
        rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = colour,
                value = PorterDuffColorFilter(color { primary }.toArgb(), PorterDuff.Mode.SRC_ATOP),
                keyPath = *arrayOf("**"),
            ),
        )
    // collectAsState starts at null, so until the LiveData emits, the animation is in the stopped
    // state.
    val conversationItem = lastConversationItemLiveData.asFlow().collectAsState(null).value
    // True when there is no item yet or when the item belongs to another message; for example,
    // messageId "a" with a latest item of "b" gives true and a still frame.
    val shouldStopAnimation = !(conversationItem != null && messageId == conversationItem.messageId)
    // One animatable is shared: the effect below drives it and LottieAnimation reads its progress.
    val progress =
        rememberLottieAnimatable()

    // This will play the loading animation when in progress or display just the sparkle
    // otherwise.
    LaunchedEffect(composition, shouldStopAnimation) {
        // Both values key the effect, so a change cancels a running animate call and the other
        // branch then starts from scratch.
        composition?.let {
            if (!shouldStopAnimation) {
                // With IterateForever this call suspends until the effect is cancelled, looping
                // frames 92 to 203 with the end frame included.
                progress.animate(
                    composition = it,
                    iteration = LottieConstants.IterateForever,
                    clipSpec = LottieClipSpec.Frame(92, 203, true),
                )
            } else {
                // Resetting first clears the iteration state left by animate, and the snap then
                // shows frame 92, the same frame the looping clip starts from.
                progress.resetToBeginning()
                progress.snapTo(composition = it, progress = it.getProgressForFrame(92f))
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Passing progress as a lambda lets LottieAnimation read the value each frame without this
        // function recomposing.
        LottieAnimation(
            composition = composition,
            progress = { progress.progress },
            modifier = Modifier.size(20.dp),
            dynamicProperties = properties,
        )
    }
}

/**
 * The LiveData is empty, so the loader shows as finished: a still sparkle and no shimmer. The list
 * starts collapsed, so the steps appear only after a tap in interactive mode.
 */
@Preview(showBackground = false)
@Composable
private fun DynamicLoaderPreview() {
    Box(
        modifier =
            Modifier
                .size(200.dp, 400.dp)
                .border(1.dp, Color.Red),
        contentAlignment = Alignment.TopStart,
    ) {
        DynamicLoader(
            messageId = "msgId",
            progressMessages =
                listOf(
                    ProgressMessage("Step 1 and alot more lines to go and a lot more to go to make more lines.", "IN_PROGRESS"),
                    ProgressMessage("Step 2", "COMPLETED"),
                    ProgressMessage("Step 3", "COMPLETED"),
                ),
            header = "View AI Steps",
            defaultHeader = "Default Header",
            lastConversationItemLiveData = MutableLiveData<ConversationItem?>(),
        )
    }
}

/**
 * Shows the sparkle, a header with a chevron, and an expandable list of progressMessages; the
 * active state comes from comparing messageId with the latest conversation item.
 */
@Composable
fun DynamicLoader(
    messageId: String,
    progressMessages: List<ProgressMessage>,
    header: String,
    defaultHeader: String = "",
    lastConversationItemLiveData: LiveData<ConversationItem?>,
) {
    // Keyed on messageId, so when this composable is reused for a different message it starts
    // collapsed again.
    var isExpanded by remember(messageId) { mutableStateOf(false) }
    // This collection is separate from the one in SparkleAnimation; both compare the same
    // messageId, so shimmer and sparkle agree.
    val conversationItem = lastConversationItemLiveData.asFlow().collectAsState(null).value
    // A null item compares unequal, so no loader shows before the first emission.
    val showLoader = messageId == conversationItem?.messageId

    // The strings are resolved here during composition because the semantics lambda below is not
    // composable and cannot call stringResource.
    val lanviToString = stringResource(StringIds.lanviTo)
    val inProgressString = stringResource(StringIds.inProgress)
    val completedString = stringResource(R.string.snowchat_step_loader_completed)
    val collapsedString = stringResource(R.string.snowchat_step_loader_steps_collapsed)
    val expandedString = stringResource(R.string.snowchat_step_loader_steps_expanded)
    val buttonString = stringResource(StringIds.accessibilityButtonIndicator)
    // ifEmpty only replaces an empty header; a header of spaces is kept as it is.
    val nonBlankHeader = header.ifEmpty { defaultHeader }

    // The whole column toggles expansion, including the sparkle and the step list, while taps on
    // the header row go to that row's own clickable.
    Column(
        modifier = Modifier.fillMaxWidth().clickable { isExpanded = !isExpanded },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SparkleAnimation(
            messageId = messageId,
            lastConversationItemLiveData = lastConversationItemLiveData,
            modifier = Modifier.padding(bottom = 8.dp),
        )

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color { backgroundSecondary },
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clearAndSetSemantics drops the child text and icon semantics, so a screen reader
            // announces the header as one element with the joined description, which recomposition
            // rebuilds when isExpanded or showLoader change.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier =
                    Modifier.wrapContentSize().clickable { isExpanded = !isExpanded }.clearAndSetSemantics {
                        contentDescription =
                            buildHeaderContentDescription(
                                expanded = isExpanded,
                                inProgress = showLoader,
                                inProgressString = inProgressString,
                                completedString = completedString,
                                lanviToString = lanviToString,
                                collapsedString = collapsedString,
                                expandedString = expandedString,
                                header = nonBlankHeader,
                                buttonString = buttonString,
                            )
                    },
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // weight(1f) gives the text the width the chevron leaves over, so a long
                    // header ends in an ellipsis on one line and the chevron stays at the end.
                    AnimatedShimmerText(
                        text = nonBlankHeader,
                        isShimmering = showLoader,
                        style = MaterialTheme.typography.bodyMedium,
                        color = color { textPrimary },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                    )
                    // The chevron points down while collapsed and up while expanded.
                    Icon(
                        painter = painterResource(id = if (!isExpanded) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up),
                        contentDescription = null,
                        tint = color { textTertiary },
                        modifier = Modifier.size(24.dp),
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // When opening, the height expands over 200 ms and the fade starts 100 ms in, so the
            // whole entry takes 300 ms; when closing, the shrink and the fade both run for the
            // same 200 ms.
            AnimatedVisibility(
                visible = isExpanded,
                enter =
                    expandVertically(animationSpec = tween(200)) + fadeIn(animationSpec = tween(200, delayMillis = 100)),
                exit = shrinkVertically(animationSpec = tween(200)) + fadeOut(animationSpec = tween(200)),
            ) {
                // The list is capped at 1000.dp tall; steps beyond that scroll inside it.
                LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 1000.dp)) {
                    // isLast is measured against the whole list, so only the final step drops its
                    // connector and takes the smaller bottom padding.
                    itemsIndexed(progressMessages) { index, step ->
                        val status = parseProgressStatus(step.status)
                        ExpandedStep(
                            label = step.message,
                            status = status,
                            isLast = index == progressMessages.size - 1,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Status of one step as sent by the server ("IN_PROGRESS", "COMPLETED", "ERRORED"); any other text
 * is kept as [ProgressStatus.Unknown].
 */
internal fun parseProgressStatus(status: String): ProgressStatus = status.toProgressStatus()

/**
 * One row of the expanded step list: the status icon, with a connector line down to the next step
 * unless this is the last one, and the step's label in the secondary text colour. The icon is
 * centred on the label's first line, so a label wrapping over several lines keeps its icon at the
 * top.
 */
@Composable
internal fun ExpandedStep(
    label: String,
    status: ProgressStatus,
    isLast: Boolean,
) {
    val density = LocalDensity.current
    // Holds the first line's bottom in pixels from the last text layout. It starts at 0, so the
    // first frame uses no top padding, and writing it from onTextLayout triggers a recomposition
    // with the measured value.
    val firstLineHeight = remember { mutableFloatStateOf(0f) }
    val iconSize = 20.dp
    val firstLineHeightDp = with(density) { firstLineHeight.floatValue.toDp() }
    // Centres the 20dp icon on the first line. For example, a 28dp first line gives (28 - 20) / 2
    // = 4dp of padding, while a line shorter than the icon gives 0.
    val topPadding = if (firstLineHeightDp > iconSize) (firstLineHeightDp - iconSize) / 2 else 0.dp
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // StatusIcon draws its connector for every index but the last of count, so index 0 of 2
        // draws it and index 0 of 1 does not.
        StatusIcon(
            topPadding = topPadding,
            progressStatus = status,
            index = 0,
            count = if (isLast) 1 else 2,
            lineColor = color { separatorTertiary },
            showLine = !isLast,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // getLineBottom(0) is the first line's bottom edge in pixels, measured from the top of the
        // text. The padding leaves 16dp between steps and 12dp below the last one.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = color { textSecondary },
            onTextLayout = { result ->
                if (result.lineCount > 0) firstLineHeight.floatValue = result.getLineBottom(0)
            },
            modifier = Modifier.weight(1f).padding(bottom = if (isLast) 12.dp else 16.dp),
        )
    }
}

/**
 * Joins five parts with ", ". For example, an active, collapsed header "View AI Steps" gives the
 * lanviTo text, then the header, the in-progress text, the collapsed text and the button text.
 */
private fun buildHeaderContentDescription(
    expanded: Boolean,
    inProgress: Boolean,
    inProgressString: String,
    completedString: String,
    lanviToString: String,
    collapsedString: String,
    expandedString: String,
    header: String,
    buttonString: String,
): String {
    val statusString = if (inProgress) inProgressString else completedString
    val expandString = if (expanded) expandedString else collapsedString
    return listOf(lanviToString, header, statusString, expandString, buttonString).joinToString(separator = ", ")
}

/**
 * Spins the ic_loader drawable one full turn every 2000 ms at constant speed. infiniteRepeatable
 * restarts from 0, and since 360 and 0 degrees look the same, the loop shows no jump.
 */
@Composable
fun CircularProgressIndeterminate(
    size: Dp,
    color: Color = ProgressIndicatorDefaults.circularColor,
) {
    val infiniteTransition = rememberInfiniteTransition()
    val currentRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
            infiniteRepeatable(
                // Expected time for one rotation in milliseconds.
                animation = tween(2000, easing = LinearEasing),
            ),
    )

    // Draw the spinner icon using the Icon composable
    Icon(
        painter = painterResource(id = R.drawable.ic_loader),
        contentDescription = "",
        modifier =
            Modifier
                .wrapContentSize(align = Alignment.Center)
                .rotate(currentRotation)
                .size(size),
        tint = color,
    )
}

/**
 * Provides a UI preview for the [CircularProgressIndeterminate] composable.
 */
@Preview(showBackground = false)
@Composable
private fun CircularProgressIndeterminatePreview() {
    // A bordered 100 by 50 dp box shows where the 20dp spinner sits and how large it is.
    Box(
        modifier =
            Modifier
                .size(100.dp, 50.dp)
                .border(1.dp, Color.Red),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndeterminate(
            size = 20.dp,
            color = Color.Blue,
        )
    }
}

/**
 * Draws a step's status icon at the top of a 20dp column and, when asked, a vertical connector
 * from below the icon to the column's bottom.
 */
@Composable
fun StatusIcon(
    topPadding: Dp = 0.dp,
    progressStatus: ProgressStatus,
    index: Int,
    count: Int,
    lineColor: Color,
    showLine: Boolean,
) {
    // The connector starts 20dp down, just under the 20dp icon; it is converted to pixels because
    // Canvas draws in pixels.
    val startPadding = 20.dp
    val startYPx = with(LocalDensity.current) { startPadding.toPx() }
    // The column is at least 36dp tall, and fillMaxHeight lets it take whatever height the parent
    // allows. topPadding moves the icon and the line start down together, and only positive values
    // are applied because padding rejects negative values.
    Box(
        modifier =
            Modifier
                .width(20.dp)
                .heightIn(min = 36.dp)
                .padding(top = if (topPadding > 0.dp) (topPadding) else 0.dp)
                .fillMaxHeight(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The canvas has no width of its own, so size.width / 2 sits on its centre line, and
        // TopCenter places that line in the middle of the 20dp box.
        Canvas(modifier = Modifier.fillMaxHeight()) {
            // The line needs both showLine and an index other than the last of count. strokeWidth
            // is in pixels, so the line looks thinner on denser screens.
            if (showLine && index != count - 1) {
                drawLine(
                    color = lineColor,
                    start = Offset(size.width / 2, startYPx),
                    end = Offset(size.width / 2, size.height),
                    strokeWidth = 4f,
                )
            }
        }

        // Unknown shows the same check icon and tint as Completed, Errored shows a cross in the
        // critical alert colour, and InProgress shows the rotating spinner.
        when (progressStatus) {
            ProgressStatus.Completed ->
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle_check_outline),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                    tint = color { navigation },
                )

            ProgressStatus.InProgress ->
                CircularProgressIndeterminate(
                    20.dp,
                    color { primary },
                )

            is ProgressStatus.Unknown ->
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle_check_outline),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                    tint = color { navigation },
                )

            is ProgressStatus.Errored ->
                Icon(
                    painter = painterResource(id = R.drawable.ic_circle_x_outline),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                    tint = color { alertCritical2 },
                )
        }
    }
}

/**
 * Provides a UI preview for the [StatusIcon] composable in the "Completed" state.
 */
@Preview(showBackground = false)
@Composable
private fun StatusIconCompletedPreview() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 50.dp)
                .border(1.dp, Color.Red),
        contentAlignment = Alignment.TopStart,
    ) {
        // Index 1 of 3 with showLine true draws the connector from 20dp down to the bottom of the
        // 50dp box, below the check icon.
        StatusIcon(
            index = 1,
            count = 3,
            showLine = true,
            lineColor = Color.Black,
            progressStatus = ProgressStatus.Completed,
        )
    }
}

/**
 * Provides a UI preview for the [StatusIcon] composable in the "Errored" state.
 */
@Preview(showBackground = false)
@Composable
private fun StatusIconErrorPreview() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 50.dp)
                .border(1.dp, Color.Red),
        contentAlignment = Alignment.TopStart,
    ) {
        // Same layout as the completed preview, showing the cross icon with its connector.
        StatusIcon(
            index = 1,
            count = 3,
            showLine = true,
            lineColor = Color.Black,
            progressStatus = ProgressStatus.Errored,
        )
    }
}

/**
 * Provides a UI preview for the [StatusIcon] composable in the "InProgress" state.
 */
@Preview(showBackground = false)
@Composable
private fun StatusIconInProgressPreview() {
    Box(
        modifier =
            Modifier
                .size(100.dp, 50.dp)
                .border(1.dp, Color.Red),
        contentAlignment = Alignment.TopStart,
    ) {
        // Same layout again, with the spinner turning above the connector.
        StatusIcon(
            index = 1,
            count = 3,
            showLine = true,
            lineColor = Color.Black,
            progressStatus = ProgressStatus.InProgress,
        )
    }
}
