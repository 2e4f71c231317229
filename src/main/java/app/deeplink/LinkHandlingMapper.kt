package app.deeplink

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.DeepLinkHandler
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the result of handing a push notification link to the link handler into a destination.
 */
internal class LinkHandlingMapper(
    private val viewModel: DeepLinkViewModel,
    private val link: String
) : Function<DeepLinkHandler.LinkHandlingResult, MaybeSource<out DestinationScreen>> {

    override fun apply(linkHandlingResult: DeepLinkHandler.LinkHandlingResult): MaybeSource<out DestinationScreen> {
        // 1. if the link is already handled,
        // then mapping should return empty destination
        if (linkHandlingResult.isHandled) {
            // Completing empty makes the view model emit its empty result instead of a
            // destination.
            return Maybe.empty()
        }

        // 2. if it is not handled, but it is Mobile Deep Link,
        // then we should get mobile deep link from linkHandling result
        if (linkHandlingResult.isMobileDeepLink) {
            val mobileDeepLink = linkHandlingResult.mobileDeepLink
            // A null custom scheme link is passed on unchanged for the router to handle.
            return viewModel.createDestinationScreen(
                uri = mobileDeepLink?.customSchemeLink,
                isAppStoreAwareDeeplink = false
            )
        }

        // 3. otherwise, open the url in appropriate destination component
        return Maybe.just(
            viewModel.createUrlDestinationScreen(link)
        )
    }
}
