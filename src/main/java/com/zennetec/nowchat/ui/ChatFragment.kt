/*
 * Shows the conversation and sends the user's answers back to the chat. onAttach injects the
 * fields, and onCreateView binds the list, its scroll helpers and the new-messages button.
 * onViewCreated subscribes to ChatAndroidViewModel: row lists fill the adapter, and the last
 * conversation item opens or closes the list picker bottom sheet. Text, voice and picker answers
 * go to the activity's uiInteractionHandler with the last item's message id. The view model is
 * shared through the activity, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zennetec.nowchat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.databinding.FragmentChatBinding
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment
import com.zennetec.nowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.toOptionList
import com.zennetec.nowchat.utilities.toPrefillOptionList
import com.zennetec.nowchat.utilities.walk
import com.zennetec.nowchat.R
import app.resources.StringIds
import app.permissions.recordAudioPermissions
import app.speech.SpeechRecognitionListener
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.date.DateFormatter
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.squareup.moshi.Moshi
import dagger.android.support.AndroidSupportInjection
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The conversation: the rows of the chat (newest at the bottom), the text input anchored below
 * them, and the space the picker bottom sheet and its anchored buttons take.
 */
class ChatFragment : Fragment(), SpeechRecognitionListener.VoiceCallback {

    /**
     * These fields are set by AndroidSupportInjection in onAttach; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: ConversationAdapter

    @Inject
    lateinit var suggestionsAdapter: InlineTopicPickerListAdapter

    @Inject
    lateinit var textInputControl: AnchoredTextInputControl

    @Inject
    lateinit var pickerAnchoredButtonsControl: PickerAnchoredButtonsControl

    @Inject
    lateinit var newMessagesViewController: NewMessagesViewController

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var chatService: ChatService

    @Inject
    lateinit var fragmentActivity: ChatActivity

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var longClickMenuManager: LongClickMenuManager

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var chatScrollHelper: ChatScrollHelper

    @Inject
    lateinit var nassLlmModeProvider: Provider<Boolean>

    @Inject
    lateinit var keyboardShownScrollToBottomHelper: KeyboardShownScrollToBottomHelper

    @Inject
    lateinit var nowChat: NowChat

    /**
     * Set in onCreateView and cleared in onDestroyView. Outside that span, binding throws
     * NullPointerException, so callbacks that outlive the view must not read it.
     */
    private var _binding: FragmentChatBinding? = null
    private val binding get() = _binding!!

    /**
     * Keyed to the activity, so every fragment that asks this activity for ChatAndroidViewModel
     * with the same factory gets one shared instance. It is lazy because fragmentActivity and
     * viewModelFactory exist only after injection in onAttach.
     */
    private val chatAndroidViewModel: ChatAndroidViewModel by lazy {
        ViewModelProvider(fragmentActivity, viewModelFactory)[ChatAndroidViewModel::class.java]
    }

    /** The list picker whose options the bottom sheet shows, if any. */
    private var listPickerMessageId: String? = null

