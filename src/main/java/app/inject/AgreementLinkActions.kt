package app.inject

import android.content.Context

/**
 * Opens each legal document of the settings screen in the given [AgreementViewer].
 */
interface AgreementLinkActions {
    fun openPrivacyPolicy(context: Context?, agreementViewer: AgreementViewer)

    fun openEndUserLicenseAgreement(context: Context?, agreementViewer: AgreementViewer)

    fun openOpenSource(context: Context?, agreementViewer: AgreementViewer)
}
