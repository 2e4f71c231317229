/*
 * Renders a server-described text element into a TextView by combining a TextSGVModel, an optional
 * bound cell and an optional override style. initialize sets up the font, the model's static text,
 * the default color, line limits, alignment and direction. applyStyles then layers on locale,
 * typography, cell text, icon, font color, decorator and visibility. Where sources compete, the
 * override style wins over the cell, and the cell wins over the model. Icons are drawn as a
 * DrawableSpan on a leading placeholder character rather than as compound drawables, so text and
 * icon live in one Spannable. Visibility combines the base class checks with emptiness and
 * collapse tests done here.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import app.snackbar2.TextDrawable;
import javax.inject.Provider;
import app.model.ThemeColors;

import com.zennetec.sdk.SgvDimens;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.DateCell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.params.Font;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;
import com.zennetec.sdk.utils.ColorParser;
import com.zennetec.sdk.utils.IconFont;

public class TextSGVView extends SGVBaseView {

    /**
     * Supplies the formatting locale codes that applyLocale pushes into number cells; it may be
     * null, in which case number cells keep whatever locale they already have.
     */
    private final ServerPropertiesPreferences properties;
    /**
     * The three date flags are stored here and copied into a DateCell on every applyCellValues
     * call, before the cell is asked for its text.
     */
    private final Boolean showIn24HourFormat;
    private final Boolean showSeconds;
    private final Boolean showInUtc;

    TextSGVView(@NonNull Context context,
                @NonNull TextSGVModel model,
                LinearLayout.LayoutParams params,
                LinearLayoutSGVModel.Orientation orientation,
                String parentCellId,
                String bindings,
                String overrideStyle,
                ServerPropertiesPreferences properties,
                Provider<ThemeColors> callback,
                Boolean showInUtc,
                Boolean showSeconds,
                Boolean showIn24HourFormat) {

        super(context, model, params, orientation, parentCellId, bindings, overrideStyle, callback);

        this.properties = properties;
        this.showInUtc = showInUtc;
        this.showSeconds = showSeconds;
        this.showIn24HourFormat = showIn24HourFormat;
    }

    /**
     * Sets a plain text color and then re-renders the bound TextCell's icon in that same color, so
     * the icon and the text stay matched; nothing is done to the icon for other cell types or when
     * the icon has no glyph value.
     */
    private void applyTextColorValue(int textColor) {
        getView().setTextColor(textColor);

        IconModel iconModel = null;
        if (cell != null && cell instanceof TextCell) {
            TextCell textCell = (TextCell) this.cell;
            iconModel = textCell.getIcon();
        }

        if (iconModel != null && iconModel.getValue() != null) {
            applyIcon(iconModel, textColor);
        }
    }

    /**
     * Re-applies the bound TextCell's icon against the text that applyCellValues just displayed.
     * That text comes from the cell when it is a TextValueCell and from the model otherwise, so an
     * icon-only cell still gets its description.
     */
    private void applyCellIconText() {

        IconModel iconModel = null;
        if (cell != null && cell instanceof TextCell) {
            TextCell textCell = (TextCell) this.cell;
            iconModel = textCell.getIcon();
        }

        CharSequence text = cell != null && cell instanceof TextValueCell ? ((TextValueCell) cell).getText(this.getContext()) : getModel().getText();


        if (iconModel != null && iconModel.getValue() != null) {
            applyIconWithText(iconModel, text);
        }
    }

    /**
     * Chooses the text color by priority. An override font color comes first, parsed with the
     * current color as fallback; then the cell's own style; then the model default.
     */
    private void applyFontColor() {
        if (overrideStyle != null && overrideStyle.getOverrideProperties() != null && overrideStyle.getOverrideProperties().getFontColor() != null) {
            applyTextColorValue(ColorParser.parseColor(overrideStyle.getOverrideProperties().getFontColor(), getView().getCurrentTextColor()));
        } else if (cell != null) {
            applyCellFontColor(cell);
        } else {
            applyDefaultTextColor();
        }
    }

    /**
     * An override decorator is drawn as an icon span in its own font color after its background is
     * stripped. Without a decorator, any compound drawables are cleared only when the model has no
     * icon of its own.
     */
    private void applyTextDecorator() {
        if (overrideStyle != null && overrideStyle.getOverrideProperties() != null && overrideStyle.getOverrideProperties().getTextDecorator() != null) {
            IconModel iconModel = overrideStyle.getOverrideProperties().getTextDecorator().removeBackground();
            if (iconModel != null && iconModel.getValue() != null) {
                applyIcon(iconModel, getIconColor(iconModel));
            }
        } else if (getModel().getIcon() == null) {
            getView().setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Runs before applyCellValues in applyStyles, so the number cell already holds the formatting
     * locale when its text is requested.
     */
    private void applyLocale() {
        if (cell instanceof NumberCell && properties != null) {
            ((NumberCell) cell).setLocaleLanguageCode(properties.getFormattingLocaleLanguageCode());
            ((NumberCell) cell).setLocaleCountryCode(properties.getFormattingLocaleCountryCode());
        }
    }

    /**
     * An override typography string beats the cell's typography; with neither, the font from
     * applyFont stays as it was.
     */
    private void applyTypography() {
        if (overrideStyle != null && overrideStyle.getOverrideProperties() != null && overrideStyle.getOverrideProperties().getTypography() != null) {
            applyTypographyStyle(overrideStyle.getOverrideProperties().getTypography());
        } else if (cell != null && cell.getTypography() != null) {
            applyTypographyStyle(cell.getTypography().toString());
        }
    }

    /**
     * Builds a two-state list only when a default color exists: the selected state uses that color
     * (transparent if it fails to parse) and the unselected state uses the model text color
     * (current color if it fails to parse). It returns null otherwise, which sends callers to a
     * single color.
     */
    private ColorStateList createColorStateList() {
        if (getDefaultColor() != null) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{-android.R.attr.state_selected},
            };
            int[] colors = new int[]{
                    ColorParser.parseColor(getDefaultColor(), Color.TRANSPARENT),
                    ColorParser.parseColor(getModel().getTextColor(), getView().getCurrentTextColor()),
            };
            return new ColorStateList(states, colors);
        }
        return null;
    }

    /**
     * With no cell id and no cell, the element counts as empty. Otherwise it is empty only for a
     * TextValueCell whose produced text is empty, so a bound cell of another type never counts as
     * empty.
     */
    private boolean isEmptyText() {
        if (!TextUtils.isEmpty(getModel().getCellId()) || cell != null) {
            return cell instanceof TextValueCell && TextUtils.isEmpty(((TextValueCell) cell).getText(this.getContext()));

        }
        return true;
    }

    /**
     * True when the override style has no text decorator, or when its decorator yields null once
     * the background is removed.
     */
    private boolean hasNoTextDecorator() {
        IconModel iconModel = (overrideStyle != null &&
                overrideStyle.getOverrideProperties() != null &&
                overrideStyle.getOverrideProperties().getTextDecorator() != null)
                ? overrideStyle.getOverrideProperties().getTextDecorator().removeBackground()
                : null;
        return iconModel == null;
    }

    /**
     * Checks collapse against the standard LayoutParams constants, where -2 is WRAP_CONTENT and -1
     * is MATCH_PARENT. Empty text collapses the view in a vertical parent when its height wraps
     * content, or in a horizontal parent when its width matches the parent.
     */
    private boolean isLayoutCollapsed() {
        return TextUtils.isEmpty(getView().getText().toString()) &&
                ((orientation == LinearLayoutSGVModel.Orientation.VERTICAL
                        && getMarginLayoutParams().height == -2)
                        || (orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL
                        && getMarginLayoutParams().width == -1));
    }

    /**
     * Model typography takes precedence over the explicit font. With neither, a 14 dip regular
     * face with autosizing turned off is the fallback.
     */
    private void applyFont() {
        Font font = getModel().getFont();

        if (getModel().getTypography() != null) {
            applyTypographyStyle(getModel().getTypography().toString());
        } else if (font != null) {
            // The style switch sets only the weight or slant; a non-empty font name below replaces
            // this typeface entirely.
            switch (font.getStyle()) {
                case REGULAR:
                    getView().setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    break;
                case BOLD:
                    getView().setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                    break;
                case ITALIC:
                    getView().setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
                    break;
                case SEMIBOLD:
                    getView().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    break;
            }

            // Autosizing is used only when a positive minimum below the size is given. For
            // example, min 12 and size 18 gives uniform sizing from 12 to 18 dip in 1 dip steps;
            // the float values are truncated by the int casts.
            if (font.getSize() > 0f) {
                if (font.getMinSize() > 0f && font.getSize() > font.getMinSize()) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(getView(), (int) font.getMinSize(), (int) font.getSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                    // Uniform autosizing fits text to the view's bounds, so a wrap_content side is
                    // widened to match_parent to give it bounds to fit.
                    if (getMarginLayoutParams().width == -2) {
                        getMarginLayoutParams().width = -1;
                    }
                    if (getMarginLayoutParams().height == -2) {
                        getMarginLayoutParams().height = -1;
                    }
                } else {
                    // A fixed size must switch autosizing off first, or a configuration left over
                    // from an earlier model would override setTextSize.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(getView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
                }
            }

            if (!TextUtils.isEmpty(font.getName())) {
                getView().setTypeface(IconFont.findByName(getContext(), font.getName()));
            }
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(getView(), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
            getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    /**
     * A positive limit truncates with a trailing ellipsis, so maxLines 2 shows two lines ending in
     * an ellipsis. Zero or a negative value restores unlimited lines and removes any earlier
     * ellipsis.
     */
    private void applyMaxLines() {
        int maxLines = getModel().getMaxLines();
        if (maxLines > 0) {
            getView().setMaxLines(maxLines);
            getView().setEllipsize(TextUtils.TruncateAt.END);
        } else {
            getView().setMaxLines(Integer.MAX_VALUE);
            getView().setEllipsize(null);
        }
    }

    private void applyText() {
        CharSequence text = getModel().getText();
        setDisplayText(text);
    }

    /**
     * Null becomes an empty string, so the content description is never null. The model icon is
     * then applied on top of the newly set text, which replaces any earlier icon placeholder.
     */
    private void setDisplayText(CharSequence text) {

        if (text == null) {
            text = "";
        }

        getView().setText(text);
        setDescription(text.toString());
        applyIconWithText(getModel().getIcon(), text);
    }

    /**
     * Prefers the selected/unselected state list. Otherwise it uses the model text color, or the
     * fixed "#d1d6d8" when colors are disabled, with the theme's dialog title color as the
     * fallback when parsing fails.
     */
    private void applyDefaultTextColor() {
        if (createColorStateList() != null) {
            getView().setTextColor(createColorStateList());
        } else {
            String dv = getModel().getTextColor();
            if (!getColorsEnabled().booleanValue()) {
                dv = "#d1d6d8";
            }
            int colorInt = ColorParser.parseColor(dv, callback.get().getDialogTitleColor());
            applyTextColor(colorInt);
        }
    }

    /**
     * Uses the cell style's font color when one is set, substituting the same fixed color when
     * colors are disabled. A parse failure that raises IllegalArgumentException, or a cell with no
     * font color, falls back to the model default.
     */
    private void applyCellFontColor(Cell cellPayload) {
        if (cellPayload.getStyle() != null && !TextUtils.isEmpty(cellPayload.getStyle().getFontColor())) {
            try {
                String dv = cellPayload.getStyle().getFontColor();
                if (!getColorsEnabled().booleanValue()) {
                    dv = "#d1d6d8";
                }
                int colorInt = ColorParser.parseColor(dv, callback.get().getDialogTitleColor());
                this.applyTextColor(colorInt);
            } catch (IllegalArgumentException e) {
                applyDefaultTextColor();
            }
        } else {
            applyDefaultTextColor();
        }
    }

    private void applyTextDirection() {
        getView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }

    /**
     * Matching is case-insensitive through ROOT-locale upper-casing, so "title1" selects TITLE1.
     * An unknown style changes nothing. Sizes come from getDimension in pixels and are set with
     * COMPLEX_UNIT_PX, so they are not scaled a second time.
     */
    private void applyTypographyStyle(String typographyStyle) {
        switch (typographyStyle.toUpperCase(Locale.ROOT)) {
            case "TITLE1":
                getView().setTypeface(Typeface.create("roboto", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.title1TextSize));
                break;
            case "TITLE2":
                getView().setTypeface(Typeface.create("roboto", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.title2TextSize));
                break;
            case "TITLE3":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.title2TextSize));
                break;
            case "SUBHEAD1":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.subheadTextSize));
                break;
            case "SUBHEAD2":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.subheadTextSize));
                break;
            case "HIGHLIGHTED_VALUE":
                getView().setTypeface(Typeface.create("roboto_medium", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.highlightedValueTextSize));
                break;
            case "HEADLINE":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.BOLD));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.bodyTextSize));
                break;
            case "BODY":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.bodyTextSize));
                break;
            case "CAPTION1":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.caption1TextSize));
                break;
            case "CAPTION2":
                getView().setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.caption2TextSize));
                break;
            case "LARGE_TITLE":
                getView().setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.largeTitleTextSize));
                break;
            case "INDICATOR":
                getView().setTypeface(Typeface.create("roboto_regular", Typeface.NORMAL));
                getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(SgvDimens.caption2TextSize));
                break;
        }
    }

    /**
     * True only when the view shows nothing, the model or cell text is empty, the override
     * decorator has no glyph, there is no background and the model gives neither a positive width
     * nor a positive height; any one of these keeps the view shown.
     */
    private boolean isEmptyAndUnstyled() {
        String text = getView().getText().toString();

        IconModel iconModel = (overrideStyle != null &&
                overrideStyle.getOverrideProperties() != null &&
                overrideStyle.getOverrideProperties().getTextDecorator() != null)
                ? overrideStyle.getOverrideProperties().getTextDecorator().removeBackground()
                : null;

        boolean notAIcon = !(iconModel != null && iconModel.getValue() != null);
        boolean hasSize = (getModel().getWidth() > 0 || getModel().getHeight() > 0);

        return TextUtils.isEmpty(text) && isEmptyText() && notAIcon && getView().getBackground() == null && !hasSize;
    }

    /**
     * Date display flags must be set before getText, because the cell builds its text when getText
     * is called.
     */
    protected void applyCellValues() {
        if (cell instanceof DateCell) {
            ((DateCell) cell).setShouldShowInUTC(showInUtc);
            ((DateCell) cell).setShouldShowSeconds(showSeconds);
            ((DateCell) cell).setShouldShowTimeIn24HourFormat(showIn24HourFormat);
        }

        CharSequence text = cell != null && cell instanceof TextValueCell ? ((TextValueCell) cell).getText(this.getContext()) : getModel().getText();
        setDisplayText(text);

        // A lone "." is treated as filler text and is hidden from accessibility services so it is
        // not read aloud.
        if (text != null && text.toString().equals(".")) {
          getView().setImportantForAccessibility(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * The glyph is sized from the model font size, or 14 dip when the size is zero or no font is
     * set, and then converted to pixels. For example, 16 dip at density 2.0 gives 32 px bounds of
     * 32 by 32, which keeps the icon level with the text.
     */
    @NonNull
    protected TextDrawable createIconDrawable(IconModel iconModel, int textColor) {
        Font font = getModel().getFont();

        float contentResId = font != null && font.getSize() != 0f ? font.getSize() : 14;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, contentResId, getContext().getResources().getDisplayMetrics());
        // With colors disabled, the passed color is ignored and the fixed default icon color is
        // used instead.
        int color = getColorsEnabled().booleanValue() ? textColor : getDefaultIconColor();

        TextDrawable drawable = new TextDrawable(ColorParser.decodeGlyph(iconModel.getValue()), color, textSize);
        if (!TextUtils.isEmpty(iconModel.getFontName())) {
            // An icon's own font name wins; otherwise the SGVIEW icon font supplies the glyph.
            drawable.setTypeface(IconFont.findByName(getContext(), iconModel.getFontName()), true);
        } else {
            drawable.setTypeface(IconFont.SGVIEW.getTypeface(getContext()), true);
        }
        drawable.setBounds(0, 0, (int) textSize, (int) textSize);
        return drawable;
    }

    @ColorInt
    public int getDefaultIconColor() {
        String defaultColor = "#d1d6d8";
        return ColorParser.parseColor(defaultColor, Color.GRAY);
    }

    @ColorInt
    public int getIconColor(@NonNull IconModel iconModel) {
        // Set default fontColor from theme
        int defaultColor = Color.BLACK;
        // Without a theme provider the fallback stays black; the icon's own font color, when it
        // parses, takes precedence over either fallback.
        if (callback != null) {
            defaultColor = callback.get().getDialogTitleColor();
        }
        return ColorParser.parseColor(iconModel.getFontColor(), defaultColor);
    }

    @Override
    public TextSGVModel getModel() {
        return (TextSGVModel) super.getModel();
    }

    @Override
    protected void applyStyles() {
        // Order matters here: the locale and date flags must be in place before applyCellValues
        // reads the cell text. Icons must be applied to that text before applyFontColor may
        // re-tint them, and visibility is decided last, once text, icon and background are final.
        super.applyStyles();
        applyLocale();
        applyTypography();
        applyCellValues();
        applyCellIconText();
        applyFontColor();
        applyTextDecorator();
        applyVisibility();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Turning off font padding drops the extra top and bottom space, so glyph bounds line up
        // with the icon drawable sized from the same font size.
        getView().setIncludeFontPadding(false);
        getView().setImportantForAccessibility(androidx.core.view.ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        applyFont();
        applyText();
        // Sets a baseline color from the model; applyStyles may later replace it with an override
        // or cell color.
        applyDefaultTextColor();
        applyMaxLines();
        applyTextAlignment();
        applyTextDirection();
    }

    @Override
    public TextView getView() {
        return (TextView) super.getView();
    }

    @Override
    protected View createView(Context context) {
        return new TextView(context);
    }

    protected void setDescription(String desc) {
        getView().setContentDescription(desc);
    }

    /**
     * Each call leaves exactly one DrawableSpan at index 0. Existing spans there are removed
     * before the new one is set, so repeated calls, such as a re-tint from applyTextColorValue, do
     * not stack icons or add more spaces.
     */
    protected void applyIcon(@NonNull IconModel iconModel, int textColor) {
        if (iconModel != null && iconModel.getValue() != null) {
            TextDrawable drawable = createIconDrawable(iconModel, textColor);
            DrawableSpan span = new DrawableSpan(drawable);
            Spannable spannable;
            // Two leading spaces give the icon span its own character at index 0 plus a gap before
            // the text; with no text a single space still carries the icon.
            // Text that already starts with an icon placeholder reuses it instead of gaining more.
            CharSequence current = getView().getText();
            if (current instanceof Spanned && ((Spanned) current).getSpans(0, 1, DrawableSpan.class).length > 0) {
                // SpannableString copies the current text together with its spans, so formatting
                // elsewhere in the text survives the icon swap.
                spannable = new SpannableString(current);
                for (DrawableSpan old : spannable.getSpans(0, 1, DrawableSpan.class)) {
                    spannable.removeSpan(old);
                }
            } else if (current != null && !TextUtils.isEmpty(current)) {
                spannable = new SpannableString("  " + current);
            } else {
                spannable = new SpannableString(" ");
            }

            spannable.setSpan(span, /* start */ 0, /* end */ 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            getView().setText(spannable);

            // Text that is only whitespace after trimming means the view shows just the icon, so
            // it is hidden from accessibility here.
            if (spannable.toString().trim().length() == 0) {
              getView().setImportantForAccessibility(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }

    /**
     * When the text is empty, the content description comes from a ButtonCell's alternate text, or
     * else from the icon name, so an icon-only view can still be announced. The icon is drawn in
     * its own font color, not the text color.
     */
    protected void applyIconWithText(IconModel iconModel, CharSequence text) {
        if (iconModel != null && iconModel.getValue() != null) {
            if (TextUtils.isEmpty(text)) {
                String desc = cell != null && cell instanceof ButtonCell ? ((ButtonCell) cell).getAlternateText() : null;
                if (desc != null) {
                    setDescription(desc);
                } else if (iconModel.getName() != null) {
                    setDescription(iconModel.getName());
                }
            }
            applyIcon(iconModel, getIconColor(iconModel));
        }
    }

    protected void applyTextAlignment() {
        // Any alignment value not listed keeps the view's current gravity.
        switch (getModel().getTextAlignment()) {
            case LEFT:
                getView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                getView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case TOP:
                getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                break;
            case BOTTOM:
                getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                break;
            case CENTER:
                getView().setGravity(Gravity.CENTER);
                break;
        }
    }

    public void applyTextColor(int textColor) {
        getView().setTextColor(textColor);
    }

    /**
     * Narrows the base check: an unbound cell still counts as bound while the override style
     * supplies a text decorator to show.
     */
    @Override
    protected boolean isUnboundCell() {
        return super.isUnboundCell() && hasNoTextDecorator();
    }

    /**
     * All four checks must pass; the collapse and emptiness tests read the view's current text, so
     * this should run after the text and icon have been applied.
     */
    @Override
    protected boolean isVisible() {
        return !isLayoutCollapsed() && super.isVisible() && !isUnboundCell() && !isEmptyAndUnstyled();
    }

}
