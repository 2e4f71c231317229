/*
 * Modifier extension that removes all semantics of a composable and its children and sets none in
 * their place.
 */
package com.zennetec.mobilesky.parameter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

internal object ClearSemanticsModifier {

    @Composable
    fun Modifier.clearSemanticsModifier() =
        clearAndSetSemantics {}
}
