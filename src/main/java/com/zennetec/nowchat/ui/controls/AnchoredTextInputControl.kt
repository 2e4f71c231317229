/*
 * Builds the chat message input bar and keeps it in step with shared chat input state. configure
 * inflates a view-bound layout into a parent view, themes it, and hosts three Compose areas for
 * the left buttons, the right buttons and the attachment chips. Each area collects the
 * ChatInputUiState flow from ChatInputUiStateRepo and reports taps back through one
 * InputActionEvent handler. Typed text reaches callers through a debounced watcher that writes
 * into the TextInputControlResult flow that configure returns. A second watcher recomputes send
 * and attachment availability in the shared state. The public setters change that same state flow
 * and the lateinit editText, so configure must run before any of them; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.zennetec.nowchat.ui.controls

import app.snackbar2.AccessibilityHelpers
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.shape.MaterialShapeDrawable
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatStates.ChatInputUiState
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo
import com.zennetec.nowchat.chatStates.DocQnAState
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo
import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState
import com.zennetec.nowchat.chatStates.InputAttachments
import com.zennetec.nowchat.chatStates.LanviToExecutionState
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo
import com.zennetec.nowchat.chatStates.WebSearchState
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo
import com.zennetec.nowchat.databinding.ControlTextInputBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.utilities.AttachmentLauncher
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.TAG
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel
import com.squareup.picasso.Picasso
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.google.android.material.shape.ShapeAppearanceModel
import javax.inject.Inject
import java.util.Locale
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.zennetec.nowchat.ui.NowChatThemeForLocalDevPreview
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.dynamicLoader.CircularProgressIndeterminate
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.SmallTouchAreaViewConfiguration
import com.zennetec.nowviews.composeTextView
import kotlin.NoWhenBranchMatchedException
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Everything it injects is held for its whole life. Each mutable field below is set only by
 * configure or observeVoiceInputText, so one instance drives one inflated input bar at a time.
 */
