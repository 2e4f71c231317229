package usecase

import android.content.Context
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the 'More' tab's title in the current app language: BottomTabsManager registers the
 * uuid of each 'More' tab it builds, and the tab bar reads every title through [getTitle], so
 * the 'More' title is read from the resources again after a language change instead of the text
 * stored when the tab was built.
 */
@Singleton
class MoreTabLanguageChangeUseCase @Inject constructor() {

    private val moreTabUuids = mutableSetOf<Int>()

    fun registerMoreTab(uuid: Int) {
        moreTabUuids.add(uuid)
    }

    fun getTitle(context: Context, tab: Tab): String? =
        if (tab.uuid in moreTabUuids) context.getString(R.string.common_more_action_button_text) else tab.title
}
