package com.zennetec.mobilesky.ui.utils

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import app.toolbar.MenuProvider2

/**
 * This is null when the activity is not a MenuProvider2 or provides no menu.
 */
fun Fragment.findDynamicMenuController(): ScreenStackManager? {
    return (activity as? MenuProvider2)?.provideMenu()?.get()
}

internal fun Fragment.attachLayoutListener() {
    // View lifecycle can be null if the fragment detached in between. Just bail out in this case. When the fragment
    // becomes attached and its view is created then this method will be executed again.
    this.viewLifecycleOwnerLiveData.observe(
        this,
        object : Observer<LifecycleOwner> {
            override fun onChanged(value: LifecycleOwner) {
                // View lifecycle will be non-null after the initial view creation. this will only be called
                // once for the initial view creation and will bail during subsequent view creations.
                value?.let {
                    if (this@attachLayoutListener is TabsChangeListener) {
                        // Notify the fragment about the tabs once its view has been laid out.
                        this@attachLayoutListener.view?.viewTreeObserver?.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // The listener is removed first, so the tabs callback runs
                                    // once and not on every later layout pass.
                                    this@attachLayoutListener.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                    (this@attachLayoutListener as TabsChangeListener).onTabsSelectionChanged()
                                }
                            },
                        )
                    }
                    this@attachLayoutListener.viewLifecycleOwnerLiveData.removeObserver(this)
                }
            }
        },
    )
}

/**
 * This is true when the fragment is not a dynamic menu root, with a missing controller counting as
 * not root. It is always true inside a SingleTabActivity.
 */
internal fun Fragment.isOutsideDynamicMenu(): Boolean {
    val isRootFragInDynamicMenu = findDynamicMenuController()?.isRootTag(tag) ?: false
    val isInSingleTabActivity = activity is SingleTabActivity
    return !isRootFragInDynamicMenu || isInSingleTabActivity
}

/**
 * Static access, for Java and Kotlin screens, to the tab screen stack a fragment is shown in and to
 * the tab callbacks above. The several names are the ones the screens call.
 */
object NavigationHelper {
    /** The screen stack of the fragment's tab; null outside the tabs activity. */
    @JvmStatic
    fun getScreenStackManager(fragment: Fragment): ScreenStackManager? = fragment.findDynamicMenuController()

    @JvmStatic
    fun findScreenStackManager(fragment: Fragment): ScreenStackManager? = getScreenStackManager(fragment)

    @JvmStatic
    fun getStackManager(fragment: Fragment): ScreenStackManager? = getScreenStackManager(fragment)

    @JvmStatic
    fun getNavigator(fragment: Fragment): ScreenStackManager? = getScreenStackManager(fragment)

    /** The stack a screen opened from this fragment goes to. */
    @JvmStatic
    fun navigationSource(fragment: Fragment): ScreenStackManager? = getScreenStackManager(fragment)

    /** True when Back leaves this screen: it is not a tab's root screen, or it is in a single-tab activity. */
    @JvmStatic
    fun canNavigateBack(fragment: Fragment): Boolean = fragment.isOutsideDynamicMenu()

    /**
     * On a tab refresh: once the fragment's view is laid out, it is told the tab selection again
     * (TabsChangeListener.onTabsSelectionChanged), so it re-themes its toolbar for the new tabs.
     */
    @JvmStatic
    fun refresh(fragment: Fragment) = fragment.attachLayoutListener()

    @JvmStatic
    fun refreshTabs(fragment: Fragment) = refresh(fragment)

    @JvmStatic
    fun handleTabsRefreshed(fragment: Fragment) = refresh(fragment)

    @JvmStatic
    fun update(fragment: Fragment) = refresh(fragment)
}