    /** Height of the picker's anchored buttons, which the picker bottom sheet sits above. */
    var pickerAnchoredButtonHeight: Int = 0
        /**
         * Written only by the posted runnable in onViewCreated, after layout; it stays 0 until
         * then.
         */
        private set

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        // With reverseLayout, position 0 is laid out at the bottom and the rows stack upward.
        val layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.suggestionssRecyclerView.adapter = suggestionsAdapter
        // The keyboard helper and the new-messages button both scroll through this helper; the
        // button forces the scroll to the bottom.
        chatScrollHelper.bind(binding.recyclerView, layoutManager, chatAndroidViewModel)
        keyboardShownScrollToBottomHelper.bind(activity, chatScrollHelper)
        newMessagesViewController.configure(binding.newMessagesButton) {
            chatScrollHelper.scrollToBottom(forceToBottom = true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatAndroidViewModel.viewModelListLiveData.observe(viewLifecycleOwner) { models ->
            adapter.submitListWithOnClickCallback(models, ::onControlClick)
            // Each new row list is followed by an unforced scroll, unlike the forced scroll used
            // after a tap or for the new-messages button.
            chatScrollHelper.scrollToBottom()
        }
        // The list picker: its options in the bottom sheet, the chosen ones sent with the anchored button.
        pickerAnchoredButtonsControl.configure(binding.pickerAnchoredControlContainer, getString(StringIds.submit), true, viewLifecycleOwner)
            .observe(viewLifecycleOwner) { pressed ->
                val item = chatAndroidViewModel.lastConversationItemLiveData.value ?: return@observe
                // A nothing-chosen state reads as an empty list, so a confirm press with no
                // options chosen sends nothing.
                val chosen = pickerAnchoredButtonsControl.listPickerRepo.selectedOptionsLiveData.value.orEmpty()
                // Only a confirm press with at least one option chosen sends. A multi-select
                // picker sends the whole selection and any other picker sends the first option, so
                // [A, B] on a single-select picker sends A.
                if (pressed == PickerAnchoredButtonType.CONFIRM && chosen.isNotEmpty()) {
                    fragmentActivity.uiInteractionHandler.handle(item.messageId, if (item.isMultiSelect()) chosen else chosen.first())
                }
            }
        // No anchored button is shown until a waiting list picker arrives.
        pickerAnchoredButtonsControl.updateVisibility(emptyList())
        // Runs showListPicker on every change of the last conversation item, null included.
        chatAndroidViewModel.lastConversationItemLiveData.observe(viewLifecycleOwner, ::showListPicker)
        // The height is read in a posted runnable, after layout; read straight away it would still
        // be 0.
        binding.anchoredControlContainer.post {
            pickerAnchoredButtonHeight = binding.pickerAnchoredControlContainer.height
        }
        // Collecting in the view lifecycle scope ends the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // getFromLiveAgent is evaluated each time the control calls it, so it sees the chat
            // state at that moment. Only a submitted, non-blank text is sent. After catch passes
            // an error to handleTextInputResultError, the flow ends and no later text arrives
            // here.
            textInputControl.configure(
                viewModelFactory,
                viewLifecycleOwner.lifecycle,
                binding.anchoredControlContainer,
                getFromLiveAgent = { chatAndroidViewModel.currentChatStateLiveData.value == ChatState.LIVE_AGENT_CHAT }
            ).catch { handleTextInputResultError(it) }.collect { result ->
                if (result.submitted && result.text.isNotBlank()) submitText(result.text)
            }
        }
        // The mic button: a voice session, its words shown in the input and sent once recognised.
        textInputControl.observeVoiceInputText(viewLifecycleOwner, chatAndroidViewModel.voiceInputText, chatAndroidViewModel)
        textInputControl.showInputModeChangeButton()
        // Leaving voice mode stops recognition. Entering it starts a session with this fragment as
        // the callback; if startVoiceInput returns false, voice mode is shown as off and the
        // record audio permission is requested with request code 0.
        textInputControl.onInputModeToggled = { mode ->
            if (mode != TextInputStatus.VOICE) chatAndroidViewModel.stopVoiceInput()
            else if (!chatAndroidViewModel.startVoiceInput(SpeechRecognitionListener(this, requireContext()))) {
                textInputControl.showVoiceModeIsNotActive()
                requestPermissions(recordAudioPermissions(), 0)
            }
        }
    }

    /**
     * A null result is stored as an empty string.
     */
    override fun setTranslatedText(translated: String?) = chatAndroidViewModel.setVoiceInputText(translated.orEmpty())

    /**
     * The error code is not read: any failure stops recognition and shows voice mode as off.
     */
    override fun handleFailure(errorCode: Int) {
        chatAndroidViewModel.stopVoiceInput()
        textInputControl.showVoiceModeIsNotActive()
    }

    /** The words recognised are the user's answer to what the conversation waits on. */
    override fun handleComplete(translated: String) {
        // The recognised text is read before the session is stopped.
        val text = chatAndroidViewModel.voiceInputText.value
        // Called with 0 only to stop the session and reset the voice button.
        handleFailure(0)
        // Unlike submitText, this sends to the last item whatever its type. It sends only when a
        // last item exists and the text is not blank; the input is cleared in every case.
        chatAndroidViewModel.lastConversationItemLiveData.value?.takeIf { text.isNotBlank() }?.let {
            fragmentActivity.uiInteractionHandler.handleTextInput(it.messageId, text, TextInputStatus.VOICE)
        }
        textInputControl.clear()
    }

