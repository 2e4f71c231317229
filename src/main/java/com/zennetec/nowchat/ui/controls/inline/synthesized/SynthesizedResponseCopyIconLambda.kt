/*
 * Wraps the copy action of a synthesized response as a suspending block run in a coroutine scope.
 * Invoking it asks the view holder to copy the given model's response, using the activity.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import kotlinx.coroutines.CoroutineScope

private class SynthesizedResponseCopyIconLambda(
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    private val model: SynthesizedResponseViewModel,
    private val activity: AppCompatActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; all work goes to the holder.
        holder.copySynthesizedResponse(model, activity)
    }
}
