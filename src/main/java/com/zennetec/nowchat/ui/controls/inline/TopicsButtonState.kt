/*
 * Holds one topic button's label, click data, position and flags, as TopicsButtonControl builds
 * them during bind.
 */
package com.zennetec.nowchat.ui.controls.inline

import com.zennetec.nowchat.ui.models.Option

data class TopicsButtonState(
        val listIndex: Int,
        val isPromoted: Boolean = false,
        val buttonText: String,
        val buttonData: Option<String>? = null,
        val isAllTopicsButton: Boolean = false,
        val isLastItem: Boolean = false
)
