/*
 * States the notification settings screen moves through; the objects mark single steps, while
 * CategoriesLoaded carries the list to show.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings

import com.zennetec.sdk.rest.responces.Category

sealed class NotificationSettingsState {
    object Loading : NotificationSettingsState()
    object Idle : NotificationSettingsState()
    object Error : NotificationSettingsState()
    object ReadOnly : NotificationSettingsState()
    object CategoriesHidden : NotificationSettingsState()
    object ChannelDisabled : NotificationSettingsState()
    object Editable : NotificationSettingsState()
    object ChannelEnabled : NotificationSettingsState()
    class CategoriesLoaded(val categories: List<Category>) : NotificationSettingsState()

    /**
     * Emitted on the ViewModel's separate selection stream, not the state stream, when a category
     * row is picked.
     */
    class CategorySelected(val categoryId: String, val categoryName: String) : NotificationSettingsState()
}
