/*
 * Reveals incoming chat view-model lists to the UI one step at a time, and keeps the anchored
 * input controls in step with the current conversation item. delayViewModels routes each incoming
 * list through doTransformation. That method either passes the whole list through or cuts it at
 * the position of lastId and starts a timer. Each timer tick runs advanceQueue, which moves the
 * cut one item lower and re-arms the timer until the full list is shown. Every outgoing list
 * passes through addTypingIndicator and postNewLiveDataList, and the latter always calls
 * refreshState, which loads a ConversationItem on the io scheduler and recomputes input status,
 * picker sheet, anchored buttons and masking. itemList, lastId and currentTimer are shared by the
 * incoming path, the timer path and the public add/remove/reset methods.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.utilities.walk
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.resources.StringIds
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.models.DynamicLoaderViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.nowchat.ui.models.SpinnerViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.models.TopicsViewModel
import com.zennetec.nowchat.ui.models.UnreadDividerViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseContent
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.webSearch.WebSearchViewModel
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.acceptsTextInput
import com.zennetec.nowchat.utilities.isAgentic
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isControlHidden
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.toOptionList
import com.zennetec.nowchat.utilities.toPrefillOptionList
import com.zennetec.nowchat.utilities.into
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import com.zennetec.sdk.utils.toEnum

/**
 * The timer period comes from delayBetweenMessages (amount, unit); the two Boolean providers are
 * read on every refresh rather than once, so changes between calls take effect on the next list.
 */
