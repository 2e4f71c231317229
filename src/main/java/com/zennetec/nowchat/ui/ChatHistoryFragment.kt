package com.zennetec.nowchat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.MenuHider
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The list of the user's conversations (active, with updates, closed), shown over the chat from
 * the toolbar's history item. Tapping a conversation makes it the current one (a session on it, its
 * messages shown from its history) and goes back to the chat.
 */
class ChatHistoryFragment : DaggerFragment() {

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var nowChat: NowChat

    @Inject
    lateinit var fragmentActivity: ChatActivity

    @Inject
    lateinit var menuHider: MenuHider

    private val chatAndroidViewModel: ChatAndroidViewModel by lazy {
        ViewModelProvider(fragmentActivity, viewModelFactory)[ChatAndroidViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuHider.hideMenuWhileShown(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first page of every section; "show more" in the list asks for the next ones.
        chatAndroidViewModel.fetchConversationHistoryList(
            showMoreActive = false,
            showMoreUpdates = false,
            showMoreClosed = false
        )
        return ComposeView(inflater.context).apply {
            setContent {
                NowChatTheme(colorState = themingManager.themeColorsComposableState()) {
                    ChatScreen(
                        chatAndroidViewModel = chatAndroidViewModel,
                        showClosedSection = true,
                        currentConversationID = nowChat.nassConversationId,
                        onConversationClick = { conversation ->
                            chatAndroidViewModel.openConversationNASS(conversation.id)
                            parentFragmentManager.popBackStack()
                        }
                    )
                }
            }
        }
    }
}
