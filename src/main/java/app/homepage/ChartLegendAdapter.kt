/*
 * Shows chart legend entries in a RecyclerView, picking one of three row layouts per entry.
 * setLegends replaces the list and the click listener, getItemViewType picks a row type from the
 * entry and the chart type, and onCreateViewHolder inflates the matching binding and holder. Every
 * holder's bind sets the label, text direction and bullet, switching to a numbered accessible
 * drawable when the preference manager's accessibility LiveData holds true; subclasses then add
 * theme colours, an amount label or a dashed line. updateSelectedPosition tracks one selected row,
 * and onBindViewHolder mirrors it into each row's selected state.
 */
package app.homepage

import android.content.Context
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseImageTextBinding
import app.binding2.ImageTitleBindingBase
import app.binding2.ItemStatusBindingBase
import app.chart.donut.AmountLabeledForm
import app.chart2.ChartDrawableFactory
import app.chart2.ChartType
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.ui.drawable.DashedLineDrawable
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.utils.ViewUtils
import com.github.mikephil.charting.components.LegendEntry

/**
 * Creates, binds, and handles interactions for chart legend views, such as bullet, text and (optionally) amount.
 */
open class ChartLegendAdapter(
    private val context: Context,
    private val chartType: ChartType,
    val themeColors: javax.inject.Provider<ThemeColors>,
    val zenmeTixPreferenceManager: ZenmeTixRepo,
    val isDarkTheme: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Base row holder: subclasses only supply the four views from their binding, and bind does the
     * shared work. The click listener is fixed when the holder is constructed.
     */
    abstract class LegendViewHolder(itemView: View,
                                    val zenmeTixPreferenceManager: ZenmeTixRepo,
                                    private val onItemClickListener: View.OnClickListener?,
                                    private val itemCount: Int,
                                    private val isDarkTheme: Boolean)
        : RecyclerView.ViewHolder(itemView) {

        abstract val legendContainer: View
        abstract val legendShape: ImageView
        abstract val legendLabel: TextView
        abstract val accessibleLegendShape: ImageView
        /**
         * Reads the preference manager's accessibilityLiveData on every access; bind treats a null
         * value as false.
         */
        private val darkThemeLiveData: MutableLiveData<Boolean>
            get() = zenmeTixPreferenceManager.accessibilityLiveData

        val context: Context
            get() = itemView.context

        /**
         * Sets the container's click listener, the label and the bullet. A label that
         * BidiFormatter judges right-to-left is forced to RTL direction; otherwise the direction
         * is inherited.
         */
        open fun bind(legend: LegendEntry) {
            legendContainer.setOnClickListener(onItemClickListener)
            val label = legend.label
            legendLabel.text = label
            legendLabel.textDirection = if (BidiFormatter.getInstance().isRtl(label)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_INHERIT

            // Exactly one of the two shape views is left visible. In accessible mode the bullet is
            // a ChartDrawableFactory drawable keyed by the row's position plus one, so row 0 asks
            // for drawable 1; otherwise the plain shape is tinted with the entry's form colour.
            if (darkThemeLiveData.value == true) {
                accessibleLegendShape.visibility = View.VISIBLE
                legendShape.visibility = View.GONE

                val drawableFactory = ChartDrawableFactory(context, true, isDarkTheme)
                val chartDrawable = drawableFactory.createDrawable(position + 1)
                accessibleLegendShape.setImageDrawable(chartDrawable)
            } else {
                legendShape.visibility = View.VISIBLE
                accessibleLegendShape.visibility = View.GONE
                legendShape.setColorFilter(legend.formColor)
            }
        }
    }

    open class BarLegendViewHolder(private val binding: BaseImageTextBinding,
                                   private val themeColors: javax.inject.Provider<ThemeColors>,
                                   zenmeTixPreferenceManager: ZenmeTixRepo,
                                   onItemClickListener: View.OnClickListener?,
                                   itemCount: Int,
                                   isDark: Boolean)
        : LegendViewHolder(binding.root, zenmeTixPreferenceManager, onItemClickListener, itemCount, isDark) {

        override val legendContainer: LinearLayout
            get() = binding.legendContainer
        override val legendShape: ImageView
            get() = binding.legendShape
        override val legendLabel: TextView
            get() = binding.legendLabel
        override val accessibleLegendShape: ImageView
            get() = binding.accessibleLegendShape

        override fun bind(legend: LegendEntry) {
            super.bind(legend)
            binding.themeColors = themeColors.get()
        }
    }

    class LineLegendViewHolder(
        private val binding: ImageTitleBindingBase,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        zenmeTixPreferenceManager: ZenmeTixRepo,
        onItemClickListener: View.OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    )
        : LegendViewHolder(binding.root, zenmeTixPreferenceManager, onItemClickListener, itemCount, isDark) {

        override val legendContainer: LinearLayout
            get() = binding.legendContainer
        override val legendShape: ImageView
            get() = binding.legendShape
        override val legendLabel: TextView
            get() = binding.legendLabel
        override val accessibleLegendShape: ImageView
            get() = binding.accessibleLegendShape

        /**
         * Only LINE_TYPE rows get this holder, and getItemViewType assigns that type solely to
         * AmountLabeledForm entries, so the cast holds; any other entry would throw
         * ClassCastException.
         */
        override fun bind(legend: LegendEntry) {
            super.bind(legend)
            binding.apply {
                themeColors = this@LineLegendViewHolder.themeColors.get()
                amountLabel.text = (legend as AmountLabeledForm).amountLabel
            }
        }
    }

    open class DashedLegendViewHolder(
        private val binding: ItemStatusBindingBase,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        zenmeTixPreferenceManager: ZenmeTixRepo,
        onItemClickListener: View.OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    ) : LegendViewHolder(binding.root, zenmeTixPreferenceManager, onItemClickListener, itemCount, isDark) {

        override val legendContainer: LinearLayout
            get() = binding.legendContainer
        override val legendShape: ImageView
            get() = binding.legendShape
        override val legendLabel: TextView
            get() = binding.legendLabel
        override val accessibleLegendShape: ImageView
            get() = binding.accessibleLegendShape

        /**
         * Runs after the shared bind, so when isAccessibilityEnabled is set and the entry has a
         * dash effect, the accessible shape's image is replaced by a dashed line in the
         * DrawableIds colour with the entry's line width; without a dash effect, the image from
         * the shared bind stays.
         */
        override fun bind(legend: LegendEntry) {
            super.bind(legend)
            binding.apply {
                themeColors = this@DashedLegendViewHolder.themeColors.get()

            }
            val dashEffect = legend.formLineDashEffect
            if (zenmeTixPreferenceManager.isAccessibilityEnabled && dashEffect != null) {
                val drawableColor = ViewUtils.getColor(context, DrawableIds.drawableId)
                accessibleLegendShape.setImageDrawable(
                    DashedLineDrawable(
                        drawableColor,
                        dashEffect,
                        legend.formLineWidth
                    )
                )
            }
        }
    }

    /**
     * Handed to each holder in onCreateViewHolder, so a holder keeps the listener that was current
     * when it was created.
     */
    protected var clickListener: View.OnClickListener? = null
        private set
    private val legends = mutableListOf<LegendEntry>()

    /**
     * Drops the entries from fromIndex to the end. With 5 entries and fromIndex 3, the slice 3..4
     * removes the last two; a fromIndex at or past the size gives an empty slice and removes
     * nothing.
     */
    fun removeLegendsFrom(fromIndex: Int) {
        legends.removeAll(legends.slice(fromIndex..(legends.size - 1)))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = legends.size

    /**
     * An out-of-range position falls back to BAR_TYPE. An AmountLabeledForm entry wins over the
     * chart type; on a Line chart other entries get the dashed row, and all remaining entries get
     * a bar row.
     */
    override fun getItemViewType(position: Int) = when {
        position >= legends.size -> BAR_TYPE
        legends[position] is AmountLabeledForm -> LINE_TYPE
        chartType == ChartType.Line -> DASHED_TYPE
        else -> BAR_TYPE
    }

    /**
     * Sets the chart legends and their click listener.
     */
    fun setLegends(data: List<LegendEntry>?, onClickListener: View.OnClickListener?) {
        // Null data leaves the list empty; the whole list is redrawn.
        clickListener = onClickListener
        legends.clear()
        data?.let { legends.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Holders that are not LegendViewHolder are only marked selected or not.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LegendViewHolder)?.bind(legends[position])
        holder.itemView.isSelected = position == selectedPosition
    }

    /**
     * The legend shown as selected (the first one cut off at the end of the row), or NO_POSITION.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Marks the legend at [position] as selected; rebinds only the rows whose state changes.
     */
    fun updateSelectedPosition(position: Int) {
        // Returning early on an unchanged position avoids needless rebinding; otherwise the old
        // row, if any, and the new row are rebound so their selected state updates.
        if (position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /**
     * Any view type other than BAR_TYPE and DASHED_TYPE, which in practice is LINE_TYPE, gets the
     * amount layout and a LineLegendViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            BAR_TYPE -> BarLegendViewHolder(
                DataBindingUtil.inflate(inflater, itemBindingId(viewType), parent, false),
                themeColors = themeColors,
                zenmeTixPreferenceManager = zenmeTixPreferenceManager,
                onItemClickListener = clickListener,
                itemCount = itemCount,
                isDark = isDarkTheme)
            DASHED_TYPE -> DashedLegendViewHolder(
                DataBindingUtil.inflate(inflater, itemBindingId(viewType), parent, false),
                themeColors = themeColors,
                zenmeTixPreferenceManager = zenmeTixPreferenceManager,
                onItemClickListener = clickListener,
                itemCount = itemCount,
                isDark = isDarkTheme)
            else -> LineLegendViewHolder(
                DataBindingUtil.inflate(inflater, itemBindingId(viewType), parent, false),
                themeColors =themeColors,
                zenmeTixPreferenceManager = zenmeTixPreferenceManager,
                onItemClickListener = clickListener,
                itemCount = itemCount,
                isDark = isDarkTheme)
        }
    }

    @LayoutRes
    private fun itemBindingId(viewType: Int) = when(viewType){
        BAR_TYPE -> ResourceIds.barLegendLayout
        DASHED_TYPE -> ResourceIds.dashedLegendLayout
        else -> ResourceIds.amountLegendLayout
    }

    /**
     * Row view types returned by getItemViewType; only their distinctness matters to the when
     * branches.
     */
    companion object{
        const val LINE_TYPE = 2
        const val BAR_TYPE = 1
        const val DASHED_TYPE = 3
    }
}
