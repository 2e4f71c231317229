/*
 * Colours an ActivityItemBinding from one ThemeColors instance and a template model's colour
 * string. There is one style for route overview, one for navigation and one for the empty state.
 * The focused and default styles share applyStartButtonColors, while the empty style sets its
 * action buttons directly. All three styles tint the check icon by parsing the model's themeColor,
 * reach the status views by binding the included status root, finish with the content background,
 * and return success.
 */
package app.fentelin.style

import android.content.res.ColorStateList
import android.graphics.Color
import app.binding2.ActivityItemBinding
import app.binding2.FentelinStatusBinding
import app.model.ThemeColors
import app.result.successUnit
import bottomsheet.BottomSheetUiState
import com.zennetec.lang.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

class TemplateStyler(private val themeColors: ThemeColors) : FentelinStyler {
    /**
     * Fills button2, button4 and button6 with positiveButtonTextColor and contrast text, and
     * outlines button1 in that colour on the dialog background. button3 depends on its current
     * text, so its text must be set before this runs.
     */
    private fun applyStartButtonColors(b: ActivityItemBinding) {
        val actionButton = b.actionInclude
        actionButton.button1.setTextColor(themeColors.positiveButtonTextColor)
        actionButton.button1.strokeColor = ColorStateList.valueOf(themeColors.positiveButtonTextColor)
        actionButton.button1.setBackgroundColor(themeColors.dialogBackgroundColor)

        actionButton.button2.setTextColor(themeColors.contrastTextColor)
        actionButton.button2.setBackgroundColor(themeColors.positiveButtonTextColor)

        // Set the text color and background color for the start button
        actionButton.button3.setTextColor(themeColors.contrastTextColor)
        // Get the "Start" string from resources
        val startString = b.root.resources.getString(R.string.common_start)

        // Example: when button3 reads exactly the localised common_start string, it is filled with
        // startButtonColor and keeps contrast text. Any other text, including a different case,
        // gets startButtonAltColor text and stroke on dialogBackgroundColor, replacing the
        // contrast text set above.
        if (actionButton.button3.text == startString) {
            actionButton.button3.strokeColor = ColorStateList.valueOf(themeColors.startButtonColor)
            actionButton.button3.setBackgroundColor(themeColors.startButtonColor)
        } else {
            actionButton.button3.setTextColor(themeColors.startButtonAltColor)
            actionButton.button3.strokeColor = ColorStateList.valueOf(themeColors.startButtonAltColor)
            actionButton.button3.setBackgroundColor(themeColors.dialogBackgroundColor)
        }

        actionButton.button4.setTextColor(themeColors.contrastTextColor)
        actionButton.button4.setBackgroundColor(themeColors.positiveButtonTextColor)

        actionButton.button6.setTextColor(themeColors.contrastTextColor)
        actionButton.button6.setBackgroundColor(themeColors.positiveButtonTextColor)
    }

