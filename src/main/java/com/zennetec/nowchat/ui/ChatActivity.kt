/*
 * Hosts the chat screen and wires its toolbar, options menu, dialogs and snackbars to a shared
 * ChatAndroidViewModel and the injected NowChat services. onCreate must run in a set order: it
 * checks that NowChat is initialized, injects fields, applies theme and notification extras from
 * the launch intent, and builds the view model. It then observes the view model's LiveData to
 * drive the toolbar, contact menu, file-upload errors and exit, and starts the user session. Menu
 * items are rebuilt on every invalidateOptionsMenu pass, and clicks are routed through
 * onToolbarItemSelected. Activities launched for chat controls keep their callbacks in the view
 * model's startActivityRequestMap until onActivityResult delivers them; the companion builds
 * launch intents and reads the exit code back.
 */
package com.zennetec.nowchat.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.databinding.ActivityChatBinding
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler
import com.zennetec.nowchat.network.themeAsTextPrimary
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.FullScreenModalBottomSheet
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.setThrottledMenuItemClick
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.nowviews.lang.CustomLanguageBaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.locale.LocaleStringFormatter
import app.resources.StringIds
import app.snackbar2.AccessibilityHelpers
import app.snackbar2.SnackbarBuilder
import app.snackbar2.StatusLevel

/**
 * Implements HasAndroidInjector so fragments hosted here can be injected through
 * dispatchingAndroidInjector. Implements ControlHelper by launching external activities for
 * controls, and ThemeManagerProvider by exposing the injected ThemingManager.
 */
