/*
 * Draws, in full screen, the carousel held by the activity-scoped CarouselViewModel. onCreate asks
 * menuHider to hide the menu while this fragment is shown. onCreateView returns a themed
 * ComposeView whose content observes the view model and hands the current carousel to
 * CardCarouselInlineControl.FullScreenCards.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.MenuHider
import com.squareup.picasso.Picasso
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * All cards of a card carousel on one screen over the chat, one under the other: the carousel
 * held by the activity's [CarouselViewModel].
 */
class FullScreenCarouselFragment : DaggerFragment() {

    /**
     * Supplies the CarouselViewModel looked up in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var longClickMenuManager: LongClickMenuManager

    @Inject
    lateinit var cardCarouselInlineControl: CardCarouselInlineControl

    @Inject
    lateinit var menuHider: MenuHider

    @Inject
    lateinit var accessibilityStateMonitor: AccessibilityStateMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuHider.hideMenuWhileShown(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping to requireActivity rather than to this fragment yields the same instance that
        // other screens in the activity set, so the carousel they posted is what appears here.
        val carouselViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CarouselViewModel::class.java]
        return ComposeView(inflater.context).apply {
            setContent {
                NowChatTheme(colorState = themingManager.themeColorsComposableState()) {
                    // Each new value on carousel recomposes this content; while the value is null,
                    // nothing is drawn inside the theme.
                    val carousel by carouselViewModel.carousel.observeAsState()
                    carousel?.let { cardCarouselInlineControl.FullScreenCards(it) }
                }
            }
        }
    }
}
