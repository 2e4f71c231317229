/*
 * Markwon plugin that sets WebViewLinkResolver as the configuration's link resolver, so link taps
 * in text rendered with this plugin reach it.
 */
package com.zennetec.nowchat.utilities

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import javax.inject.Inject

class WebViewMarkwonPlugin @Inject constructor(
    private val webViewLinkResolver: WebViewLinkResolver
) : AbstractMarkwonPlugin() {

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(webViewLinkResolver)
    }
}
