/*
 * Shows a navigation section's entries in a RecyclerView, choosing one of six holder classes from
 * the section's orientation, tile flag and display type. setNavigationSection must run before any
 * holder is created or bound, because itemDisplay is lateinit and both methods read it. An offline
 * LiveData observer keeps isOfflineMode current and redraws all rows, and each new holder receives
 * the offline flag as it stands when the holder is created. A click on any row reports the item's
 * action and title to actionModelListener.
 */
package app.navigation5

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding5
import app.binding2.CardBinding6
import app.binding2.CardImageItemBinding
import app.binding2.CardItemBindingBase
import app.binding2.IconCardBindingBase
import app.binding2.ItemRowBinding
import diff.FilterDiffCallback
import app.homepage.CardListener
import app.injection.debug.AccessibilityHelper
import app.model.ThemeColors
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.DisplayType
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import javax.inject.Provider

/**
 * Layout and holder type are chosen once per section from itemDisplay, not per item.
 * getItemViewType returns holderGeneration, which changes with the offline state, so holders
 * made for an earlier state are not reused.
 */
@SuppressLint("NotifyDataSetChanged")
class NavigationAdapter(
    offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentUtils: OfflineImageLoader,
    private val themeColorsProvider: Provider<ThemeColors>,
    private val debugPreferences: AccessibilityHelper,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is set by setNavigationSection. onCreateViewHolder or onBindViewHolder throws
     * UninitializedPropertyAccessException if either runs first.
     */
    private lateinit var itemDisplay: NavigationItemDisplay
    /**
     * Holds the adapter's own copy of the section's navigations, which setNavigationSection
     * replaces in full.
     */
    private val items = ArrayList<AlpNavigationModel>()
    /**
     * This is read when a click happens, not when a row is bound, so assigning a new listener also
     * affects rows that are already bound.
     */
    var actionModelListener: CardListener? = null
    private var isOfflineMode = false
    private var holderGeneration = 0

    init {
        // The flag is seeded from the tracker so that holders created before the first LiveData
        // emission still get the current state.
        isOfflineMode = offlineModeTracker.isOffline
        // The observer lives as long as lifecycleOwner. Every emission redraws all rows, but only
        // an actual change bumps the generation. For example, going from false to true moves
        // holderGeneration from 0 to 1, so new holders are created with isOfflineMode=true.
        offlineModeTracker.offlineState.observe(lifecycleOwner, Observer { offline ->
            if (offline != isOfflineMode) holderGeneration++
            isOfflineMode = offline
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every position returns the same value, so all rows share one view type at any given time.
     */
    override fun getItemViewType(position: Int): Int = holderGeneration

    fun setNavigationSection(navigationSectionModel: AlpNavigationSectionModel) {
        // itemDisplay is replaced before the diff is dispatched, so the rebinds triggered by the
        // dispatch already read the new display settings.
        itemDisplay = NavigationItemDisplay.create(navigationSectionModel)
        val newItems = ArrayList<AlpNavigationModel>(navigationSectionModel.navigations)
        // The diff is calculated against the old list before it is cleared. FilterDiffCallback
        // decides which items count as the same.
        val result = DiffUtil.calculateDiff(FilterDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // The updates are dispatched only after the list swap, so the notified positions index
        // into the new items.
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val shouldDisplayCount = itemDisplay.shouldDisplayCount
        // Theme colors are fetched from the provider again on every bind, not cached.
        val themeColors: ThemeColors = themeColorsProvider.get()
        // Horizontal orientation is checked before isTiles, matching the branch order in
        // onCreateViewHolder, so each cast below hits the holder class created there.
        if (itemDisplay.orientation === SectionOrientation.HORIZONTAL) {
            when (itemDisplay.displayType) {
                // Horizontal image cards pass true as the third argument, while the tile branch
                // below passes false for the same holder class.
                DisplayType.IMAGE -> (holder as HorizontalImageItemHolder).bind(
                    item,
                    shouldDisplayCount,
                    true,
                    offlineAttachmentUtils,
                    themeColors
                )
                DisplayType.ICON -> (holder as NavigationIconItemHolder).bind(item, shouldDisplayCount, themeColors)
                DisplayType.BASIC -> (holder as BasicNavigationItemHolder).bindItem(item, shouldDisplayCount, true, themeColors)
            }
        } else if (itemDisplay.isTiles) {
            when (itemDisplay.displayType) {
                DisplayType.IMAGE -> (holder as HorizontalImageItemHolder).bind(
                    item,
                    shouldDisplayCount,
                    false,
                    offlineAttachmentUtils,
                    themeColors
                )
                DisplayType.ICON -> (holder as CardItemHolder).bind(item, shouldDisplayCount, themeColors)
                DisplayType.BASIC -> (holder as BasicNavigationItemHolder).bindItem(item, shouldDisplayCount, themeColors = themeColors)
            }
        } else {
            // Only list layout tracks the last row. For example, with 4 items, position 3 is the
            // last.
            val isLastItem = position == items.size - 1
            when (itemDisplay.displayType) {
                DisplayType.IMAGE -> (holder as ListImageItemHolder).bind(
                    item,
                    shouldDisplayCount,
                    isLastItem,
                    offlineAttachmentUtils,
                    themeColors
                )
                // ICON and BASIC share ListItemHolder, and the fourth argument tells them apart:
                // true for ICON, false for BASIC.
                DisplayType.ICON -> (holder as ListItemHolder).bind(item, shouldDisplayCount, isLastItem, true, themeColors)
                DisplayType.BASIC -> (holder as ListItemHolder).bind(item, shouldDisplayCount, isLastItem, false, themeColors)
            }
        }
        // The listener is set again on every bind, so a recycled view drops the previous item's
        // lambda. The third argument is always null.
        holder.itemView.setOnClickListener { actionModelListener?.onActionClicked(item.actionModel, item.title, null) }
    }

    /**
     * viewType is ignored. The holder class comes only from itemDisplay.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates a layout and casts its binding to the class the holder expects, so
        // every layout id and cast must be changed together. The holder captures isOfflineMode as
        // of this call.
        val inflater = LayoutInflater.from(parent.context)

        if (itemDisplay.orientation === SectionOrientation.HORIZONTAL) {
            when (itemDisplay.displayType) {
                DisplayType.IMAGE -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationImageItem, parent, false)
                    return HorizontalImageItemHolder(isOfflineMode, binding as CardItemBindingBase)
                }
                DisplayType.ICON -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationIconItem, parent, false)
                    return NavigationIconItemHolder(isOfflineMode, debugPreferences, binding as CardBinding6)
                }
                DisplayType.BASIC -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationBasicItem, parent, false)
                    return BasicNavigationItemHolder(isOfflineMode, debugPreferences, binding as CardBinding5)
                }
            }
        } else if (itemDisplay.isTiles) {
            when (itemDisplay.displayType) {
                DisplayType.IMAGE -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationImageItem, parent, false)
                    return HorizontalImageItemHolder(isOfflineMode, binding as CardItemBindingBase)
                }
                DisplayType.ICON -> {
                    // Tile icons use their own tile layout and CardItemHolder, unlike horizontal
                    // icons, which use NavigationIconItemHolder.
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationTileIconItem, parent, false)
                    return CardItemHolder(isOfflineMode, binding as IconCardBindingBase)
                }
                DisplayType.BASIC -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationBasicItem, parent, false)
                    return BasicNavigationItemHolder(isOfflineMode, debugPreferences, binding as CardBinding5)
                }
            }
        } else {
            when (itemDisplay.displayType) {
                DisplayType.IMAGE -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationListImageItem, parent, false)
                    return ListImageItemHolder(isOfflineMode, debugPreferences, binding as CardImageItemBinding)
                }
                // List ICON and BASIC entries share one layout and holder class. onBindViewHolder
                // tells them apart by a flag.
                DisplayType.ICON, DisplayType.BASIC -> {
                    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, ResourceIds.navigationListItem, parent, false)
                    return ListItemHolder(isOfflineMode, debugPreferences, binding as ItemRowBinding)
                }
            }
        }
    }
}
