/*
 * Picks the web page to show in onViewCreated. A page fragment already in the container is kept, a
 * URL model in the arguments is shown at once, and otherwise the document is fetched by id and its
 * URL template's URL is used. showPage builds the VelvirexFragment from that URL plus the id, up
 * flag, favorite id and context in the arguments, and places it in the content container. The
 * progress view is visible only while the fetch runs; each branch that fails logs and hides it,
 * leaving the screen empty.
 */
package com.zennetec.mobilesky.ui.documents.templates.url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.ScreenType
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger

/**
 * Document screen of a URL template ("Template-Browser"): shows the template's web page in an
 * embedded VelvirexFragment (launched-from-URL-template mode). Opened for a document, whose template
 * is fetched for its URL, or with the template's URL already in the arguments (universal links and
 * BROWSER screens).
 */
class UrlTemplateFragment : SafeArgsDaggerFragment() {

    @Inject
    lateinit var documentRepository: DocumentRepository

    /**
     * Holds the document fetch and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in onCreateView and nulled in onDestroyView; while it is null, setLoading has no effect.
     */
    private var progressView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(ResourceIds.fragment_url_template, container, false)
        // The layout's first child row is the progress view (shown until the page fragment is added).
        progressView = root.findViewWithTag("binding_1")
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored page fragment keeps its own state; nothing to load again.
        if (childFragmentManager.findFragmentById(ViewIds.progress_content_layout) != null) {
            setLoading(false)
            return
        }
        val args = getSafeArguments()
        val urlModel: UrlModel? = args.getParcelable(ARG_URL_MODEL)
        // Arguments from createDestination carry the URL model, so such screens never fetch.
        if (urlModel != null) {
            showPage(urlModel, args.getString(ARG_TITLE), args.getBoolean(ARG_SHOW_FAVORITE, false))
            return
        }
        val documentId = args.getString(ARG_DOCUMENT_ID)
        // With neither a URL model nor a document id there is nothing to load.
        if (documentId == null) {
            Logger.warn("Unable to open URL template. Missing document id")
            setLoading(false)
            return
        }
        setLoading(true)
        disposables.add(
            documentRepository.fetchDocument(documentId, emptyList(), null, null, args.getString(ARG_DOCUMENT_CONTEXT), null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ document ->
                    val template = document.content?.template as? UrlTemplateModel
                    val url = template?.urlModel
                    if (template == null || url == null) {
                        Logger.warn("URL template %s has no URL", documentId)
                        setLoading(false)
                    } else {
                        showPage(url, template.title, template.shouldShowFavorite())
                    }
                }, { error ->
                    Logger.e(error, "Unable to load URL template %s", documentId)
                    setLoading(false)
                })
        )
    }

    private fun showPage(urlModel: UrlModel, title: String?, showFavorite: Boolean) {
        // Drops a page that arrives when the fragment is no longer added, since a child
        // transaction needs an attached host.
        if (!isAdded) {
            return
        }
        val args = getSafeArguments()
        val page = VelvirexFragment.createInstance(
            urlModel,
            title,
            args.getString(ARG_DOCUMENT_ID),
            false,
            args.getBoolean(ARG_SHOW_UP, true),
            true,
            true,
            showFavorite,
            args.getString(ARG_FAVORITE_ID),
            args.getString(ARG_DOCUMENT_CONTEXT),
            null
        )
        childFragmentManager.beginTransaction()
            .replace(ViewIds.progress_content_layout, page)
            .commitAllowingStateLoss()
        setLoading(false)
    }

    private fun setLoading(loading: Boolean) {
        progressView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same composite can take a new fetch when the view is
        // created again.
        disposables.clear()
        progressView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * newInstance writes the document keys and createDestination the URL keys; getString and
         * getParcelable give null for keys a bundle lacks.
         */
        private const val ARG_DOCUMENT_ID = "DOCUMENT_ID"
        private const val ARG_DOCUMENT_CONTEXT = "DOCUMENT_CONTEXT"
        private const val ARG_SHOW_UP = "SHOW_UP"
        private const val ARG_FAVORITE_ID = "FAVORITE_ID"
        private const val ARG_URL_MODEL = "URL_MODEL"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_SHOW_FAVORITE = "SHOW_FAVORITE"

        /** A URL-template document: its template (and URL) is fetched when the screen opens. */
        @JvmStatic
        fun newInstance(
            documentId: String?,
            requestContext: String?,
            shouldDisplayHomeAsUpEnabled: Boolean,
            favoriteId: String?
        ): UrlTemplateFragment = fromBundle(
            bundleOf(
                ARG_DOCUMENT_ID to documentId,
                ARG_DOCUMENT_CONTEXT to requestContext,
                ARG_SHOW_UP to shouldDisplayHomeAsUpEnabled,
                ARG_FAVORITE_ID to favoriteId
            )
        )

        /**
         * getSafeArguments reads this bundle back in onViewCreated and showPage.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): UrlTemplateFragment =
            UrlTemplateFragment().apply { safeArguments = bundle }

        /** A BROWSER screen showing the given template's page (no fetch needed). */
        @JvmStatic
        fun createDestination(urlTemplateModel: UrlTemplateModel): DestinationScreen =
            DestinationFactory.createStaticDestination(
                ScreenType.BROWSER,
                bundleOf(
                    ARG_DOCUMENT_ID to urlTemplateModel.id,
                    ARG_URL_MODEL to urlTemplateModel.urlModel,
                    ARG_TITLE to urlTemplateModel.title,
                    ARG_SHOW_FAVORITE to urlTemplateModel.shouldShowFavorite()
                )
            )
    }
}
