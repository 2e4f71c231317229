/*
 * Bundles the message stream and four callback contracts into one interface.
 */
package app.update.flow

import app.callbacks.ScreenCallbacks
import app.update.UpdateCallback
import app.update.UpdateListener
import flowcallbacks.FlowCallbacks

interface UpdateController : UpdateMessageStream, UpdateCallback, FlowCallbacks, ScreenCallbacks, UpdateListener {
}
