/*
 * Base for view holders that render descriptive template elements through the InputBinder
 * contract, with a helper that sets their bottom margin from merge and position flags.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.barcode.InputBinder
import app.resources2.ResourceIdTable
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement

sealed class DescriptiveElementViewHolder(
    binding: ViewDataBinding,
) : ParameterViewHolder(
    binding,
), InputBinder<DescriptiveElement> {

    var lastInGroup = false

    // Drops the bottom spacing when the element is merged with the next one and is not the last.
    fun applyMargins(viewGroup: ViewGroup, mergeWithNextUIElement: Boolean?, isLast: Boolean) {
        // If the root's layout params carry no margins, the view is left untouched.
        val layoutParams = viewGroup.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // A null merge flag counts as merging, so only an explicit false or the last position
            // keeps the dimension-based bottom margin; e.g. null with isLast false gives zero
            // margins.
            if ((mergeWithNextUIElement == true || mergeWithNextUIElement == null) && !isLast) {
                layoutParams.setMargins(0, 0, 0, 0)
            } else {
                layoutParams.setMargins(
                    0,
                    0,
                    0,
                    viewGroup.resources.getDimension(ResourceIdTable.elementBottomMargin).toInt(),
                )
            }
        }
    }
}