    override fun applyFocusedStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BottomSheetUiState.RouteOverview,
    ): Result<Unit> {
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // themeColor surfaces as an exception rather than a failed Result.
        binding.checkIcon.setColorFilter(Color.parseColor(indoorMapTemplateModel.themeColor))
        binding.thumbnail.setColorFilter(themeColors.secondaryTextColor)
        binding.badgeIcon.setColorFilter(themeColors.secondaryTextColor)
        val incFooter = binding.footerInclude
        incFooter.titleText.setTextColor(themeColors.dialogTitleColor)
        incFooter.button.setColorFilter(themeColors.positiveButtonTextColor)
        incFooter.subtitleText.setTextColor(themeColors.secondaryTextColor)
        incFooter.rightText.setTextColor(themeColors.secondaryTextColor)

        val idLabel = state.locationName
        // The left footer text follows the route's location name: map-provided and your-location
        // names use positiveButtonTextColor, and unknown names use secondaryTextColor.
        when (idLabel) {
            is LocationName.MapProvidedLocationName -> {
                incFooter.leftText.setTextColor(themeColors.positiveButtonTextColor)
            }

            is LocationName.UnknownLocationName -> {
                incFooter.leftText.setTextColor(themeColors.secondaryTextColor)
            }

            is LocationName.YourLocationName -> {
                incFooter.leftText.setTextColor(themeColors.positiveButtonTextColor)
            }
        }

        // Binds the included status layout's root on each call to reach its child views; this
        // style is the one that also tints statusImage.
        val stateInfo = FentelinStatusBinding.bind(binding.statusInclude.root)
        stateInfo.statusIcon.setColorFilter(themeColors.dialogTitleColor)
        stateInfo.statusTitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusSubtitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusDetail.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusImage.imageTintList = ColorStateList.valueOf(themeColors.dialogTitleColor)
        binding.iconView.setColorFilter(themeColors.iconTintColor)

        // Runs after the other tints; it only touches the action buttons.
        applyStartButtonColors(binding)

        binding.contentLayout.setBackgroundColor(themeColors.dialogBackgroundColor)
        return Result.successUnit()
    }

    /**
     * Differs from the focused style in that the footer title uses secondaryTextColor, the left
     * text is always secondary whatever the location, and the status image is left untinted.
     */
    override fun applyDefaultStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BottomSheetUiState.Navigation,
    ): Result<Unit> {
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        binding.checkIcon.setColorFilter(Color.parseColor(indoorMapTemplateModel.themeColor))
        binding.thumbnail.setColorFilter(themeColors.secondaryTextColor)
        binding.badgeIcon.setColorFilter(themeColors.secondaryTextColor)
        val incFooter = binding.footerInclude
        incFooter.titleText.setTextColor(themeColors.secondaryTextColor)
        incFooter.button.setColorFilter(themeColors.positiveButtonTextColor)
        incFooter.subtitleText.setTextColor(themeColors.secondaryTextColor)
        incFooter.rightText.setTextColor(themeColors.secondaryTextColor)
        incFooter.leftText.setTextColor(themeColors.secondaryTextColor)

        // Here the icon and all three status texts use dialogTitleColor.
        val stateInfo = FentelinStatusBinding.bind(binding.statusInclude.root)
        stateInfo.statusIcon.setColorFilter(themeColors.dialogTitleColor)
        stateInfo.statusTitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusSubtitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusDetail.setTextColor(themeColors.dialogTitleColor)

        binding.iconView.setColorFilter(themeColors.iconTintColor)

        // The button3 colours depend on its text at this moment, as in the focused style.
        applyStartButtonColors(binding)

        binding.contentLayout.setBackgroundColor(themeColors.dialogBackgroundColor)
        return Result.successUnit()
    }

    /**
     * Does not call applyStartButtonColors: it fills button7, button2 and button3 with
     * positiveButtonTextColor and outlines button1, so button3 is filled whatever its text. Only
     * the status icon and title are tinted.
     */
    override fun applyEmptyStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): Result<Unit> {
        // Apply styles for the empty state
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        binding.checkIcon.setColorFilter(Color.parseColor(indoorMapTemplateModel.themeColor))
        binding.thumbnail.setColorFilter(themeColors.secondaryTextColor)
        binding.badgeIcon.setColorFilter(themeColors.secondaryTextColor)
        val incFooter = binding.footerInclude
        incFooter.titleText.setTextColor(themeColors.dialogTitleColor)
        incFooter.leftText.setTextColor(themeColors.positiveButtonTextColor)
        incFooter.button.setColorFilter(themeColors.positiveButtonTextColor)
        incFooter.subtitleText.setTextColor(themeColors.secondaryTextColor)
        incFooter.rightText.setTextColor(themeColors.secondaryTextColor)

        val stateInfo = FentelinStatusBinding.bind(binding.statusInclude.root)
        stateInfo.statusIcon.setColorFilter(themeColors.dialogTitleColor)
        stateInfo.statusTitle.setTextColor(themeColors.dialogTitleColor)

        binding.iconView.setColorFilter(themeColors.iconTintColor)

        // button7 is styled only in the empty state, as a filled positive button.
        val actionButton = binding.actionInclude
        actionButton.button7.setTextColor(themeColors.contrastTextColor)
        actionButton.button7.setBackgroundColor(themeColors.positiveButtonTextColor)

        actionButton.button1.setTextColor(themeColors.positiveButtonTextColor)
        actionButton.button1.strokeColor = ColorStateList.valueOf(themeColors.positiveButtonTextColor)
        actionButton.button1.setBackgroundColor(themeColors.dialogBackgroundColor)

        actionButton.button2.setTextColor(themeColors.contrastTextColor)
        actionButton.button2.setBackgroundColor(themeColors.positiveButtonTextColor)

        // Set the text color and background color for the start button
        actionButton.button3.setTextColor(themeColors.contrastTextColor)
        actionButton.button3.setBackgroundColor(themeColors.positiveButtonTextColor)

        binding.contentLayout.setBackgroundColor(themeColors.dialogBackgroundColor)
        return Result.successUnit()
    }
}
