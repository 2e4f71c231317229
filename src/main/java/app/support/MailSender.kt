/*
 * Sends an email from a Context, taking resource ids for the error message and the chooser title.
 */
package app.support

import android.content.Context

interface MailSender {

    fun sendEmail(
        context: Context,
        to: String,
        subject: String?,
        label: String?,
        body: String?,
        errorMessage: Int,
        chooserTitle: Int
    )

}
