/*
 * Opens a chooser for writing an email through an ACTION_SENDTO mailto intent that carries the
 * address, subject and body. When no app can handle the intent, a long toast shows instead.
 * createEmailIntent builds the intent, and sendEmail adds flags and launches it.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import javax.inject.Inject

class EmailSender @Inject constructor() : MailSender {

    override fun sendEmail(
        context: Context,
        to: String,
        subject: String?,
        label: String?,
        body: String?,
        errorMessage: Int,
        chooserTitle: Int
    ) {
        val intent = createEmailIntent(to, subject, body)

        // Return if the intent couldn't be created
        intent ?: return

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        if (intent.resolveActivity(context.packageManager) != null) {
            val chooser = Intent.createChooser(intent, context.getString(chooserTitle))

            // Context from application context? Lets add the new task
            if (context !is Activity) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(chooser)
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private val mailtoScheme = "mailto:"

    fun createEmailIntent(address: String?, subject: String?, body: String?): Intent? {
        // Return early if no address
        if (address == null || address.isEmpty()) return null

        // The bare mailto: URI limits handlers to email apps, and the recipient goes into
        // EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoScheme))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        return intent
    }
}
