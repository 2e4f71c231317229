package app.homepage

import app.chart.AlpData
import app.chart.AlpVisualizationUiItem
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpBodyModel
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Core data model for the ALP screen.
 *
 * This class manages the data transformation of ALP sections.
 * It applies server data to section models as UI state is constructed.
 */
class AlpScreenModel(private val documentRepository: DocumentRepository) {

    /**
     * Aggregated server data keyed by entity ID.
     */
    private data class AlpScreenData(
        val cards: MutableMap<String, AlpCardModel> = mutableMapOf(),
        val navigations: MutableMap<String, AlpNavigationModel> = mutableMapOf(),
        val media: MutableMap<String, MediaModel> = mutableMapOf(),
        var charts: MutableMap<String, ChartItem>? = null,
        var visualizations: MutableMap<String, AlpVisualizationUiItem>? = null,
        var itemFeeds: MutableMap<String, ItemFeed>? = null,
        val iconFeeds: MutableMap<String, IconFeed> = mutableMapOf(),
        var headerBadgeCount: Int = 0,
        var hiddenNavigationIds: MutableList<String> = mutableListOf(),
    ) {

        /**
         * Populates initial server data in ALP data model.
         */
        fun update(alpData: AlpData) {
            // Process Cards feed
            cards.putAll(alpData.cards.associateBy { it.id })

            // Process CHART feed
            val newChartItems: Map<String, ChartItem>? = alpData.chartItems
            // Charts start as null and become an empty map after the first update even when the
            // feed has none, so applyChartSection yields null before any server data and an empty
            // list afterwards.
            if (charts == null) {
                charts = mutableMapOf()
            }
            if (newChartItems != null) {
                charts!!.putAll(newChartItems)
            }

            // Process DATA_VISUALIZATION feed
            val newVisualizationItems: Map<String, AlpVisualizationUiItem>? = alpData.charts
            // Same null-to-empty rule as charts: visualizations stay null until the first update,
            // which applyVisualizationSection reports as null rather than an empty list.
            if (visualizations == null) {
                visualizations = mutableMapOf()
            }
            if (newVisualizationItems != null) {
                visualizations!!.putAll(newVisualizationItems)
            }

            // Process ITEMS feed
            if (itemFeeds == null) {
                itemFeeds = mutableMapOf()
            }
            // Item feeds are replaced rather than merged on each update, so a section whose feed
            // is absent from the latest data loses its old feed instead of keeping stale items.
            itemFeeds!!.clear()
            itemFeeds!!.putAll(alpData.itemFeeds.associateBy { it.sectionId })

            // Process Icon feed
            iconFeeds.putAll(alpData.iconFeeds.associateBy { it.id })

            // Process Badge Count feed
            headerBadgeCount = alpData.badgeCountFeeds.find { it.location == "header_function" }?.count ?: 0
            // Hidden navigation ids are also replaced wholesale; an update with an empty list
            // makes every navigation visible again.
            hiddenNavigationIds.clear()
            hiddenNavigationIds.addAll(alpData.hiddenNavigationIds)
        }

        /**
         * Updates ALP data from a fetched static [AlpModel].
         *
         * This populates cards, navigations (including icons and navigations) and media content.
         */
        fun updateFromModel(alpModel: AlpModel) {
            // A model without a body changes nothing, so previously loaded navigations, cards and
            // media are kept.
            val bodyModel = alpModel.alpBodyModel ?: return

            // Navigations are rebuilt from each model, but cards and media are only merged, so
            // entries dropped from a newer model stay in those maps.
            navigations.clear()

            cards.putAll(bodyModel.cards.associateBy { it.id })

            // Icons and navigations share one map
            navigations.putAll(bodyModel.icons.associateBy { it.id })
            // Navigations are put after icons, so when an icon and a navigation share an id the
            // navigation entry wins.
            navigations.putAll(bodyModel.navigations.associateBy { it.id })

            // Media data
            media.putAll(bodyModel.media.associateBy { it.id })
        }
    }

