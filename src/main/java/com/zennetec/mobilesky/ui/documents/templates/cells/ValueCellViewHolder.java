/*
 * Binds a cell that shows a title, a value and an optional action icon. For a TextValueCell the
 * value is the cell's formatted text, with number locale and date/time options pushed into the
 * model first; HTML tags in that text switch on link handling. Colours come from the theme, the
 * value row collapses when the text is empty, and a fresh accessibility delegate is attached for
 * each cell.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import activitystream.ClickableSpanBuilder;
import app.binding2.CloudStatusBase;
import app.model.ThemeColors;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.TextLinkifyKtKt;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.DateCell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;

import cards.MobileCardsPropertyProvider;

public class ValueCellViewHolder extends CellViewHolder<CloudStatusBase, Cell> {
    /**
     * Language and country codes given to every NumberCell before its text is produced.
     */
    private final String localeLanguage;
    private final String localeCountry;
    /**
     * Receives the navigator in the constructor and turns the value text into clickable spans.
     */
    private final ClickableSpanBuilder linkifier;
    /**
     * Read for DateCell only, both for whether to follow the device's 24-hour setting and for the
     * values passed to the date cell's display setters.
     */
    private final MobileCardsPropertyProvider deviceTimeSettings;
    protected final boolean selectableLinks;
    private final DeepLinkHandler colorScheme;
    /**
     * Applied as the value view's selected state whenever a TextValueCell is bound.
     */
    private final boolean highlighted;

    /**
     * Set by bindValueCell when the formatted text contains an HTML tag; bindValues reads it
     * afterwards to enable link handling.
     */
    private boolean hasLinks = false;

    ValueCellViewHolder(CloudStatusBase binding, DocumentRepository repository,
                        CellClickListener listener,
                        javax.inject.Provider<ThemeColors> themeProvider, String localeLanguage, String localeCountry,
                        ScreenStackManager navigator, ClickableSpanBuilder linkifier,
                        MobileCardsPropertyProvider deviceTimeSettings, boolean selectableLinks,
                        DeepLinkHandler colorScheme, boolean highlighted) {
        super(binding, repository, listener, themeProvider);
        this.localeLanguage = localeLanguage;
        this.localeCountry = localeCountry;
        this.linkifier = linkifier;
        this.linkifier.setNavigator(navigator);
        this.deviceTimeSettings = deviceTimeSettings;
        this.selectableLinks = selectableLinks;
        this.colorScheme = colorScheme;
        this.highlighted = highlighted;

        // Selection follows a server property and is on unless background clipboard clearing is
        // set; with no properties the layout's own setting stays, and text with links is made
        // selectable later regardless.
        ServerPropertiesPreferences props = RestClient.getInstance().getAppProperties();

        if (props != null) {
            boolean copyEnabled = !props.isSecurityClearingClipboardInBackground();
            binding.valueView.setTextIsSelectable(copyEnabled);
        }
    }

    /**
     * False whenever the action is invalid, so getAction() is only reached for a valid action.
     */
    private boolean isActionOfType(Cell cell, ActionType actionType) {
        return cell.hasValidAction() && actionType == cell.getAction()
                                                           .getType();
    }

    private boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The icon is excluded from accessibility; a content description is still set when a string
     * exists for the action type, and left as it was otherwise.
     */
    private void bindIcon(Cell cell, CloudStatusBase binding) {
        Context context = binding.getRoot().getContext();

        binding.iconView.setImageDrawable(createActionIcon(cell));
        binding.iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        int actionIconRes = getActionIconRes(cell);
        if (actionIconRes != 0) {
            binding.iconView.setContentDescription(context.getString(actionIconRes));
        }

        binding.iconView.setVisibility(View.VISIBLE);
    }

    /**
     * The caller guarantees a TextValueCell; the cast fails for anything else.
     */
    private void bindValueCell(Cell cell, CloudStatusBase binding) {
        Context context = binding.getRoot().getContext();

        TextValueCell valueCell = (TextValueCell) cell;
        boolean localizeDatesTimes = true;

        if (valueCell instanceof NumberCell) {
            NumberCell numberCell = (NumberCell) valueCell;

            numberCell.setLocaleLanguageCode(localeLanguage);
            numberCell.setLocaleCountryCode(localeCountry);
        }

        // localizeDatesTimes stays true unless the device format is honoured, in which case it
        // follows the device, so a 12-hour device setting gives false.
        if (valueCell instanceof DateCell) {
            if (deviceTimeSettings.shouldHonorDeviceTimeFormat()) {
                localizeDatesTimes = DateFormat.is24HourFormat(context);
            }

            DateCell dateCell = (DateCell) valueCell;

            dateCell.setShouldShowInUTC(deviceTimeSettings.getDateFormat());
            dateCell.setShouldShowSeconds(deviceTimeSettings.getTimeFormat());
            dateCell.setShouldShowTimeIn24HourFormat(localizeDatesTimes);
        }

        // The text is computed here only to look for HTML, and computed again in bindValueText for
        // display.
        CharSequence value = valueCell.getText(binding.getRoot()
                                                      .getContext());

        hasLinks = TextLinkifyKtKt.containsHtmlTag(value);

        bindValueText(valueCell, binding);
    }

    private void bindValueText(TextValueCell cell, CloudStatusBase binding) {
        CharSequence value = cell.getText(binding.getRoot()
                                                 .getContext());

        binding.valueView.setSelected(highlighted);
        binding.valueView.setText(TextLinkifyKtKt.linkifyText(linkifier, value));
    }

    /**
     * An empty or null title hides the title view and sets no text.
     */
    private void bindTitle(Cell cell, CloudStatusBase binding) {
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.titleView.setVisibility(View.GONE);
            return;
        }

        binding.titleView.setText(cell.getTitle());
        binding.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindValues(Cell cell, CloudStatusBase binding) {
        bindTitle(cell, binding);
        // Link actions show the value in the theme's link colour, and every other case in the
        // dialog title colour.
        int textColor = isActionOfType(cell, ActionType.LINK) ? themeProvider.get()
                                                                             .getLinkTextColor() : themeProvider.get()
                                                                                                                   .getDialogTitleColor();
        binding.valueView.setTextColor(textColor);

        // Highlight color for selected text: the positive button text color at 20% alpha
        int linkColor = themeProvider.get().getPositiveButtonTextColor();
        binding.valueView.setHighlightColor(ColorUtils.setAlphaComponent(linkColor, 51));

        binding.titleView.setTextColor(themeProvider.get().getNegativeButtonTextColor());
        // Redirection icons use the secondary icon colour, all others the same positive button
        // colour as the text highlight.
        binding.iconView.setColorFilter(isActionOfType(cell, ActionType.REDIRECTION) ? themeProvider.get()
                                                                                                    .getSecondaryIconColor() : linkColor);

        Context context = binding.getRoot()
                                 .getContext();

        // In a right-to-left layout a phone number keeps left-to-right order but is aligned to the
        // end edge; every other case inherits the direction and aligns to the start.
        if (context != null && isRtl(context) && isActionOfType(cell, ActionType.PHONE)) {
            binding.valueView.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.valueView.setGravity(Gravity.END);
        } else {
            binding.valueView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
            binding.valueView.setGravity(Gravity.START);
        }

        // Workflow cells return here, so the icon, link, empty-value and accessibility steps below
        // never run for them.
        if (cell instanceof WorkflowCell) {
            binding.valueView.setText(((WorkflowCell) cell).getValue());
            return;
        }

        // Cells that are neither workflow nor TextValueCell get no value text from this method.
        if (cell instanceof TextValueCell) {
            bindValueCell(cell, binding);
        }

        if (cell.hasValidAction()) {
            bindIcon(cell, binding);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout; the root click
            // handler is removed as well.
            binding.iconView.setVisibility(View.INVISIBLE);
            binding.getRoot()
                   .setOnClickListener(null);
        }

        // LinkMovementMethod lets taps reach the link spans; with a valid action the value view
        // also gets the cell click forwarding.
        if (hasLinks) {
            binding.valueView.setTextIsSelectable(true);
            binding.valueView.setMovementMethod(LinkMovementMethod.getInstance());

            if (cell.hasValidAction()) {
                setCellClickListener(binding.valueView, cell);
            }
        }

        // With no value text the value row is hidden and the title's bottom is tied to anchorView,
        // otherwise that constraint is cleared.
        if (binding.valueView.getText().toString().isEmpty()) {
            binding.valueView.setVisibility(View.GONE);

            //Anchor titleView to anchorView
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
            params.bottomToBottom = binding.anchorView.getId();
        } else {
            binding.valueView.setVisibility(View.VISIBLE);

            //Remove Anchor on titleView
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }

        // A new delegate is created on every bind so it describes the current cell.
        ViewCompat.setAccessibilityDelegate(binding.cellContainer,
                new CellAccessibilityDelegate(cell, selectableLinks, binding.titleView, binding.valueView, colorScheme));
    }
}
