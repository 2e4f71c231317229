package chat.link

/**
 * How a tapped link is opened.
 */
enum class LinkBehavior {
    DEFAULT,

    /**
     * Lets the app shell open the link.
     */
    USE_EXTERNAL_BROWSER,

    /**
     * Click through, not recommended link.
     */
    ACCEPT_RISK,
}
