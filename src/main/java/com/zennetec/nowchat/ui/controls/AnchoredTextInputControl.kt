package com.zennetec.nowchat.ui.controls

import accessibility2.AccessibilityChecker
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
import m7.n
import javax.inject.Inject
import java.util.Locale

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
    var topics: List<Topic> = listOf()
    private lateinit var editText: EditText

    var onInputModeToggled: ((TextInputStatus) -> Unit)? = null

    private var viewBinding: ControlTextInputBinding? = null
    private var currentView: View? = null
    private var chatAndroidViewModel: ChatAndroidViewModel? = null
    private val inputDelayMillis = 200L

    private val _currentChatInputUiState = chatInputUiStateRepo.observeState
    val currentChatInputUiState: Flow<ChatInputUiState> = _currentChatInputUiState
    private val textEvent = MutableStateFlow(TextInputControlResult())

    val inputModeChanged = currentChatInputUiState.map { it.inputMode }

    data class TextInputControlResult(
        val text: String = "",
        val inputAttachments: InputAttachments? = null,
        val submitted: Boolean = false,
        val isSearching: Boolean = false
    )

    fun configure(
        viewModelFactory: ViewModelProvider.Factory,
        lifecycle: Lifecycle,
        parentView: ViewGroup,
        hintText: String? = null,
        getFromLiveAgent: () -> Boolean
    ): Flow<TextInputControlResult> {
        /**
         * A second configure call on the same parent returns the existing result flow instead of
         * inflating and adding another input view.
         */
        if (currentView?.parent != null && currentView == parentView)
            return textEvent

        val backgroundShape = n()
            .v()
            .q(0, 24.dpToPx)
            .m()
        val inputBackground = MaterialShapeDrawable(backgroundShape)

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

        val onActionHandler: (InputActionEvent) -> Unit = handler@{ actionEvent: InputActionEvent ->
            when (actionEvent) {
                is FileTypeSelection -> {
                    attachmentViewModel.onTextClick(actionEvent, getFromLiveAgent())
                }

                is InputActionEvent.VoiceInputToggle -> {
                    // The keyboard is hidden when leaving voice mode. It is only shown when no
                    // accessibility service is enabled, so screen reader users keep control of
                    // focus.
                    if (_currentChatInputUiState.value.inputMode == TextInputStatus.VOICE) {
                        KeyboardUtils.hideKeyboard(editText)
                    } else if (AccessibilityChecker.isNoServiceEnabled(editText.context)) {
                        KeyboardUtils.showKeyboard(binding.root.context, editText)
                    }
                    NowChatLog.d("$TAG: Mic button clicked, triggering voice input")
                    // This flips the input mode between VOICE and DEFAULT. Any other mode, such as
                    // DISABLED, also becomes VOICE.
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
                    // The listener is only invoked when the new mode is VOICE or a start is
                    // forced. Turning voice off through the toggle never notifies it.
                    if (actionEvent.forceStartListening ||
                        _currentChatInputUiState.value.inputMode == TextInputStatus.VOICE) {
                        onInputModeToggled?.invoke(_currentChatInputUiState.value.inputMode)
                        NowChatLog.d("$TAG: Force starting voice recognition")
                    } else {
                        NowChatLog.d("$TAG: Updating UI state only, not starting voice recognition yet")
                    }
                }

                InputActionEvent.SendMessage -> {
                    collapseInputAndAdjustPadding()
                    // A send is dropped while any attachment is still uploading or has failed. The
                    // input has already collapsed at that point, but no submitted result is
                    // emitted.
                    if (chatInputUiStateRepo.currentValue.inputAttachments?.attachments?.any {
                            it.uploadState == InputAttachmentUploadState.Uploading || it.uploadState == InputAttachmentUploadState.Failed
                        } == true)
                         return@handler
                    // The submitted result carries the raw edit text and the attachments currently
                    // held in the repo. isSearching is always reset to false here.
                    textEvent.update { it.copy(text = editText.text.toString(),
                        inputAttachments = chatInputUiStateRepo.currentValue.inputAttachments,
                        submitted = true,
                        isSearching = false) }
                    // In voice mode a send also notifies the listener with VOICE, so voice
                    // handling can react to the submission.
                    if (_currentChatInputUiState.value.inputMode == TextInputStatus.VOICE) {
                        onInputModeToggled?.invoke(TextInputStatus.VOICE)
                    }
                }

                is InputActionEvent.ShowPasswordToggle -> {
                    editText.transformationMethod = if (actionEvent.value) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    editText.setSelection(editText.text.length)
                }

                is InputActionEvent.WebSearchToggle -> {
                    // The web search toggle is ignored in modes where input actions are
                    // unavailable.
                    if(!_currentChatInputUiState.value.inputMode.areInputActionsAvailable()) {
                        return@handler
                    }
                    uiInteractionHandler.handleWebSearchToggle(actionEvent.value)
                }

                InputActionEvent.interruptAndResetResponse -> uiInteractionHandler.interruptAndReset()
            }
        }

        with(binding) {
            // Each Compose host disposes its composition when the view tree lifecycle is
            // destroyed, not on detach.
            chatLeftActionButtons.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            chatLeftActionButtons.setContent {
                NowChatTheme(colorState = themingManager.themeColorsStateWithLifecycle()) {
                    chatActionContent(onActionHandler)()
                }
            }
            chatRightActionButtons.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            chatRightActionButtons.setContent {
                NowChatTheme(colorState = themingManager.themeColorsStateWithLifecycle()) {
                    rightActionContent(onActionHandler)()
                }
            }

            chatInputAttachmentsContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            chatInputAttachmentsContainer.setContent {
                NowChatTheme(colorState = themingManager.themeColorsStateWithLifecycle()) {
                    attachmentsContent()()
                }
            }

            // Topics for autocomplete are only observed when the view context is a LifecycleOwner.
            // Otherwise topics stays at its last value, which may be empty.
            if (root.context is LifecycleOwner) {
                topicCategoryRepo.topicsLiveData.observe(root.context as LifecycleOwner) { freshTopics ->
                    topics = freshTopics
                }
            }

            if (hintText != null) {
                setHint(hintText)
            }

            val autoFill = textViewAutofill

            textLayout.setOnClickListener {
                editText.requestFocus()
                KeyboardUtils.showKeyboard(root.context, editText)
            }

            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Text changes are debounced by 200 ms, so fast typing only publishes the
                    // settled text, always with submitted false. The collection stops below
                    // STARTED and resumes with the current text because textFlow emits it on
                    // start.
                    editText.textFlow()
                        .debounce(inputDelayMillis)
                        .collect { inputText ->
                            textEvent.update { it.copy(text = inputText, submitted = false) }
                        }
                }
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The send action is enabled when there is text or an attachment, but never
                    // once the chat has ended. Attachments and mode are read from the repo, not
                    // from the state being updated.
                    _currentChatInputUiState.update { uiState: ChatInputUiState ->
                        uiState.copy(
                            sendActionEnabled = (!s.isNullOrEmpty()
                                    || chatInputUiStateRepo.currentValue.hasAttachments())
                                    && (chatInputUiStateRepo.currentValue.inputMode != TextInputStatus.CHAT_ENDED)
                        )
                    }

                    // The attachment button is shown unless document Q&A is disabled or active, or
                    // a Now Assist execution is active. Nothing here hides it again.
                    if (!(listOf(DocQnAState.DISABLED, DocQnAState.DOC_QNA_ACTIVE).contains(documentQnaStatusRepo.currentValue) || lanviToExecutionStatusRepo.currentValue == LanviToExecutionState.NOW_ASSIST_EXECUTION_ACTIVE)) {
                        showAddAttachment(true)
                    }
                    // Autocomplete starts at 3 characters. Below that the suggestion is cleared,
                    // so a stale completion never lingers over shorter text.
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

            // Tapping the field accepts a pending suggestion. With no suggestion it just focuses
            // the field and opens the keyboard.
            editText.setOnClickListener {
                handleAutoFill(parentView.context, editText, autoFill)
            }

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
                    // On focus loss the input collapses only when it is empty and sending is
                    // disabled, so pending attachments keep it expanded.
                    if (editText.text.isEmpty() && !chatInputUiStateRepo.currentValue.sendActionEnabled) {
                        collapseInputAndAdjustPadding()
                    }
                    if (AccessibilityChecker.isNoServiceEnabled(editText.context)) {
                        KeyboardUtils.hideKeyboard(editText)
                    }
                }
            }
            // FIRST_STRONG picks the direction from the first strong character, so right-to-left
            // input lays out correctly.
            editText.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
        }

        return textEvent
    }

    /**
     * This stores the view model for clear and the voice watcher, then mirrors non-empty
     * recognized text into the field while at least STARTED. It must run after configure, because
     * editText is lateinit.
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
                    setEditText(text)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
        // Calling this again adds another watcher. Only the newest one is flagged by setEditText.
        voiceTextWatcher = VoiceAwareTextWatcher(chatAndroidViewModel)
        editText.addTextChangedListener(voiceTextWatcher)
    }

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

    private var voiceTextWatcher: VoiceAwareTextWatcher? = null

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
                inputBackground.setStroke(
                    2.dpToPx.coerceAtLeast(1).toFloat(),
                    viewBinding.editText.context.getColor(android.R.color.transparent)
                )
                inputBackground.b0(ColorStateList.valueOf(colorInt))
                inputBackground.a0(2.dpToPx)
                // copy() with no changes leaves the state equal, so a StateFlow-backed repo would
                // not emit for it.
                _currentChatInputUiState.update { uiState: ChatInputUiState ->
                    uiState.copy()
                }
            }
        }
    }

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
     * The voice flag is set only while the text is being replaced, so the voice-aware watcher can
     * tell programmatic voice updates from typing. The cursor is moved to the end.
     */
    fun setEditText(text: String) {
        voiceTextWatcher?.setVoiceUpdate(true)
        editText.run {
            setText(text)
            setSelection(text.length)
        }
        voiceTextWatcher?.setVoiceUpdate(false)
    }


    private fun openFilePreview(files: List<InputAttachment>?, selectedFileIndex: Int = 0) {
        NowChatLog.d("Opening file of index $selectedFileIndex of: $files")
        val context = editText.context
        val fileUris = files?.map {
            it.localUri
        } ?: emptyList()
        // When the launcher refuses to open the files, a policy-blocked snackbar is shown. A null
        // list opens with no URIs.
        if (!attachmentLauncher.launch(context, fileUris, selectedFileIndex)) {
            fileUploadUIActionRepo.showActionBlockedByPolicySnackBar()
        }
    }

    // Emits the current text first, then every later change.
    private fun EditText.textFlow(): Flow<String> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // trySend can fail when the buffer is full. In that case a change is dropped
                // rather than blocking the UI thread.
                trySend(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        addTextChangedListener(watcher)
        awaitClose { removeTextChangedListener(watcher) }
    }.onStart { emit(text.toString()) }

    //region AutoComplete
    private fun getBestMatch(
        userInput: String,
        topics: List<Topic>
    ): String {
        // The first topic whose title contains the input, ignoring case under the default locale,
        // wins. An empty result means no match.
        val matches = topics
            .filter {
                it.title?.lowercase(Locale.getDefault())
                    ?.contains(userInput.lowercase(Locale.getDefault())) == true
            }
        return if (matches.isNotEmpty()) matches[0].title.toString() else ""
    }

    fun getAutoComplete(userInput: String): String {
        if (userInput.length < 3) {
            return ""
        }

        val match = getBestMatch(userInput, topics)
        // The match must contain the input, but not necessarily at its start. For input "pas" and
        // match "Password", this gives "pas" + "sword" = "password". For the match "Bypass",
        // substring(3, 6) gives "ass", producing "pasass".
        return if (match.length >= 3) {
            userInput + match.substring(userInput.length, match.length)
        } else ""
    }
    //endregion

    //region Helper methods
    private fun setInputEnabled(isEnabled: Boolean) {
        if(isEnabled) {
            themeInputEnabled()
        } else {
            themeInputDisabled()
        }
        editText.isEnabled = isEnabled
    }

    fun setWebSearchEnabled(value: Boolean = false) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(showWebSearchToggle = value)
        }
        // Enabling the toggle sets web search to inactive, not active. The user still has to
        // switch it on.
        val newState = when (value) {
            true -> WebSearchState.WEB_SEARCH_INACTIVE
            false -> WebSearchState.DISABLED
        }
        webSearchStatusRepo.updateState(newState)
    }

    fun showAddAttachment(show: Boolean = true) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                showAddAttachment = show,
                voiceInputToggleEnabled = if (show) false else uiState.voiceInputToggleEnabled
            )
        }
        documentQnaStatusRepo.setShouldShowAttachmentIcon(show)
    }

    val text: String
        get() = editText.text.toString()

    /**
     * Clearing drops the typed text, pending attachments and any buffered voice text. The cleared
     * text still flows through the text watchers.
     */
    fun clear() {
        editText.text = null
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                inputAttachments = null
            )
        }
        chatAndroidViewModel?.resetVoiceInputText()
    }

    val hint: String
        get() = editText.hint.toString()

    fun setHint(hint: String) {
        editText.hint = hint
        editText.contentDescription = hint
    }

    fun showInputModeChangeButton(show: Boolean = true) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                voiceInputToggleEnabled = show
            )
        }
    }

    fun showVoiceModeIsActive() {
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
     * Only focusability changes here. The field stays enabled, unlike setInputEnabled.
     */
    fun textInputIsEnabled(isEnabled: Boolean) {
        editText.isFocusable = isEnabled
        editText.isFocusableInTouchMode = isEnabled
    }

    fun updateTextInput(textInputStatus: TextInputStatus) {

        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(inputMode = textInputStatus)
        }

        // Only GONE hides the whole control. Every other mode keeps it visible.
        currentView?.visibility = when (textInputStatus) {
            TextInputStatus.GONE -> View.GONE
            else -> View.VISIBLE
        }

        // Typing is disabled in DISABLED, AGENTIC and CHAT_ENDED. The themed background follows
        // the same split.
        val isInputEnabled = when (textInputStatus) {
            TextInputStatus.DISABLED,
            TextInputStatus.AGENTIC,
            TextInputStatus.CHAT_ENDED -> false
            else -> true
        }
        setInputEnabled(isInputEnabled)
        val isWebSearchActive =  webSearchStatusRepo.observeState.value ==  WebSearchState.WEB_SEARCH_ACTIVE

        // The agentic lockdown is skipped while web search is active. AGENTIC then falls through
        // to the default branch, with isAgentic false.
        if (textInputStatus === TextInputStatus.AGENTIC && !isWebSearchActive) {
            _currentChatInputUiState.update { uiState ->
                uiState.copy(
                    voiceInputToggleEnabled = false,
                    showAddAttachment = false,
                    sendActionEnabled = false,
                    showWebSearchToggle = false,
                    isAgentic = true,
                )
            }
        }   else if (textInputStatus === TextInputStatus.CHAT_ENDED) {
            // An ended chat clears the notice, the mask and any pending attachments in state, and
            // disables every action.
            _currentChatInputUiState.update { uiState ->
                uiState.copy(
                    voiceInputToggleEnabled = false,
                    showAddAttachment = false,
                    sendActionEnabled = false,
                    textMasked = false,
                    showWebSearchToggle = false,
                    isAgentic = false,
                    notice = "",
                    inputAttachments = null
                )
            }
        } else {
            _currentChatInputUiState.update { uiState ->
                uiState.copy(
                    showAddAttachment = when (textInputStatus) {
                        TextInputStatus.DISABLED -> false
                        else -> documentQnaStatusRepo.shouldShowAttachmentIcon
                    },
                    sendActionEnabled = !viewBinding?.editText?.text.toString().isBlank(),
                    showWebSearchToggle = webSearchStatusRepo.shouldShowWebSearchToggle,
                    isAgentic = false,
                    )
            }
        }
    }

    fun updateTextMaskVisibility(maskType: TextInputTransformer.MaskType) {
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy(
                textMasked = maskType == TextInputTransformer.MaskType.SECURE
            )
        }
    }

    fun setVoiceAmplitude(amplitude: Float) {
        _voiceAmplitude.value = amplitude
    }

    private val _voiceAmplitude = MutableStateFlow<Float>(0f)

    fun setNoticeText(notice: String) {
        viewBinding?.noticeText?.apply {
            // An empty notice hides the text but keeps the spacer's space (INVISIBLE). A non-empty
            // notice removes the spacer instead.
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
                notice = notice
            )
        }

    }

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
        inputBackground.b0(ColorStateList.valueOf(colorInt))
        inputBackground.a0(0.dpToPx)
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
        inputBackground.b0(ColorStateList.valueOf(colorInt))
        inputBackground.a0(2.dpToPx)
        _currentChatInputUiState.update { uiState: ChatInputUiState ->
            uiState.copy()
        }
    }
    //endregion
    enum class TextInputStatus {
        GONE, SEARCH_INPUT, DEFAULT, VOICE, DISABLED, AGENTIC, CHAT_ENDED
    }
}
