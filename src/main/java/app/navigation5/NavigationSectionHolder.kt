/*
 * Binds one navigation section into its own nested RecyclerView. bindSection picks a grid,
 * horizontal or vertical layout manager from the section's display settings, then pads the list.
 * It creates a fresh NavigationAdapter wired to this holder's listener and offline tracker, and
 * fills the header text. The section id doubles as the carousel title, and refresh does nothing.
 * The adapter receives its items last, after the layout manager, adapter and offline state are in
 * place.
 */
package app.navigation5

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AlpSectionBinding2
import app.homepage.CardListener
import app.homepage.CarouselSectionView
import app.homepage2.OfflineAwareViewHolder
import app.injection.debug.AccessibilityHelper
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.StringIds
import app.resources2.OfflineModeManager
import app.resources2.StyleIds
import app.ui.util.ViewUtils
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import javax.inject.Provider

class NavigationSectionHolder(
    binding: AlpSectionBinding2,
    private val actionModelListener: CardListener?,
    private val offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentUtils: OfflineImageLoader,
    private val lifecycleOwner: LifecycleOwner,
    themeColors: Provider<ThemeColors>,
    private val debugPreferences: AccessibilityHelper
) : OfflineAwareViewHolder<AlpSectionBinding2>(binding, themeColors), CarouselSectionView {

    /**
     * This is overwritten on every bindSection and returned unchanged as title.
     */
    override var sectionId: String? = null

    override val recyclerView: RecyclerView
        get() = binding.list

    override val title: String?
        get() = sectionId

    /**
     * The body is empty. Content changes only through bindSection.
     */
    override fun refresh() {}

    fun bindSection(navigationSectionModel: AlpNavigationSectionModel, disableOffline: Boolean) {
        sectionId = navigationSectionModel.id
        binding.setColors(themeColorsProvider.get() as ThemeColors)
        val itemDisplay = NavigationItemDisplay.create(navigationSectionModel)

        val layoutManager: LinearLayoutManager
        // Tiles take precedence here, whereas NavigationAdapter checks HORIZONTAL first. A section
        // that is both gets a grid layout manager here and horizontal holders in the adapter.
        if (itemDisplay.isTiles) {
            val spanCount: Int
            // Any landscape configuration or a true isTablet resource counts as wide. For example,
            // a portrait phone uses columnCount.
            val isTablet = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                    context.resources.getBoolean(StyleIds.isTablet)
            spanCount = if (isTablet) {
                itemDisplay.wideScreenColumnCount
            } else {
                itemDisplay.columnCount
            }
            layoutManager = GridLayoutManager(context, spanCount)
        } else if (itemDisplay.orientation === SectionOrientation.HORIZONTAL) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        binding.list.layoutManager = layoutManager
        binding.list.setHasFixedSize(true)

        // The padding is 10dp on the sides, 16dp at the top and 19dp at the bottom, each converted
        // to pixels for setPadding.
        val sidePadding: Int = ViewUtils.dpToPx(10f, context.resources)
        val topPadding: Int = ViewUtils.dpToPx(16f, context.resources)
        val bottomPadding: Int = ViewUtils.dpToPx(19f, context.resources)
        binding.list.setPadding(sidePadding, topPadding, sidePadding, bottomPadding)
        // Each bind creates a new adapter, and each adapter registers its own offline observer
        // with lifecycleOwner.
        val navigationAdapter = NavigationAdapter(
            offlineModeTracker, offlineAttachmentUtils, themeColorsProvider, debugPreferences, lifecycleOwner
        )
        navigationAdapter.actionModelListener = actionModelListener
        binding.list.adapter = navigationAdapter
        binding.setSection(navigationSectionModel)
        // disableOffline drives both the expanded flag and applyOfflineDisabled below.
        binding.setExpanded(disableOffline)
        binding.title.setText(
            LocaleStringFormatter.getStringFromResources(
                binding.root.resources,
                StringIds.alpSectionEmpty,
                navigationSectionModel.title
            )
        )
        applyOfflineDisabled(disableOffline)
        // This call initializes the adapter's itemDisplay and items, and it comes after the
        // adapter is attached so the DiffUtil insertions reach the attached list.
        navigationAdapter.setNavigationSection(navigationSectionModel)
    }
}
