/*
 * Screen states for a channel preference list: loading, nothing to show, or a ready list of
 * Preference items.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences

import com.zennetec.sdk.rest.responces.Preference

sealed class ChannelPreferencesState {
    data class ListReady(val list: List<Preference>) : ChannelPreferencesState()
    object Loading : ChannelPreferencesState()
    object Empty : ChannelPreferencesState()
}