class AnchoredTextInputControl @Inject constructor(
    private val themingManager: ThemingManager,
    private val uiInteractionHandler: UIInteractionHandler,
    private val topicCategoryRepo: TopicCategoryRepo,
    private val webSearchStatusRepo: WebSearchStatusRepo,
    private val documentQnaStatusRepo: DocumentQnaStatusRepo,
    private val lanviToExecutionStatusRepo: LanviToExecutionStatusRepo,
    private val attachmentViewModel: FileTypeSelectionViewModel,
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val attachmentLauncher: AttachmentLauncher,
    private val chatInputUiStateRepo: ChatInputUiStateRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo
) {
    /**
     * This holds the latest topics from topicCategoryRepo and is the only source getAutoComplete
     * matches against. It stays empty when the root context is not a LifecycleOwner, and then
     * every suggestion is an empty string.
     */
    var topics: List<Topic> = listOf()
    /**
     * This is assigned inside configure. Reading it earlier throws, so setText, setHint, clear and
     * the theming helpers all depend on configure having run.
     */
    internal lateinit var editText: EditText

    /**
     * This is called with the new mode when a voice toggle should start or stop listening. It is
     * also called with VOICE after a send made in voice mode.
     */
    var onInputModeToggled: ((TextInputStatus) -> Unit)? = null

    /**
     * This is null until configure inflates the layout. The helpers that go through it with safe
     * calls quietly do nothing before then.
     */
    private var viewBinding: ControlTextInputBinding? = null
    private var currentView: View? = null
    private var chatAndroidViewModel: ChatAndroidViewModel? = null
    /**
     * This is the debounce window for typed text: an emission waits until 200 ms pass with no
     * further edits.
     */
    private val inputDelayMillis = 200L

    /**
     * This is the shared input UI state. The code reads it with value and writes it with update,
     * and the three Compose areas collect it, so every change here redraws the buttons and chips.
     */
    private val _currentChatInputUiState = chatInputUiStateRepo.observeState
    val currentChatInputUiState: Flow<ChatInputUiState> = _currentChatInputUiState
    /**
     * This is the flow configure returns. The debounced collector writes text with submitted
     * false, and SendMessage writes text plus attachments with submitted true.
     */
    private val textEvent = MutableStateFlow(TextInputControlResult())

    /**
     * This narrows the shared state to its input mode alone, for observers that care only about
     * mode changes.
     */
    val inputModeChanged = currentChatInputUiState.map { it.inputMode }

    /**
     * This is one snapshot handed to the caller. submitted separates a real send from a plain
     * debounced text update, and inputAttachments is filled only on send.
     */
    data class TextInputControlResult(
        val text: String = "",
        val inputAttachments: InputAttachments? = null,
        val submitted: Boolean = false,
        val isSearching: Boolean = false
    )

    /**
     * Inflates the layout into parentView, themes it, wires the Compose buttons and text watchers,
     * and returns the text event flow. getFromLiveAgent is read lazily, at the moment a file type
     * is chosen, rather than once here.
     */
    fun configure(
        viewModelFactory: ViewModelProvider.Factory,
        lifecycle: Lifecycle,
        parentView: ViewGroup,
        hintText: String? = null,
        getFromLiveAgent: () -> Boolean
    ): Flow<TextInputControlResult> {
        /**
         * This returns early when the current view already sits in this same parent, which avoids
         * inflating and adding a second copy. A different parent falls through and inflates again.
         */
        if (currentView?.parent != null && currentView?.parent == parentView)
            return textEvent

        /**
         * This gives the rounded input container a 24 dp radius on all corners, converted to
         * pixels. The MaterialShapeDrawable built from it is later cast back by themeInputEnabled
         * and themeInputDisabled.
         */
        val backgroundShape = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(0, 24.dpToPx.toFloat())
            .build()
        val inputBackground = MaterialShapeDrawable(backgroundShape)

        /**
         * The layout is inflated with attachToRoot false and then added by hand. The binding, root
         * view and editText are stored right away so that the handler and the helpers below can
         * reach them.
         */
        val binding = ControlTextInputBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView, false
        ).also {
            viewBinding = it
            parentView.addView(it.root)
            currentView = it.root
            editText = it.editText
            it.inputContainer.background = inputBackground
        }

        applyThemeToComponents(lifecycle, themingManager, binding, inputBackground)

        /**
         * The handler@ label lets a branch stop early with return@handler, as SendMessage and
         * WebSearchToggle do when their action is not allowed.
         */
        val onActionHandler: (InputActionEvent) -> Unit = handler@{ actionEvent: InputActionEvent ->
            when (actionEvent) {
                is FileTypeSelection -> {
                    // File type choices are passed on together with the live-agent flag as it
                    // stands at the moment of the tap.
                    attachmentViewModel.onTextClick(actionEvent, getFromLiveAgent())
                }

                is InputActionEvent.VoiceInputToggle -> {
                    // The keyboard action depends on the mode before the flip below. The keyboard
                    // is hidden when the mode is currently VOICE. Otherwise it is shown only when
                    // no accessibility service is running.
                    if (_currentChatInputUiState.value.inputMode == TextInputStatus.VOICE) {
                        KeyboardUtils.hideKeyboard(editText)
                    } else if (AccessibilityHelpers.hasNoAccessibilityServices(editText.context)) {
                        KeyboardUtils.showKeyboard(binding.root.context, editText)
                    }
                    NowChatLog.d("$TAG: Mic button clicked, triggering voice input")
                    // The mode switches between VOICE and DEFAULT. Any mode other than VOICE, for
                    // example SEARCH_INPUT, becomes VOICE, and VOICE becomes DEFAULT.
                    _currentChatInputUiState.update { uiState: ChatInputUiState ->
                        val newInputMode = if (uiState.inputMode == TextInputStatus.VOICE) {
                            TextInputStatus.DEFAULT
                        } else {
                            TextInputStatus.VOICE
                        }

                        uiState.copy(
                            inputMode =newInputMode
                        )
                    }
                    // This reads the mode after the flip. The callback fires when the event forces
                    // listening or when the new mode is VOICE. The VoiceInputToggle composable
                    // always sends forceStartListening true, so taps from that button always reach
                    // the callback.
                    if (actionEvent.forceStartListening ||
                        _currentChatInputUiState.value.inputMode == TextInputStatus.VOICE) {
                        onInputModeToggled?.invoke(_currentChatInputUiState.value.inputMode)
                        NowChatLog.d("$TAG: Force starting voice recognition")
                    } else {
                        NowChatLog.d("$TAG: Updating UI state only, not starting voice recognition yet")
                    }
                }

                // The input collapses before the attachment check. A blocked send therefore still
                // collapses the field, but it emits nothing.
                InputActionEvent.SendMessage -> {
                    collapseInputAndAdjustPadding()
                    // The send is refused while any attachment is Uploading or Failed. A null
                    // attachment list makes the expression null, which is not true, so the send
                    // goes ahead.
                    if (chatInputUiStateRepo.currentValue.inputAttachments?.attachments?.any {
                            it.uploadState == InputAttachmentUploadState.Uploading || it.uploadState == InputAttachmentUploadState.Failed
                        } == true)
                         return@handler
                    // The text and attachments are taken at the moment of the tap and marked
                    // submitted. The next debounced text change writes submitted back to false.
                    textEvent.update { it.copy(text = editText.text.toString(),
                        inputAttachments = chatInputUiStateRepo.currentValue.inputAttachments,
                        submitted = true,
                        isSearching = false) }
                    // After a send in voice mode, the callback gets VOICE again so the caller can
                    // handle the voice session.
                    if (_currentChatInputUiState.value.inputMode == TextInputStatus.VOICE) {
                        onInputModeToggled?.invoke(TextInputStatus.VOICE)
                    }
                }

                is InputActionEvent.ShowPasswordToggle -> {
                    // When showPassword is true, HideReturnsTransformationMethod shows the text
                    // plainly. When it is false, PasswordTransformationMethod masks it.
                    editText.transformationMethod = if (actionEvent.showPassword) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // The cursor is put back at the end of the text after the transformation
                    // changes.
                    editText.setSelection(editText.text.length)
                }

                is InputActionEvent.WebSearchToggle -> {
                    // Web search taps are ignored in DISABLED, AGENTIC, GONE and CHAT_ENDED,
                    // following areInputActionsAvailable.
                    if(!areInputActionsAvailable(_currentChatInputUiState.value.inputMode)) {
                        return@handler
                    }
                    uiInteractionHandler.handleWebSearchToggle(actionEvent.enabled)
                }

                // This stops the current response and resets it through the interaction handler.
                InputActionEvent.interruptAndResetResponse -> uiInteractionHandler.interruptAndReset()
            }
        }

        with(binding) {
            // Each ComposeView disposes its composition when the view tree's lifecycle is
            // destroyed, not when the view detaches.
            chatLeftActionButtons.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            chatLeftActionButtons.setContent {
                NowChatTheme(colorState = themingManager.themeColorsStateWithLifecycle()) {
                    val state by _currentChatInputUiState.collectAsState()
                    // Both button areas share one ChatActionButtons composable. The display mode
                    // decides which buttons it draws, and both areas feed the same amplitude flow
                    // and handler.
                    ChatActionButtons(state, webSearchStatusRepo, ChatActionButtonsDisplayMode.LEFT, _voiceAmplitude, onActionHandler)
                }
            }
            chatRightActionButtons.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            chatRightActionButtons.setContent {
                NowChatTheme(colorState = themingManager.themeColorsStateWithLifecycle()) {
                    val state by _currentChatInputUiState.collectAsState()
                    ChatActionButtons(state, webSearchStatusRepo, ChatActionButtonsDisplayMode.RIGHT, _voiceAmplitude, onActionHandler)
                }
            }

            chatInputAttachmentsContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            chatInputAttachmentsContainer.setContent {
                NowChatTheme(colorState = themingManager.themeColorsStateWithLifecycle()) {
                    val state by _currentChatInputUiState.collectAsState()
                    // When a tapped attachment is not found, indexOf gives -1, which is raised to
                    // 0 so the preview opens at the first file. A delete always removes the item
                    // from local state. The handler is asked to delete it only when it has a
                    // mediaId. Subtracting the item removes its first equal element.
                    ChatAttachments(
                        attachments = state.inputAttachments,
                        themingManager = themingManager,
                        urlUtils = urlUtils,
                        picasso = picasso,
                        onClick = { attachment ->
                            val list = state.inputAttachments?.attachments.orEmpty()
                            openFilePreview(list, list.indexOf(attachment).coerceAtLeast(0))
                        },
                        onClickDelete = { attachment ->
                            attachment.fileMetadata.mediaId?.let { uiInteractionHandler.handleDeleteInputAttachment(it) }
                            _currentChatInputUiState.update { uiState ->
                                uiState.copy(inputAttachments = uiState.inputAttachments?.let { it.copy(attachments = it.attachments - attachment) })
                            }
                        }
                    )
                }
            }

            // Topics are observed only when the root context is itself a LifecycleOwner. The
            // observer then lives as long as that owner.
            if (root.context is LifecycleOwner) {
                topicCategoryRepo.topicsLiveData.observe(root.context as LifecycleOwner) { freshTopics ->
                    topics = freshTopics
                }
            }

            if (hintText != null) {
                setHint(hintText)
            }

            // This view shows the autocomplete suggestion. The text watcher fills it, and a tap on
            // the edit field takes the suggestion from it.
            val autoFill = textViewAutofill

            textLayout.setOnClickListener {
                editText.requestFocus()
                KeyboardUtils.showKeyboard(root.context, editText)
            }

            // repeatOnLifecycle cancels collection below STARTED and starts it again on each
            // start. Because textFlow emits the current text first, the caller gets the present
            // text again after every restart. For example, after typing "hi" and backgrounding the
            // app, returning pushes "hi" with submitted false once 200 ms pass.
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    editText.textFlow()
                        .debounce(inputDelayMillis)
                        .collect { inputText ->
                            textEvent.update { it.copy(text = inputText, submitted = false) }
                        }
                }
            }

            // This runs after every edit, including setText calls from voice input, autofill and
            // clear.
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Send is enabled when there is text or an attachment, and never in
                    // CHAT_ENDED. For example, empty text with one attachment in DEFAULT mode
                    // gives true.
                    _currentChatInputUiState.update { uiState: ChatInputUiState ->
                        uiState.copy(
                            sendActionEnabled = (!s.isNullOrEmpty()
                                    || chatInputUiStateRepo.currentValue.hasAttachments())
                                    && (chatInputUiStateRepo.currentValue.inputMode != TextInputStatus.CHAT_ENDED)
                        )
                    }

                    // The attachment button is forced on unless document Q&A is DISABLED or
                    // DOC_QNA_ACTIVE, or Lanvi execution is active. showAddAttachment(true) also
                    // turns off the voice toggle.
                    if (!(listOf(DocQnAState.DISABLED, DocQnAState.DOC_QNA_ACTIVE).contains(documentQnaStatusRepo.currentValue) || lanviToExecutionStatusRepo.currentValue == LanviToExecutionState.NOW_ASSIST_EXECUTION_ACTIVE)) {
                        showAddAttachment(true)
                    }
                    // Suggestions start at three characters, which matches the minimum
                    // getAutoComplete enforces. Shorter input clears the suggestion.
                    if (s.toString().length >= 3) {
                        autoFill.setText(getAutoComplete(s.toString()))
                    } else {
                        autoFill.text = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Tapping the field accepts a pending suggestion when there is one. With none, the tap
            // focuses the field and opens the keyboard.
            editText.setOnClickListener {
                handleAutoFill(parentView.context, editText, autoFill)
            }

            // On focus the container moves to its focused state and both button areas get bottom
            // padding from a dimension resource. On blur it collapses only when the field is empty
            // and send is off, so text or an attachment keeps it expanded.
            editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                val inputPaddingAddedOnFocusChange = view.resources.getDimensionPixelSize(R.dimen.input_layout_container_vertical_padding)

                if (hasFocus) {
                    inputContainer.transitionToState(R.id.input_focused)
                    chatLeftActionButtons.setPadding(
                        chatLeftActionButtons.paddingLeft,
                        chatLeftActionButtons.paddingTop,
                        chatLeftActionButtons.paddingRight,
                        inputPaddingAddedOnFocusChange
                    )
                    chatRightActionButtons.setPadding(
                        chatRightActionButtons.paddingLeft,
                        chatRightActionButtons.paddingTop,
                        chatRightActionButtons.paddingRight,
                        inputPaddingAddedOnFocusChange
                    )
                } else {
                    if (editText.text.isNullOrEmpty() && !chatInputUiStateRepo.currentValue.sendActionEnabled) {
                        collapseInputAndAdjustPadding()
                    }
                    // The keyboard is hidden on blur only when no accessibility service is
                    // running, the same check used for showing it.
                    if (AccessibilityHelpers.hasNoAccessibilityServices(editText.context)) {
                        KeyboardUtils.hideKeyboard(editText)
                    }
                }
            }
            // The text direction follows the first strong directional character, so right-to-left
            // input lays out right to left.
            editText.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
        }

        return textEvent
    }

    /**
     * This requires configure to have run, since it reads editText. Empty voice text is skipped,
     * so a blank result from recognition does not wipe typed input. Collection runs only while the
     * owner is at least STARTED.
     */
    fun observeVoiceInputText(
        lifecycleOwner: LifecycleOwner,
        voiceInputTextFlow: Flow<String>,
        viewModel: ChatAndroidViewModel
    ) {
        // Store the view model reference
        this.chatAndroidViewModel = viewModel

        // Set up the flow collection with the lifecycle owner
        voiceInputTextFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { text ->
                if (text.isNotEmpty())
                    // setEditText marks this change as voice-driven for the watcher that is added
                    // below.
                    setEditText(text)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
        // Each call creates a new watcher and adds it to the field.
        voiceTextWatcher = VoiceAwareTextWatcher(chatAndroidViewModel)
        editText.addTextChangedListener(voiceTextWatcher)
    }

    /**
     * This returns the container to its unfocused state and clears the bottom padding that the
     * focus listener added. Before configure the binding is null, so the whole method does
     * nothing.
     */
    private fun collapseInputAndAdjustPadding() {
        viewBinding?.inputContainer?.transitionToState(R.id.input_notfocused)
        viewBinding?.chatLeftActionButtons?.setPadding(
            viewBinding?.chatLeftActionButtons?.paddingLeft ?: 0,
            viewBinding?.chatLeftActionButtons?.paddingTop ?: 0,
            viewBinding?.chatLeftActionButtons?.paddingRight ?: 0,
            0
        )
        viewBinding?.chatRightActionButtons?.setPadding(
            viewBinding?.chatRightActionButtons?.paddingLeft ?: 0,
            viewBinding?.chatRightActionButtons?.paddingTop ?: 0,
            viewBinding?.chatRightActionButtons?.paddingRight ?: 0,
            0
        )
    }

    /**
     * This is read by setEditText to flag voice updates. It stays null until observeVoiceInputText
     * runs, and the safe calls then skip the flag.
     */
    private var voiceTextWatcher: VoiceAwareTextWatcher? = null

    /**
     * This collects theme colors for as long as the lifecycle's coroutine scope lives. Every new
     * color set repaints the edit field and the container drawable.
     */
    private fun applyThemeToComponents(
        lifecycle: Lifecycle,
        themingManager: ThemingManager,
        viewBinding: ControlTextInputBinding,
        inputBackground: MaterialShapeDrawable
    ) {
        lifecycle.coroutineScope.launch {
            themingManager.observeThemeColors().collect { colorSet ->
                val colorInt =
                    themingManager.getColorInt(colorSet.backgroundPrimary)
                viewBinding.editText.setBackgroundColor(colorInt)
                // The stroke is 2 dp in pixels, but never under 1 pixel, and transparent.
                // Elevation is 2 dp, the same as themeInputEnabled and unlike the 0 used when
                // disabled.
                inputBackground.setStroke(
                    2.dpToPx.coerceAtLeast(1).toFloat(),
                    viewBinding.editText.context.getColor(android.R.color.transparent)
                )
                inputBackground.setFillColor(ColorStateList.valueOf(colorInt))
                inputBackground.setShadowElevation(2.dpToPx)
                _currentChatInputUiState.update { uiState: ChatInputUiState ->
                    uiState.copy()
                }
            }
        }
    }

     /**
      * A non-empty suggestion replaces the whole field text, which runs the watchers again. Either
      * way the cursor ends at the end of the text.
      */
     private fun handleAutoFill(context: Context, editText: EditText, autoFill: android.widget.TextView) {
        if (autoFill.text != "") {
            editText.setText(autoFill.text)
        } else {
            editText.requestFocus()
            KeyboardUtils.showKeyboard(context, editText)
        }
        editText.setSelection(editText.text.length)
    }

    /**
     * TextWatcher callbacks run inside setText, so isVoiceUpdate is true for exactly the span of
     * this change and false again afterwards.
     */
    fun setEditText(text: String) {
        voiceTextWatcher?.isVoiceUpdate = true
        editText.run {
            setText(text)
            setSelection(text.length)
        }
        voiceTextWatcher?.isVoiceUpdate = false
    }


    /**
     * Only local URIs are passed to the launcher. When the launcher returns false, the
     * policy-blocked snackbar is shown instead.
     */
    private fun openFilePreview(files: List<InputAttachment>?, selectedFileIndex: Int = 0) {
        NowChatLog.d("Opening file of index $selectedFileIndex of: $files")
        val context = editText.context
        val fileUris = files?.map {
            it.localUri
        } ?: emptyList()
        if (!attachmentLauncher.launch(context, fileUris, selectedFileIndex)) {
            fileUploadUIActionRepo.showActionBlockedByPolicySnackBar()
        }
    }

    // Emits the current text first, then every later change.
    private fun EditText.textFlow(): Flow<String> = callbackFlow {
        // Each edit is sent without suspending, and trySend ignores a refused send.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                trySend(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        addTextChangedListener(watcher)
        // The watcher stays attached until the collector cancels. Collection stopping below
        // STARTED therefore removes it each time.
        awaitClose { removeTextChangedListener(watcher) }
    }.onStart { emit(text.toString()) }

    //region AutoComplete
    private fun getBestMatch(
        userInput: String,
        topics: List<Topic>
    ): String {
        // The first topic whose title starts with the input, ignoring case under the default locale,
        // wins. An empty result means no match.
        val matches = topics
            .filter {
                // A topic with a null title never matches.
                it.title?.lowercase(Locale.getDefault())
                    ?.startsWith(userInput.lowercase(Locale.getDefault())) == true
            }
        return if (matches.isNotEmpty()) matches[0].title.toString() else ""
    }

    /**
     * This returns the input followed by the rest of the first matching topic title, or an empty
     * string.
     */
    fun getAutoComplete(userInput: String): String {
        // Input under three characters never gets a suggestion, whatever topics exist.
        if (userInput.length < 3) {
            return ""
        }

        val match = getBestMatch(userInput, topics)
        // The match starts with the input, ignoring case. For input "pas" and match "Password",
        // this gives "pas" + "sword" = "password"; a title such as "Bypass" is never the match.
        return if (match.length >= 3) {
            userInput + match.substring(userInput.length, match.length)
        } else ""
    }
    //endregion

    //region Helper methods
    private fun setInputEnabled(isEnabled: Boolean) {
        // The theme is applied before isEnabled changes, so a disabled field already has the
        // tertiary background when it turns off.
        if(isEnabled) {
            themeInputEnabled()
        } else {
            themeInputDisabled()
        }
        editText.isEnabled = isEnabled
    }

    /**
     * When enabled, the web search state becomes WEB_SEARCH_INACTIVE, which shows the toggle
     * switched off. When disabled it becomes DISABLED.
     */
    fun setWebSearchEnabled(value: Boolean = false) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(webSearchEnabled = value)
        }
        val newState = when (value) {
            true -> WebSearchState.WEB_SEARCH_INACTIVE
            false -> WebSearchState.DISABLED
        }
        webSearchStatusRepo.updateState(newState)
    }

    /**
     * Showing the attachment button hides the voice toggle, while hiding it leaves the voice
     * toggle as it was. The flag is also stored in documentQnaStatusRepo, and updateTextInput
     * reads it back from there.
     */
    fun showAddAttachment(show: Boolean = true) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                attachmentEnabled = show,
                voiceInputToggleEnabled = if (show) false else uiState.voiceInputToggleEnabled
            )
        }
        documentQnaStatusRepo.shouldShowAttachmentIcon = show
    }

    /**
     * This reads the live field text, not the debounced value in textEvent.
     */
    val text: String
        get() = editText.text.toString()

    /**
     * Attachments are dropped first. Clearing the text then runs the watchers, so send
     * availability is recomputed from empty text. The view model's voice text resets only when
     * observeVoiceInputText has stored one.
     */
    fun clear() {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                inputAttachments = null
            )
        }
        editText.text = null
        chatAndroidViewModel?.resetVoiceInputText()
    }

    val hint: String
        get() = editText.hint.toString()

    /**
     * The hint doubles as the content description, so screen readers announce it.
     */
    fun setHint(hint: String) {
        editText.hint = hint
        editText.contentDescription = hint
    }

    /**
     * Only the state flag changes here. ChatActionButtons still hides the mic while send is
     * enabled outside VOICE mode.
     */
    fun showInputModeChangeButton(show: Boolean = true) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                voiceInputToggleEnabled = show
            )
        }
    }

    fun showVoiceModeIsActive() {
        // INVISIBLE keeps the field's layout space while voice mode is shown.
        editText.visibility = View.INVISIBLE
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                voiceInputToggleEnabled = true,
                inputMode = TextInputStatus.VOICE
            )
        }
    }

    fun showVoiceModeIsNotActive() {
        editText.visibility = View.VISIBLE
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(inputMode = TextInputStatus.DEFAULT)
        }
    }

    /**
     * This changes only focusability. Unlike setInputEnabled it leaves isEnabled and the theme as
     * they are.
     */
    fun textInputIsEnabled(isEnabled: Boolean) {
        editText.isFocusable = isEnabled
        editText.isFocusableInTouchMode = isEnabled
    }

    /**
     * The mode is written first. Visibility and enabled state follow, and then one of three
     * follow-up updates runs.
     */
    fun updateTextInput(textInputStatus: TextInputStatus) {

        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(inputMode = textInputStatus)
        }

        // Only GONE hides the whole root. DISABLED and CHAT_ENDED stay visible and are only
        // disabled.
        currentView?.visibility = when (textInputStatus) {
            TextInputStatus.GONE -> View.GONE
            else -> View.VISIBLE
        }

        // DISABLED, AGENTIC and CHAT_ENDED disable and re-theme the field. Every other mode
        // enables it.
        val isInputEnabled = when (textInputStatus) {
            TextInputStatus.DISABLED,
            TextInputStatus.AGENTIC,
            TextInputStatus.CHAT_ENDED -> false
            else -> true
        }
        setInputEnabled(isInputEnabled)
        // This reads the web search state as it is now. AGENTIC applies its lockdown only when web
        // search is not active.
        val isWebSearchActive =  webSearchStatusRepo.observeState.value ==  WebSearchState.WEB_SEARCH_ACTIVE

        // In AGENTIC mode with web search off, every action button is turned off. AGENTIC with web
        // search active falls through to the last branch instead.
        if (textInputStatus === TextInputStatus.AGENTIC && !isWebSearchActive) {
            _currentChatInputUiState.update { uiState ->
                uiState.copy(
                    voiceInputToggleEnabled = false,
                    attachmentEnabled = false,
                    sendActionEnabled = false,
                    webSearchEnabled = false,
                    inputMode = textInputStatus,
                )
            }
        }   else if (textInputStatus === TextInputStatus.CHAT_ENDED) {
            // CHAT_ENDED turns off every action and also clears the notice message, password
            // masking and pending attachments.
            _currentChatInputUiState.update { uiState ->
                uiState.copy(
                    voiceInputToggleEnabled = false,
                    attachmentEnabled = false,
                    sendActionEnabled = false,
                    passwordModeActive = false,
                    webSearchEnabled = false,
                    inputMode = textInputStatus,
                    noticeMessage = "",
                    inputAttachments = null
                )
            }
        } else {
            // For the remaining modes, attachments follow the stored icon flag except in DISABLED.
            // Send follows whether the field has text, and web search follows the repo's toggle
            // flag. For example, DEFAULT with "hi" typed gives send on.
            _currentChatInputUiState.update { uiState ->
                uiState.copy(
                    attachmentEnabled = when (textInputStatus) {
                        TextInputStatus.DISABLED -> false
                        else -> documentQnaStatusRepo.shouldShowAttachmentIcon
                    },
                    sendActionEnabled = !viewBinding?.editText?.text.toString().isBlank(),
                    webSearchEnabled = webSearchStatusRepo.shouldShowWebSearchToggle,
                    inputMode = textInputStatus,
                    )
            }
        }
    }

    /**
     * Only the SECURE mask turns on password mode, which shows the eye toggle in the right button
     * area.
     */
    fun updateTextMaskVisibility(maskType: TextInputTransformer.MaskType) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                passwordModeActive = maskType == TextInputTransformer.MaskType.SECURE
            )
        }
    }

    /**
     * Values written here drive the pulsing bars while the mic is active.
     */
    fun setVoiceAmplitude(amplitude: Float) {
        _voiceAmplitude.value = amplitude
    }

    /**
     * This starts at 0, so the bars stay at rest until the first amplitude arrives.
     */
    private val _voiceAmplitude = MutableStateFlow<Float>(0f)

    /**
     * An empty notice hides the notice view and leaves the spacer INVISIBLE so it keeps its
     * height. A non-empty notice shows the text and removes the spacer. The view work is skipped
     * before configure, but the state flow is always updated.
     */
    fun setNoticeText(notice: String) {
        viewBinding?.noticeText?.apply {
            if (notice.isEmpty()) {
                viewBinding?.bottomSpacer?.visibility = View.INVISIBLE
                visibility = View.GONE
            } else {
                text = notice
                visibility = View.VISIBLE
                viewBinding?.bottomSpacer?.visibility = View.GONE
            }
        }
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                noticeMessage = notice
            )
        }

    }

    /**
     * This uses the current theme snapshot rather than collecting. The container background must
     * still be the MaterialShapeDrawable set in configure, because it is cast here.
     */
    private fun themeInputDisabled() {
        val colorSet = themingManager.themeColorsState.value
        val colorInt = themingManager.getColorInt(colorSet.backgroundTertiary)
        editText.setBackgroundColor(colorInt)
        val inputBackground: MaterialShapeDrawable =
            viewBinding?.inputContainer?.background as MaterialShapeDrawable
        inputBackground.setStroke(
            1f,
            ContextCompat.getColor(editText.context, android.R.color.transparent)
        )
        inputBackground.setFillColor(ColorStateList.valueOf(colorInt))
        // A disabled field has no elevation and a tertiary fill. This differs from the primary
        // fill and 2 dp elevation of the enabled theme.
        inputBackground.setShadowElevation(0.dpToPx)
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy()
        }
    }

    private fun themeInputEnabled() {
        val colorSet = themingManager.themeColorsState.value
        val colorInt = themingManager.getColorInt(colorSet.backgroundPrimary)
        editText.setBackgroundColor(colorInt)
        val inputBackground: MaterialShapeDrawable =
            viewBinding?.inputContainer?.background as MaterialShapeDrawable
        inputBackground.setStroke(
            1f,
            ContextCompat.getColor(editText.context, android.R.color.transparent)
        )
        inputBackground.setFillColor(ColorStateList.valueOf(colorInt))
        // This restores the elevation that themeInputDisabled removed.
        inputBackground.setShadowElevation(2.dpToPx)
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy()
        }
    }
    //endregion
    enum class TextInputStatus {
        /**
         * The input modes. areInputActionsAvailable treats GONE, DISABLED, AGENTIC and CHAT_ENDED
         * as blocked, and updateTextInput disables the field for DISABLED, AGENTIC and CHAT_ENDED.
         */
        GONE, SEARCH_INPUT, DEFAULT, VOICE, DISABLED, AGENTIC, CHAT_ENDED
    }
}

