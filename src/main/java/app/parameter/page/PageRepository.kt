/*
 * Feeds a RecyclerView one page per item: submitList drops pages without visible inputs and sorts
 * the rest by order, and each position gets a signature holder or a general page holder built from
 * injected services and host-set properties. Carousel holders are attached to one shared
 * ScrollStateSaver at creation and restored on bind, and saveState and restoreState pass a Bundle
 * through to it. highlightItem maps a page id to a position and, once posted, scrolls that page's
 * holder to a position inside it.
 */
package app.parameter.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseInputBinding
import app.binding2.PageBinding
import app.custommap.CustomMapViewModel
import app.homepage.CarouselSectionView
import app.homepage.ScrollStateSaver
import app.input.DialogFactory
import app.model.ThemeColors
import app.parameter2.ParameterView
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.storage.FileStore
import javax.inject.Inject
import javax.inject.Provider
import report.page.PageViewHolderReuseManager

internal class PageRepository @Inject constructor(
    private val sectionAdapterProvider: Provider<SectionAdapter>,
    private val themeColors: ThemeColors,
    private var isDark: LiveData<Boolean>,
    private val fileVault: FileStore,
    private val pageViewHolderReuseManager: PageViewHolderReuseManager,
    private val parameterDialogHelper: DialogFactory,
    private val offlineModeTracker: OfflineModeManager
) : ListAdapter<PageWithData, InputViewHolder>(PageItemDiffCallback) {

    private val pageViewHolderTracker: ScrollStateSaver = ScrollStateSaver()
    private var recyclerView: RecyclerView? = null
    /**
     * These host-set values are read when a holder is created and passed to its constructor, so
     * later changes do not reach existing holders; fragmentManager and viewModel are lateinit and
     * throw if read before being set.
     */
    var styleConfig: ParameterView? = null
    lateinit var fragmentManager: FragmentManager
    lateinit var viewModel: ParameterViewModel
    var scope: CustomMapViewModel? = null
    var uiHost: IndoorMapReservationWrapperViewModel? = null
    var reservationCallback: IndoorMapReservationViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Counts non-hidden inputs over all non-null sections; a null sections list returns 0 early.
     * Example: sections holding [shown, hidden] and [shown] give 2.
     */
    private fun countVisibleInputs(page: Page): Int {
        return page.sections?.filterNotNull()?.map { it.getAllInputElements() }?.flatten()
            ?.filter { !it.hidden }?.size
            ?: return 0
    }

    // 2: a page holding only a signature input, 1: any other page
    override fun getItemViewType(position: Int): Int {
        // Exactly one element that is a signature selects type 2; an empty page or a signature
        // alongside other elements gets 1.
        val inputElements = getItem(position).page.getAllInputsElements()
        return when {
            inputElements.size == 1 && inputElements[0].type == InputType.SIGNATURE ->
                2

            else ->
                1
        }
    }

    override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
        val item = getItem(position)

        // The casts rely on onCreateViewHolder building a SignatureInputViewHolder for type 2 and
        // a PageViewHolder otherwise; any other pairing throws ClassCastException.
        if (getItemViewType(position) == 2) {
            (holder as SignatureInputViewHolder).bindPage(item)
        } else {
            (holder as PageViewHolder).bind(item)
        }
        if (holder is CarouselSectionView) {
            pageViewHolderTracker.restoreSection(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each page holder gets its own SectionAdapter requested from the provider; only this
        // branch reads fragmentManager, while both branches read viewModel.
        val pageViewHolder = when (viewType) {
            2 ->
                SignatureInputViewHolder(
                    (BaseInputBinding.inflate(inflater, parent, false)),
                    styleConfig,
                    themeColors,
                    isDark,
                    fileVault,
                    parameterViewModel = viewModel
                )

            else ->
                PageViewHolder(
                    (PageBinding.inflate(inflater, parent, false)),
                    sectionAdapterProvider.get(),
                    fragmentManager,
                    styleConfig,
                    viewModel,
                    scope,
                    uiHost,
                    reservationCallback,
                    lifecycleOwner,
                    recycledViewPool,
                    pageViewHolderReuseManager,
                    themeColors,
                    parameterDialogHelper,
                    offlineModeTracker
                )
        }

        if (pageViewHolder is CarouselSectionView) {
            pageViewHolderTracker.attach(pageViewHolder)
        }
        return pageViewHolder
    }

    fun restoreState(savedInstanceState: Bundle?) {
        pageViewHolderTracker.restoreState(savedInstanceState)
    }

    fun saveState(outState: Bundle) {
        pageViewHolderTracker.saveState(outState)
    }

    /**
     * Indexes the filtered, sorted currentList, so results are adapter positions; the first match
     * wins, and null means the page is absent or was filtered out.
     */
    fun findPositionById(pageId: String): Int? {
        for (i in 0 until currentList.size) {
            if (currentList[i].page.id == pageId) {
                return i
            }
        }
        return null
    }

    fun highlightItem(pageId: String, positionInSection: Int) {
        // An unknown page id or an adapter not attached to a RecyclerView ends the call quietly.
        val pageIndex = findPositionById(pageId) ?: return
        val rv = recyclerView ?: return

        // Posting defers the lookup and scroll until the main-thread queue reaches them, after
        // work already queued there.
        rv.post {
            highlightPosition(rv, pageIndex, positionInSection)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    companion object {
        private fun highlightPosition(
            recyclerView: RecyclerView,
            pageIndex: Int,
            positionInSection: Int
        ) {
            // 1. Find the RecyclerView's ViewHolder.
            val viewHolderForAdapterPosition = recyclerView
                .findViewHolderForAdapterPosition(pageIndex)

            // The lookup yields null when that page is not currently laid out, and signature
            // holders are skipped; either way nothing scrolls.
            if (viewHolderForAdapterPosition is PageViewHolder) {
                // 2. scroll it to the correct position
                viewHolderForAdapterPosition.scrollToPosition(positionInSection)
            }
        }
    }

    override fun submitList(pagesWithData: List<PageWithData>?) {
        // A null list stays null and clears the adapter. Example: pages with order 3 and 1, plus
        // one whose inputs are all hidden, become [order 1, order 3].
        val filteredSortedList = pagesWithData?.filter { page ->
            countVisibleInputs(page.page) != 0
        }?.sortedBy { it.page.order }
        viewModel.clearRefresh()
        super.submitList(filteredSortedList)
    }
}