class ChatActivity : CustomLanguageBaseActivity(), HasAndroidInjector, ControlHelper,
    ThemeManagerProvider {
    /**
     * Assigned in onCreate before any observer is registered; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    /**
     * dagger.android looks up the hosting activity's injector through this method when injecting
     * child fragments.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    private lateinit var binding: ActivityChatBinding

    /**
     * Collects the Rx subscriptions made for session setup, support queue updates and feedback
     * results, so all of them are disposed together in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Stays null until onCreateOptionsMenu inflates the regular menu, so updateContactMenu adds
     * nothing before then.
     */
    private var chatOptionsMenu: Menu? = null
    /**
     * Every dynamically added contact item is placed in this group, so a single removeGroup call
     * clears them all before a rebuild.
     */
    private val contactMenuItemsGroupId = 2021
    private var historyIcon: ImageView? = null
    private var badgeCountTextView: TextView? = null
    /**
     * Caches the last unread count so prepareHistoryTopIcon can reapply it to a freshly inflated
     * badge view.
     */
    private var badgeItemCount: Int = 0

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var nowChat: NowChat

    @Inject
    lateinit var nassLlmModeProvider: Provider<Boolean>

    @Inject
    lateinit var themingManager: ThemingManager

    /**
     * Both drawables are refreshed on each setupAppBar run and handed to longClickMenuManager,
     * which swaps the up indicator while long-click mode is active.
     */
    var defaultUpDrawable: Drawable? = null
    var longClickCancelDrawable: Drawable? = null

    @Inject
    lateinit var contactSupportManager: ContactSupportManager

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var feedbackUiHandler: FeedbackUIHandler

    @Inject
    lateinit var longClickMenuManager: LongClickMenuManager

    @Inject
    lateinit var streamingMessageHandler: StreamingMessageHandler

    /**
     * Enabled from the start, so every back press lands here. With fragments on the back stack,
     * such as chat history, it pops one, rebuilds the app bar and posts invalidateOptionsMenu so
     * the menu is recreated after the pop. Otherwise it leaves the chat, either directly or
     * through the configured close prompt.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                setupAppBar()
                binding.toolbar.post {
                    invalidateOptionsMenu()
                }
            } else {
                // Read fresh from the LiveData rather than from the cached currentChatState field.
                val currentChatState = chatAndroidViewModel.currentChatStateLiveData.value
                val chatConfiguration = nowChat.nowChatCallback.provideChatConfiguration()
                // Elvis binds tighter than &&, so this reads as (option present, or false when the
                // config or options are null) && a chat is active. For example, with
                // END_CONVERSATION_ON_EXIT set but the state NO_ACTIVE_CHAT, the result is false
                // and nothing is ended.
                val endConversationOnExit =
                    chatConfiguration?.conversationOptions?.contains(
                        ChatConfiguration.ConversationOption.END_CONVERSATION_ON_EXIT
                    ) ?: false &&
                            currentChatState != ChatState.NO_ACTIVE_CHAT
                val closePrompt = chatConfiguration?.closePrompt
                // When a close prompt is configured, ending the conversation and finishing are
                // deferred to the prompt's yes button.
                if (closePrompt != null) {
                    showChatClosePrompt(closePrompt, endConversationOnExit)
                } else {
                    if (endConversationOnExit) {
                        uiInteractionHandler.endConversation()
                    }
                    // RESULT_OK marks a normal back exit; the exit event observer in onCreate
                    // reports errors with RESULT_CANCELED and an exit code extra instead.
                    setResult(RESULT_OK)
                    NowChatLog.d("Finishing ChatActivity on back pressed")
                    finish()
                }
            }
        }
    }

    /**
     * Receives true or false from onRequestPermissionsResult for request code 1, for observers
     * that wait on the permission outcome.
     */
    val permissionLiveData = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Precondition: NowChat has to be initialized before this activity launches. Otherwise the
        // activity throws before any setup happens.
        if (NowChat.isInitialized().not()) {
            throw IllegalStateException("NowChat must be initialized")
        }
        // Injection happens before super.onCreate, which may restore fragments that ask this
        // activity for injection. If getInjector returns null, nothing is injected and the first
        // use of a lateinit field throws.
        NowChat.getInjector()?.inject(this)

        super.onCreate(savedInstanceState)
        // Custom colors from the intent are handed to NowChat before any of the theming calls
        // below.
        configureThemeFromIntent()

        themingManager.themeStatusBar(window)

        // The view model is scoped to this activity, so its request map and pending upload intent
        // survive a configuration change.
        chatAndroidViewModel = ViewModelProvider(this, viewModelFactory).get(ChatAndroidViewModel::class.java)

        // Channel and conversation ids from a notification are applied to NowChat before the
        // session is established further down.
        getNotificationDataFromIntent()

        binding = ActivityChatBinding.inflate(layoutInflater)

        // The bottom sheet's title, state and content all come from the view model, so other code
        // opens or fills the sheet only through the view model.
        binding.composeView.setContent {
            val sheetTitle = chatAndroidViewModel.sheetTitle.value
            val sheetState = chatAndroidViewModel.sheetState
            FullScreenModalBottomSheet(
                title = sheetTitle,
                sheetState = sheetState,
                themingManager = themingManager,
                sheetContent = chatAndroidViewModel.sheetContent.value
            )
        }

        setContentView(binding.root)
        // Apply insets once the decor view has been laid out
        window.decorView.post {
            WindowInsetsHelper.applyInsets(binding.toolbar)
        }
        // This must run after setContentView so the flag applies to the window that is showing.
        protectWindowContentIfSecurityPolicyEnabled()

        // This needs the inflated binding, so it comes after setContentView.
        setupAppBar()

        // Get current chat state, with required configurations
        chatAndroidViewModel.currentChatStateLiveData.observe(this) { currentChatState ->
            handleCurrentChatStateUpdate(currentChatState)
        }

        // Menu item changes rebuild the app bar only when the activity menu is enabled; otherwise
        // the update is ignored.
        chatAndroidViewModel.menuItemsLiveData.observe(this) {
            if (chatAndroidViewModel.enableActivityMenu) {
                setupAppBar()
                invalidateOptionsMenu()
            }
        }

        // Finish with the exit code delivered by the view model
        chatAndroidViewModel.exitChatSingleLiveEvent.observe(this) { nowChatExitCode ->
            val returnIntent = Intent()
            // A caller reads this code back with exitCodeFromActivityResultIntent.
            returnIntent.putExtra(CHAT_ERROR_CODE, nowChatExitCode.code)
            setResult(RESULT_CANCELED, returnIntent)
            nowChat.nowChatCallback.onExit(nowChatExitCode)
            NowChatLog.d("Finishing ChatActivity on SingleLiveEvent")
            finish()
        }

        // The intent is consumed once: it is launched, then cleared to null. This stops LiveData
        // from redelivering the last value on re-observation, for example after rotation, and
        // relaunching the picker.
        chatAndroidViewModel.fileUploadIntentData.observe(this) {
            it?.let {
                startActivityForController(it.intent, it.requestCode, it.func)
                chatAndroidViewModel.fileUploadIntentData.value = null
            }
        }

        // Maps each upload outcome to an indefinite snackbar. The internal, filename and
        // server-denied cases share the generic message, while the limit and type cases pass their
        // value as a format argument.
        chatAndroidViewModel.fileUploadUIActionData.observe(this) {
            when (it) {
                FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY -> {
                    showActionBlockedByPolicySnackBar()
                }
                FileUploadUIAction.INTERNAL_FILE_ERROR -> {
                    showFileSelectionError()
                }
                FileUploadUIAction.SHOW_FILENAME_ERROR -> {
                    showFileSelectionError()
                }
                is FileUploadUIAction.SHOW_UPLOAD_MAX_NUMBER_ERROR -> {
                    showFileSelectionMaxNumberLimitError(it.maxCount)
                }
                is FileUploadUIAction.SHOW_UPLOAD_MAX_SIZE_ERROR -> {
                    showFileSelectionMaxFileSizeLimitError(it.maxSize)
                }
                is FileUploadUIAction.SHOW_UPLOAD_INVALID_TYPE_ERROR -> {
                    showFileSelectionInvalidFileTypeError(it.allowedTypes)
                }
                FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE -> {
                    showFileSelectionError()
                }
            }
        }

        // Each theme emission re-themes the toolbar and status bar for as long as the lifecycle
        // allows collection.
        themingManager.collectThemeWithLifecycle(lifecycleScope, lifecycle) {
            themingManager.themeToolbar(binding.toolbar, binding.appBarLayout)
            themingManager.themeStatusBar(window)
        }

        // Live agent status menu items
        setUpOptionMenuObservables()

        // The chat's session is prepared (sign-in, branding) once the screen is set up, then its start
        // information is stored and the message bus connected to its channel.
        chatAndroidViewModel.logPreparingSession()
        // On success the conversation is refreshed; errors go to the view model. The subscription
        // is held in compositeDisposable, so it is cancelled if the activity is destroyed first.
        compositeDisposable.add(nowChat.establishUserSession().subscribe({ uiInteractionHandler.refreshConversation() }, chatAndroidViewModel::handleInitializationError))

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Runs from onCreate, after a back-stack pop and on menu item updates. Each run resets the
     * support action bar, the up drawables and the toolbar state.
     */
    private fun setupAppBar() {
        binding.toolbar.setAccessibilityTraversalAfter(R.id.root)
        setSupportActionBar(binding.toolbar)

        // The up arrow appears only when this activity was launched above another one in its task.
        if (!isTaskRoot) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        defaultUpDrawable = getUpDrawable()
        longClickCancelDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_va_close)
        defaultUpDrawable?.let {
            supportActionBar?.setHomeAsUpIndicator(it)
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.getChildAt(0)?.setFocusedByDefault(false)
        updateToolbar()
    }

    /**
     * Resolves the up icon in order: the configured close button icon, then the
     * nowchat_up_drawable attribute, then appcompat's homeAsUpIndicator. A null result leaves the
     * current indicator in place, because setupAppBar only applies a non-null drawable.
     */
    private fun getUpDrawable(): Drawable? {
        val closeButtonIcon = nowChat.nowChatCallback.provideChatConfiguration()?.uiConfiguration?.closeButton?.icon
        if (closeButtonIcon != null) {
            return closeButtonIcon
        }

        // Apply customized up drawable if available
        val typedValue = TypedValue()
        var typedArray = obtainStyledAttributes(
            typedValue.data,
            intArrayOf(R.attr.nowchat_up_drawable)
        )
        val upDrawable = typedArray.getDrawable(0)
        // Each TypedArray is recycled right after its single read, before the next one is
        // obtained.
        typedArray.recycle()
        if (upDrawable != null) {
            return upDrawable
        }

        // Fallback to default themed up indicator
        val themedTypedValue = TypedValue()
        typedArray =
            obtainStyledAttributes(themedTypedValue.data, intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator))
        val themedUpIndicator = typedArray.getDrawable(0)
        typedArray.recycle()
        return themedUpIndicator
    }

    private fun setUpOptionMenuObservables() {
        chatAndroidViewModel.toolbarTitle.observe(this) {
            binding.titleTextView.text = it
        }
        chatAndroidViewModel.unreadCount.observe(this) {
            // The count is cached even while the badge view is absent, because updateBadgeCount
            // does nothing until prepareHistoryTopIcon has bound badgeCountTextView.
            badgeItemCount = it
            updateBadgeCount(it)
        }

        // The queue update runs on the io scheduler and reports on the main thread; success only
        // logs, and errors go to RxUtils.
        chatAndroidViewModel.supportQueueActionMessageLiveData.observe(this) { supportQueue ->
            compositeDisposable.add(
                contactSupportManager.updateSupportQueue(supportQueue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { NowChatLog.d("Updated menu with support queue from system action") },
                        RxUtils::handleError
                    )
            )
        }

        // While history is shown the contact menu is left alone; onPrepareOptionsMenu removes the
        // contact group in that case.
        chatAndroidViewModel.liveAgentChatStateLiveData.observe(this) { chatState ->
            if (isHistoryFragmentVisible()) return@observe
            updateContactMenu(chatState)
        }

        // Each feedback result shows a long snackbar, with SUCCESS or ERROR styling depending on
        // isSuccessful.
        compositeDisposable.add(
            feedbackUiHandler.feedbackResultObservable.subscribe({
                (
                    if (it.isSuccessful) {
                        showSnackbar(R.string.snowchat_feedback_success, emptyList(), duration = Snackbar.LENGTH_LONG, StatusLevel.SUCCESS)
                    } else {
                        showSnackbar(R.string.snowchat_feedback_error, emptyList(), duration = Snackbar.LENGTH_LONG, StatusLevel.ERROR)
                    }
                    )
            }, RxUtils::handleError)
        )
    }

    /**
     * Each extra is optional, and a missing key leaves the matching NowChat value unchanged.
     */
    private fun getNotificationDataFromIntent() {
        intent.getStringExtra(MOBILE_CHANNEL_ID)?.let {
            NowChatLog.d("Updated channelId to $it")
            nowChat.setNassChannelId(it)
        }

        intent.getStringExtra(MOBILE_CHANNEL_TYPE)?.let {
            NowChatLog.d("Updated channelType to $it")
            nowChat.setNassChannelType(it)
        }
        intent.getStringExtra(CONVERSATION_ID)?.let {
            NowChatLog.d("Updated conversationId to $it")
            nowChat.setNassConversationId(it)
        }
    }

    private fun configureThemeFromIntent() {
        // A value that is not a NowChatThemeColors is ignored by the safe cast.
        intent.getSerializableExtra(THEME_KEY)?.let {
            (it as? NowChatThemeColors)?.let { themeColors -> nowChat.setCustomThemeColors(themeColors) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // longClickMenuManager gets the first chance to build the menu. When it returns true, the
        // regular menu is not inflated and chatOptionsMenu is not updated. Returning true keeps
        // the menu displayed even when nothing was inflated.
        if (chatAndroidViewModel.enableActivityMenu &&
            longClickMenuManager.onCreateOptionsMenu(
                this,
                menu,
                defaultUpDrawable,
                longClickCancelDrawable
            ).not()
        ) {
            // Inflate the menu; this adds items to the action bar if it is present.
            menuInflater.inflate(R.menu.chat_activity_menu, menu)
            chatOptionsMenu = menu
        }
        themingManager.themeToolbar(binding.toolbar)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Long-click mode handles items first. Home goes through the back dispatcher, so it
        // follows the same close-prompt and end-conversation logic as the back button.
        if (longClickMenuManager.onOptionsItemSelected(this, item)) {
            return true
        }

        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles toolbar clicks bound through setThrottledMenuItemClick and clicks on the history
     * action view. Contact items arrive with their ContactType ordinal as item id, as assigned in
     * updateContactMenu.
     */
    private fun onToolbarItemSelected(menuItem: MenuItem) {
        if (longClickMenuManager.onOptionsItemSelected(this, menuItem)) {
            return
        }

        when (menuItem.itemId) {
            R.id.conversation_action_menu_item -> {
                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_CHAT_STARTED_INSIDE_VA)
                // In NASS mode a new conversation starts at once and any open history screen is
                // popped. Otherwise, an active chat first needs confirmation through a dialog,
                // with forceNewConversationFlag set before it shows. With no active chat and new
                // conversations allowed, the current conversation is ended directly.
                if (nassLlmModeProvider.get()) {
                    chatAndroidViewModel.startNewConversationNASS()
                    if (supportFragmentManager.findFragmentById(R.id.fragment_holder) is ChatHistoryFragment) {
                        supportFragmentManager.popBackStack()
                    }
                } else if (currentChatState != ChatState.NO_ACTIVE_CHAT) {
                    val fragment = StartNewConversationWarningDialogFragment()
                    fragment.setOnYesSelectedCallback(chatAndroidViewModel::onNewConversationDialogYesClicked)
                    chatAndroidViewModel.forceNewConversationFlag = true
                    fragment.show(
                        supportFragmentManager,
                        "start_conversation_fragment"
                    )
                } else if (!chatAndroidViewModel.isNewConversationDisabledByChatConfiguration) {
                    chatAndroidViewModel.onConversationMenuButtonSelected()
                    uiInteractionHandler.endConversation()
                }
            }

            R.id.conversation_history_menu_item -> {
                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_TAPPED)
                if (supportFragmentManager.findFragmentById(R.id.fragment_holder) !is ChatHistoryFragment) {
                    openChatHistoryFragment()
                }
            }

            // Email, phone and link items pass the menu item's string form to the view model; a
            // false return shows a short toast.
            ContactType.Email.ordinal -> if (!chatAndroidViewModel.sendEmail(menuItem.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.snowchat_err_no_email_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ContactType.Chat.ordinal -> {
                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.CHAT_CONTACT_SUPPORT)
                uiInteractionHandler.startLiveAgentChat()
            }
            ContactType.Phone.ordinal -> if (!chatAndroidViewModel.openPhone(menuItem.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.snowchat_err_no_number_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ContactType.Link.ordinal -> if (!chatAndroidViewModel.openMenuLink(menuItem.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.snowchat_err_no_number_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * remove both returns and drops the callback, so it runs at most once per request code; an
     * unknown request code does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Run and drop the callback registered for this request code
        chatAndroidViewModel.startActivityRequestMap.remove(requestCode)?.let {
            it(
                requestCode,
                resultCode,
                data
            )
        }

        // Results carrying a known control code are not passed on to the superclass
        if (resultCode !in ControlRequestCodes.values().map { it.value }) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The activity is launched only if something resolves the intent, and the callback is stored
     * under its request code for onActivityResult. If nothing resolves, the callback runs at once
     * with RESULT_CANCELED and null data, so the caller still gets an answer.
     */
    override fun startActivityForController(
        intent: Intent,
        requestCode: Int,
        func: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) {
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, requestCode)
            chatAndroidViewModel.startActivityRequestMap[requestCode] = func
        } else {
            func(requestCode, RESULT_CANCELED, null)
        }
    }

    /**
     * The history fragment is added over the chat rather than replacing it, and put on the back
     * stack so a back press pops it.
     */
    private fun openChatHistoryFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_holder, ChatHistoryFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Acts only on a real change. The toolbar is refreshed when entering LIVE_AGENT_CHAT or
     * NO_ACTIVE_CHAT. The error dialog's tag is checked first, so a second ERROR does not stack
     * another dialog while one is shown.
     */
    private fun handleCurrentChatStateUpdate(currentChatState: ChatState) {
        if (this.currentChatState != currentChatState) {
            this.currentChatState = currentChatState
            if (currentChatState == ChatState.LIVE_AGENT_CHAT || currentChatState == ChatState.NO_ACTIVE_CHAT) {
                updateToolbar()
            }
            if (currentChatState == ChatState.ERROR) {
                if (supportFragmentManager.findFragmentByTag("error_dialog") !is DialogFragment)
                    ErrorDialogFragment()
                        .show(supportFragmentManager, "error_dialog")
            }
        }
    }

    /**
     * Runs after every invalidateOptionsMenu. Contact items are removed while history is visible
     * and rebuilt from the last live-agent state otherwise. The view model is then told about the
     * current state, and the start and history top icons are prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        if (isHistoryFragmentVisible()) {
            chatOptionsMenu?.removeGroup(contactMenuItemsGroupId)
        } else {
            chatAndroidViewModel.liveAgentChatStateLiveData.value?.let { chatState ->
                updateContactMenu(chatState)
            }
        }
        chatOptionsMenu = menu
        chatAndroidViewModel.onMenuOptionClicked(currentChatState)
        prepareStartTopIcon(menu)
        prepareHistoryTopIcon(menu)
        return true
    }

    /**
     * Clears the contact group and re-adds items in their configured order. It stops after the
     * clear when the activity menu is disabled or long-click mode is active. Only items with
     * visible true and non-null order and type are added, and each type decides its own label.
     */
    private fun updateContactMenu(chatState: ChatAndroidViewModel.LiveAgentChatState) {
        chatOptionsMenu?.removeGroup(contactMenuItemsGroupId)
        if (chatAndroidViewModel.enableActivityMenu.not() ||
            longClickMenuManager.isLongClickActive()
        ) return
        chatState.contactMenuSettings?.contactMenu?.let { menuItems ->
            for (contactItem in menuItems) {
                if (contactItem.visible == true && contactItem.order != null && contactItem.type != null) {
                    when (contactItem.type) {
                        ContactType.Unknown, null -> NowChatLog.d("Contact Menu item has null or unknown type label: ${contactItem.label}, value: ${contactItem.value}")
                        ContactType.Phone, ContactType.Email -> {
                            chatOptionsMenu?.add(
                                contactMenuItemsGroupId,
                                contactItem.type.ordinal,
                                contactItem.order,
                                contactItem.label.themeAsTextPrimary(themingManager)
                            )
                        }
                        ContactType.Chat -> {
                            // An enabled state labels the item as "label title", e.g. "Chat with"
                            // plus "Support" gives "Chat with Support"; otherwise the no-agent
                            // string is used.
                            val isEnabled = chatState is ChatAndroidViewModel.LiveAgentChatState.Enabled
                            if (isEnabled) {
                                chatOptionsMenu?.add(
                                    contactMenuItemsGroupId,
                                    contactItem.type.ordinal,
                                    contactItem.order,
                                    ("${contactItem.label} ${chatState.title}").themeAsTextPrimary(themingManager)
                                )
                            } else {
                                chatOptionsMenu?.add(
                                    contactMenuItemsGroupId,
                                    contactItem.type.ordinal,
                                    contactItem.order,
                                    getString(R.string.snowchat_live_agent_no_agent_available).themeAsTextPrimary(themingManager)
                                )
                            }
                            // The chat entry is hidden during web search and disabled when no
                            // agent is available, so the no-agent text shows but cannot be tapped.
                            chatOptionsMenu?.findItem(ContactType.Chat.ordinal)?.let {
                                it.isVisible = !chatAndroidViewModel.isWebSearchActive
                                it.isEnabled = isEnabled
                            }
                        }
                        ContactType.Link -> {
                            // Links are added only when the value passes URLUtil.isValidUrl; a
                            // null label gives a span length of 0.
                            if (contactItem.value != null && URLUtil.isValidUrl(contactItem.value)) {
                                val length = contactItem.label?.length ?: 0
                                val ss = SpannableString(contactItem.label)
                                themingManager.themeLinkOptionsMenu(ss, length, this)
                                chatOptionsMenu?.add(
                                    contactMenuItemsGroupId,
                                    contactItem.type.ordinal,
                                    contactItem.order,
                                    ss
                                )
                            }
                        }
                        // Text items display their value, not their label.
                        ContactType.Text -> {
                            chatOptionsMenu?.add(
                                contactMenuItemsGroupId,
                                contactItem.type.ordinal,
                                contactItem.order,
                                contactItem.value.themeAsTextPrimary(themingManager)
                            )
                        }
                        ContactType.Icon -> {
                            // ignore
                            NowChatLog.d("Contact Menu Item type Icon is not supported - ignoring")
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates quantity badge and state for History Top Menu Icon
     */
    private fun prepareHistoryTopIcon(menu: Menu) {
        // The history icon shows only in NASS mode, when new conversations are allowed and history
        // is not already open. The action view layout is set on each prepare, so the icon and
        // badge views are looked up again and a theme collector is started again every time.
        val historyItem = menu.findItem(R.id.conversation_history_menu_item)
        val fragment = activeFragment as? ChatHistoryFragment
        historyItem?.let { menuItem ->
            menuItem.isVisible = nassLlmModeProvider.get() &&
                    !chatAndroidViewModel.isNewConversationDisabledByChatConfiguration &&
                    fragment == null // Check if history fragment is not visible
            menuItem.setActionView(R.layout.mac_menu_icon)
            menuItem.actionView = menuItem.actionView
            historyIcon = menuItem.actionView?.findViewById(R.id.history_button)
            historyIcon?.contentDescription = menuItem.title
            badgeCountTextView =
                menuItem.actionView?.findViewById(R.id.badge_count)

            themingManager.collectThemeWithLifecycle(lifecycleScope, lifecycle) {
                themingManager.themeHistoryMenuIconViews(historyIcon, badgeCountTextView)
            }

            // A custom action view does not trigger onOptionsItemSelected, so its click is routed
            // to onToolbarItemSelected by hand.
            historyIcon?.setOnClickListener {
                onToolbarItemSelected(menuItem)
            }

            // Update Badge count
            updateBadgeCount(badgeItemCount)
        }
    }

    /**
     * Whatever fragment currently sits in fragment_holder, or null when only the chat is shown.
     */
    private val activeFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_holder)
    /**
     * Starts null, so the first state delivered to handleCurrentChatStateUpdate always counts as a
     * change.
     */
    private var currentChatState: ChatState? = null

    /**
     * Updates state for Start Conversation Top Menu Icon
     */
    private fun prepareStartTopIcon(menu: Menu) {
        // The item is re-enabled on each prepare, and old observers are removed so only one
        // observer updates the newest menu item. The item is disabled while the last message is a
        // visible topic picker. For example, a non-hidden TOPIC_PICKER_MESSAGE gives disabled at
        // alpha 128, and any other item or null gives enabled at alpha 255.
        val newConversationItem = menu.findItem(R.id.conversation_action_menu_item)
        newConversationItem?.isEnabled = true
        chatAndroidViewModel.lastConversationItemLiveData.removeObservers(this)
        chatAndroidViewModel.lastConversationItemLiveData.observe(this) {
            val hideStartConversationForTopicPicker = it?.let { messageItem ->
                messageItem.type == MessageType.TOPIC_PICKER_MESSAGE && !messageItem.isHidden
            } ?: false
            newConversationItem?.isEnabled = !hideStartConversationForTopicPicker
            newConversationItem?.icon?.alpha =
                if (newConversationItem?.isEnabled == true) ENABLED_ALPHA_VALUE else DISABLED_ALPHA_VALUE
        }
        newConversationItem?.apply {
            this.isVisible = !chatAndroidViewModel.isNewConversationDisabledByChatConfiguration
            // The plus icon is fetched fresh, themed through a lifecycle-bound collector and given
            // the alpha that matches the item's current enabled state.
            val drawable = ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_plus_circle)
            drawable?.let { it: Drawable ->
                themingManager.collectThemeWithLifecycle(lifecycleScope, lifecycle) { _ ->
                    themingManager.themeToolbarButtonIcon(it)
                }

                icon = it
                icon?.alpha =
                    if (isEnabled == true) ENABLED_ALPHA_VALUE else DISABLED_ALPHA_VALUE
            }
        }
    }

    /**
     * With background blur enabled, FLAG_SECURE blocks screenshots and hides window content in the
     * recents view.
     */
    private fun protectWindowContentIfSecurityPolicyEnabled() {
        if (!nowChat.isBlurUiInBackgroundEnabled) {
            return
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * A positive count shows the badge, e.g. 3 shows "3" and 12 shows "9+"; zero or a negative
     * count hides it. Nothing happens until the badge view exists.
     */
    private fun updateBadgeCount(count: Int) {
        badgeCountTextView?.let {
            if (count > 0) {
                val text = if (count > 9) {
                    doubleDigit
                } else {
                    count.toString()
                }
                it.text = text
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the logo, re-themes the toolbar, requests a menu rebuild, rebinds the throttled item
     * click and marks the title as an accessibility heading.
     */
    private fun updateToolbar() {
        binding.logoImageView.visibility = View.GONE
        themingManager.themeToolbar(binding.toolbar)
        invalidateOptionsMenu()
        binding.toolbar.setThrottledMenuItemClick { it?.let(::onToolbarItemSelected) }
        AccessibilityHelpers.setHeading(binding.titleTextView, true)
    }

    /**
     * The toolbar menu is invalidated and the navigation icon is tinted from backgroundSecondary
     * on each theme emission. Color.parseColor throws IllegalArgumentException for an unparsable
     * color string. The unread count is fetched afterwards.
     */
    override fun onStart() {
        super.onStart()
        binding.toolbar.invalidateMenu()
        themingManager.collectThemeWithLifecycle(lifecycleScope, lifecycle) {
            binding.toolbar.tintNavigationIcon(
                Color.parseColor(themingManager.themeColors.backgroundSecondary)
            )
        }

        chatAndroidViewModel.getUnreadMessageCountToMac()
    }

    override fun onStop() {
        super.onStop()
        // An immediate poll refreshes the unread count once the chat is no longer visible.
        nowChat.unreadMessageCountPoller.pollImmediate()
    }

    override fun onResume() {
        super.onResume()
        nowChat.nowChatCallback.onVisible()
    }

    /**
     * The analytics event and the UserExit callback are sent before super.onDestroy. Disposing
     * afterwards ends any session, support queue and feedback subscriptions still running.
     */
    override fun onDestroy() {
        nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.CHAT_EXIT)
        nowChat.nowChatCallback.onExit(NowChatExitCode.UserExit)
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled here. A grant of the first permission posts true only if
        // fine location is also held; a denial or empty results posts false. Other codes go to the
        // superclass.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLiveData.postValue(true)
                }
            } else {
                permissionLiveData.postValue(false)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * On ACTION_UP outside the focused EditText's visible bounds, focus is cleared and the
     * keyboard hidden. The event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                ) {
                    Log.d("focus", "touchevent")
                    //remove focus from edittext
                    currentFocus.clearFocus()
                    //hide keyboard
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun showChatClosePrompt(
        closePrompt: ChatConfiguration.ClosePrompt,
        endConversationOnExit: Boolean
    ) {
        // The yes callback ends the conversation when asked to, then finishes. A null header or
        // decline title is shown as an empty string.
        val fragment = ChatClosePromptDialogFragment()
        fragment.setOnYesSelectedCallback {
            if (endConversationOnExit) {
                uiInteractionHandler.endConversation()
            }
            NowChatLog.d("Finishing ChatActivity on chat close prompt")
            finish()
        }
        fragment.setHeader(closePrompt.header ?: "")
        fragment.setMessage(closePrompt.message)
        fragment.setPositiveButton(closePrompt.acceptButtonTitle)
        fragment.setNegativeButton(closePrompt.declineButtonTitle ?: "")
        fragment.show(supportFragmentManager, "chat_close_prompt_fragment")
    }

    /**
     * Displays a snackbar in the fragment holder, unless the host app's callback shows it
     * @param formatArgs arguments for formatting the string resource
     */
    internal fun showSnackbar(
        messsageRes: Int,
        formatArgs: List<String>,
        duration: Int,
        snackbarStyle: StatusLevel = StatusLevel.ERROR
    ) {
        // findViewById may return null, and the !! below then throws, so fragment_holder must
        // exist in the layout.
        val snackbarView = findViewById<FrameLayout>(R.id.fragment_holder)
        // Plain getString is used without arguments; otherwise LocaleStringFormatter fills the
        // placeholders, e.g. a max count of "5" goes into the limit message.
        val message = if (formatArgs.isEmpty()) {
            getString(messsageRes)
        } else {
            LocaleStringFormatter.getStringFromResources(
                resources,
                messsageRes,
                *formatArgs.toTypedArray()
            )
        }
        // The host app's callback gets the first chance to display the message; the themed
        // snackbar with a dismiss action is built only when it returns false.
        val showSnackbarHandledByCallback =
            nowChat.nowChatCallback.showSnackbar(snackbarView!!, message, duration, snackbarStyle)
        if (showSnackbarHandledByCallback.not()) {
            val snackbar = SnackbarBuilder.createThemed(
                message,
                duration,
                snackbarStyle,
                themingManager.snackbarColorProvider
            )
            snackbar.setAction(StringIds.dismiss) { snackbar ->
                snackbar.dismiss()
            }.show(snackbarView)
        }
    }

    /**
     * Indefinite duration keeps the message up until the user dismisses it.
     */
    private fun showActionBlockedByPolicySnackBar() =
        showSnackbar(
            messsageRes = R.string.snowchat_action_blocked_message,
            formatArgs = emptyList(),
            duration = Snackbar.LENGTH_INDEFINITE,
        )

    private fun showFileSelectionError() {
        showSnackbar(
            messsageRes = R.string.snowchat_file_upload_generic_error,
            formatArgs = emptyList(),
            duration = Snackbar.LENGTH_INDEFINITE,
        )
    }

    private fun showFileSelectionMaxNumberLimitError(maxCount: String) =
        showSnackbar(
            messsageRes = R.string.snowchat_file_selection_max_limit_error,
            formatArgs = listOf(maxCount),
            duration = Snackbar.LENGTH_INDEFINITE,
        )

    private fun showFileSelectionMaxFileSizeLimitError(maxSize: String) =
        showSnackbar(
            messsageRes = R.string.snowchat_file_selection_max_size_error,
            formatArgs = listOf(maxSize),
            duration = Snackbar.LENGTH_INDEFINITE,
        )

    private fun showFileSelectionInvalidFileTypeError(allowedTypes: String) =
        showSnackbar(
            messsageRes = R.string.snowchat_file_selection_invalid_file_type_error,
            formatArgs = listOf(allowedTypes),
            duration = Snackbar.LENGTH_INDEFINITE,
        )

    /**
     * True only when a ChatHistoryFragment is the current occupant of fragment_holder.
     */
    private fun isHistoryFragmentVisible(): Boolean {
        val visibleFragment = supportFragmentManager.findFragmentById(R.id.fragment_holder)
        return visibleFragment is ChatHistoryFragment
    }

    companion object {

        /**
         * Drawable alpha runs from 0 to 255, so the enabled value is fully opaque and the disabled
         * value about half opacity.
         */
        private const val ENABLED_ALPHA_VALUE = 255
        private const val DISABLED_ALPHA_VALUE = 128
        /**
         * Shown in the badge for any count above 9.
         */
        private const val doubleDigit = "9+"
        private const val THEME_KEY = "theme"
        private const val MOBILE_CHANNEL_ID = "mobileChannelId"
        private const val MOBILE_CHANNEL_TYPE = "mobileChannelType"
        private const val CHAT_REQUEST_CODE = 46366
        private const val CONVERSATION_ID = "conversationId"
        /**
         * Public key under which the exit code travels in the result intent.
         */
        const val CHAT_ERROR_CODE = "ChatErrorCode"

        private const val INITIAL_MESSAGE_SIZE = 3

        @JvmStatic
        fun buildIntent(context: Context, theme: NowChatThemeColors? = null): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            theme?.let {
                intent.putExtra(THEME_KEY, theme)
            }
            return intent
        }

        /**
         * Each notification value is put into the intent only when non-null, so
         * getNotificationDataFromIntent leaves NowChat's stored values unchanged for the rest.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            mobileChannelId: String? = null,
            mobileChannelType: String? = null,
            conversationId: String? = null,
            theme: NowChatThemeColors? = null
        ): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            mobileChannelId?.let {
                intent.putExtra(
                    MOBILE_CHANNEL_ID, it
                )
            }
            mobileChannelType?.let { intent.putExtra(MOBILE_CHANNEL_TYPE, it) }
            conversationId?.let { intent.putExtra(CONVERSATION_ID, it) }
            theme?.let {
                intent.putExtra(THEME_KEY, theme)
            }
            return intent
        }

        @JvmStatic
        fun start(context: Context) {
            // An Activity context starts for result with CHAT_REQUEST_CODE, so
            // isChatActivityRequestCode can recognise the result; other contexts use a plain
            // start.
            val intent = buildIntent(context)
            when (context) {
                is Activity -> context.startActivityForResult(intent, CHAT_REQUEST_CODE)
                else -> context.startActivity(intent)
            }
        }

        @JvmStatic
        fun isChatActivityRequestCode(requestCode: Int) = requestCode == CHAT_REQUEST_CODE

        /**
         * Extracts the exit code from the result `Intent`
         */
        @JvmStatic
        fun exitCodeFromActivityResultIntent(data: Intent?): NowChatExitCode {
            // Null data or extras pass null to fromInt; extras without the key yield getInt's
            // default value instead.
            val key = data?.extras?.getInt(CHAT_ERROR_CODE)
            return NowChatExitCode.fromInt(key)
        }
    }

    /**
     * Exposes the injected ThemingManager for ThemeManagerProvider.
     */
    override fun getThemeManager(): ThemingManager {
        return themingManager
    }
}