/**
 * This is the add-attachment toggle together with its file type dropdown. The menu's open state is
 * local to this composable.
 */
@Composable
private fun AttachmentAction(
    onAction: (InputActionEvent) -> Unit,
    actionsAvailable: Boolean,
) {
    var showAttachmentMenu by remember { mutableStateOf(false) }

    // The icon rotates 45 degrees over 200 ms while the menu is open and rotates back when it
    // closes.
    val rotateValue by animateFloatAsState(
        targetValue = if (showAttachmentMenu) 45f else 0f,
        animationSpec = tween(durationMillis = 200, easing = FastOutLinearInEasing),
        label = "IconTransition"
    )
    // The check change is ignored while actions are unavailable, so the menu cannot open in
    // blocked modes.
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
    // Dismissing, for example by tapping outside, only closes the menu and sends no action.
    DropdownMenu(
        expanded = showAttachmentMenu,
        onDismissRequest = { showAttachmentMenu = false },
        modifier = Modifier
            .defaultMinSize(minWidth = 191.dp)
            .animateContentSize(),
        containerColor = color { backgroundPrimary }
    ) {
        // The menu lists every FileTypeSelection entry in declaration order.
        FileTypeSelection.entries.forEach {
            val iconRes: Int
            val textRes: Int
            // The when is exhaustive over the enum, so both vals are always set, and a new entry
            // will not compile until it gets a branch.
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
            // Picking an entry closes the menu and passes the entry itself to the handler as the
            // action.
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


/**
 * One composable draws either side of the input. LEFT holds attachments and web search. RIGHT
 * holds password, mic, send and interrupt.
 */
@Composable
internal fun ChatActionButtons(
    state: ChatInputUiState,
    webSearchStatusRepo: WebSearchStatusRepo,
    displayMode: ChatActionButtonsDisplayMode,
    voiceAmplitude: Flow<Float>,
    onAction: (InputActionEvent) -> Unit
) {
    // nonLeftMode is true when the chosen side has at least one button to show. For example, RIGHT
    // with only attachments present is true, because send appears for attachments.
    val nonLeftMode = when (displayMode) {
        ChatActionButtonsDisplayMode.LEFT -> state.attachmentEnabled || state.webSearchEnabled
        ChatActionButtonsDisplayMode.RIGHT -> state.passwordModeActive ||
                    state.voiceInputToggleEnabled ||
                    state.sendActionEnabled ||
                    state.hasAttachments() ||
                    state.interruptAndResetResponse
    }

    // An empty side still takes 20 dp so the field keeps its inset.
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
                // The eye toggle's state is local and starts unchecked each time this toggle
                // enters the composition.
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
            // On the left, attachments are offered whenever enabled. The menu itself stays closed
            // in blocked modes. On the right, the mic shows when enabled and either send is off or
            // the mode is VOICE, so typing text outside voice mode swaps the mic for send.
            if (displayMode == ChatActionButtonsDisplayMode.LEFT && state.attachmentEnabled) {
                val inputActionsAvailable = areInputActionsAvailable(state.inputMode)
                AttachmentAction(onAction = onAction, actionsAvailable = inputActionsAvailable)
            } else if (displayMode == ChatActionButtonsDisplayMode.RIGHT && state.voiceInputToggleEnabled && (!state.sendActionEnabled || state.inputMode == TextInputStatus.VOICE)) {
                VoiceInputToggle(
                    status = state.inputMode,
                    voiceAmplitude = voiceAmplitude,
                    onAction = onAction
                )
            }

            // The web search toggle reads the repo directly rather than this state for its checked
            // look.
            if (displayMode == ChatActionButtonsDisplayMode.LEFT && state.webSearchEnabled) {
                WebSearchToggle(repo = webSearchStatusRepo, onAction = onAction)
            }
            // Send appears for text or attachments. The handler still refuses it while an upload
            // is running or has failed.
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
            // The interrupt button shows whenever the state asks for it, alongside the other
            // right-hand buttons.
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

/**
 * This is the mic button. While checked it shows live amplitude bars instead of the plain icon.
 */
@Composable
private fun VoiceInputToggle(
    status: TextInputStatus,
    voiceAmplitude: Flow<Float>,
    onAction: (InputActionEvent) -> Unit
) {
    // The checked state starts from the mode, and the LaunchedEffect below brings it back in line
    // whenever the mode changes from outside.
    var checked by remember {
        mutableStateOf(
            status == TextInputStatus.VOICE
        )
    }
    LaunchedEffect(status) {
        checked = status == TextInputStatus.VOICE
    }

    // The tap flips the local look first and then sends the new value with forced listening. The
    // handler decides the real mode, which syncs back through status.
    IconButton(
        onClick = {
            checked = !checked
            onAction(InputActionEvent.VoiceInputToggle(checked, forceStartListening = true))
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
        // Active listening tints the mic with alertInfoTwo. Otherwise it uses the theme's
        // onSurface.
        val tint = if (checked) color { alertInfoTwo } else MaterialTheme.colorScheme.onSurface
        val description = stringResource(
            if (checked) R.string.snowchat_actively_listening
            else R.string.snowchat_microphone_button
        )
        if (checked) {
            // Amplitude is collected only while checked, starting at 0.
            val level by voiceAmplitude.collectAsState(0f)
            val size = dimensionResource(R.dimen.control_text_input_icon_size)
            VoicePulsingBars(
                modifier = Modifier.size(size),
                size = size,
                amplitude = level,
                active = true,
                micIcon = ImageVector.vectorResource(R.drawable.search_ic_mic_black_24dp),
                iconTint = tint,
                barColor=color { brandBackground },
                backgroundColor=color { primary }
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

/**
 * This toggle has no local state. Checked comes only from the repo, so a tap changes its look only
 * after the handler updates the repo.
 */
@Composable
private fun WebSearchToggle(
    repo: WebSearchStatusRepo,
    onAction: (InputActionEvent) -> Unit
) {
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
 * Returns false for GONE, DISABLED, AGENTIC and CHAT_ENDED and true for every other mode.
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

/**
 * This is a horizontal row of attachment chips. A null attachment list draws an empty row.
 */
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
        val list = attachments?.attachments ?: emptyList()
        // Items are keyed by file URI, and LazyRow requires keys to be unique, so two attachments
        // with the same URI in one list fail at runtime.
        items(
            count = list.size,
            key = { list[it].fileMetadata.fileUri },
        ) {
            // ChatAttachmentItemContent returns a lambda, which is invoked here with the item
            // scope and the index.
            ChatAttachmentItemContent(list, themingManager, urlUtils, picasso, onClick, onClickDelete)(this, it)

        }
    }
}


/**
 * This is a file chip with an icon, a title, a subtitle and a close button, plus a spinner or an
 * error icon depending on the upload state.
 */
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

    // Initial counts as uploading, so a queued file shows the spinner before its upload starts.
    val isUploading = state == InputAttachmentUploadState.Uploading || state == InputAttachmentUploadState.Initial
    val hasError = state == InputAttachmentUploadState.Failed

    val bkBoxColor =  when {
        isUploading -> color { backgroundSecondary }
        hasError -> color { backgroundSecondary }
        else -> color { backgroundTertiary }
    }
    // Any state other than Failed, LegacyToBeUploadedOnSendText, Success, Uploading or Initial
    // throws, so a new upload state needs a branch here.
    val bkColor =  when {
        hasError -> color { alertCritical0 }
        state == InputAttachmentUploadState.LegacyToBeUploadedOnSendText -> Color.Transparent
        state is InputAttachmentUploadState.Success -> Color.Transparent
        isUploading -> color { backgroundTertiary }
        else -> throw NoWhenBranchMatchedException()
    }
    // Only a failed upload gets the critical border. Every other state uses a tertiary border.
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
                    Spacer(Modifier.width(3.dp))
                    composeTextView(
                        text = subtitle,
                        textStyle = R.style.Caption2,
                        textColor = colorInt { textTertiary },
                    )
                }
            }
            // The close button's minimum touch area is set to 24 by 24, so the 20 dp icon does not
            // grow to the default minimum size.
            CompositionLocalProvider(
                LocalViewConfiguration provides SmallTouchAreaViewConfiguration(
                    LocalViewConfiguration.current,
                    width = 24,
                    height = 24
                )
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(DrawableRes.closeIcon),
                    contentDescription = stringResource(StringIds.actionClose),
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
        // The spinner is drawn over the chip's center, on top of the row.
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


/**
 * This is a 64 dp image chip. It shows an error overlay or a spinner over the thumbnail, and a
 * close button in the top end corner.
 */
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
    // This throws on any upload state it does not list, the same as GenericAttachmentView.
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
        // Previews and the layout inspector cannot load network images, so a local drawable is
        // shown instead.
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
            ComposeImageLoader.LocalComposeImageLoader.current.NetworkImage(
                modifier = Modifier,
                url = imageUrl,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
            )
        }

        // A failed upload covers the image with alertCritical0 at 70 percent alpha and centers an
        // alert icon. Uploading and Initial show a spinner instead.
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

        // The same 24 by 24 touch area setting as the file chip keeps the close button small over
        // the thumbnail.
        CompositionLocalProvider(
            LocalViewConfiguration provides SmallTouchAreaViewConfiguration(
                LocalViewConfiguration.current,
                width = 24,
                height = 24
            )
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableRes.closeIcon),
                contentDescription = stringResource(StringIds.actionClose),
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

/**
 * This preview shows only the development theme wrapper, with no content inside it.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewComponent() {
    NowChatThemeForLocalDevPreview {
    }
}
