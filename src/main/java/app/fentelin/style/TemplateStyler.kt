package app.fentelin.style

import android.content.res.ColorStateList
import android.graphics.Color
import app.binding2.ActivityItemBinding
import app.model.ThemeColors
import app.result.successUnit
import app.fentelin.state.BrushSize
import com.zennetec.lang.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

/**
 * Colours come from the injected ThemeColors, except the check icon, which takes the template's
 * own themeColor string.
 */
class TemplateStyler(private val themeColors: ThemeColors) : FentelinStyler {
    private fun applyStartButtonColors(b: ActivityItemBinding) {
        val actionButton = b.actionInclude
        actionButton.primaryButton.setTextColor(themeColors.positiveButtonTextColor)
        actionButton.primaryButton.strokeColor = ColorStateList.valueOf(themeColors.positiveButtonTextColor)
        actionButton.primaryButton.setBackgroundColor(themeColors.dialogBackgroundColor)

        actionButton.secondaryButton.setTextColor(themeColors.contrastTextColor)
        actionButton.secondaryButton.setBackgroundColor(themeColors.positiveButtonTextColor)

        // Set the text color and background color for the start button
        actionButton.startButton.setTextColor(themeColors.contrastTextColor)
        // Get the "Start" string from resources
        val startString = b.root.resources.getString(R.string.common_start)

        // The start button's look depends on its current label, so the label must be set before
        // this runs; any text other than the localized "Start" gets the alternate outline style.
        if (actionButton.startButton.text == startString) {
            actionButton.startButton.strokeColor = ColorStateList.valueOf(themeColors.startButtonColor)
            actionButton.startButton.setBackgroundColor(themeColors.startButtonColor)
        } else {
            // Overrides the contrast text colour set just above, so this branch's text uses the
            // alternate colour.
            actionButton.startButton.setTextColor(themeColors.startButtonAltColor)
            actionButton.startButton.strokeColor = ColorStateList.valueOf(themeColors.startButtonAltColor)
            actionButton.startButton.setBackgroundColor(themeColors.dialogBackgroundColor)
        }

        actionButton.tertiaryButton.setTextColor(themeColors.contrastTextColor)
        actionButton.tertiaryButton.setBackgroundColor(themeColors.positiveButtonTextColor)

        actionButton.quaternaryButton.setTextColor(themeColors.contrastTextColor)
        actionButton.quaternaryButton.setBackgroundColor(themeColors.positiveButtonTextColor)
    }

