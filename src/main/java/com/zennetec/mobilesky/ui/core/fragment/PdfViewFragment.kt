/*
 * Shows a PDF from the FileStore as a scrolling list of pages, with a toolbar titled from the
 * fragment arguments. putArguments in the companion writes doc_title, file_path and start_pos, and
 * the fragment reads them back through safeArguments. onCreateView inflates the binding, sets up
 * the toolbar, loads the document with PDFBox from the stored file and hands it to PdfPageAdapter.
 * onAttach waits for a view lifecycle owner before registering the fragment as a menu provider on
 * the host activity. That way Up is handled only while a view exists. When accessibility is
 * enabled, a button to open the file in another app is shown.
 */
package com.zennetec.mobilesky.ui.core.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.zennetec.mobilesky.databinding.ActivityPdfViewBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.DeviceCapabilities
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.storage.FileStore
import app.resources2.ResourceIdTable
import app.resources2.ResourceIds
import app.snackbar2.DrawableRes
import java.io.IOException
import app.ui.binding.PdfPageAdapter
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import timber.log.Timber

class PdfViewFragment : SafeArgsDaggerFragment(), MenuProvider {
    @javax.inject.Inject
    lateinit var serviceNowSdk: DeviceCapabilities

    @javax.inject.Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @javax.inject.Inject
    lateinit var fileVault: FileStore

    @javax.inject.Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    @javax.inject.Inject
    lateinit var pdfRenderer: ActivityStreamUtils

    @javax.inject.Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Null until onCreateView; setupToolbar checks for null, while the later steps assert non-null
     * with !!.
     */
    private var binding: ActivityPdfViewBinding? = null

    /**
     * Read from the arguments on every access; a missing title yields "".
     */
    private val docTitle: String
        get() {
            val bundle = safeArguments
            return bundle.getString("doc_title") ?: ""
        }

    /**
     * Used both to open the stream and when sharing; a missing path yields "", which is passed on
     * unchanged.
     */
    private val filePath: String
        get() {
            val bundle = safeArguments
            return bundle.getString("file_path") ?: ""
        }

    private fun setupToolbar() {
        val binding = binding
        if (binding != null) {
            val activity = activity as AppCompatActivity?
            if (activity != null) {
                activity.setSupportActionBar(binding.toolbarLayout.toolbar)
                // Must follow setSupportActionBar so that the action bar returned is the one
                // backed by this toolbar.
                activity.getSupportActionBar()
                    ?.setHomeAsUpIndicator(DrawableRes.home_as_up_indicator)
                activity.getSupportActionBar()
                    ?.setDisplayHomeAsUpEnabled(true)
                binding.toolbarLayout.toolbarTitle.text = docTitle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observed with the fragment itself as owner, so each new view lifecycle registers the
        // provider again. The null emitted after the view is destroyed is ignored by
        // addMenuProviderIfNeeded.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner: LifecycleOwner? ->
            addMenuProviderIfNeeded(
                context,
                this,
                viewLifecycleOwner
            )
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Up is forwarded to the back dispatcher; the method returns false for every item,
        // including this one.
        if (menuItem.itemId == android.R.id.home) {
            val activity = activity
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return false
    }

    /**
     * Adds no menu items; the provider exists only to receive the Up selection.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityPdfViewBinding.inflate(inflater, container, false)

        // Setup toolbar
        setupToolbar()

        // Setup view content
        binding!!.setData(themeColors)
        // Needed so the binding re-reads the themeColors LiveData as it changes.
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        // Setup the adapter
        val stream = fileVault.openReader(filePath)
        // On IOException the failure is only logged and the list is left without an adapter. The
        // stream is closed in finally whether loading succeeds or fails.
        try {
            val renderer = com.tom_roush.pdfbox.pdmodel.PDDocument.load(stream)
            // The adapter gets the loaded document and the injected ActivityStreamUtils to render
            // its pages.
            binding!!.recyclerView.adapter = PdfPageAdapter(renderer, pdfRenderer)
            binding!!.recyclerView.setMinZoomScaleFactor(1.0f)
            binding!!.recyclerView.setDoubleTapToZoomOut(true)
            // Tells RecyclerView that adapter changes do not alter the list's own size, so it can
            // skip relayouts.
            binding!!.recyclerView.setHasFixedSize(true)
            // Add separator between the pages
            binding!!.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        } catch (e: IOException) {
            Timber.e(e, "Couldn't load pdf " + e.message)
        } finally {
            stream?.close()
        }

        // Offer opening the pdf in an external app
        if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
            // Bottom padding, applied only when the external-app button is shown, lets the last
            // page scroll clear of that button.
            binding!!.recyclerView.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(ResourceIdTable.bottom_button_padding)
            )
            ViewUtils.show(binding!!.pdfOpenInExternalApp)
            // The click shares the file through FileUtils using the same path the pages were
            // loaded from.
            binding!!.pdfOpenInExternalApp.setOnClickListener { view: View -> shareDocument(this, view) }
        }
        return binding!!.root
    }

    companion object {
        
        @JvmStatic
        fun createDestination(
            docTitle: String?,
            filePath: String?,
            itemIndex: Int
        ): DestinationScreen {
            return createDestinationScreen(docTitle, filePath, itemIndex)
        }

        private fun putArgs(
            bundle: Bundle,
            title: String?,
            filePath: String?,
            startingPage: Int
        ): Bundle {
            putArguments(bundle, title, filePath, startingPage)
            return bundle
        }

        /**
         * Public so other code can fill a bundle with the same keys; a null title or path is
         * stored as null and read back as "".
         */
        fun putArguments(bundle: Bundle, title: String?, filePath: String?, startingPage: Int) {
            bundle.putString("doc_title", title)
            bundle.putString("file_path", filePath)
            bundle.putInt("start_pos", startingPage)
        }

        fun createDestinationScreen(
            title: String?,
            filePath: String?,
            startingPage: Int
        ): DestinationScreen {
            val bundle = Bundle()
            putArgs(bundle, title, filePath, startingPage)
            // Wraps the bundle in a static PDF_VIEW destination.
            return DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.PDF_VIEW,
                bundle
            )
        }

        private fun addMenuProviderIfNeeded(
            context: Context,
            pdf: PdfViewFragment,
            viewLifecycleOwner: LifecycleOwner?
        ) {
            // Registration happens only when the attach context is a ComponentActivity; otherwise
            // Up is never delivered to this fragment.
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(pdf, viewLifecycleOwner)
            }
        }

        private fun shareDocument(pdf: PdfViewFragment, view: View) {
            // Passes the PDF MIME type and the current theme colors, which are null until the
            // LiveData holds a value.
            val context = pdf.requireContext()
            FileUtils.openFile(
                context, pdf.fileVault, pdf.intentFactory, "application/pdf", view,
                pdf.themeColors.value, pdf.filePath
            )
        }
    }
}