    /**
     * One instance is shared by every rebuild; updateAlpData and updateAlpModel both mutate it,
     * and sections are recomputed from it each time.
     */
    private val screenData = AlpScreenData()

    /**
     * Badge count shown in the header
     */
    val headerBadgeCount: Int
        get() = screenData.headerBadgeCount

    /**
     * Set only by updateAlpModel; until then setSections builds an empty section list.
     */
    private var alpBodyModel: AlpBodyModel? = null

    /**
     * List of ALP section models with server data applied
     */
    private var sections: List<AlpSectionModel> = listOf()

    /**
     * Each section is cloned before data is applied, so the body model's sections stay untouched
     * and can be re-applied on every update.
     */
    private suspend fun applySectionsData(source: List<AlpSectionModel>): List<AlpSectionModel> {
        // Clones the sections and return cloned values, so that server data can be set to each section
        return source.map { section ->
            val clonedSection = section.clone()
            applySectionByType(clonedSection, screenData)
            clonedSection
        }
    }

    /**
     * Returns the sections for UI rendering, filtering out sections whose `shouldHide()` is true.
     */
    fun getVisibleSections(): List<AlpSectionModel> = sections.filter { !it.shouldHide() }

    private suspend fun applySectionByType(section: AlpSectionModel, screenData: AlpScreenData) {
        // Each type is cast to its matching model class; a section whose type and class disagree
        // throws ClassCastException here.
        when (section.type) {
            AlpSectionType.CARD -> applyCardSection(section as AlpCardSectionModel, screenData)
            AlpSectionType.ICON -> applyNavigationSection(section as AlpNavigationSectionModel, screenData, false)
            AlpSectionType.NAVIGATION -> applyNavigationSection(section as AlpNavigationSectionModel, screenData, true)
            AlpSectionType.ITEM -> setData(section as AlpItemSectionModel, screenData)
            AlpSectionType.CHART -> applyChartSection(section as AlpChartSectionModel, screenData)
            AlpSectionType.DATA_VISUALIZATION -> applyVisualizationSection(section as AlpVisualizationSectionModel, screenData)
            AlpSectionType.CONTENT -> applyCarouselSection(section as AlpCarouselSectionModel, screenData)
            AlpSectionType.MEDIA -> applyMediaSection(section as AlpMediaSectionModel, screenData)
            AlpSectionType.UNKNOWN -> {}
        }
    }

    /**
     * Parse static card information from ALP section and put it in Section model
     * @param section cloned AlpCardSectionModel object in which data is put
     * @param screenData Server data that could be consumed by the section
     */
    private fun applyCardSection(section: AlpCardSectionModel, screenData: AlpScreenData) {
        // Ids with no matching card are dropped, so a card list of three ids with one unknown
        // yields two cards.
        section.cards = section.cardIds.mapNotNull { screenData.cards[it] }
    }

    /**
     * Parse dynamic feeds from server and put it in corresponding section model
     * @param section cloned AlpCarouselSectionModel object in which data is put
     * @param screenData Server data that could be consumed by the section
     */
    private fun applyCarouselSection(
        section: AlpCarouselSectionModel,
        screenData: AlpScreenData,
    ) {
        // Before the first update item feeds are null and the carousel's items are left as cloned;
        // afterwards a missing feed clears them to an empty list.
        val itemFeeds = screenData.itemFeeds ?: return
        val itemFeed = itemFeeds[section.id]
        section.items = itemFeed?.items ?: emptyList()
    }

    /**
     * Parse resources in chart section and put it in section model
     */
    private fun applyChartSection(section: AlpChartSectionModel, screenData: AlpScreenData) {
        section.chartItems = screenData.charts?.let { charts ->
            section.getChartIds().mapNotNull { charts[it] }
        }
    }

