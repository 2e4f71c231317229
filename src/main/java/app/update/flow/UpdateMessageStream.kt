package app.update.flow

import lx.r

interface UpdateMessageStream {
    /**
     * The same stream is returned on every call, so all callers see the same messages.
     */
    fun messages(): r<UpdateMessage>
}