    override fun applyFocusedStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BrushSize.ScannerCommand,
    ): Result<Unit> {
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        // Color.parseColor throws IllegalArgumentException on a malformed or unknown colour
        // string, and that exception escapes rather than becoming a failed Result.
        binding.checkIcon.setColorFilter(Color.parseColor(indoorMapTemplateModel.themeColor))
        binding.thumbnail.setColorFilter(themeColors.secondaryTextColor)
        binding.badgeIcon.setColorFilter(themeColors.secondaryTextColor)
        val incFooter = binding.footerInclude
        incFooter.title.setTextColor(themeColors.dialogTitleColor)
        incFooter.icon.setColorFilter(themeColors.positiveButtonTextColor)
        incFooter.subtitle.setTextColor(themeColors.secondaryTextColor)
        incFooter.detail.setTextColor(themeColors.secondaryTextColor)

        val idLabel = state.locationName
        // Exhaustive over the location name kinds; only an unknown location is shown in the muted
        // secondary colour.
        when (idLabel) {
            is LocationName.MapProvidedLocationName -> {
                incFooter.locationLabel.setTextColor(themeColors.positiveButtonTextColor)
            }

            is LocationName.UnknownLocationName -> {
                incFooter.locationLabel.setTextColor(themeColors.secondaryTextColor)
            }

            is LocationName.YourLocationName -> {
                incFooter.locationLabel.setTextColor(themeColors.positiveButtonTextColor)
            }
        }

        val stateInfo = binding.statusInclude
        stateInfo.statusIcon.setColorFilter(themeColors.dialogTitleColor)
        stateInfo.statusTitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusSubtitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusDetail.setTextColor(themeColors.dialogTitleColor)
        // Only the focused state tints the status image; the default and empty states leave its
        // tint as it was.
        stateInfo.statusImage.imageTintList = ColorStateList.valueOf(themeColors.dialogTitleColor)
        binding.iconView.setColorFilter(themeColors.iconTintColor)

        // Runs after the status views so the button colours are applied last, before the content
        // background.
        applyStartButtonColors(binding)

        binding.contentLayout.setBackgroundColor(themeColors.dialogBackgroundColor)
        return Result.successUnit()
    }

    override fun applyDefaultStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BrushSize.BarcodeViewAction,
    ): Result<Unit> {
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        binding.checkIcon.setColorFilter(Color.parseColor(indoorMapTemplateModel.themeColor))
        binding.thumbnail.setColorFilter(themeColors.secondaryTextColor)
        binding.badgeIcon.setColorFilter(themeColors.secondaryTextColor)
        val incFooter = binding.footerInclude
        // Unlike the focused and empty states, the footer title and location label use the muted
        // secondary colour here.
        incFooter.title.setTextColor(themeColors.secondaryTextColor)
        incFooter.icon.setColorFilter(themeColors.positiveButtonTextColor)
        incFooter.subtitle.setTextColor(themeColors.secondaryTextColor)
        incFooter.detail.setTextColor(themeColors.secondaryTextColor)
        incFooter.locationLabel.setTextColor(themeColors.secondaryTextColor)

        val stateInfo = binding.statusInclude
        stateInfo.statusIcon.setColorFilter(themeColors.dialogTitleColor)
        stateInfo.statusTitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusSubtitle.setTextColor(themeColors.dialogTitleColor)
        stateInfo.statusDetail.setTextColor(themeColors.dialogTitleColor)

        binding.iconView.setColorFilter(themeColors.iconTintColor)

        applyStartButtonColors(binding)

        binding.contentLayout.setBackgroundColor(themeColors.dialogBackgroundColor)
        return Result.successUnit()
    }

    override fun applyEmptyStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): Result<Unit> {
        // Apply styles for the empty state
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        // Same parse rule as the other states: a bad themeColor string throws here.
        binding.checkIcon.setColorFilter(Color.parseColor(indoorMapTemplateModel.themeColor))
        binding.thumbnail.setColorFilter(themeColors.secondaryTextColor)
        binding.badgeIcon.setColorFilter(themeColors.secondaryTextColor)
        val incFooter = binding.footerInclude
        incFooter.title.setTextColor(themeColors.dialogTitleColor)
        // The empty state always uses the positive colour for the location label, with no check of
        // a location name.
        incFooter.locationLabel.setTextColor(themeColors.positiveButtonTextColor)
        incFooter.icon.setColorFilter(themeColors.positiveButtonTextColor)
        incFooter.subtitle.setTextColor(themeColors.secondaryTextColor)
        incFooter.detail.setTextColor(themeColors.secondaryTextColor)

        val stateInfo = binding.statusInclude
        stateInfo.statusIcon.setColorFilter(themeColors.dialogTitleColor)
        stateInfo.statusTitle.setTextColor(themeColors.dialogTitleColor)

        binding.iconView.setColorFilter(themeColors.iconTintColor)

        // Button styling is done inline here instead of through applyStartButtonColors, so the
        // start button never gets the label-dependent outline and the tertiary and quaternary
        // buttons are not restyled.
        val actionButton = binding.actionInclude
        actionButton.quinaryButton.setTextColor(themeColors.contrastTextColor)
        actionButton.quinaryButton.setBackgroundColor(themeColors.positiveButtonTextColor)

        actionButton.primaryButton.setTextColor(themeColors.positiveButtonTextColor)
        actionButton.primaryButton.strokeColor = ColorStateList.valueOf(themeColors.positiveButtonTextColor)
        actionButton.primaryButton.setBackgroundColor(themeColors.dialogBackgroundColor)

        actionButton.secondaryButton.setTextColor(themeColors.contrastTextColor)
        actionButton.secondaryButton.setBackgroundColor(themeColors.positiveButtonTextColor)

        // Set the text color and background color for the start button
        actionButton.startButton.setTextColor(themeColors.contrastTextColor)
        actionButton.startButton.setBackgroundColor(themeColors.positiveButtonTextColor)

        binding.contentLayout.setBackgroundColor(themeColors.dialogBackgroundColor)
        return Result.successUnit()
    }
}
