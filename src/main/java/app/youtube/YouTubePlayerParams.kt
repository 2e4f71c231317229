/*
 * Holds YouTube embedded-player parameters as a JSON object, filled with fixed defaults in init.
 * Callers can change autoplay and controls through chainable setters and read the result as JSON
 * text from toString.
 */
package app.youtube

import org.json.JSONObject

internal class YouTubePlayerParams {

    private val playerParams = JSONObject()

    companion object {}

    init {
        playerParams.put("autoplay", 0)
        playerParams.put("controls", 0)
        playerParams.put("enablejsapi", 1)
        playerParams.put("fs", 0)
        playerParams.put("origin", "https://www.youtube-nocookie.com")
        playerParams.put("rel", 0)
        playerParams.put("showinfo", 0)
        playerParams.put("iv_load_policy", 3)
        playerParams.put("modestbranding", 1)
        playerParams.put("cc_load_policy", 0)
    }

    fun getOrigin(): String = playerParams.getString("origin")

    fun setAutoPlay(isAutoPlay: Boolean): YouTubePlayerParams {
        // Booleans are stored as 1 or 0, matching the numeric form of the defaults set in init.
        playerParams.put("autoplay", if (isAutoPlay) 1 else 0)
        return this
    }

    fun setControls(showControls: Boolean): YouTubePlayerParams {
        playerParams.put("controls", if (showControls) 1 else 0)
        return this
    }

    override fun toString(): String = playerParams.toString()
}
