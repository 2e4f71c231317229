package app.inject

import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * A screen that can show the legal documents: a web page, or a PDF shipped in the app's assets.
 */
interface AgreementViewer {
    fun openUrl(urlModel: UrlModel)

    fun openAssetPdf(assetName: String, title: String)
}
