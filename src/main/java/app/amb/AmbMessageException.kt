package app.amb

import com.zennetec.nowchat.amb.Message

/** A [Throwable] carrying a Bayeux [Message]. */
class AmbMessageException(
    val bayeuxMessage: Message,
) : Throwable()
