package activitystream

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.utils.DeepLinkRouter
import javax.inject.Inject

/**
 * Turns the links of a text (activity stream entries, cell values) into clickable spans: a tap
 * opens a deep link or app scheme through the [DeepLinkRouter]; any other link opens in the app's
 * screen stack (the dynamic menu) as an internal link, or as a plain link when there is no menu.
 */
class ClickableSpanBuilder @Inject constructor(
    private val deepLinkRouter: DeepLinkRouter,
) {
    private var dynamicMenu: ScreenStackManager? = null

    fun setDynamicMenu(menu: ScreenStackManager?) {
        dynamicMenu = menu
    }

    fun setNavigator(navigator: ScreenStackManager?) {
        setDynamicMenu(navigator)
    }

    fun build(urlSpan: URLSpan): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = urlSpan.url ?: return
            if (deepLinkRouter.handleUrl(widget.context, url)) {
                return
            }
            val menu = dynamicMenu
            if (menu != null) {
                menu.push(InternalLinkRoutingFragment.createInternalLinkDestination(url))
            } else {
                urlSpan.onClick(widget)
            }
        }
    }
}
