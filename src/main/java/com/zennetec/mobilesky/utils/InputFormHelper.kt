/*
 * Binds a parameter card's comment and attachment sections from an Input's parameter actions. bind
 * first fills and wires the comment section, then sets the attachment link, then the divider. The
 * divider step reads the visibility the first two steps leave behind, so the order matters. The
 * comment or attachment action is the first InputAction whose attribute type matches the MenuType
 * value. Tapping the card toggles the comment between four lines and full length. The clear icon
 * asks for confirmation, then wipes the comment and the view model's pending input state. The icon
 * reopens the comment modal.
 */
package com.zennetec.mobilesky.utils

import android.view.View
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import app.binding2.ParameterCardBinding
import app.input.DialogFactory
import app.ui.util.DialogUtils

private fun bindCommentSection(
    binding: ParameterCardBinding,
    input: Input?,
    label: String?,
    viewModel: ParameterViewModel,
    parameterDialogHelper: DialogFactory,
    positionInRecyclerView: Int
) {
    val parameterAction = findCommentAction(input)
    // Hide the comment container if there is no comment
    if (parameterAction?.localValue == null) {
        binding.commentContainer.visibility = View.GONE
    }
    // This overrides the line above: the container ends up visible only for a non-empty comment,
    // and both null and empty hide it.
    binding.commentContainer.visibility = if (parameterAction?.localValue?.isNotEmpty() == true) View.VISIBLE else View.GONE

    // Start collapsed; clicking the card expands or collapses the comment
    binding.subtitle.maxLines =
        4
    binding.showMore.text =
        binding.root.context.resources.getString(R.string.common_show_more)
    binding.subtitle.text = parameterAction?.localValue
    binding.card.setOnClickListener { view ->
        toggleExpandedText(
            binding,
            viewModel,
            positionInRecyclerView,
            view
        )
    }

    // Show more should only appear if expanded text is different from the text view text.
    binding.subtitle.post { updateShowMoreVisibility(binding, parameterAction) }

    // Set up cardDescriptionContentDescription content
    val cardDescriptionContentDescription =
        (
            (label ?: "") + ' ' + binding.root.context.resources.getString(
                R.string.common_title_comment
            ) +
                ' ' + parameterAction?.localValue
            )
    // Reads as label, the localized comment title and the comment text, separated by spaces; a
    // null label adds nothing before the first space.
    binding.commentContainer.contentDescription = cardDescriptionContentDescription

    // Ask before clearing the comment when clicked
    binding.clearIcon.setOnClickListener { view ->
        showClearCommentDialog(
            binding,
            parameterDialogHelper,
            parameterAction,
            viewModel,
            input,
            view
        )
    }

    // Reopen the comment modal when clicked
    binding.icon.setOnClickListener { view ->
        onInputClick(
            input,
            viewModel,
            view
        )
    }
}

private fun onInputClick(
    input: Input?,
    viewModel: ParameterViewModel,
    view: View
) = if (input is Input) {
    // `input is Input` acts here as a null check; a null input does nothing.
    viewModel.showCommentModal(input)
} else {
    Unit
}

private fun toggleExpandedText(
    binding: ParameterCardBinding,
    viewModel: ParameterViewModel,
    positionInRecyclerView: Int,
    view: View
) {
    // The current state is read from the showMore label itself, so toggling only works while
    // showMore is visible and its text equals one of the two resource strings.
    if (binding.showMore.visibility ==
        View.VISIBLE
    ) {
        if (binding.showMore.text ==
            binding.root.context.resources.getString(
                R.string.common_show_less
            )
        ) {
            // Collapsing back to four lines also reports this card's position to the view model;
            // expanding does not.
            binding.subtitle.maxLines =
                4
            binding.showMore.text =
                binding.root.context.resources.getString(
                    R.string.common_show_more
                )
            viewModel.setSelectedPosition(
                positionInRecyclerView
            )
        } else if (binding.showMore.text ==
            binding.root.context.resources.getString(
                R.string.common_show_more
            )
        ) {
            binding.subtitle.maxLines =
                Int.MAX_VALUE
            binding.showMore.text =
                binding.root.context.resources.getString(
                    R.string.common_show_less
                )
        }
    }
}

