/*
 * A functional interface that turns a URL string into an Android Intent and can be implemented as
 * a lambda.
 */
package app.links

import android.content.Intent

fun interface UrlIntentFactory {
    fun createIntent(url: String): Intent
}
