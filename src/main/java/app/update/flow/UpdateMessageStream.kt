/*
 * Exposes the stream that controller callbacks feed with update messages.
 */
package app.update.flow

import io.reactivex.rxjava3.core.Observable

interface UpdateMessageStream {
    fun messages(): Observable<UpdateMessage>
}