private fun updateShowMoreVisibility(
    binding: ParameterCardBinding,
    commentParameterAction: ParameterAction?
) {
    // Before layout, layout is null and toString() yields "null", which differs from the comment
    // text, so showMore is shown.
    if (binding.subtitle.layout?.text.toString() != commentParameterAction?.localValue) {
        binding.showMore.visibility = View.VISIBLE
    } else {
        binding.showMore.visibility = View.GONE
    }
}

private fun showClearCommentDialog(
    binding: ParameterCardBinding,
    parameterDialogHelper: DialogFactory,
    commentParameterAction: ParameterAction?,
    viewModel: ParameterViewModel,
    input: Input?,
    view: View
) {
    // The first callback only dismisses the dialog; the second dismisses it and then clears the
    // comment.
    DialogUtils.show(
        parameterDialogHelper
            .deleteCommentDialog(
                binding.root.context,
                { dialog -> dialog.dismiss() },
                { dialog ->
                    dialog.dismiss()
                    clearComment(commentParameterAction, viewModel, binding, input)
                }
            )
    )
}

fun bind(
    binding: ParameterCardBinding,
    input: Input?,
    label: String?,
    viewModel: ParameterViewModel,
    parameterDialogHelper: DialogFactory,
    positionInRecyclerView: Int
) {
    bindCommentSection(
        binding,
        input,
        label,
        viewModel,
        parameterDialogHelper,
        positionInRecyclerView
    )

    updateAttachmentVisibility(binding, input, viewModel)
    updateDividerVisibility(binding)
}

private fun updateAttachmentVisibility(
    binding: ParameterCardBinding,
    input: Input?,
    viewModel: ParameterViewModel
) {
    binding.seeAttachmentsTextView.run {
        if (!viewModel.hasInputAttachments()) visibility = View.GONE
        // This assignment replaces the one above. && binds tighter than ||, so the link shows when
        // the input has a name and an input action is available, or when any attachment's content
        // type contains "image". Attachments with a null content type count as non-images.
        this.visibility = if (input?.name != null && viewModel.isInputActionAvailable(input) ||
            findAttachmentAction(input)?.attachments?.any { attachment ->
                attachment?.contentType?.contains("image") ?: return@any false
            } == true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

private fun updateDividerVisibility(binding: ParameterCardBinding) {
    // Run after the comment and attachment steps, so it sees their final visibility.
    binding.divider
        .visibility = if (binding.commentContainer.visibility == View.VISIBLE || binding.seeAttachmentsTextView.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    // The row layout always follows the divider, hiding both when neither section is shown.
    binding.rowLayout.visibility = binding.divider.visibility
}

/**
 * Returns the first match or null; a null input or action list gives null, null entries are
 * skipped, and the type match ignores case.
 */
fun findAttachmentAction(input: Input?): ParameterAction? {
    return input?.parameterActions
        ?.filterNotNull()
        ?.filter { it.type == "InputAction" }
        ?.filter {
            it.attributes?.type.equals(
                MenuType.ATTACHMENT.value,
                ignoreCase = true
            )
        }?.getOrNull(0)
}

fun findCommentAction(input: Input?): ParameterAction? {
    return input?.parameterActions
        ?.filterNotNull()
        ?.filter { it.type == "InputAction" }
        ?.filter {
            it.attributes?.type.equals(
                MenuType.COMMENT.value,
                ignoreCase = true
            )
        }?.getOrNull(0)
}

private fun clearComment(
    commentParameterAction: ParameterAction?,
    viewModel: ParameterViewModel,
    binding: ParameterCardBinding,
    input: Input?
) {
    // The local comment is cleared first, then the view model's comment input, auxiliary value and
    // pending input are reset, and finally the container is hidden.
    commentParameterAction?.localValue = null
    viewModel.setCommentInput(input)
    viewModel.setCurrentAuxInputValue(null)
    viewModel.clearPendingInput()
    binding.commentContainer.visibility = View.GONE
}
