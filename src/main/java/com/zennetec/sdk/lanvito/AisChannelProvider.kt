package com.zennetec.sdk.lanvito

internal class AisChannelProvider @oy.a_2 constructor(
    private val cookieDirector: bs.d
) : oy.b<String?> {

    /**
     * Returns null when the session cookie is absent, or when q0 rejects its value; the channel
     * path embeds the session id.
     */
    override fun get(): String? {
        return cookieDirector.cookies
            .firstOrNull { it.name == "glide_session_store" }
            ?.value
            ?.let { sessionId ->
                if (!w10.t_2.q0(sessionId)) {
                    "/search/geniusresult/$sessionId"
                } else {
                    null
                }
            }
            ?: run {
                l70.a_2.a.d("No session ID found in cookie to build AIS channel")
                null
            }
    }
}
