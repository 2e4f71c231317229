package webview

import oy.a_2

/**
 * Declares only an annotated no-argument constructor and no members.
 */
class WebViewMarker
    @a_2
    constructor()
