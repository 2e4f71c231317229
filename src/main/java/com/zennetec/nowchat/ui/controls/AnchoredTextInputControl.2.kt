package com.zennetec.nowchat.ui.controls

import android.text.TextUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import app.snackbar2.DrawableRes
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatStates.ChatInputUiState
import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState
import com.zennetec.nowchat.chatStates.InputAttachments
import com.zennetec.nowchat.chatStates.WebSearchState
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.NowChatThemeForLocalDevPreview
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.dynamicLoader.CircularProgressIndeterminate
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.SmallTouchAreaViewConfiguration
import com.zennetec.nowviews.composeTextView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.Flow
import kotlin.NoWhenBranchMatchedException
import androidx.compose.runtime.CompositionLocalProvider


@Composable
private fun AttachmentAction(
    onAction: (InputActionEvent) -> Unit,
    actionsAvailable: Boolean,
) {
    var showAttachmentMenu by remember { mutableStateOf(false) }

    // The plus icon turns 45 degrees while the menu is open, so it reads as a close mark. The
    // contentDescription switches to match.
    val rotateValue by animateFloatAsState(
        targetValue = if (showAttachmentMenu) 45f else 0f,
        animationSpec = tween(durationMillis = 200, easing = FastOutLinearInEasing),
        label = "IconTransition"
    )
    IconToggleButton(
        checked = showAttachmentMenu,
        onCheckedChange = {
            if (actionsAvailable) showAttachmentMenu = it
        },
        modifier = Modifier
            .padding(end = 16.dp)
            .size(24.dp)
            .indication(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
            ),
        colors = IconButtonDefaults.outlinedIconToggleButtonColors()
            .copy(
                checkedContentColor = color { primary },
                checkedContainerColor = Color.Transparent,
                contentColor = color { textTertiary },
                containerColor = Color.Transparent,
            ),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_add_attachment),
            contentDescription = stringResource(
                if (showAttachmentMenu) {
                    R.string.snowchat_cd_cancel_attachment_upload_selection
                } else {
                    R.string.snowchat_cd_show_attachment_upload_selection
                }
            ),
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer { rotationZ = rotateValue },
        )
    }
    DropdownMenu(
        expanded = showAttachmentMenu,
        onDismissRequest = { showAttachmentMenu = false },
        modifier = Modifier
            .defaultMinSize(minWidth = 191.dp)
            .animateContentSize(),
        containerColor = color { backgroundPrimary }
    ) {
        // One item per FileTypeSelection entry, in declaration order. The exhaustive when makes a
        // new entry fail to compile until it has an icon and a label.
        FileTypeSelection.entries.forEach {
            val iconRes: Int
            val textRes: Int
            // The clicked FileTypeSelection is passed straight to onAction, so it must itself be
            // an InputActionEvent.
            when (it) {
                FileTypeSelection.OPEN_LIBRARY -> {
                    iconRes = R.drawable.ic_chat_attach_images
                    textRes = R.string.snowchat_file_selection_open_library
                }

                FileTypeSelection.OPEN_CAMERA -> {
                    iconRes = R.drawable.ic_chat_attach_camera
                    textRes = R.string.snowchat_file_selection_open_camera
                }

                FileTypeSelection.ATTACH_FILE -> {
                    iconRes = R.drawable.ic_chat_attach_file
                    textRes = R.string.snowchat_file_selection_attach_file
                }
            }
            DropdownMenuItem(
                text = { Text(stringResource(textRes)) },
                onClick = {
                    showAttachmentMenu = false
                    onAction(it)
                },
                trailingIcon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(iconRes),
                        contentDescription = null
                    )
                },
                colors = MenuDefaults.itemColors().copy(
                    trailingIconColor = color { primary }
                )
            )
        }
    }
}


