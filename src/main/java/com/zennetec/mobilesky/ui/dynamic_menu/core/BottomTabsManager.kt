/*
 * Turns a list of tab models into bottom-bar tabs, each paired with a ScreenStackManager. update
 * splits the new models into tabs shown directly and tabs put behind a 'More' tab. It then
 * refreshes cachedFragmentStacks so that visible tabs which stay keep their existing stack, builds
 * the tab list and picks the index to select. The cache lives across calls, so update must get the
 * previous model list as oldItems for removals and More-tab reuse to be judged right. Every stack
 * created here shares the one tags set that getTags exposes.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Context
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import javax.inject.Inject
import usecase.MoreTabLanguageChangeUseCase
import java.util.concurrent.ConcurrentSkipListSet

class BottomTabsManager @Inject constructor(private val languageChangeUseCase: MoreTabLanguageChangeUseCase) {
    /**
     * Outcome of one update: tabs holds the visible tabs first and, when any models are hidden,
     * the More tab last; tabIndex is a position in tabs.
     */
    class TabsResult(
        val tabModels: List<TabModel>,
        val tabs: List<Pair<Tab, ScreenStackManager>>,
        val onSightTabModels: List<TabModel>,
        val moreHiddenTabModels: List<TabModel>,
        val tabIndex: Int
    ) {
        /**
         * Maps each model to its analyticsSysId cast to String; a null id makes the cast throw.
         */
        fun List<TabModel>.toAnalyticsIds(): List<String> {
            return this.map { it.analyticsSysId as String }
        }
    }

    /**
     * A single concurrent sorted set, passed to every ScreenStackManager built here, so all stacks
     * work on the same instance.
     */
    private val tags = ConcurrentSkipListSet<String>()

    companion object {
        // Has no tabs and a tabIndex of -1, whereas update never returns an index below 0.
        val EmptyState = TabsResult(emptyList(), emptyList(), emptyList(), emptyList(), -1)
        const val MAX_TABS = 8
    }

    /**
     * Fragment stacks for each visible tab, keyed by the tab's analytics sys id.
     * @see ScreenStackManager
     */
    private var cachedFragmentStacks = LinkedHashMap<String, ScreenStackManager>()

    /**
     * Returns the live set itself rather than a copy, so callers see later changes.
     */
    fun getTags(): Set<String> = tags

    private fun TabModel.toTab(): Tab {

        return Tab(
            id,
            title,
            TabIconNameFormatter.toResourceName(this),
            analyticsSysId,
            type.name,
            appScopeInfo,
            badgeCountId
        )
    }

    /**
     * The comparison depends on order: the lists match only if they have equal length and each
     * pair agrees on analyticsSysId, icon, id, title, type and appScopeInfo. badgeCountId is not
     * compared, so a change in the badge alone still reuses the old More tab.
     */
    private fun areTabsEqual(
        oldMoreTabModels: List<TabModel>,
        newMoreTabModels: List<TabModel>
    ): Boolean {

        if (oldMoreTabModels.size != newMoreTabModels.size) {
            return false
        }

        return oldMoreTabModels.zip(newMoreTabModels)
            .all { (oldModel, newModel) ->
                return@all oldModel.analyticsSysId == newModel.analyticsSysId &&
                        oldModel.icon == newModel.icon &&
                        oldModel.id == newModel.id &&
                        oldModel.title == newModel.title &&
                        oldModel.type == newModel.type &&
                        oldModel.appScopeInfo == newModel.appScopeInfo
            }
    }

    /**
     * Returns null when nothing is hidden. It reuses oldMoreTab, stack included, when the hidden
     * part of oldItems matches the new hidden models; otherwise it builds a new More tab whose
     * stack opens MoreTabFragment over the hidden models.
     */
    private fun buildMoreTab(
        context: Context,
        oldItems: List<TabModel>,
        newMoreTabModels: List<TabModel>,
        oldMoreTab: Pair<Tab, ScreenStackManager>?
    ): Pair<Tab, ScreenStackManager>? {

        if (newMoreTabModels.isEmpty()) {
            return null
        }

        if (areTabsEqual(
                oldMoreTabModels = oldItems.getMoreHiddenItems(),
                newMoreTabModels = newMoreTabModels
            )
            && oldMoreTab != null
        ) {
            return oldMoreTab
        }

        // Id, app scope info and content description come from the first AlpTabModel among the
        // hidden models; with none, id and scope are null and the More text is used.
        val model = newMoreTabModels.filterIsInstance<AlpTabModel>().firstOrNull()
        val alp = model?.alp

        val contentDescription =
            alp?.id ?: context.getString(R.string.common_more_action_button_text)

        val appScopeInfo = newMoreTabModels.filterIsInstance<AlpTabModel>().firstOrNull()?.appScopeInfo
        val moreItemId = newMoreTabModels.filterIsInstance<AlpTabModel>().firstOrNull()?.id
        // Arguments follow the positional order that toTab uses, so the content description fills
        // the analyticsSysId slot and the More text fills the type slot.
        val moreTab = Tab(
            moreItemId,
            context.getString(R.string.common_more_action_button_text),
            "hamburger",
            contentDescription,
            context.getString(R.string.common_more_action_button_text),
            appScopeInfo,
            null,
        )

        val stackManager = ScreenStackManager(
            MoreTabFragment.createDestination(newMoreTabModels),
            tags
        )

        // Only a newly built More tab is registered; a reused one returns earlier and is not
        // registered again.
        languageChangeUseCase.registerMoreTab(moreTab.uuid)
        return Pair(moreTab, stackManager)
    }

    /**
     * Example: with 7 models, 7 > 5, so indices 4 to 6 are hidden; with 5 or fewer models, nothing
     * is hidden. The ArrayList copies the sublist view.
     */
    private fun List<TabModel>.getMoreHiddenItems(): List<TabModel> =

        // There will be a 'More' button once we have more than 5 tabs
        if (this.size > MAX_TABS - 3) {

            ArrayList(this.subList(MAX_TABS - 4, this.size))
        } else {
            emptyList()
        }

    /**
     * Mirrors getMoreHiddenItems: with 6 or more models the first 4 show and slot 5 goes to More;
     * with up to 5 models all of them show.
     */
    private fun List<TabModel>.getOnSightItems(): List<TabModel> =

        // There will be a 'More' button once we have more than 5 tabs
        this.take(
            if (this.size > MAX_TABS - 3) {

                MAX_TABS - 4
            } else {
                MAX_TABS - 3
            }
        )

    /**
     * Matching is by analyticsSysId only, so a model whose other fields changed is not counted as
     * removed.
     */
    private fun List<TabModel>.getRemovedItems(newItems: List<TabModel>): List<TabModel> {
        val newItemsIds = newItems.map { it.analyticsSysId }.toHashSet()
        return this.filter {
            !newItemsIds.contains(it.analyticsSysId)
        }
    }

    private fun buildTabs(
        context: Context,
        oldItems: List<TabModel>,
        onSightTabModels: List<TabModel>,
        moreHiddenTabModels: List<TabModel>,
        fragmentStacks: Map<String, ScreenStackManager>,
        oldMoreTab: Pair<Tab, ScreenStackManager>?
    ): List<Pair<Tab, ScreenStackManager>> {

        return mutableListOf<Pair<Tab, ScreenStackManager>>().apply {

            onSightTabModels.forEach {

                // Falls back to a new, uncached stack when the cache has no entry, which happens
                // for models with a null analyticsSysId because updateCache skips them.
                add(
                    Pair(
                        it.toTab(),
                        fragmentStacks[it.analyticsSysId]
                            ?: ScreenStackManager(DestinationFactory.createTabDestination(it), tags)
                    )
                )
            }

            buildMoreTab(
                context = context,
                oldItems = oldItems,
                newMoreTabModels = moreHiddenTabModels,
                oldMoreTab = oldMoreTab
            )?.let {

                add(it)
            }
        }.toList()
    }

    /**
     * When there are 6 tabs, but the current tab items is POSITION 6, there is no tab available as they only
     * have 4 tabs + 'More' button. This calculation provides the correct index for the UI.
     */
    private fun findViewingIndex(newItems: List<TabModel>, viewingTabModel: TabModel?): Int {
        if (viewingTabModel == null) {
            return 0
        }

        // An id not found in newItems gives -1, which becomes 0. Example: with 6 models, viewing
        // the sixth gives realIndex 5, capped to 4, which is the More tab's slot after 4 visible
        // tabs. With 5 models, the cap of 4 lands on the fifth real tab.
        val realIndex = newItems.indexOfFirst {
            it.analyticsSysId == viewingTabModel.analyticsSysId
        }.coerceAtLeast(0)

        return realIndex.coerceAtMost(MAX_TABS - 4) // index starts at zero
    }

    /**
     * Updates the cache to ensure
     * 1. Items moved behind the 'More' button and removed items are dropped from the cache.
     * 2. Recently added visible items get a new ScreenStackManager.
     * 3. Existing instance of ScreenStackManager is not re-instantiated, in order to maintain its current state
     */
    private fun updateCache(
        cachedMap: LinkedHashMap<String, ScreenStackManager>,
        onSightTabModels: List<TabModel>,
        moreHiddenTabModels: List<TabModel>,
        removedTabModels: List<TabModel>
    ): LinkedHashMap<String, ScreenStackManager> {

        // A model that is now hidden loses its stack, so bringing it back into view later starts a
        // new stack.
        moreHiddenTabModels.forEach {
            if (!onSightTabModels.map { model -> model.analyticsSysId }.contains(it.analyticsSysId)) {
                cachedMap.remove(it.analyticsSysId)
            }
        }

        removedTabModels.forEach { removed ->
            cachedMap.remove(removed.analyticsSysId)
        }

        // Runs after the removals, so only visible models without a stack get a new one; models
        // with a null analyticsSysId are skipped.
        onSightTabModels.filter {
            !cachedMap.containsKey(it.analyticsSysId)
        }.forEach { recentlyAdded ->
            recentlyAdded.analyticsSysId?.let { analyticsSysId ->
                cachedMap[analyticsSysId] = ScreenStackManager(
                    DestinationFactory.createTabDestination(recentlyAdded),
                    tags
                )
            }
        }

        return cachedMap
    }

    fun update(
        context: Context,
        oldItems: List<TabModel>,
        newItems: List<TabModel>,
        viewingTabModel: TabModel?,
        oldMoreTab: Pair<Tab, ScreenStackManager>?
    ): TabsResult {

        val onSightTabModels = newItems.getOnSightItems()
        val moreHiddenTabModels = newItems.getMoreHiddenItems()

        val removedTabModels = oldItems.getRemovedItems(newItems)
        // This must happen before buildTabs, which reads the stacks from the cache.
        cachedFragmentStacks = updateCache(
            cachedMap = cachedFragmentStacks,
            onSightTabModels = onSightTabModels,
            moreHiddenTabModels = moreHiddenTabModels,
            removedTabModels = removedTabModels
        )

        val tabs = buildTabs(
            context = context,
            oldItems = oldItems,
            onSightTabModels = onSightTabModels,
            moreHiddenTabModels = moreHiddenTabModels,
            fragmentStacks = cachedFragmentStacks,
            oldMoreTab = oldMoreTab
        )

        return TabsResult(
            tabModels = newItems,
            tabs = tabs,
            onSightTabModels = onSightTabModels,
            moreHiddenTabModels = moreHiddenTabModels,
            tabIndex = findViewingIndex(newItems, viewingTabModel)
        )
    }

    /**
     * Resets the cached back stacks
     */
    fun clearCache() = cachedFragmentStacks.clear()

}
