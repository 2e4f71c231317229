/*
 * Shows favorite models as swipeable rows with rename and remove buttons, and reports row taps,
 * renames and removals to a listener. setItems diffs the new list against the current one,
 * replaces the backing list and dispatches the changes. onBindViewHolder then reads each model by
 * position, binds its text and themed icon, and wires click, swipe-button and accessibility
 * actions. The offline flag decides whether a row is enabled, whether it can be swiped, and
 * whether a tap opens the favorite or shows a warning. highlightItem stores an id that the next
 * bind of that row consumes to apply the theme.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PerformanceTrace2 as PerformanceTrace
import com.zennetec.mobilesky.databinding.FavoriteSwipeItemBinding as BaseSwipeBinding
import app.inject.FavoriteScreenAnalytics
import app.locale.LocaleStringFormatter
import app.resources2.ThemeAttrs
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.daimajia.swipe.SwipeLayout
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.utils.SwipeManager
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.mobilesky.utils.applyTheme
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.general.IconModel
import talronor.PerformanceTraceReporter
import diff.FilterDiffCallback

class FavoritesAdapter(
    private val performanceTraceRepository: PerformanceTraceReporter?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private var isOfflineMode: Boolean,
    private val favoritesAdapterTracker: FavoriteScreenAnalytics
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    interface FavoritesAdapterListener {
        fun onFavoriteSelected(favoriteModel: FavoriteModel)
        fun onFavoriteRemove(favoriteModel: FavoriteModel)
        fun onFavoriteRename(favoriteModel: FavoriteModel)
    }

    private var listener: FavoritesAdapterListener? = null

    /**
     * One instance is handed to every view holder, so the swipe listeners of all rows report to
     * the same object.
     */
    private val swipeLayoutCloser = SwipeManager()

    class FavoriteViewHolder(
        binding: BaseSwipeBinding,
        private val themeColorsLiveData: LiveData<ThemeColors>,
        private val swipeLayoutCloser: SwipeManager
    ) : BindingViewHolder<BaseSwipeBinding>(binding) {

        // The color is the theme's positiveButtonTextColor, or the iconColor resource when the
        // LiveData has no value. The background keeps that RGB at alpha 38 of 255. For example,
        // 0xFF336699 gives background "#26336699" and color "#FF336699". A null value or shape is
        // replaced by the defaults.
        private fun applyThemeToIcon(iconModel: IconModel): IconModel {
            val outIconColor = themeColorsLiveData.value?.positiveButtonTextColor ?: ContextCompat.getColor(
                context,
                ThemeAttrs.iconColor
            )
            return iconModel.copy(
                backgroundColor =
                    String.format("#%08X", Color.argb(38, Color.red(outIconColor), Color.green(outIconColor), Color.blue(outIconColor))),
                color = String.format("#%08X", outIconColor),
                name = "now-mobile-icons",
                unicode = iconModel.value ?: "E90F",
                shape = iconModel.shape ?: "Circle"
            )
        }

        init {
            // Registered once per holder rather than in bind, so recycled holders do not collect
            // extra listeners.
            binding.swipeLayout.addSwipeListener(SwipeManager.SwipeListenerAdapter(swipeLayoutCloser))
        }

        fun bind(title: String, time: String, iconModel: IconModel, isOfflineModeEnable: Boolean) {
            binding.isEnabled = isOfflineModeEnable
            binding.themeColors = themeColorsLiveData
            binding.content.titleText.text = title
            binding.content.timeText.text = time
            binding.content.favoriteIcon.setIcon(applyThemeToIcon(iconModel))

            binding.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
        }
    }

    private val favorites = mutableListOf<FavoriteModel>()
    private var initialLoadDone = true

    // Reports the open-favorites performance trace only on the first bind.
    private fun requestInitialLoad() {
        // A null reporter means no trace is ever sent. The flag is only cleared here, so later
        // setItems calls never report again.
        if (performanceTraceRepository != null && initialLoadDone) {
            initialLoadDone = false
            performanceTraceRepository.reportPerformanceTrace(app.analytics.OpenFavoritesTrace)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = BaseSwipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding, themeColorsLiveData, swipeLayoutCloser)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val model = favorites[position]
        // Used below to block swiping for favorites whose id starts with PENDING_.
        val pendingFavorite = model.getFavoriteId().startsWith("PENDING_")
        // Rows without an icon get blank text, no swipe and no click listeners, so a recycled
        // holder does not keep a previous row's content or callbacks.
        if (model.icon == null) {
            holder.binding.content.titleText.text = ""
            holder.binding.content.timeText.text = ""
            holder.binding.swipeLayout.isSwipeEnabled = false
            holder.binding.renameButton.setOnClickListener(null)
            holder.binding.removeButton.setOnClickListener(null)
            holder.binding.content.itemLayout.setOnClickListener(null)
        }
        model.icon?.let {
            // The enabled flag reduces to !isOfflineMode || isAvailableOffline(): online every row
            // is enabled, offline only rows available offline.
            holder.bind(
                model.getTitle(),
                model.creationDateAsString,
                it,
                (model.isAvailableOffline() && isOfflineMode) || !isOfflineMode
            )
            requestInitialLoad()

            // Swiping is off for pending favorites and for every row while offline.
            holder.binding.swipeLayout.isSwipeEnabled = !pendingFavorite && !isOfflineMode

            // With no listener set, the tap does nothing and the swipe stays open. Otherwise the
            // row closes before the callback runs.
            holder.binding.renameButton.setOnClickListener {
                listener?.run {
                    holder.binding.swipeLayout.close()
                    onFavoriteRename(model)
                }
            }
            // Gives screen-reader users rename and remove without swiping. These actions call the
            // listener directly without closing the swipe layout, and return true to mark the
            // action as handled.
            ViewCompat.addAccessibilityAction(
                holder.binding.content.itemLayout,
                holder.binding.renameButton.context.getString(LangR.string.common_rename)
            ) { _, _ ->
                listener?.onFavoriteRename(model)
                true
            }
            holder.binding.removeButton.setOnClickListener {
                listener?.run {
                    holder.binding.swipeLayout.close()
                    onFavoriteRemove(model)
                }
            }
            ViewCompat.addAccessibilityAction(
                holder.binding.content.itemLayout,
                holder.binding.removeButton.context.getString(LangR.string.common_remove)
            ) { _, _ ->
                listener?.onFavoriteRemove(model)
                true
            }

            holder.binding.content.itemLayout.setOnClickListener {
                // Offline and not available offline: a warning naming the favorite is shown, and
                // the early return skips both the listener and the analytics call.
                if (isOfflineMode && !model.isAvailableOffline()) {
                    SnackbarHelper.createWarningSnackbar(
                        LocaleStringFormatter.getStringFromContext(
                            holder.itemView.context,
                            R.string.app_list_unavailable_offline,
                            model.getTitle()
                        ),
                        themeColorsLiveData.value
                    ).show(holder.itemView)
                    return@setOnClickListener
                }
                // Analytics are tracked only when a listener is set. The favorite type is derived
                // from the icon value.
                listener?.let {
                    listener?.onFavoriteSelected(model)
                    favoritesAdapterTracker.trackFavoriteScreenOpen(
                        IconModel.getFavoriteType(model.icon?.value),
                        model.getFavoriteId()
                    )
                }
            }
        }

        // The highlight is consumed on the first matching bind. Resetting the id first means later
        // rebinds do not reapply it, and a missing theme drops it. If two rows share the id, only
        // the first one bound is themed.
        if (model.id == clickedItemId) {
            clickedItemId = ""
            val theme = this.themeColorsLiveData.value ?: return
            holder.binding.content.favoriteItemLinearLayout.applyTheme(theme)
            holder.binding.content.textLayout.applyTheme(theme)
        }
    }

    private var clickedItemId = ""

    /**
     * With notifyItem false or an empty id, the id is only stored and takes effect the next time
     * that row is bound. Every index with a matching id is notified.
     */
    fun highlightItem(clickedItemId: String, notifyItem: Boolean) {
        this.clickedItemId = clickedItemId
        if (clickedItemId.isNotEmpty() && notifyItem) {
            favorites.forEachIndexed { index, favoriteModel ->
                if (favoriteModel.id == clickedItemId) {
                    notifyItemChanged(index)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    /**
     * Passing null turns off all callbacks, and analytics tracking on tap as well.
     */
    fun setActionListener(favoriteActionListener: FavoritesAdapterListener?) {
        listener = favoriteActionListener
    }

    fun setOfflineMode(offlineMode: Boolean) {
        this.isOfflineMode = offlineMode
    }

    /**
     * The diff runs synchronously while favorites still holds the old items. The list is swapped
     * before dispatchUpdatesTo so that the resulting notify calls see the new contents and size.
     */
    fun setItems(favoriteList: List<FavoriteModel>) {
        val diffResult = DiffUtil.calculateDiff(
            FilterDiffCallback(
                favorites,
                favoriteList
            )
        )
        favorites.clear()
        favorites.addAll(favoriteList)
        diffResult.dispatchUpdatesTo(this)
    }
}