@Composable
internal fun ChatActionButtons(
    state: ChatInputUiState,
    webSearchStatusRepo: WebSearchStatusRepo,
    displayMode: ChatActionButtonsDisplayMode,
    voiceAmplitude: Flow<Float>,
    onAction: (InputActionEvent) -> Unit
) {
    // Decides whether this side has anything to show. When it does not, a fixed 20dp spacer stands
    // in so the text field keeps its inset on that edge.
    val nonLeftMode = when (displayMode) {
        ChatActionButtonsDisplayMode.LEFT -> state.attachmentEnabled || state.webSearchEnabled
        // The right side is shown for password mode, voice, send, pending attachments or
        // interrupt. Each of these conditions must match one of the RIGHT branches below, or the
        // row renders empty with no spacer.
        ChatActionButtonsDisplayMode.RIGHT -> state.passwordModeActive ||
                    state.voiceInputToggleEnabled ||
                    state.sendActionEnabled ||
                    state.hasAttachments() ||
                    state.interruptAndResetResponse
    }

    if (!nonLeftMode) {
        Spacer(modifier = Modifier.width(20.dp))
    } else {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .background(Color.Transparent)
                .padding(
                    start = if (displayMode == ChatActionButtonsDisplayMode.LEFT) 4.dp else 0.dp,
                    end = if (displayMode == ChatActionButtonsDisplayMode.RIGHT) 4.dp else 0.dp
                )
                .indication(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = LocalIndication.current,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (displayMode == ChatActionButtonsDisplayMode.RIGHT && state.passwordModeActive) {
                // Reveal state is local to this composition and starts hidden each time password
                // mode appears. Every change is reported through ShowPasswordToggle.
                var checked by remember { mutableStateOf(false) }
                IconToggleButton(
                    checked = checked,
                    onCheckedChange = {
                        checked = it
                        onAction(InputActionEvent.ShowPasswordToggle(it))
                    },
                    modifier = Modifier
                        .size(24.dp)
                        .indication(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                        ),
                    colors = IconButtonDefaults.outlinedIconToggleButtonColors()
                        .copy(
                            checkedContentColor = color { primary },
                            checkedContainerColor = Color.Transparent,
                            contentColor = color { textTertiary },
                            containerColor = Color.Transparent,
                        ),

                    ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (checked) R.drawable.ic_hide_mask else R.drawable.ic_show_mask
                        ),
                        contentDescription = stringResource(
                            if (checked) R.string.snowchat_cd_hide_password else R.string.snowchat_cd_show_password
                        ),
                    )
                }
            }
            // On each side the first pair of actions is mutually exclusive in effect: the
            // attachment button is shown only on the left and the voice toggle only on the right.
            if (displayMode == ChatActionButtonsDisplayMode.LEFT && state.attachmentEnabled) {
                val inputActionsAvailable = areInputActionsAvailable(state.inputMode)
                AttachmentAction(onAction = onAction, actionsAvailable = inputActionsAvailable)
            } else if (displayMode == ChatActionButtonsDisplayMode.RIGHT && state.voiceInputToggleEnabled) {
                VoiceInputToggle(
                    status = state.inputMode,
                    voiceAmplitude = voiceAmplitude,
                    onAction = onAction
                )
            }

            if (displayMode == ChatActionButtonsDisplayMode.LEFT && state.webSearchEnabled) {
                WebSearchToggle(repo = webSearchStatusRepo, onAction = onAction)
            }
            // Send also appears when only attachments are pending, so a message with attachments
            // and no text can still be sent.
            if (displayMode == ChatActionButtonsDisplayMode.RIGHT
                && (state.sendActionEnabled || state.hasAttachments())
            ) {
                IconButton(
                    onClick = { onAction(InputActionEvent.SendMessage) },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp)
                        .indication(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                        ),
                    colors = IconButtonDefaults.filledIconButtonColors().copy(
                        containerColor = Color.Transparent,
                        contentColor = color { primary }
                    )

                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_send_arrow_up),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            if (displayMode == ChatActionButtonsDisplayMode.RIGHT && state.interruptAndResetResponse) {
                FilledIconButton(
                    onClick = { onAction(InputActionEvent.interruptAndResetResponse) },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp),
                    shape = RectangleShape,
                    colors = IconButtonDefaults.filledIconButtonColors().copy(
                        containerColor = Color.Transparent,
                        contentColor = color { primary }
                    )
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_interrupt_and_reset_response),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

@Composable
private fun VoiceInputToggle(
    status: TextInputStatus,
    voiceAmplitude: Flow<Float>,
    onAction: (InputActionEvent) -> Unit
) {
    // Local checked state starts from the input mode. The effect below resyncs it whenever the
    // mode changes, so a toggle made here shows at once but is overwritten by the next status the
    // caller passes in.
    var checked by remember {
        mutableStateOf(
            status == TextInputStatus.VOICE
        )
    }
    LaunchedEffect(status) {
        checked = status == TextInputStatus.VOICE
    }

    IconButton(
        onClick = {
            checked = !checked
            onAction(InputActionEvent.VoiceInputToggle(checked, switch = true))
        },
        modifier = Modifier
            .padding(start = 16.dp)
            .size(24.dp)
            .indication(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
            ),
        colors = IconButtonDefaults.filledIconButtonColors()
            .copy(
                containerColor = Color.Transparent,
                contentColor = if (checked) color { alertCritical3 } else color { textPrimary }
            )
    ) {
        val tint = if (checked) color { alertInfoTwo } else MaterialTheme.colorScheme.onSurface
        val description = stringResource(
            if (checked) R.string.snowchat_actively_listening
            else R.string.snowchat_microphone_button
        )
        if (checked) {
            // Amplitude is collected only while listening; it starts at 0 so the bars begin flat
            // until the first value arrives.
            val level by voiceAmplitude.collectAsState(0f)
            val size = dimensionResource(R.dimen.control_text_input_icon_size)
            VoicePulsingBars(
                modifier = Modifier.size(size),
                size = size,
                amplitude = level,
                active = true,
                icon = ImageVector.vectorResource(R.drawable.search_ic_mic_black_24dp),
                iconTint = tint,
                barColor=color { brandBackground },
                activeColor=color { primary }
            )
        } else
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.search_ic_mic_black_24dp),
                contentDescription = description,
                modifier = Modifier.size(dimensionResource(R.dimen.control_text_input_icon_size)),
                tint = tint
            )

    }
}