    override fun setAmplitude(rmsdB: Float) = textInputControl.setVoiceAmplitude(rmsdB)

    override fun onReadyForSpeech() {}

    /**
     * Sends a submitted text as the answer to the text input the conversation waits for (the
     * last item, when it is a text input control).
     */
    private fun submitText(text: String) {
        // With no last item, or one that is not a text input control, nothing is sent and the
        // typed text stays in the input.
        val item = chatAndroidViewModel.lastConversationItemLiveData.value ?: return
        if (item.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE) {
            fragmentActivity.uiInteractionHandler.handleTextInput(item.messageId, text)
            textInputControl.clear()
        }
    }

    /** Opens the bottom sheet of the list picker the conversation waits on, and closes it once that is answered. */
    private fun showListPicker(item: ConversationItem?) {
        // Only a list picker that is not a carousel and still awaits the user's answer counts as
        // waiting; any other item, or null, means no sheet.
        val waiting = item?.takeIf {
            it.type == MessageType.LIST_PICKER_CONTROL_MESSAGE && !it.isCarouselPicker() &&
                it.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE
        }
        // If this is the same message as the open sheet, or there is still no picker, nothing
        // changes. Repeated updates of one item therefore keep the sheet and its chosen options,
        // which a rebuild would clear.
        if (waiting?.messageId == listPickerMessageId) return
        // Any open sheet is removed first, both when closing and before the sheet of a new picker
        // takes its place.
        childFragmentManager.findFragmentById(R.id.bottomSheetFrame)?.let { childFragmentManager.beginTransaction().remove(it).commit() }
        listPickerMessageId = waiting?.messageId
        pickerAnchoredButtonsControl.listPickerRepo.clear()
        pickerAnchoredButtonsControl.resetClicked()
        // The confirm button is shown only while a picker waits.
        pickerAnchoredButtonsControl.updateVisibility(if (waiting == null) emptyList() else listOf(PickerAnchoredButtonType.CONFIRM))
        // Closing ends here; for a waiting picker, the sheet is built from its data.
        val data = waiting?.data ?: return
        val options = data.toOptionList()
        // A missing conversation id or label becomes an empty string. totalOptionCount is the
        // number of options parsed, so 4 parsed options give 4.
        val config = PickerBottomSheetConfig(
            messageId = waiting.messageId,
            conversationId = waiting.conversationId ?: "",
            title = data.walk<String>("richControl", "uiMetadata", "label") ?: "",
            initialOptions = options,
            isMultiSelect = waiting.isMultiSelect(),
            totalOptionCount = options.size,
            isMandatory = TransformerUtils.isRequired(waiting),
            preFilledOptions = data.toPrefillOptionList()
        )
        // The config reaches the sheet as a single JSON string argument.
        val configJson = moshi.adapter(PickerBottomSheetConfig::class.java).toJson(config)
        val sheet = ListPickerBottomSheetFragment().apply { setConfigArg(configJson) }
        // The frame is made visible before the sheet is added to it.
        setBottomSheetVisibility(true)
        childFragmentManager.beginTransaction().replace(R.id.bottomSheetFrame, sheet).commit()
    }

    /** A row of the conversation was tapped: the list stays at the bottom. */
    fun onControlClick() {
        // Forced, so the list always moves to the bottom after a tap.
        chatScrollHelper.scrollToBottom(forceToBottom = true)
    }

    /** Shows or hides the frame of the picker bottom sheet over the conversation. */
    fun setBottomSheetVisibility(isVisible: Boolean) {
        binding.bottomSheetContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** The picker bottom sheet is gone: the list gets its own bottom space back. */
    fun onBottomSheetStateDestroy() {
        // Removes the padding that was set for the sheet, and the scroll in
        // adjustRecyclerViewPaddingBottom brings the last row back into view.
        adjustRecyclerViewPaddingBottom(0)
    }

    /** Leaves [paddingBottom] pixels under the last row, the height the bottom sheet covers. */
    fun adjustRecyclerViewPaddingBottom(paddingBottom: Int) {
        // Left, top and right padding are kept and only the bottom changes; the scroll afterwards
        // puts the last row above the new padding.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            paddingBottom
        )
        chatScrollHelper.scrollToBottom()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment lives on; any later
        // read of binding throws.
        _binding = null
    }
}
