/*
 * Wraps composable content so that the theme colors, Picasso instance, URL helper and long-click
 * menu manager passed in are exposed as composition locals to everything composed inside content.
 */
package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.squareup.picasso.Picasso

@Composable
internal fun SupplierWrapper(
    themeColors: ThemeColorSupplier,
    picasso: Picasso,
    urlUtils: UrlUtils,
    longClickMenuManager: LongClickMenuManager,
    content: @Composable () -> Unit,
) {
    // The bindings apply only to content's subtree, so composables that read these locals must sit
    // inside this wrapper to receive these instances.
    CompositionLocalProvider(
        LocalNowChatThemeColors provides themeColors,
        ComposeImageLoader.localPicassoSupplier provides picasso,
        ComposeImageLoader.localUrlUtilsSupplier provides urlUtils,
        LongClickMenuManager.LocalLongClickMenuManagerSupplier provides longClickMenuManager,
        content = content
    )
}