@Composable
private fun WebSearchToggle(
    repo: WebSearchStatusRepo,
    onAction: (InputActionEvent) -> Unit
) {
    // Checked comes straight from the repository and is never held locally, so a toggle changes
    // the look only after the repository emits the new state.
    val selectState = repo.observeState.collectAsState().value
    val checked = selectState == WebSearchState.WEB_SEARCH_ACTIVE
    Box(
        modifier = Modifier
            .padding(
                end = 16.dp
            )
            .size(24.dp),
        contentAlignment = Alignment.Center,
    ) {

        FilledIconToggleButton(
            checked = checked,
            onCheckedChange = {
                onAction(InputActionEvent.WebSearchToggle(it))
            },
            modifier = Modifier
                .size(24.dp)
                .indication(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                ),
            colors = IconButtonDefaults.iconToggleButtonColors().copy(
                containerColor = Color.Transparent,
                contentColor = color { textTertiary },
                checkedContainerColor = color { brandBackground },
                checkedContentColor = color { primary }
            ),
            shape = RoundedCornerShape(4.dp),

        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_web_search),
                contentDescription = stringResource(
                    if (checked) R.string.snowchat_web_search_button_enabled_description
                    else R.string.snowchat_web_search_button_disabled_description
                ),
                modifier = Modifier.size(dimensionResource(R.dimen.control_text_input_icon_size)),
            )
        }
    }
}

/**
 * Only DISABLED, AGENTIC, GONE and CHAT_ENDED block input actions; every other status, including
 * any added later, allows them.
 */
internal fun areInputActionsAvailable(inputState: TextInputStatus): Boolean {
    return when (inputState) {
        TextInputStatus.DISABLED -> false
        TextInputStatus.AGENTIC -> false
        TextInputStatus.GONE -> false
        TextInputStatus.CHAT_ENDED -> false
        else -> true
    }
}

@Composable
fun ChatAttachments(
    attachments: InputAttachments?,
    themingManager: ThemingManager,
    urlUtils: UrlUtils,
    picasso: Picasso,
    onClick: (InputAttachment) -> Unit,
    onClickDelete: (InputAttachment) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null attachment holder renders an empty row rather than hiding it, so the row keeps
        // its place in the layout.
        val list = attachments?.attachments ?: emptyList()
        items(
            count = list.size,
            key = { list[it].fileMetadata.fileUri },
        ) {
            list[it].let { attachment ->
                GenericAttachmentOrImage(
                    attachment = attachment,
                    themingManager = themingManager,
                    urlUtils = urlUtils,
                    picasso=picasso,
                    onClick = { onClick(attachment) },
                    onClickDelete = { onClickDelete(attachment) },
                )
            }

        }
    }
}


