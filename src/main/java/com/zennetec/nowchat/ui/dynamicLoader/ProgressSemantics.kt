/*
 * Fills the accessibility semantics for one progress item. The content description joins the
 * message and the status, and focus is requested only while shouldFocus is true.
 */
package com.zennetec.nowchat.ui.dynamicLoader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused

import com.zennetec.nowchat.network.ProgressMessage

private class ProgressSemantics(
    private val item: ProgressMessage,
    private val progressStatus: ProgressStatus,
    private val shouldFocus: MutableState<Boolean>,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Uses the status's toString, so Completed reads Completed and Unknown("X") reads
        // Unknown(rawValue=X).
        semantics.contentDescription = "${item.message} $progressStatus"
        // When the value is false, focused is left unset rather than set to false.
        if(shouldFocus.value) {
            semantics.focused = true
        }
    }
}
