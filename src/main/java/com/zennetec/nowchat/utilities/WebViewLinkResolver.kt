/*
 * Routes links tapped in Markwon-rendered text to LinkLauncher with the tapped view's context,
 * without calling the base resolver.
 */
package com.zennetec.nowchat.utilities

import android.view.View
import io.noties.markwon.LinkResolverDef
import javax.inject.Inject

class WebViewLinkResolver @Inject constructor(
    private val linkLauncher: LinkLauncher
) : LinkResolverDef() {

    override fun resolve(view: View, link: String) {
        val context = view.context
        linkLauncher.launch(context, link)
    }
}
