/*
 * Wraps the given content in a composition scope where LocalLinkLauncherSupplier resolves to the
 * passed LinkLauncher, so composables beneath it can read it instead of hitting its error default.
 */
@file:JvmName("LinkLauncherKt")

package com.zennetec.nowchat.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.utilities.LinkLauncher.Companion.LocalLinkLauncherSupplier

/**
 * Helper method to provide a LinkLauncher to Composables through [LocalLinkLauncherSupplier].
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun ComposeLinkLauncher(linkLauncher: LinkLauncher, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalLinkLauncherSupplier provides linkLauncher,
        content = content
    )
}