    /**
     * Parse media URL in a section and put it in section model
     */
    private fun applyMediaSection(section: AlpMediaSectionModel, screenData: AlpScreenData) {
        section.media = screenData.media[section.mediaId]
    }

    /**
     * Parse description of navigation and icons into navigation entity model
     */
    private fun applyNavigationSection(
        section: AlpNavigationSectionModel,
        screenData: AlpScreenData,
        showAppMenuViews: Boolean,
    ) {
        val results = mutableListOf<AlpNavigationModel>()

        // Only NAVIGATION sections filter by hidden ids and resolve image URLs; ICON sections use
        // iconIds as they are.
        if (showAppMenuViews) {
            section
                .getNavigationIds(screenData.hiddenNavigationIds)
                .forEach { id ->
                    screenData.navigations[id]?.copy()?.let { target ->
                        screenData.iconFeeds[id]?.let { target.count = it.count }
                        // The image URL is reset on every rebuild, becoming null when the media id
                        // or its media entry is missing.
                        target.imageUrl = target.imageModel?.mediaId?.let { screenData.media[it]?.url }
                        results.add(target)
                    }
                }
        } else {
            section.iconIds
                .forEach { id ->
                    screenData.navigations[id]?.copy()?.let { target ->
                        screenData.iconFeeds[id]?.let { target.count = it.count }
                        results.add(target)
                    }
                }
        }
        section.navigations = results
    }

    /**
     * Parse visualization into section visualization items.
     */
    private fun applyVisualizationSection(section: AlpVisualizationSectionModel, screenData: AlpScreenData) {
        section.visualizations = screenData.visualizations?.let { visualizations ->
            section.visualizationIds.mapNotNullTo(ArrayList(visualizations.size)) { visualizations[it] }
        }
    }

    /**
     * Applies dynamic feeds content to the AlpItemSectionModel, update ALP item model to display.
     *
     * This function:
     * - Retrieves sectionItems and itemViews from the feed for the given item section.
     * - Keeps the existing model values if no feed data is present.
     * - Updates the model with the latest feed data by:
     *   - Setting or replacing sectionItems.
     *   - Removing itemViews that the latest feed replaces.
     *   - Adding the itemViews from the feed.
     * - Builds ALPItemModels from the document if the feed has no items
     *
     * @param model The AlpItemSectionModel cloned object to be updated.
     */
    private suspend fun setData(model: AlpItemSectionModel, screenData: AlpScreenData) {
        // Until the first update item feeds are null and the section is left without feed data or
        // items.
        val itemFeeds = screenData.itemFeeds ?: return
        val dynamicItemFeed: ItemFeed?
        val sectionItemsResponse = fetchSelreVanResponse(model)
        // A repository response takes precedence over the screen data; if the response lacks this
        // section, the feed becomes null even when screen data has one.
        dynamicItemFeed = if (sectionItemsResponse != null) {
            sectionItemsResponse.getItemFeeds()?.find { it.sectionId == model.id }
        } else {
            itemFeeds[model.id]
        }
        model.itemFeed = dynamicItemFeed
        // Existing section items are kept when the feed has none.
        dynamicItemFeed?.sectionItems?.let { model.sectionItems = it }
        // Views whose id appears in the new feed are removed first so that adding the feed's views
        // does not leave duplicates.
        model.itemViews.removeIf { itemView -> containsItemView(dynamicItemFeed, itemView) }
        dynamicItemFeed?.itemViews?.let { model.itemViews.addAll(it) }
        model.setItems(resolveItems(model))
    }

    private fun fetchSelreVanResponse(model: AlpItemSectionModel) =
        documentRepository.getSelreVan(model.id)

    private suspend fun resolveItems(model: AlpItemSectionModel): List<AlpItemModel> {
        // Feed items are used only when non-empty; an empty or missing list falls back to the
        // document.
        model.itemFeed?.items?.let { items ->
            if (items.isNotEmpty()) return items
        }
        return buildItemsFromDocument(model)
    }

