/*
 * Defines one call that turns an Activity class into a nullable PopupController2.
 */
package app.activity

import android.app.Activity
import documents.templates.actions.PopupController2

interface ActivityHostFactory {
    fun create(host: Class<out Activity>): PopupController2?
}
