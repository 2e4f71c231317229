package inputactions

import android.view.View
import app.binding2.ItemCardBinding
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import javax.inject.Inject

/** Describes an input action's attachment card to screen readers. */
class InputActionAttachmentAccessibility @Inject constructor() {

    /**
     * The image is announced as the numbered attachment; the title shows the same text, so it is
     * not announced a second time.
     */
    fun setDescription(binding: ItemCardBinding, number: Int) {
        val description = LocaleStringFormatter.getStringFromResources(
            binding.root.context.resources, R.string.parameter_screen_attachment_number, number
        )
        binding.logoView.contentDescription = description
        binding.titleView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