@Composable
internal fun GenericAttachmentView(
    title: String,
    subtitle: String,
    iconRes: Int,
    contentDescription: String,
    state: InputAttachmentUploadState,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {

    // Initial counts as uploading, so a freshly added attachment shows the spinner and the
    // secondary backgrounds before any upload progress arrives.
    val isUploading = state == InputAttachmentUploadState.Uploading || state == InputAttachmentUploadState.Initial
    val hasError = state == InputAttachmentUploadState.Failed

    val bkBoxColor =  when {
        isUploading -> color { backgroundSecondary }
        hasError -> color { backgroundSecondary }
        else -> color { backgroundTertiary }
    }
    val bkColor =  when {
        hasError -> color { alertCritical0 }
        state == InputAttachmentUploadState.LegacyToBeUploadedOnSendText -> Color.Transparent
        state is InputAttachmentUploadState.Success -> Color.Transparent
        isUploading -> color { backgroundTertiary }
        else -> throw NoWhenBranchMatchedException()
    }
    val borderColor =  if (hasError) color { alertCritical3 } else color { backgroundTertiary }
    Box(modifier = Modifier
        .height(64.dp)
        .wrapContentWidth()){
        Row(
            modifier = Modifier
                .height(64.dp)
                .wrapContentWidth()
                .background(
                    bkColor,
                    RoundedCornerShape(8.dp),
                )
                .border(
                    1.dp, borderColor, RoundedCornerShape(8.dp)
                )
                .clickable(
                    enabled = true,
                    onClick = onClick
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (hasError) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_info_alert),
                        contentDescription = contentDescription,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                            .size(16.dp),
                        colorFilter = ColorFilter.tint(color = color { alertCritical3 })
                    )
                } else {
                    Image(
                        imageVector = ImageVector.vectorResource(iconRes),
                        contentDescription = contentDescription,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                            .size(36.dp),
                    )
                }
                Spacer(
                    Modifier
                        .width(6.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(2.dp)
                        .widthIn(max = 196.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    composeTextView(
                        text = title,
                        textStyle = R.style.Subhead1,
                        textColor = colorInt { textTertiary },
                        maxLines = 1,
                        ellipslize = TextUtils.TruncateAt.MIDDLE
                    )
                    // This spacer sets only a width, and inside a Column that leaves no vertical
                    // gap between title and subtitle.
                    Spacer(Modifier.width(3.dp))
                    composeTextView(
                        text = subtitle,
                        textStyle = R.style.Caption2,
                        textColor = colorInt { textTertiary },
                    )
                }
            }
            // The close icon is 20dp, but its touch target is 24 by 24 here rather than the
            // platform minimum, so it does not spill over the neighbouring chip.
            CompositionLocalProvider(
                LocalViewConfiguration provides SmallTouchAreaViewConfiguration(
                    LocalViewConfiguration.current,
                    horizontalTouchSize = 24,
                    verticalTouchSize  = 24
                )
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(DrawableRes.closeIcon),
                    contentDescription = stringResource(StringIds.instance.actionClose),
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(top = 6.dp, end = 6.dp)
                        .size(20.dp)
                        .drawBehind { drawCircle(bkBoxColor, radius = 12.dp.toPx()) }
                        .align(Alignment.Top)
                        .clickable(onClick = onDelete),
                    colorFilter = ColorFilter.tint(color { textTertiary })
                )
            }
        }
        // The spinner is drawn over the chip's centre, not inside the row, so the chip width does
        // not change while uploading.
        if (isUploading){
            Box(modifier = Modifier
                .size(18.dp)
                .align(Alignment.Center)
            ){
                CircularProgressIndeterminate(
                    size = 18.dp,
                    color = color { textPrimary })
            }
        }
    }
}


@Composable
internal fun ImageAttachmentView(
    imageUrl: String,
    contentDescription: String,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    state: InputAttachmentUploadState,
) {
    val bkColor = color { backgroundTertiary }


    val hasError = state == InputAttachmentUploadState.Failed
    val bkBoxColor =  when {
        hasError -> color { alertCritical0 }
        state == InputAttachmentUploadState.LegacyToBeUploadedOnSendText -> Color.Transparent
        state is InputAttachmentUploadState.Success -> Color.Transparent
        state == InputAttachmentUploadState.Uploading || state == InputAttachmentUploadState.Initial ->
            color { backgroundTertiary }
        else -> throw NoWhenBranchMatchedException()
    }
    val borderColor =  if (hasError) color { alertCritical3 } else color { backgroundTertiary }
    Box(
        modifier = Modifier
            .size(64.dp)
            .background(
                Color.Transparent,
                RoundedCornerShape(8.dp),
            )
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
    ) {
        // Previews show a bundled drawable because the network loader is not usable in inspection
        // mode.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.ic_nass_nava_stop),
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White),
                contentScale = ContentScale.Crop
            )
        } else {
            ComposeImageLoader.localComposeImageLoader.current.NetworkImage(
                modifier = Modifier,
                url = imageUrl,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
            )
        }

        if (hasError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = bkBoxColor.copy(alpha = 0.7f))
            )
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info_alert),
                contentDescription = contentDescription,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier.align(Alignment.Center).size(16.dp),
                colorFilter = ColorFilter.tint(color = color { alertCritical3 }),
            )
        } else if (state == InputAttachmentUploadState.Uploading || state == InputAttachmentUploadState.Initial) {
            Box(modifier = Modifier
                .size(18.dp)
                .align(Alignment.Center)){
                CircularProgressIndeterminate(
                    size = 18.dp,
                    color = color { textPrimary },
                )
            }
        }

        CompositionLocalProvider(
            LocalViewConfiguration provides SmallTouchAreaViewConfiguration(
                LocalViewConfiguration.current,
                horizontalTouchSize = 24,
                verticalTouchSize  = 24
            )
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableRes.closeIcon),
                contentDescription = stringResource(StringIds.instance.actionClose),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 6.dp, end = 6.dp)
                    .size(20.dp)
                    .drawBehind { drawCircle(bkColor, radius = 12.dp.toPx()) }
                    .clickable(onClick = onDelete),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color { textTertiary })
            )
        }
    }
}

@Composable
@PreviewNowThemeWithBackground
private fun PreviewComponent() {
    NowChatThemeForLocalDevPreview(darkTheme = true) {
    }
}
