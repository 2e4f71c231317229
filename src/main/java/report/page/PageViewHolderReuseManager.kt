package report.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import javax.inject.Inject

/**
 * Handles logic for determining if a [Page] can be reused given its [PageViewHolderReuseData].
 * Pages containing a custom map input are not reused.
 */
internal class PageViewHolderReuseManager @Inject constructor() {
    /**
     * Pages with a custom map input are never reused, whatever the switch; all others follow
     * isFeatureEnabled.
     */
    fun canReusePage(pageViewHolderReuseData: PageViewHolderReuseData): Boolean {
        return if (pageHasCustomMap(pageViewHolderReuseData.page)) {
            false
        } else {
            isFeatureEnabled()
        }
    }

    // This controls if the feature is active.
    private fun isFeatureEnabled(): Boolean {
        // Always true, so every page without a custom map input is reusable.
        return true
    }

    private fun isCustomMapInput(input: Input?): Boolean =
        input?.type == InputType.CUSTOM_MAP

    private fun pageHasCustomMap(page: Page?): Boolean {
        // A null page, null sections or no matching section all give false.
        page?.sections?.any { section -> sectionHasCustomMap(section) }?.run { return this }
        return false
    }

    private fun sectionHasCustomMap(section: Section?): Boolean {
        // Null inputs and null input lists count as no custom map.
        section?.inputs?.any { input -> isCustomMapInput(input) }?.run { return this }
        return false
    }
}
