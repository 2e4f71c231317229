/*
 * Builds the spoken description for the value area of a reference-list modal. setupAccessibility
 * registers a node-info callback on binding.valueLayout through AccessibilityUtils. Whenever that
 * callback is invoked, applyAccessibilityInfo rebuilds the role and content description from the
 * current label and hint text, the mandatory flag and the uploading-values LiveData, so the text
 * matches the state at the moment it is requested.
 */
package app.input

import android.content.res.Resources
import android.widget.Button
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import com.zennetec.sdk.utils.AccessibilityUtils
import app.binding2.ReferenceListModalBinding2
import javax.inject.Inject

internal class AccessibilityHelper @Inject constructor(
    private val resources: Resources
) {

    fun setupAccessibility(
        binding: ReferenceListModalBinding2,
        isMandatory: Boolean,
        isUploadingValues: LiveData<List<String>>?
    ) {
        with(AccessibilityUtils) {
            // Inside this callback, this is the node info being filled and is passed on as info,
            // while the helper itself supplies resources.
            binding.valueLayout.setAccessibilityNodeInfo {
                applyAccessibilityInfo(
                    binding,
                    isMandatory,
                    this@AccessibilityHelper,
                    isUploadingValues,
                    this
                )
            }
        }
    }

    private fun applyAccessibilityInfo(
        binding: ReferenceListModalBinding2,
        isMandatory: Boolean,
        helper: AccessibilityHelper,
        isUploadingValues: LiveData<List<String>>?,
        info: AccessibilityNodeInfoCompat
    ) {
        val label = binding.labelView.text
        var hint = binding.hintView.text
        // The role is the literal class name Button, not a string resource.
        info.roleDescription = Button::class.java.simpleName
        val descriptionBuilder = StringBuilder()
            .append(
                if (isMandatory) {
                    helper.resources.getString(com.zennetec.lang.R.string.common_required_field)
                } else {
                    ""
                }
            ).append(", ")
        // While values are present (or unknown) the value is described as still loading
        if (isUploadingValues == null || isUploadingValues.value?.isEmpty() != true) {
            hint =
                helper.resources.getString(com.zennetec.mobilesky.R.string.parameter_screen_shimmer_loading_content_desc_button)
        }
        // Example: a field that is not mandatory, with an empty uploaded list, reads ", <hint>,
        // <label>". A mandatory field with no LiveData reads the required text, then the loading
        // text, then the label, separated by ", ".
        info.contentDescription = descriptionBuilder
            .append(hint)
            .append(", ")
            .append(label)
            .toString()
    }
}
