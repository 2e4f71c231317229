/*
 * Turns a list of section models into RecyclerView rows: vertical or horizontal item sections, or
 * shimmering loading placeholders. setSections and showPlaceholders replace the whole list,
 * getItemViewType picks a row kind from each model, and onCreateViewHolder and onBindViewHolder
 * build and fill the matching holder. A ScrollStateSaver tracks carousel holders so their state
 * can be saved to and restored from a Bundle. Offline-state changes observed through the lifecycle
 * owner rebind every row.
 */
package app.selrevan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.actions.CacheKeyResolver
import app.homepage.CardListener
import app.homepage.ScrollStateSaver
import app.homepage.CarouselSectionView
import app.homepage2.ItemSectionViewHolder
import app.homepage2.ShimmerViewHolder
import app.binding2.ShimmerBinding
import app.model.ThemeColors
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import talronor.PerformanceTraceReporter
import cards.MobileCardsPropertyProvider
import javax.inject.Provider

/**
 * Adapter for showing section models as vertical, horizontal or loading sections.
 *
 * View types: 4 is a vertical section, 5 a horizontal section and 6 a loading placeholder.
 */
class SectionsAdapter(
    private val offlineModeTracker: OfflineModeManager,
    private val themeColors: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val appseeAnalyticsTracker: AppseeAnalyticsTracker,
    private val lifecycleOwner: LifecycleOwner,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val parentOfflineDocumentCacheKey: String?,
    private val isDark: Boolean,
    private val offlineCacheKeyResolver: CacheKeyResolver,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Carousel holders are attached here when created and restored from it on each bind; saveState
     * and restoreState pass its state through the Bundle.
     */
    private val holderRegistry = ScrollStateSaver()
    /**
     * Replaced wholesale by setSections, never edited in place, so adapter positions index
     * straight into it.
     */
    private var sections: MutableList<AlpItemSectionModel> = mutableListOf()
    private var actionListener: CardListener? = null
    private var quickActionsListener: QuickActionsFragment.ActionsCallback? = null
    /**
     * Null until onAttachedToRecyclerView runs; it is handed to each section holder on bind.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Any offline-state emission rebinds all rows, so each bind reads the current isOffline()
        // value; the observation ends with the lifecycle owner.
        offlineModeTracker.offlineState.observe(lifecycleOwner) { notifyDataSetChanged() }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        holderRegistry.restoreState(savedInstanceState)
    }

    fun saveState(outState: Bundle) {
        holderRegistry.saveState(outState)
    }

    fun setActionListener(actionModelListener: CardListener?) {
        this.actionListener = actionModelListener
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list map to NO_POSITION rather than throwing.
        if (position == RecyclerView.NO_POSITION || position >= sections.size) {
            return RecyclerView.NO_POSITION
        }
        val sectionModel = sections[position]
        // Loading is checked before orientation, so a loading model shows a shimmer row whatever
        // its orientation.
        return if (sectionModel.isLoading) {
            6
        } else if (sectionModel.orientation == SectionOrientation.HORIZONTAL) {
            5
        } else if (sectionModel.orientation == SectionOrientation.VERTICAL) {
            4
        } else {
            // An orientation that is neither horizontal nor vertical yields NO_POSITION, which
            // onCreateViewHolder rejects with IllegalArgumentException.
            RecyclerView.NO_POSITION
        }
    }

    /**
     * Sets the sections to a list of placeholder ItemSectionModels
     *
     * @param sectionCount the number of sections
     */
    fun showPlaceholders(sectionCount: Int) {
        // A count of 0 or less gives an empty range, so the list is cleared; a count of 3 gives
        // three default models.
        val placeholders: MutableList<AlpItemSectionModel> = ArrayList()
        for (i in 0 until sectionCount) {
            placeholders.add(AlpItemSectionModel())
        }
        setSections(placeholders)
    }

    /**
     * Sets the listener that is passed to the section view holders
     * to handle the user's quick actions
     *
     * @param quickActionsListener the listener which should handle the actions
     */
    fun setQuickActionsListener(quickActionsListener: QuickActionsFragment.ActionsCallback?) {
        this.quickActionsListener = quickActionsListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSections(newSectionModels: List<AlpItemSectionModel>?) {
        // A null list becomes empty. Models whose shouldHide() is true are dropped before storing,
        // so for [A, hidden B, C] the rows are A at 0 and C at 1.
        val sectionModels = newSectionModels?.filterNot { it.shouldHide() }
        sections = sectionModels?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Shimmer holders stop animating when they leave the window; onBindViewHolder starts them
        // again when the row is bound.
        if (holder.itemViewType == 6) {
            val shimmerViewHolder = holder as ShimmerViewHolder?
            shimmerViewHolder!!.stopAnimation()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is read before the type is resolved, so a position past the list end throws
        // here.
        val sectionModel = sections[position]
        val viewType = getItemViewType(position)
        when (viewType) {
            // Both orientations share one holder class; its orientation was fixed in
            // onCreateViewHolder, and the see-all target comes from the model's redirection, or
            // null if it has none.
            5, 4 -> {
                val sectionViewHolder = holder as ItemSectionViewHolder?
                sectionViewHolder!!.bind(
                    sectionModel,
                    false,
                    offlineModeTracker.isOffline(),
                    sectionModel.getSeeAllRedirection()?.redirectedDocumentId,
                    sectionModel.getSeeAllRedirection()?.cacheKey,
                    parentOfflineDocumentCacheKey,
                    recyclerView
                )
            }

            6 -> {
                val shimmerViewHolder = holder as ShimmerViewHolder?
                shimmerViewHolder!!.startAnimation()
            }
        }
        (holder as? CarouselSectionView)?.let(holderRegistry::restoreSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            // Listeners are passed in at creation, so setActionListener and
            // setQuickActionsListener must be called before holders are created to reach them.
            5, 4 ->
                ItemSectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        ResourceIds.sectionItemLayout,
                        parent,
                        false
                    ),
                    if (viewType == 4) SectionOrientation.VERTICAL else SectionOrientation.HORIZONTAL,
                    actionListener, quickActionsListener, themeColors, appseeAnalyticsTracker, performanceTraceRepository,
                    offlineModeTracker, lifecycleOwner, mobileCardsPropertyProvider, isDark, offlineCacheKeyResolver
                )

            6 ->
                ShimmerViewHolder(
                    ShimmerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), themeColors
                )

            else ->
                throw IllegalArgumentException("Unknown viewType received.")
        }
        (holder as? CarouselSectionView)?.let(holderRegistry::attach)
        return holder
    }
}
