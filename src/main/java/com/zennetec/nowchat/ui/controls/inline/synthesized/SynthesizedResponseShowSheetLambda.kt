/*
 * Suspending block that shows the bottom sheet whose state is kept in the chat view model.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

private class SynthesizedResponseShowSheetLambda(
    private val chatAndroidViewModel: ChatAndroidViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing from the scope is used here.
        chatAndroidViewModel.sheetState.show()
    }
}
