package app.homepage

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.livedata.BooleanLiveData

/**
 * View model of the homepage (ALP) screen, as far as its toolbar action with a badge
 * (action_button_with_badge_layout, UserHeaderBinding) reads it: the action's title (the icon's
 * content description), the count shown in the badge, and whether the action's icon is shown.
 */
class AlpViewModel : ViewModel() {
    /** Title of the toolbar action; read as the icon's content description. */
    val titleField = ObservableField<String>()

    /** Count shown in the badge; zero or less hides the badge. */
    val quantityField = ObservableField<Int>(0)

    /** Whether the action's icon is shown (false collapses the action). */
    val fontIconState = BooleanLiveData()
}