    private suspend fun buildItemsFromDocument(model: AlpItemSectionModel): List<AlpItemModel> {
        return getDocument(model)?.let { listTemplate ->
            limitItems(listTemplate.items, model.maxItemsDisplayCount).map {
                AlpItemModel(it)
            }
        } ?: emptyList()
    }

    private fun containsItemView(
        itemFeed: ItemFeed?,
        itemView: ItemView,
    ) = itemFeed?.itemViews?.any { it.id == itemView.id } ?: false

    private suspend fun getDocument(model: AlpItemSectionModel): ListTemplateModel? {
        // The full document model is preferred; the see-all redirection is loaded only when that
        // is missing or yields no template.
        val template = model.getFullDocumentNetworkModel()?.let {
            documentRepository.applyRules(it).await().content?.template
        } ?: getTemplateModel(
            documentRepository = documentRepository,
            redirection = model.getSeeAllRedirection(),
        )

        // Only list templates can supply items; any other template type gives no items.
        return when (template) {
            is ListTemplateModel -> template
            else -> null
        }
    }

    /**
     * Loads the template of the redirection's destination document, or null when
     * the redirection, its destination or the document metadata is missing.
     */
    private suspend fun getTemplateModel(
        documentRepository: DocumentRepository,
        redirection: Redirection?,
    ): TemplateModel? = withContext(Dispatchers.Default) {
        val destinationDocumentId = redirection?.destinationDocumentId ?: return@withContext null
        // Without destination metadata the redirection parameters cannot be built, so nothing is
        // loaded.
        val metadata = documentRepository.getDocumentMetadata(destinationDocumentId) ?: return@withContext null
        documentRepository.fetchDocumentTemplate(
            redirection.destinationDocumentId,
            redirection.getParams(metadata),
            redirection.requestContext,
            redirection.cacheKey,
        ).await()
    }

    /**
     * Applies data to cloned ALP section models
     * - Builds ALP section objects with server data
     */
    suspend fun setSections() {
        val alpBody = alpBodyModel
        val sectionsRaw = alpBody?.sections ?: emptyList()
        sections = applySectionsData(sectionsRaw)
    }

    /**
     * Updates ALP data model with fetched server data
     *
     * Updates the screen data and rebuilds the ALP sections.
     */
    suspend fun updateAlpData(alpData: AlpData?) {
        withContext(Dispatchers.IO) {
            // Null data leaves both screen data and sections unchanged.
            if (alpData == null) return@withContext
            // Processes fetched server data
            screenData.update(alpData)
            // Builds section objects with fetched data
            setSections()
        }
    }

    /**
     * Processes the loaded [AlpModel] in the background.
     *
     * Processes the model into [AlpScreenData] and updates [sections].
     */
    suspend fun updateAlpModel(alpModel: AlpModel?) {
        withContext(Dispatchers.IO) {
            alpModel ?: return@withContext
            // A model without a body leaves the previous body and sections in place.
            alpBodyModel = alpModel.alpBodyModel ?: return@withContext
            screenData.updateFromModel(alpModel)
            setSections()
        }
    }

    /**
     * Equality compares built sections and screen data but ignores the repository.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlpScreenModel

        if (sections != other.sections) return false
        if (screenData != other.screenData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sections.hashCode()
        result = 31 * result + screenData.hashCode()
        return result
    }

    override fun toString(): String = "AlpScreenModel(documentRepository=$documentRepository)"

    companion object {
        /**
         * A count of zero or below means no limit; with 5 and 12 items, the first 5 are shown.
         */
        private fun limitItems(
            list: List<ListTemplateItem>,
            maxItemsDisplayCount: Int,
        ): List<ListTemplateItem> = if (maxItemsDisplayCount > 0) list.take(maxItemsDisplayCount) else list
    }
}
