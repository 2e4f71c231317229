/*
 * Holds one horizontally scrolling chart section. The init block builds a single
 * VisualizationAdapter from the injected dependencies and gives the list a fixed size, a
 * horizontal LinearLayoutManager and dp-based padding. Each bind does the following in order: it
 * records the section id, pushes the theme colors and the model into the binding, and tints the
 * list background in light theme only. It then hands the visualizations, section type, orientation
 * and card size to the adapter and sets the title text. release does nothing, so the adapter lives
 * as long as the holder.
 */
package app.homepage2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChartSectionBinding
import app.homepage.CardListener
import app.homepage.CarouselSectionView
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.StringIds
import app.resources2.StyleIds
import app.ui.util.ViewUtils
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.homepage.VisualizationAdapter
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.ThemeBackgroundHelper
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import talronor.PerformanceTraceReporter
import javax.inject.Provider

/**
 * To hold Chart Section.
 */
class ChartSectionViewHolder(
    binding: ChartSectionBinding,
    actionModelListener: CardListener,
    documentRepository: DocumentRepository,
    private val themeColorsProvider: Provider<ThemeColors>,
    zenmeTixPreferenceManager: ZenmeTixRepo,
    performanceTraceRepository: PerformanceTraceReporter,
    private val isDarkTheme: Boolean,
    useAppiumContentDescription: Boolean
) :
    BindingViewHolder<ChartSectionBinding>(binding), CarouselSectionView {

    /**
     * Created once per holder in init and reused across binds; bind only feeds it new data.
     */
    private val visualizationAdapter: VisualizationAdapter

    init {
        visualizationAdapter = VisualizationAdapter(
            documentRepository, zenmeTixPreferenceManager, performanceTraceRepository,
            themeColorsProvider, isDarkTheme, useAppiumContentDescription, actionModelListener
        )
        binding.chartSectionRecyclerView.adapter = visualizationAdapter
        // Lets RecyclerView skip re-measuring the list itself when the adapter's contents change.
        binding.chartSectionRecyclerView.setHasFixedSize(true)
        binding.chartSectionRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The padding leaves the top edge at 0 and adds horizontal and bottom space so the cards
        // are not flush with the edges.
        val paddingHorizontal = ViewUtils.dpToPx(10f, context.resources)
        val paddingBottom = ViewUtils.dpToPx(19f, context.resources)
        binding.chartSectionRecyclerView.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingBottom)
    }

    /**
     * Null until the first bind, then replaced by the model id on every bind.
     */
    override var sectionId: String? = null
        private set

    override val recyclerView: RecyclerView
        get() = binding.chartSectionRecyclerView

    override fun release() {
    }

    fun bind(model: AlpVisualizationSectionModel) {
        sectionId = model.id
        binding.themeColors = themeColorsProvider.get()
        // isDarkTheme is fixed for the holder's lifetime, so a dark-theme holder never gets a
        // background color from bind.
        if (!isDarkTheme) {
            binding.chartSectionRecyclerView.setBackgroundColor(ThemeBackgroundHelper.pickBackgroundColor(themeColorsProvider.get(), isDark = false, isHorizontal = true))
        }

        binding.sectionModel = model
        visualizationAdapter.updateData(
            model.visualizations,
            model.visualizationSectionType,
            model.orientation
        )
        visualizationAdapter.setCardSize(model.cardSize)
        val stringIds = StringIds
        // Both branches set the same title text; the heading flag only decides whether the
        // container also gets a heading content description.
        if (!binding.root.resources.getBoolean(StyleIds.accessibilityHeadingEnabled)) {
            binding.chartSectionTitle.text = LocaleStringFormatter.getStringFromContext(
                context,
                stringIds.alpSectionEmpty, model.title
            )
        } else {
            binding.chartSectionContainer.contentDescription = LocaleStringFormatter
                .getStringFromContext(
                    context,
                    stringIds.accessibilityTitleHeadingLabel, model.title
                )
            binding.chartSectionTitle.text = LocaleStringFormatter.getStringFromContext(
                context,
                stringIds.alpSectionEmpty, model.title
            )
        }
    }
}
