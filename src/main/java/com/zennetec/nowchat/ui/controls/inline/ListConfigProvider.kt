package com.zennetec.nowchat.ui.controls.inline

import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration

/** Gives the option select view of a [ListSelectViewHolder] what to show for a view model. */
interface ListConfigProvider {
    fun getViewConfig(viewModel: SelectOptionViewModel): SelectionConfiguration
}
