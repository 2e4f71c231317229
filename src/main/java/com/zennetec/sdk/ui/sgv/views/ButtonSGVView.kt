package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.util.ColorUtils2
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.utils.ColorParser
import javax.inject.Provider
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.snackbar2.ObservableState
import app.snackbar2.TextDrawable

open class ButtonSGVView(
    context: Context,
    sgvModel: ButtonSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColors: Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean
) : TextSGVView(
    context,
    sgvModel,
    parentLayoutParams,
    parentOrientation,
    selectedTextColor,
    selectedBackgroundColor,
    parentKey,
    serverPropertiesRepo,
    themeColors,
    showDateTimeInUTCEnabled,
    showDateTimeSeconds,
    showTimeIn24HourFormat
) {
    private val actionButtons = mutableListOf<ActionButtonModel>()

    init {
        view.isClickable = true
        view.isFocusable = true
    }

    /**
     * Add ripple effect in the background of ButtonSGVView when SGV has been clicked
     */
    private fun addRippleBackground() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // The ripple is layered over the existing background only; a view without a background
        // gets no ripple.
        if (view.background != null) {
            view.background = LayerDrawable(
                arrayOf(
                    view.background,
                    ContextCompat.getDrawable(context, outValue.resourceId)
                )
            )
        }
    }

    private fun centerText() {
        view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }

    private fun applyClickableSpan(td: TextDrawable) {
        // Two leading spaces separate the icon from the text; the first character is later
        // replaced by the icon span, leaving one space as a gap. Empty text gets a single space so
        // the span has a character to sit on. Text that already starts with an icon placeholder
        // reuses it instead of gaining more.
        val builder = view.text.let {
            if (it is Spanned && it.getSpans(0, 1, DrawableSpan::class.java).isNotEmpty()) {
                SpannableStringBuilder(it).apply { getSpans(0, 1, DrawableSpan::class.java).forEach { old -> removeSpan(old) } }
            } else if (it.isNotEmpty()) {
                SpannableStringBuilder("  ${view.text}")
            } else {
                SpannableStringBuilder(" ")
            }
        }
        // A transparent background is supplied when none exists, so the icon drawable can copy the
        // background's drawable state.
        if (view.background == null) {
            val shape = GradientDrawable()
            shape.setColor(Color.TRANSPARENT)
            view.background = shape
        }
        td.setState(view.background.state)
        // The span covers only index 0, the placeholder space.
        builder.setSpan(DrawableSpan(td), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.setText(builder)
    }

    override fun getColorsEnabled(): Boolean {
        // Colors are disabled when the parent disables them, or when the override style, else
        // the model, marks the button disabled.
        if (!super.getColorsEnabled()) {
            return false
        }

        val isDisabled = overrideStyle?.overrideProperties?.isDisabled ?: model.isDisabled
        return !isDisabled
    }

    /**
     * The view's enabled state follows [colorsEnabled] unless the connection is secure
     */
    override fun applyStyles() {
        super.applyStyles()
        // With a secure connection, enabled state is set by bindActionButtons instead, so it is
        // left untouched here.
        if (!RestClient.getInstance().isSecureConnection) {
            view.isEnabled = getColorsEnabled()
        }
    }

    override fun getModel(): ButtonSGVModel = (super.getModel() as ButtonSGVModel)

    /**
     * Retrieves the theme from the cell
     */
    private fun getCellTheme(): SGVTheme? = (cell as? TextCell)?.theme

    /**
     * Calculates text color for icon depending on various factors like selected colors, themes etc
     * @param icon icon model
     */
    @ColorInt
    override fun getIconColor(icon: IconModel): Int {
        val iconColor = (getCellTheme()?.textColor?.takeIf { it.isNotEmpty() }
            ?.let { ColorParser.parse(it, callback.get().dialogBackgroundColor) }
            ?: super.getIconColor(icon))

        val iconColorWithAlpha = ColorUtils2.applyAlpha(iconColor, 0.4f)
        // With a secure connection and no bound action buttons, the icon is drawn at 40% alpha to
        // match the disabled look set in bindActionButtons.
        return if (RestClient.getInstance().isSecureConnection && actionButtons.isEmpty()) {
            iconColorWithAlpha
        } else {
            iconColor
        }
    }

    /**
     * Calculates text color depending on various factors like selected colors, themes etc
     * @param color text color
     */
    override fun applyTextColor(@ColorInt color: Int) {
        val newColor = if (!getColorsEnabled()) {
            getDefaultIconColor()
        } else {
            val cellTheme = getCellTheme()
            (cellTheme?.textColor?.takeIf { it.isNotEmpty() }
                ?.let { parseColor(it, callback.get().dialogBackgroundColor) }
                ?: color)
        }
        view.setTextColor(newColor)
    }

    override fun setDescription(description: String?) {
        if (description != null) {
            // The string resource is looked up by name at runtime; a missing name yields id 0.
            val resource = context.resources.getIdentifier(
                "environments_cell_with_button", "string", context.packageName
            )
            view.contentDescription =
                LocaleStringFormatter.getStringFromContext(
                    context, resource, description
                )
        }
    }

    /**
     * Form button border color
     */
    override fun getBorderColor2(): String? {
        // A disabled button gets a fixed grey border; otherwise the theme border color, falling
        // back to the positive button text color.
        val borderColor = if (!getColorsEnabled()) {
            "#d1d6d8"
        } else {
            getCellTheme()?.borderColor?.takeIf { it.isNotEmpty() }
                ?: ColorUtils2.toHexString(callback.get().positiveButtonTextColor)
        }
        // The 40% alpha variant is always computed but returned only for a secure connection with
        // no bound action buttons.
        val disabledBorderColor = ColorUtils2.toHexString(
            ColorUtils2.applyAlpha(
                ColorParser.parse(
                    borderColor, callback.get().positiveButtonTextColor
                ), 0.4f
            )
        )

        return if (RestClient.getInstance().isSecureConnection && actionButtons.isEmpty()) {
            disabledBorderColor
        } else {
            borderColor
        }
    }

    override fun applyIcon(icon: IconModel, color: Int) {
        if (icon != null && icon.value != null) {
            val iconDrawable = createIconDrawable(icon, color)
            // createIconDrawable is expected to return non-null here; a null result throws.
            applyClickableSpan(iconDrawable!!)
        }
    }

    /**
     * Form model-related background color for the button
     */
    override fun getBackgroundColorValue(): Int {
        val cell = cell as? TextCell
        if (cell != null) {
            val textDecorator =
                overrideStyle?.overrideProperties?.textDecorator // decorator icon for TextCell

            // A cell showing an icon or decorator but no value is drawn with a transparent
            // background.
            if (cell.icon != null || textDecorator != null) {
                if (cell.value.isNullOrEmpty()) {
                    return Color.TRANSPARENT
                }
            }
        }

        // While the application reports loading, the alternate theme color is used instead of the
        // dialog background.
        val isLoading =
            (context.applicationContext as? ObservableState)?.let { it.loadingState?.value } ?: false
        return callback.get().run {
            if (isLoading) themeColorLowerAltG else dialogBackgroundColor
        }
    }

    override fun parseColor(bgColor: String, defaultColor: Int): Int {
        val selectedColor = ColorParser.parse(withHash(bgColor), defaultColor)
        // With a border color present the parent parsing is used; since getBorderColor2 returns
        // non-null on both branches when borderColor is non-null, the grey fallback is reached
        // only if it yields null.
        val hasBorderColor = getBorderColor2() != null
        return if (hasBorderColor) {
            super.parseColor(bgColor, defaultColor)
        } else if (!getColorsEnabled() && selectedColor != 0) {
            ColorParser.parse("#f1f1f1", callback.get().dialogBackgroundColor)
        } else {
            selectedColor
        }
    }

    /**
     * Collects the visible action buttons that match the context menu items and the current cell,
     * filling in missing titles and icons from the matching cells, then updates the enabled state.
     */
    override fun bindActionButtons(cells: Map<String, Cell>?, buttons: List<ActionButtonModel>?) {
        val isSecureConnection = RestClient.getInstance().isSecureConnection
        // The list is rebuilt on every bind so buttons from an earlier binding are not kept.
        actionButtons.clear()
        model.contextMenu?.menuItems?.forEach { menuButton ->
            val cell = cells?.values?.firstOrNull { it.id == menuButton.id }
            val buttonId = (cell as? ButtonCell)?.buttonId
            val actionButton = buttons?.find { buttonId == it.id }
            if (actionButton != null) {
                // Missing titles and icons are filled in on the shared ActionButtonModel
                // instances, so the change is seen by every other holder of the buttons list.
                if (actionButton.title.isNullOrEmpty() && cell != null) {
                    actionButton.title = (cell as? TextCell)?.value
                }

                if (actionButton.iconModel?.value.isNullOrEmpty() && cell != null) {
                    actionButton.iconModel = (cell as? ButtonCell)?.icon
                }
                if (!actionButton.isHidden()) {
                    actionButtons.add(actionButton)
                }
            }
        }
        // The current cell's own button is checked after the menu items, so a button that is both
        // a menu item and the cell's button is added to actionButtons only once.
        addMatchingButton(cells?.get(cellId), buttons)
        // Without a secure connection, enabling is driven through colorsEnabled, which applyStyles
        // later copies to view.isEnabled; with one, the view is enabled or dimmed directly here.
        if (!isSecureConnection) {
            setColorsEnabled(actionButtons.isNotEmpty() || isSearchMenu())
        } else {
            // All three must hold: a non-empty buttons list and cells map alone are not enough if
            // no visible button matched.
            val hasActiveButtons = !buttons.isNullOrEmpty() && !cells.isNullOrEmpty() && actionButtons.isNotEmpty()
            if (view != null) {
                if (hasActiveButtons) {
                    view.alpha = 1f
                    view.isEnabled = true // there are active buttons
                } else {
                    /**
                     * No active buttons: show the view as disabled
                     */
                    view.alpha = 0.4f
                    view.isEnabled = false
                }
            }
        }
    }

    /**
     * Whether the context menu is presented as a search menu.
     */
    private fun isSearchMenu(): Boolean {
        return model.contextMenu?.presentation == ContextMenuSGVModel.Presentation.SEARCH_MENU
    }

    /**
     * Add matching action button to current list.
     */
    private fun addMatchingButton(cell: Cell?, buttons: List<ActionButtonModel>?) {
        if (cell != null && buttons != null) {
            val buttonId = (cell as? ButtonCell)?.buttonId
            val actionButton = buttons.firstOrNull { buttonId == it.id }
            actionButton?.let {
                if (!it.isHidden() && !actionButtons.contains(it)) {
                    actionButtons.add(it)
                }
            }
        }
    }

    override fun isVisible(): Boolean = super.isVisible() && cell != null

    /**
     * In case of ButtonSGV's theme contains backgroundColor, apply it in the first place
     */
    override fun applyModelBackground() {
        // A non-empty theme background color takes priority over the model background.
        val backgroundColor = getCellTheme()?.backgroundColor?.takeIf { it.isNotEmpty() }
        if (backgroundColor != null) {
            applyBackgroundColor(
                parseColor(
                    backgroundColor, callback.get().dialogBackgroundColor
                ), model.cornerRadius
            )
        } else {
            super.applyModelBackground()
        }
    }

    override fun applyTextAlignment() {
        // Buttons are centered both ways unless the model sets an alignment.
        if (model.textAlignment != null) {
            super.applyTextAlignment()
        } else {
            centerText()
        }
    }

    /**
     * ButtonSGVView is made clickable explicitly
     * @param listener item click listener
     */
    open fun setItemClickListener(listener: OnSGVIewClickListener<ButtonSGVView>?) {
        // Disabled buttons get no ripple and no click listener, so they stay unresponsive.
        if (getColorsEnabled()) {
            addRippleBackground()
            view.setOnClickListener { listener?.onItemClicked(this, actionButtons) }
        }
    }
}
