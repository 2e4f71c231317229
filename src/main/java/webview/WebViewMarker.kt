/*
 * An empty class whose no-argument constructor is marked for dependency injection.
 */
package webview

import javax.inject.Inject

class WebViewMarker
    @Inject
    constructor()
