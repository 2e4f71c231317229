/*
 * Wraps a DeepLinkError in a Throwable so it can be thrown or emitted as an error.
 */
package app.deeplink

import com.zennetec.mobilesky.deeplink.DeepLinkError

class DeepLinkException(val deepLinkError: DeepLinkError): Throwable()
