/*
 * Opens the privacy policy and the license agreement as URLs read from string resources, and the
 * open-source notice as a bundled PDF asset, each through the AgreementViewer passed in.
 */
package app.inject

import android.content.Context
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.general.UrlModel

open class AgreementLinkOpener : AgreementLinkActions {
    override fun openPrivacyPolicy(
        context: Context?,
        agreementViewer: AgreementViewer,
    ) {
        // A null context still calls openUrl, with an empty URL string.
        agreementViewer.openUrl(UrlModel(context?.getString(R.string.privacy_policy_url) ?: ""))
    }

    override fun openEndUserLicenseAgreement(
        context: Context?,
        agreementViewer: AgreementViewer,
    ) {
        agreementViewer.openUrl(UrlModel(context?.getString(R.string.end_user_license_agreement_url) ?: ""))
    }

    override fun openOpenSource(
        context: Context?,
        agreementViewer: AgreementViewer,
    ) {
        // The asset file name is fixed, so only the title depends on the context.
        agreementViewer.openAssetPdf("open_source.pdf", context?.getString(R.string.settings_open_source) ?: "")
    }
}
