/*
 * Shows a list of sources in an expanded bottom sheet and opens whichever one the user taps. The
 * factory stores the Sources in the arguments, and onAttach injects dependencies through the
 * application component. onCreateView reads the sources back to set a plural count title and fill
 * a PageWithData adapter, and onViewCreated forces the sheet open. A tapped link goes through
 * onLinkSelected to openUrl, which resolves it with DeepLinkHandler on an io thread and routes the
 * result on the main thread into the screen stack supplied by the hosting activity. The binding
 * and the link subscriptions last only as long as the view.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.deeplink.DeepLinkRouter
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.sgv.Sources
import app.binding2.RecyclerListBinding4 as RecyclerListBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.toolbar.MenuProvider2 as MenuProvider
import app.resources.PluralIds
import app.resources2.StyleIds
import app.model.ThemeColors
import timber.log.Timber

class SourcesBottomFragment : SafeArgsBottomSheetDialogFragment(), TabsChangeListener, PageWithData.LinkListener {

    @Inject
    lateinit var themeColors: ThemeColors
    @Inject
    lateinit var linkHandlingResultRouter: DeepLinkRouter
    @Inject
    lateinit var linkManager: DeepLinkHandler

    /**
     * Holds pending link handling; cleared in onDestroyView, so a result that arrives after the
     * view is gone is never routed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RecyclerListBinding? = null

    companion object Factory {
        fun create(sources: Sources): SourcesBottomFragment {
            val bottomFragment = SourcesBottomFragment()
            // The "KEY_SOURCE" key must match the one read back in onCreateView.
            bottomFragment.safeArguments = Bundle().apply { putParcelable("KEY_SOURCE", sources) }
            return bottomFragment
        }
    }

    /**
     * Computed on each access; it is null when the activity is not a MenuProvider or supplies no
     * menu, and taps are then ignored.
     */
    private val fragmentStackManager : ScreenStackManager?
        get() {
           return (activity as? MenuProvider)?.provideMenu()?.get()
        }


    override fun onTabsRefreshed() {
        NavigationHelper.refreshTabs(this)
    }

    override fun onTabsSelectionChanged() {
        binding?.titleView?.requestFocus()
    }

    override fun getTheme(): Int {
        return StyleIds.bottomSheetTheme
    }

    /**
     * Injection runs here, before onCreateView uses themeColors; the cast throws
     * ClassCastException if the application is not SkyNowApp.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        val sdk = ctx.applicationContext as SkyNowApp
        sdk.getAppComponent().injectSourcesSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val safeBinding = RecyclerListBinding.inflate(inflater, container, false)
        binding = safeBinding
        safeBinding.setItem(themeColors)

        // With no sources in the arguments, the title and list stay empty and only the close
        // button is wired.
        val sources:Sources? = safeArguments.getParcelable("KEY_SOURCE")
        sources?.let {sourceModel->
            val sourceResultCount = sourceModel.sourceButtons?.size ?: 0
            safeBinding.titleView.text = LocaleStringFormatter.getQuantityStringSafe(resources, PluralIds.sourcesCount, sourceResultCount, sourceResultCount)

            val adapter = PageWithData(themeColors,sourceModel.theme)
            adapter.setLinkListener(this)
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(context)
                it.apply {
                    adapter.submitList(sourceModel.sourceButtons)
                }
            }
        }


        // The action button only closes the sheet.
        binding?.actionButton?.setOnClickListener {
            dismiss()
        }
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rather than disposing keeps the container usable if a new view is created for
        // the same fragment.
        disposables.clear()
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's view sits inside the sheet container, whose behavior is taken from the
        // parent; BottomSheetBehavior.from throws if that parent has no such behavior.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opening fully skips the collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Refreshes the tabs once the view exists; a later onTabsSelectionChanged moves focus to
        // the title.
        onTabsRefreshed()
    }

    /**
     * A screen stack and a live context are both required; without either, the tap does nothing
     * and raises no error.
     */
    override fun onLinkSelected(link: Link) {
        fragmentStackManager?.let { fragmentStackManager ->
            context?.let { context ->
                openUrl(link.url, fragmentStackManager, context)
            }
        }
    }

    fun openUrl(
        urlModel: UrlModel,
        fragmentStackManager: ScreenStackManager,
        context: Context
    ) {
        // URL resolution runs on an io thread and the result is handled on the main thread; errors
        // are only logged through Timber and nothing is routed.
        linkManager.handleUrlModel(
            context,
            urlModel,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                Timber.Forest::e
            ) { linkHandlingResult ->
                handleLinkResult(
                    fragmentStackManager,
                    urlModel,
                    linkHandlingResult
                )
            }
            .addTo(disposables)
    }

    private fun handleLinkResult(
        fragmentStackManager: ScreenStackManager,
        urlModel: UrlModel,
        linkHandlingResult: DeepLinkHandler.LinkHandlingResult
    ) {
        // Routes with the tapped link's full URL into the stack captured when the tap happened.
        linkHandlingResultRouter.routeInFragmentStack(
            linkHandlingResult,
            fragmentStackManager,
            urlModel.fullUrl
        )
    }


}