class ViewModelDelayQueue @javax.inject.Inject constructor(
    private val chatRepo: ChatRepo,
    private val viewModelTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    private val moshi: Moshi,
    private val nassEnabledProvider: @JvmSuppressWildcards javax.inject.Provider<Boolean>,
    private val isLlmProvider: @JvmSuppressWildcards javax.inject.Provider<Boolean>,
    private val typingIndicatorProvider: TypingIndicatorProvider,
    private val delayBetweenMessages: Pair<Long, TimeUnit>,
    private val fileUploadTransformer: FileUploadTransformer,
    private val context: Context
) {
    /**
     * The latest full list, including items not yet revealed; items at indices below the lastId
     * position are still queued. Public because the public inline removeViewModel reads and writes
     * it.
     */
    var itemList: List<InlineViewModel> = listOf()
    /**
     * Id of the item where the shown part of itemList starts; null means the full list is shown
     * and the timer will not be re-armed.
     */
    private var lastId: InlineViewModel.Id? = null
    /**
     * The single LiveData instance handed back for every incoming list, so observers keep one
     * stream across switchMap emissions.
     */
    private val outgoingLiveData = MutableLiveData<List<InlineViewModel>>()
    /**
     * Holds only the pending conversation-item lookup from refreshState; it is cleared before each
     * new lookup.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Null or disposed means no tick is pending; startQueueTimer uses this to keep at most one
     * timer running.
     */
    private var currentTimer: Disposable? = null

    /**
     * Delays the addition of new list items to the UI by keeping track of the last shown item.
     */
    fun delayViewModels(incomingLiveData: LiveData<List<InlineViewModel>>): LiveData<List<InlineViewModel>> {
        // For each new incoming list the typing-indicator suppression set by
        // removeLlmTypingIndicator is lifted, the transformation is started, and its result is
        // posted to the shared outgoing LiveData. The subscription is not kept, so it is not
        // cancelled if another list arrives first.
        return incomingLiveData.switchMap { incomingList ->
            isClearingTypingIndicator = false
            doTransformation(incomingList)
                .subscribe({
                    NowChatLog.d("delayViewModels posting size ${it.size} with incoming list size ${incomingList.size}")
                    postNewLiveDataList(it)
                }, {
                    NowChatLog.e("Error transforming ${it.message}")
                })
            outgoingLiveData
        }
    }

    private fun doTransformation(incomingList: List<InlineViewModel>): Single<List<InlineViewModel>> {
        // Queue bookkeeping runs on the single scheduler, not on the caller's thread: one incoming
        // list after another, so an older list never replaces a newer one.
        return Single.fromCallable {
            // Local copy so the field is only written in the branch that decides the new queue
            // state.
            var lastId = lastId
            NowChatLog.d("doTransformation with lastId of $lastId and incomingList last id of ${incomingList.lastOrNull()?.id}")
            // A synthesized response as the last incoming item, or a live-agent chat, bypasses the
            // queue: the whole list is shown at once and lastId is dropped.
            val showFinalLiveAgentMessage =
                incomingList.lastOrNull() is SynthesizedResponseViewModel || sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT
            if (incomingList.isNullOrEmpty() || showFinalLiveAgentMessage) {
                this.lastId = null
                this.itemList = incomingList
                // The typing-indicator result is the value of the if expression and therefore what
                // the Single emits.
                addTypingIndicator(incomingList)
            } else {
                if (lastId == null) {
                    // With nothing shown yet, the first item becomes the marker, so the cut lands
                    // at index 0 and the whole list is shown on this pass.
                    lastId = incomingList.firstOrNull()?.id
                }
                // Finds position of the item with the last id
                var lastIdPosition = incomingList.indexOfFirst { it.id == lastId }
                // An exact id match can fail when an item's id changes while its messageId stays
                // the same; the second search keeps the queue position in that case.
                if (lastIdPosition == -1) {
                    // Search on messageId instead of full id if the first search doesn't match.
                    lastIdPosition = incomingList.indexOfFirst { it.id.messageId == lastId?.messageId }
                    NowChatLog.d("Item with lastId: $lastId not found, so looking for one with messageId ${lastId?.messageId}, found at position $lastIdPosition")
                } else {
                    NowChatLog.d("Item with lastId: $lastId found at position $lastIdPosition")
                }
                if (lastIdPosition == -1) {
                    // The marker is absent from the new list, so the queue restarts: everything is
                    // shown and no timer is started.
                    this.lastId = null
                    this.itemList = incomingList
                    // This is a completely new list
                    addTypingIndicator(incomingList)
                } else {
                    // Example: 6 items with the marker at index 3 gives items 3..5 now; later
                    // ticks reveal index 2, then 1, then 0.
                    val newList = incomingList.subList(lastIdPosition, incomingList.size)
                    this.lastId = lastId
                    NowChatLog.d("Updating list from size ${this.itemList.size} with position 0 item ${this.itemList.getOrNull(0)?.javaClass?.name} to size ${incomingList.size} with position 0 item ${incomingList.getOrNull(0)?.javaClass?.name}, id ${incomingList.getOrNull(0)?.id}")
                    this.itemList = incomingList
                    // Arms the tick before the trimmed list is emitted; startQueueTimer does
                    // nothing if a timer is already pending.
                    startQueueTimer()

                    // Send the remaining updated list to the UI subscriber
                    addTypingIndicator(newList)
                }
            }
        }.subscribeOn(Schedulers.single())
    }

    /**
     * Null hides the picker sheet. The messageId of the posted config is compared in handlePicker
     * and handleBooleanControl so the same sheet is not posted twice.
     */
    val listPickerBottomSheetVisibilityLiveData = MutableLiveData<PickerBottomSheetConfig?>()

    /**
     * While true, addTypingIndicator returns lists unchanged; it is reset whenever a new incoming
     * list arrives.
     */
    private var isClearingTypingIndicator = false

    /**
     * Gets the position of the item with the last id in the item list, or null if there is none
     */
    private fun getLastIdPosition(): Int? {
        val incomingList = itemList
        val lastId = lastId
        var lastIdPosition = incomingList.indexOfFirst { it.id == lastId }
        if (lastIdPosition == -1) {
            // Search on messageId instead of full id if the first search doesn't match.
            lastIdPosition = incomingList.indexOfFirst { it.id.messageId == lastId?.messageId }
        }
        if (lastIdPosition == -1) {
            // This is a completely new list
            return null
        }
        return lastIdPosition
    }

    // Returns the ConversationItem that has the same messageId as lastId. If lastId is null, the most recent
    // conversation item will be returned.
    private fun getMostRecentConversationItem(): ConversationItem? {
        val lastId = lastId
        // lastId is the item shown at the cut, so its messageId selects the conversation item the
        // anchored controls should follow.
        return if (lastId != null) chatRepo.getConversationItem(lastId.messageId) else chatRepo.getMostRecentConversationItem()
    }

    /**
     * Advances the queue by posting the list starting from the next position.
     */
    private fun advanceQueue(): Completable {
        // Runs on the single scheduler, the same one doTransformation uses, so ticks and incoming
        // lists never update lastId and itemList concurrently.
        return Completable.fromAction {
            val lastIdPosition = getLastIdPosition()
            // Get the position for the next view model in the queue
            var startFromPosition = lastIdPosition?.minus(1) ?: 0
            var viewModel = itemList.getOrNull(startFromPosition)
            // At index 0 there is nothing left to reveal, and a synthesized response is never
            // revealed item by item. Either case shows everything and clears lastId, which stops
            // further ticks.
            if (lastIdPosition == null || lastIdPosition == 0 || viewModel is SynthesizedResponseViewModel) {
                // If there is no presented position, reset and use the full list
                NowChatLog.d("Showing full list")
                this.lastId = null
                postNewLiveDataList(addTypingIndicator(itemList))
            } else {
                // Adjust starting position if we'd otherwise start on a helper (or otherwise invisible) view model
                NowChatLog.d("Advancing starting from new position $startFromPosition")
                // Separators and unread dividers are not revealed on their own tick; the cut moves
                // one further so they appear together with the next real item, except at index 0.
                if (viewModel != null && viewModel is SeparatorViewModel || viewModel is UnreadDividerViewModel) {
                    if (startFromPosition > 0) {
                        startFromPosition--
                    }
                }
                // A topics, more-multipart, skip-question or hidden item just below the cut is
                // pulled in with it. getOrNull returns null at index -1, so a cut already at 0 is
                // not decremented.
                if (itemList.getOrNull(startFromPosition - 1) is TopicsViewModel
                    || itemList.getOrNull(startFromPosition - 1) is MoreMultipartViewModel
                    || itemList.getOrNull(startFromPosition - 1) is SkipQuestionButtonViewModel
                    || itemList.getOrNull(startFromPosition - 1)?.isHidden == true
                ) {
                    startFromPosition--
                }
                viewModel = itemList.getOrNull(startFromPosition)
                // If the computed position is outside the list, nothing is posted and lastId
                // stays, so the next tick tries again from the same marker.
                if (viewModel != null) {
                    NowChatLog.d("ViewModelDelayQueue: Updating list from pos: $startFromPosition size ${itemList.size}")
                    postNewLiveDataList(addTypingIndicator(itemList.subList(startFromPosition, itemList.size)))
                    // The newly revealed item becomes the marker for the following tick.
                    lastId = viewModel.id
                }
            }
        }.subscribeOn(Schedulers.single())
    }

    private fun handleBooleanControl(conversationItem: ConversationItem) {
        // Fields are read from the nested richControl.uiMetadata map of the item data; missing or
        // mistyped values fall back to the defaults after the elvis.
        val label: String = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "label") as? String ?: ""
        val options = listOf(
            Option(context.getString(StringIds.yes), true),
            Option(context.getString(StringIds.no), false),
        )
        val isRequired = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "required") as? Boolean ?: true

        // No conversationId means no config, which suppresses the sheet entirely.
        val pickerBottomSheetConfig = conversationItem.conversationId?.let {
            PickerBottomSheetConfig(
                messageId = conversationItem.messageId,
                conversationId = it,
                title = label,
                initialOptions = options,
                isMultiSelect = false,
                totalOptionCount = 2,
                pageSize = 2,
                isMandatory = isRequired
            )
        }

        // The sheet is posted only for an unanswered item whose messageId differs from the sheet
        // already requested, so repeated refreshes do not re-open it.
        if (conversationItem.responseData == null && pickerBottomSheetConfig != null && listPickerBottomSheetVisibilityLiveData.value?.messageId != pickerBottomSheetConfig.messageId) {
            val buttons = mutableListOf<PickerAnchoredButtonType>()

            // SKIP is added only when required is explicitly false; when the flag is absent the
            // control counts as required and only CONFIRM is shown.
            if (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "required") as? Boolean == false) {
                buttons.add(PickerAnchoredButtonType.SKIP)
            }
            buttons.add(PickerAnchoredButtonType.CONFIRM)
            pickerAnchoredButtonsVisibilityLiveData.postValue(buttons)
            listPickerBottomSheetVisibilityLiveData.postValue(pickerBottomSheetConfig)
        }
    }

    private fun handlePicker(conversationItem: ConversationItem) {
        val label: String = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "label") as? String ?: ""
        // Without an option list there is nothing to pick, so no sheet or buttons are posted from
        // here.
        val options = conversationItem.data?.toOptionList() ?: return
        val isMultiSelect = conversationItem.isMultiSelect()
        // Numeric metadata is cast as Double and truncated; a missing or non-numeric value gives 0
        // total options and a page size of 10.
        val totalOptionsCount =
            (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "totalOptionsCount") as? Double)?.toInt()
        val paginationBreak =
            (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "paginationBreak") as? Double)?.toInt()
        val prefillOptions = conversationItem.data?.toPrefillOptionList()
        val isRequired = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "required") as? Boolean ?: true

        val pickerBottomSheetConfig = conversationItem.conversationId?.let {
            PickerBottomSheetConfig(
                messageId = conversationItem.messageId,
                conversationId = it,
                title = label,
                initialOptions = options,
                isMultiSelect = isMultiSelect,
                totalOptionCount = totalOptionsCount ?: 0,
                pageSize = paginationBreak ?: 10,
                isMandatory = isRequired,
                preFilledOptions = prefillOptions ?: listOf()
            )
        }

        // Same once-per-message guard as the boolean control.
        if (conversationItem.responseData == null && pickerBottomSheetConfig != null && listPickerBottomSheetVisibilityLiveData.value?.messageId != pickerBottomSheetConfig.messageId) {
            val buttons = mutableListOf<PickerAnchoredButtonType>()

            if (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "required") as? Boolean == false) {
                buttons.add(PickerAnchoredButtonType.SKIP)
            }
            buttons.add(PickerAnchoredButtonType.CONFIRM)
            pickerAnchoredButtonsVisibilityLiveData.postValue(buttons)
            listPickerBottomSheetVisibilityLiveData.postValue(pickerBottomSheetConfig)
        }
    }

    private fun startQueueTimer() {
        val lastPosition = getLastIdPosition()
        NowChatLog.d("Last position $lastPosition")
        // Starts only when a marker exists, the marker is found in itemList, and no earlier timer
        // is still pending.
        if (lastId != null && currentTimer?.isDisposed != false && lastPosition != null) {
            // Only start a new timer if no timer is running
            val timer = delayBetweenMessages.first.let { duration ->
                Completable.timer(
                    duration, delayBetweenMessages.second
                )
            }
                .observeOn(Schedulers.computation())
            // An error here is logged and the queue stops advancing until the next incoming list
            // calls startQueueTimer.
            this.currentTimer = timer.subscribeBy({
                NowChatLog.e("Error with delay timer! Only okay if canceled by the screen being dismissed - $it")
            }, {
                NowChatLog.d("Advancing queue! lastPosition: $lastPosition list size: ${itemList.size}")
                // After the advance finishes, the handle is cleared so the recursive call passes
                // the no-running-timer check and schedules the next tick; the chain ends when
                // lastId becomes null.
                advanceQueue()
                    .subscribe({
                        currentTimer = null
                        startQueueTimer()
                    }, RxUtils.Companion::handleError)
            })
        }
    }

    private fun shouldForceLlmUi(lastViewModel: SpinnerViewModel): Boolean {
        // Comparing with true keeps the check explicit for the Provider's Boolean.
        return lastViewModel.allowLlmUiOverride && isLlmProvider.get() == true
    }

    /**
     * Both no-active-chat and conversation-complete count as termination for the chat-ended status
     * and the new-conversation button.
     */
    private fun isCurrentConversationTermination(): Boolean =
        (sessionContextDao.get().currentChatState == ChatState.NO_ACTIVE_CHAT) || (sessionContextDao.get().currentChatState == ChatState.CONVERSATION_COMPLETE)

    private val textInputStatusLiveData: MutableLiveData<AnchoredTextInputControl.TextInputStatus> =
        MutableLiveData()

    private val newConversationVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val textMaskingVisibilityLiveData: MutableLiveData<TextInputTransformer.MaskType> = MutableLiveData()

    private val pickerAnchoredButtonsVisibilityLiveData: MutableLiveData<List<PickerAnchoredButtonType>> =
        MutableLiveData()

    fun getTextInputStatusLiveData() = textInputStatusLiveData

    fun getNewConversationVisibilityLiveData() = newConversationVisibilityLiveData

    fun getTextMaskingVisibilityLiveData() = textMaskingVisibilityLiveData

    fun getPickerAnchoredButtonsVisibilityLiveData() = pickerAnchoredButtonsVisibilityLiveData

    private fun refreshState(updatedViewModels: List<InlineViewModel>) {
        // Disposes any lookup still in flight, so only the newest list's state is applied to the
        // anchored controls.
        compositeDisposable.clear()
        // fromCallable completes empty when the lookup returns null; that case still runs the
        // update with a null item, so controls are reset rather than left stale.
        Maybe.fromCallable {
                getMostRecentConversationItem()
            }
                .subscribeOn(Schedulers.io()).subscribeBy(
            {
                NowChatLog.e("ViewModelDelayQueue: Unable to get most recent conversation item, ${it.message}")
            }, {
                updateAnchoredControlVisibility(null, updatedViewModels)
            }, {
                updateAnchoredControlVisibility(it, updatedViewModels)
            }).into(compositeDisposable)
    }

    /**
     * Update/hide/show anchored control UIs based mostRecentConversationItem message type if present
     */
    private fun updateAnchoredControlVisibility(
        mostRecentConversationItem: ConversationItem?,
        updatedViewModels: List<InlineViewModel>,
    ) {
        // The input status is chosen by the first branch that matches, in this priority: chat
        // ended, agentic, disabled, voice, NLU-less fallbacks, default.
        val isLiveAgentChat = sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT

        val isSearchInput = mostRecentConversationItem?.type == MessageType.TOPIC_PICKER_MESSAGE

        val isFileUpload =
            fileUploadTransformer.isFileUploadControlDisplayMessage(mostRecentConversationItem)

        val isFileUploadInputControl =
            mostRecentConversationItem?.type == MessageType.FILE_UPLOAD_CONTROL_MESSAGE && !isFileUpload

        val isListPicker =
            mostRecentConversationItem?.type == MessageType.LIST_PICKER_CONTROL_MESSAGE

        val isBooleanControl =
            mostRecentConversationItem?.type == MessageType.BOOLEAN_CONTROL_MESSAGE

        val unansweredInputRichControl =
            mostRecentConversationItem?.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE && mostRecentConversationItem?.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE

        val nlu = mostRecentConversationItem?.let {
            it.acceptsTextInput()
        } ?: false

        val isInVoiceState = sessionContextDao.get().currentChatState == ChatState.VOICE

        // True only for list picker messages whose isCarouselPicker() check is false; these go to
        // the picker bottom sheet.
        val isCarouselPicker =
            mostRecentConversationItem?.type == MessageType.LIST_PICKER_CONTROL_MESSAGE && !mostRecentConversationItem.isCarouselPicker()

        val hasLlmTypingIndicator =
            updatedViewModels.lastOrNull() is LlmTypingIndicatorViewModel

        val isHiddenSearchInputControl =
            mostRecentConversationItem?.type == MessageType.TOPIC_PICKER_MESSAGE && mostRecentConversationItem.isControlHidden() && mostRecentConversationItem.acceptsTextInput()

        // With no conversation item, an AGENTIC status already in place is kept instead of being
        // reset.
        val isAgenticEnabled = mostRecentConversationItem?.isAgentic()
            ?: (textInputStatusLiveData.value == AnchoredTextInputControl.TextInputStatus.AGENTIC)
        // Example: a completed conversation with the NASS provider returning false yields
        // CHAT_ENDED whatever the other flags are.
        val status = if (isCurrentConversationTermination() && nassEnabledProvider.get() == false) {
            AnchoredTextInputControl.TextInputStatus.CHAT_ENDED
        } else if (isAgenticEnabled && !unansweredInputRichControl && !isHiddenSearchInputControl && !isFileUploadInputControl && !isListPicker && !isLiveAgentChat) {
            AnchoredTextInputControl.TextInputStatus.AGENTIC
        } else if (hasLlmTypingIndicator || isFileUploadInputControl) {
            // While LLM typing indicator is shown, we don't display the input control
            AnchoredTextInputControl.TextInputStatus.DISABLED
        } else if (isInVoiceState) {
            AnchoredTextInputControl.TextInputStatus.VOICE
        } else if (!isLiveAgentChat && !nlu && !nassEnabledProvider.get()) {
            if (unansweredInputRichControl || isHiddenSearchInputControl) {
                // An unanswered text input control or a hidden search input control keeps the input enabled
                AnchoredTextInputControl.TextInputStatus.DEFAULT
            } else {
                if (isSearchInput) {
                    AnchoredTextInputControl.TextInputStatus.SEARCH_INPUT
                } else {
                    // If no NLU and not using NASS, turn off input control
                    AnchoredTextInputControl.TextInputStatus.GONE
                }
            }
        } else {
            AnchoredTextInputControl.TextInputStatus.DEFAULT
        }
        // Posting only on change avoids redundant observer updates. The read can lag a value that
        // was posted but not yet applied.
        if (status != textInputStatusLiveData.value) {
            textInputStatusLiveData.postValue(status)
        }

        val startFromPosition = getLastIdPosition()
        // The new-conversation flag is updated only while the queue marker is present in itemList.
        if (startFromPosition != null) {
            val currentConversationTerminationWithNassDisabled = isCurrentConversationTermination()
            if (newConversationVisibilityLiveData.value != currentConversationTerminationWithNassDisabled)
                newConversationVisibilityLiveData.postValue(isCurrentConversationTermination())
        }

        if (isCarouselPicker && mostRecentConversationItem != null) {
            // Fetch and emit data for list picker bottom sheet
            handlePicker(mostRecentConversationItem)
        } else if (isBooleanControl && mostRecentConversationItem != null) {
            handleBooleanControl(mostRecentConversationItem)
        } else {
            // Clears the anchored buttons for any item that is neither picker type.
            pickerAnchoredButtonsVisibilityLiveData.postValue(emptyList<PickerAnchoredButtonType>())
        }
        if (!isCarouselPicker && !isBooleanControl    // Hide list picker bottom sheet
        ) {
            // Hides the sheet whenever the current item is not a picker; a later picker item can
            // then show a sheet again because the stored messageId is reset by the null.
            listPickerBottomSheetVisibilityLiveData.postValue(null)
        }

        // Set up text masking for the text input control
        textMaskingVisibilityLiveData.postValue(
            // An unknown maskType string falls back to NONE.
            (mostRecentConversationItem?.data?.walk<Any>(
                "richControl", "uiMetadata", "maskType"
            ) as? String)?.toEnum<TextInputTransformer.MaskType>() ?: TextInputTransformer.MaskType.NONE,
        )
    }

    /**
     * Called from both the incoming and the timer paths. Equal lists are not re-posted, but the
     * anchored-control state is refreshed on every call.
     */
    fun postNewLiveDataList(newList: List<InlineViewModel>) {
        val oldList = outgoingLiveData.value
        if (newList != oldList) {
            outgoingLiveData.postValue(newList)
        }
        NowChatLog.d("ViewModelDelayQueue: List ${if (newList == oldList) "UNCHANGED" else "CHANGED"} ${oldList?.size} to ${newList.size}")

        refreshState(newList)
    }

    /**
     * Inserts into the full list and posts all of it, ignoring the queue cut; position must be in
     * 0..size or the list insert throws.
     */
    fun addViewModel(viewModel: InlineViewModel, position: Int) {
        itemList = itemList.toMutableList().apply {
            add(position, viewModel)
        }
        postNewLiveDataList(itemList)
    }

    /**
     * Removes every item of type T from the full list and posts it whole. Because this is a public
     * inline function, everything it touches (itemList, postNewLiveDataList) has to stay public.
     */
    inline fun <reified T : InlineViewModel> removeViewModel() {
        itemList = itemList.toMutableList().apply {
            removeAll { it is T }
        }
        postNewLiveDataList(itemList)
    }

    fun removeLlmTypingIndicator() {
        // Keeps addTypingIndicator from adding the indicator back until the next incoming list
        // arrives.
        isClearingTypingIndicator = true
        itemList = itemList.filter {
            it !is LlmTypingIndicatorViewModel
        }
        postNewLiveDataList(itemList)
    }

    /**
     * Disposing the timer stops pending ticks; the null handle lets the next queued list start a
     * fresh timer.
     */
    fun reset() {
        lastId = null
        itemList = listOf()
        currentTimer?.dispose()
        currentTimer = null
        postNewLiveDataList(listOf())
    }

    /**
     * Adds a typing indicator to the outgoing list based on the latency response or the last
     * answered input rich control.
     */
    fun addTypingIndicator(outgoingList: List<InlineViewModel>): List<InlineViewModel> {
        // Works on a copy so the caller's list, which may be a subList view of itemList, is never
        // modified.
        val outgoingListWithTypingIndicator = outgoingList.toMutableList()
        val sessionContext = sessionContextDao.get()
        val addTypingIndicatorForChatStates = !(
            sessionContext.currentChatState == ChatState.NO_ACTIVE_CHAT ||
                sessionContext.currentChatState == ChatState.CONVERSATION_COMPLETE
            )

        // No indicator once the chat is over, while media is uploading, or right after the LLM
        // indicator was removed.
        if (!addTypingIndicatorForChatStates || sessionContext.isMediaUploadInProgress || isClearingTypingIndicator) {
            return outgoingListWithTypingIndicator
        }

        val lastViewModel = outgoingList.lastOrNull()
        var latencyResponse = sessionContextDao.get().latencyResponse
        // The indicator is considered only after a plain visible message; helper, spinner, loader,
        // synthesized and web-search items are excluded.
        if (lastViewModel != null &&
            (lastViewModel !is SeparatorViewModel) &&
            (lastViewModel !is TopicsViewModel) &&
            (lastViewModel !is SpinnerViewModel) &&
            (lastViewModel !is SkipQuestionButtonViewModel) &&
            (lastViewModel !is SynthesizedResponseViewModel) &&
            (lastViewModel !is DynamicLoaderViewModel) &&
            (lastViewModel !is WebSearchViewModel) &&
            (!lastViewModel.isHidden)
        ) {
            // Without a stored conversation item for the last view model, the list is returned
            // with no indicator.
            val lastViewModelConversationItem = chatRepo.getConversationItem(lastViewModel.id.messageId) ?: return outgoingListWithTypingIndicator
            val nlu = lastViewModelConversationItem.type.isOutputRichControl

            val answeredInputRichControl =
                lastViewModelConversationItem.type.isInputRichControl && lastViewModelConversationItem.responseData != null &&
                    lastViewModelConversationItem.responseDeliveredStatus != ResponseDeliveredStatus.FAILED
            val isLiveAgentChat = sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT
            val nlu2 = lastViewModelConversationItem.let {
                it.acceptsTextInput()
            } ?: false
            val outputControlMessage = lastViewModelConversationItem.type == MessageType.OUTPUT_TEXT_CONTROL_MESSAGE || lastViewModelConversationItem.type == MessageType.END_DOCUMENT_QNA
            // Shown for an answered input control or an output rich control, but not in live-agent
            // chat, when the item accepts text input, or for output-text and document Q&A end
            // messages.
            val shouldShowTypingIndicator = !isLiveAgentChat && !nlu2 && (answeredInputRichControl || nlu) && !outputControlMessage

            // A latency response tied to a different message is discarded, both in the session
            // context and locally, when the last item is a non-streaming rich control, so it
            // cannot trigger an indicator here.
            if (latencyResponse?.messageBeforeId != lastViewModelConversationItem.messageId && lastViewModelConversationItem.type.controlType is RichControl && lastViewModelConversationItem.type != MessageType.STREAMING_MESSAGE
            ) {
                // If the last visible message is a rich control message and there is no new latency result with
                // the id of the current last visible item, then ignore the current latency updates.
                // Streaming messages are excluded.
                NowChatLog.v("Removing latency response - last visible is ${lastViewModelConversationItem.type}")
                sessionContextDao.applyUpdate { this.latencyResponse = null }
                latencyResponse = null
            }
            if (latencyResponse != null || shouldShowTypingIndicator) {
                NowChatLog.v(
                    "latencyResponse: $latencyResponse; shouldShowTypingIndicator: $shouldShowTypingIndicator; lastVisibleType: ${lastViewModelConversationItem.type}; nlu: $nlu2; answeredInputRichControl: $answeredInputRichControl",
                )
                // Inserted at index 0, in front of every other item in the list.
                outgoingListWithTypingIndicator.add(
                    0,
                    typingIndicatorProvider.getTypingIndicator(
                        lastViewModel,
                        lastViewModelConversationItem,
                        latencyResponse,
                        viewModelTransformer,
                    ),
                )
            }
        }

        // If the last view model is a spinner that allows the LLM UI override, replace the
        // first item with the LLM typing indicator.
        if (lastViewModel is SpinnerViewModel && shouldForceLlmUi(lastViewModel)) {
            // Overwrites whatever is at index 0 instead of inserting; the list has at least one
            // item because lastViewModel is non-null.
            val spinnerConversationItem = chatRepo.getConversationItem(lastViewModel.id.messageId)

            outgoingListWithTypingIndicator[0] = typingIndicatorProvider.getTypingIndicator(
                lastViewModel,
                spinnerConversationItem,
                latencyResponse,
                viewModelTransformer,
            )
        }

        // If the last view model is a SynthesizedResponseViewModel with streaming content,
        // also add an LLM typing indicator at position 1.
        if (lastViewModel is SynthesizedResponseViewModel && lastViewModel.content is SynthesizedResponseContent.Streaming) {
            val secondToLastViewModel = outgoingList.getOrNull(1)

            val lastViewModelTypingIndicatorModel = secondToLastViewModel ?: lastViewModel

            outgoingListWithTypingIndicator.add(
                1,
                typingIndicatorProvider.getTypingIndicator(
                    lastViewModelTypingIndicatorModel,
                    null,
                    latencyResponse?.copy(processingMessage = ""),
                    viewModelTransformer,
                ),
            )
        }
        return outgoingListWithTypingIndicator
    }

    companion object {
        private const val TAG = "ViewModelDelayQueue"
    }
}
