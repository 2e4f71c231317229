package amb

import com.zennetec.amb.AMBClient
import com.zennetec.amb.ConnectionState
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await

/** The session's AMB client as the search service waits on it: connect, follow a channel, disconnect. */
class AmbService @Inject constructor(
    private val ambClient: AMBClient,
) {
    /** Connects unless connected already, and returns once the connection is up. */
    suspend fun awaitConnected() {
        if (ambClient.state != ConnectionState.Connected) {
            ambClient.connect().await()
        }
        ambClient.stateFlow.first { it == ConnectionState.Connected }
    }

    /**
     * Subscribes to [channel] and emits the messages that arrive on it. The collector listens before
     * the subscribe goes out: what the server sends at once would otherwise pass it unseen.
     */
    fun observeChannel(channel: String): Flow<AMBClient.MessageWrapper> = callbackFlow {
        val listener = ambClient.observeChannel(channel).subscribe({ trySendBlocking(it) }, { close(it) })
        ambClient.subscribeChannel(channel)
        awaitClose { listener.dispose() }
    }

    suspend fun disconnect() {
        ambClient.disconnect().await()
    }
}
