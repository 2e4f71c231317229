package app.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseImageTextBinding
import app.binding2.ItemStatusBindingBase
import app.binding2.ImageTitleBindingBase
import app.chart2.ChartType
import app.model.ThemeColors
import app.resources2.DimenIds
import app.resources2.ResourceIds
import com.zennetec.sdk.properties.ZenmeTixRepo
import javax.inject.Provider

/**
 * Extends [ChartLegendAdapter] to populate the legend in a [RecyclerView].
 */
class ChartAdapter2(
    context: Context,
    chartType: ChartType,
    themeColors: Provider<ThemeColors>,
    zenmeTixPreferenceManager: ZenmeTixRepo,
    isDarkTheme: Boolean
) : ChartLegendAdapter(
    context,
    chartType,
    themeColors,
    zenmeTixPreferenceManager,
    isDarkTheme,
) {

    /**
     * Creates a [ChartViewHolder] for view type 1, a [ChartItemViewHolder] for view type 3 and a
     * [LegendViewHolder] for any other view type.
     *
     * @param parent
     *          ViewGroup from which to inflate children.
     * @param viewType
     *          layout representing one item in the chart
     * @return a view holder for adding to the legend.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so the parent's theme applies to the
        // items.
        val inflater = LayoutInflater.from(parent.context)

        // The view type picks the layout: 1 is image and text, 3 is item status, any other value
        // falls back to the legend layout.
        return when (viewType) {
            1 -> {
                // Not attached to the parent here; RecyclerView adds the view itself.
                val binding = DataBindingUtil.inflate<BaseImageTextBinding>(
                    inflater,
                    ResourceIds.baseImageTextLayout,
                    parent,
                    false
                )
                // itemCount is read when the holder is created, so a holder keeps the count from
                // that moment.
                ChartViewHolder(
                    binding, themeColors, zenmeTixPreferenceManager,
                    clickListener, itemCount, isDarkTheme
                )
            }

            3 -> {
                val binding = DataBindingUtil.inflate<ItemStatusBindingBase>(
                    inflater,
                    ResourceIds.itemStatusLayout,
                    parent,
                    false
                )
                ChartItemViewHolder(
                    binding, themeColors, zenmeTixPreferenceManager,
                    clickListener, itemCount, isDarkTheme
                )
            }

            else -> {
                val binding = DataBindingUtil.inflate<ImageTitleBindingBase>(
                    inflater,
                    ResourceIds.legendLayout,
                    parent,
                    false
                )
                ChartLegendAdapter.LineLegendViewHolder(
                    binding, themeColors, zenmeTixPreferenceManager,
                    clickListener, itemCount, isDarkTheme
                )
            }
        }
    }

    /**
     * Custom [BaseImageTextViewHolder] with adjusted end margins
     */
    class ChartViewHolder(
        binding: BaseImageTextBinding,
        themeColors: Provider<ThemeColors>,
        zenmeTixPreferenceManager: ZenmeTixRepo,
        onItemClickListener: View.OnClickListener?,
        itemCount: Int,
        isDark: Boolean,
    ) : ChartLegendAdapter.BarLegendViewHolder(
        binding,
        themeColors,
        zenmeTixPreferenceManager,
        onItemClickListener,
        itemCount,
        isDark,
    ) {

        /**
         * The end margin is set only when the layout params are margin params; otherwise the views
         * keep the margins from the layout.
         */
        init {
            // Set the end margin of both views when they support margins.
            (binding.icon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(DimenIds.itemMarginEnd).toInt()
            (binding.label.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(DimenIds.itemMarginEnd).toInt()
        }
    }

    /**
     * Custom [ItemStatusViewHolder] with adjusted end margins
     */
    class ChartItemViewHolder(
        binding: ItemStatusBindingBase,
        themeColors: Provider<ThemeColors>,
        zenmeTixPreferenceManager: ZenmeTixRepo,
        onItemClickListener: View.OnClickListener?,
        itemCount: Int,
        isDark: Boolean,
    ) : ChartLegendAdapter.DashedLegendViewHolder(
        binding,
        themeColors,
        zenmeTixPreferenceManager,
        onItemClickListener,
        itemCount,
        isDark,
    ) {

        /**
         * Same margin rule as ChartViewHolder, applied to the status item's icon and label.
         */
        init {
            // Set the end margin of both views when they support margins.
            (binding.icon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(DimenIds.itemMarginEnd).toInt()
            (binding.label.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(DimenIds.itemMarginEnd).toInt()
        }
    }
}
