package session

/**
 * A parameter (input form) session. At most one session is current at a time ([current]); a
 * session that is ended stops being current. A new session is not current by itself.
 */
class ParameterSession {

    /** Ends this session: when it is the current one, no session is current afterwards. */
    fun end() {
        synchronized(ParameterSession::class.java) {
            if (active === this) active = null
        }
    }

    companion object {
        @Volatile
        private var active: ParameterSession? = null

        /** The session in progress, or null when none is. */
        @JvmStatic
        fun current(): ParameterSession? = active
    }
}
