/*
 * Decides whether pull-to-refresh is allowed on the selected tab: only with a
 * TemplatePagerAdapter, only while online, and for URL templates only when the web view is
 * scrolled to the top; any other adapter, or a null one, gives false.
 */
package com.zennetec.mobilesky.ui.documents.templates.form

import androidx.viewpager.widget.PagerAdapter
import app.resources2.OfflineModeManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import javax.inject.Inject

class PullToRefreshChecker @Inject constructor() {
    fun canPullToRefresh(
        pagerAdapter: PagerAdapter?,
        selectedTabPosition: Int,
        offlineModeTracker: OfflineModeManager,
        isWebViewScrolledToTop: Boolean
    ): Boolean {
        if (pagerAdapter != null && pagerAdapter is TemplatePagerAdapter) {
            // A missing template counts as non-URL, so it only needs the device to be online.
            val currentTemplate = pagerAdapter.getTemplateModel(selectedTabPosition)
            val isUrl = currentTemplate?.templateType == TemplateType.URL
            return !offlineModeTracker.isOffline() && (!isUrl || isWebViewScrolledToTop)
        }
        return false
    }
}
