package app.video

/**
 * State of the embedded video player as its page reports it, plus whether the player has network
 * (ONLINE / OFFLINE).
 */
enum class VideoState {
    UNKNOWN,
    UNSTARTED,
    PLAYING,
    PAUSED,
    ENDED,
    ONLINE,
    OFFLINE,
}
