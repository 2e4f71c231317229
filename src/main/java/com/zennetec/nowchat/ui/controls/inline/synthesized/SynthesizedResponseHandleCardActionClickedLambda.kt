/*
 * Suspending block that hides the bottom sheet whose state is kept in the chat view model.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

private class SynthesizedResponseHandleCardActionClickedLambda(
    private val chatAndroidViewModel: ChatAndroidViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; only the sheet state held by the view model changes.
        chatAndroidViewModel.sheetState.hide()
    }
}
