/*
 * Turns a DeepLinkHandler result into a navigation destination and then shows it in one of three
 * ways: push it onto a screen stack, call replaceCurrent2 on the stack, or start a
 * SingleTabActivity. All three public methods call resolveDestination first and do nothing when it
 * returns null. A mobile deep link is routed by its custom-scheme link, and any other unhandled
 * link by the original URL.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.DeepLinkHandler
import javax.inject.Inject

/**
 * View/Presenter/Router class that tries to present Deep Link in dynamic menu screen stack
 */
class DeepLinkRouter @Inject constructor() {

    /**
     * Returns null when the handler already handled the link, or when the link is flagged as a
     * mobile deep link but has no mobileDeepLink object.
     */
    private fun resolveDestination(
        linkHandlingResult: DeepLinkHandler.LinkHandlingResult,
        originalUrl: String
    ): DestinationScreen? {
        if (linkHandlingResult.isHandled) {
            // No navigation needed, the link was already handled
            return null
        }
        return if (linkHandlingResult.isMobileDeepLink) {
            val mobileDeepLink = linkHandlingResult.mobileDeepLink ?: return null
            InternalLinkRoutingFragment.createDeepLinkDestination(
                mobileDeepLink.customSchemeLink
            )
        } else {
            InternalLinkRoutingFragment.createInternalLinkDestination(originalUrl)
        }
    }

    /**
     * A null stack manager makes this a no-op once the destination is resolved.
     */
    fun routeInFragmentStack(linkHandlingResult: DeepLinkHandler.LinkHandlingResult, fragmentStackManager: ScreenStackManager?, originalUrl: String) {
        resolveDestination(linkHandlingResult, originalUrl)?.let { destination ->
            fragmentStackManager?.push(destination)
        }
    }

    fun openInActivity(linkHandlingResult: DeepLinkHandler.LinkHandlingResult, context: Context, originalUrl: String) {
        resolveDestination(linkHandlingResult, originalUrl)?.let { destination ->
            SingleTabActivity.start(context, destination)
        }
    }

    /**
     * Differs from routeInFragmentStack only in calling replaceCurrent2 instead of push on the
     * stack manager.
     */
    fun pushInFragmentStack(linkHandlingResult: DeepLinkHandler.LinkHandlingResult, fragmentStackManager: ScreenStackManager?, originalUrl: String) {
        resolveDestination(linkHandlingResult, originalUrl)?.let { destination ->
            fragmentStackManager?.replaceCurrent2(destination)
        }
    }
}
