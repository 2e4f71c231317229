/*
 * Wraps one Android View built from an SGV model, setting its layout params, size, margins,
 * background, border and accessibility text once at construction, then restyling it whenever a
 * cell and override style are bound. The full constructor stores the model data, calls createView,
 * then runs initialize in a fixed order that subclasses extend through the CallSuper hooks.
 * Binding comes through bindFromMaps or bindDecorationItem, which find the cell by cellId and the
 * override style by model id, then bindCell stores both, applies the theme and reruns the
 * background, visibility and border steps. Every color from the model, cell or override passes
 * through parseColor, which greys colors while colorsEnabled is false.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideProperties;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.params.Margin;
import com.zennetec.sdk.rest.models.sgv.views.BackgroundColorSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.CellSGV;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel;
import com.zennetec.sdk.utils.ColorParser;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;
import app.model.ThemeColors;

public class SGVBaseView {

    /**
     * Created once by createView in a constructor; every layout, background, border, tag and
     * listener call below targets this same view.
     */
    private View view;
    protected LinearLayoutSGVModel.Orientation orientation;
    protected LinearLayout.LayoutParams layoutParams;
    private SGVModel model;

    private String selectedColor;
    /**
     * Only stored and returned by getDefaultColor; selectedColor, by contrast, drives the
     * selected-state background in getColorStateList.
     */
    private String defaultColor;

    protected String cellId;
    protected String text;
    protected Cell cell;
    protected OverrideStyle overrideStyle;
    /**
     * When false, parseColor turns non-white, non-transparent colors into #f1f1f1 and lowers their
     * alpha.
     */
    protected boolean colorsEnabled = true;
    protected Provider<ThemeColors> callback;

    /**
     * Builds only the view: model, layout params and orientation stay null and initialize is not
     * run.
     */
    SGVBaseView(Context context) {
        view = createView(context);
    }

    SGVBaseView(Context context, SGVModel model, LinearLayout.LayoutParams layoutParams,
                LinearLayoutSGVModel.Orientation orientation, Provider<ThemeColors> callback) {
        // Passes null colors and text, so getColorStateList returns null and the background comes
        // from the model alone.
        this(context, model, layoutParams, orientation, null, null, null, callback);
    }

    public SGVBaseView(Context context, SGVModel model, LinearLayout.LayoutParams layoutParams,
                       LinearLayoutSGVModel.Orientation orientation, String defaultColor,
                       String selectedColor, String text, Provider<ThemeColors> callback) {
        this.model = model;
        this.layoutParams = layoutParams;
        this.orientation = orientation;
        this.callback = callback;
        // createView runs after model, params, orientation and callback are assigned but before
        // the colors and text, and initialize runs last, once every field is set.
        view = createView(context);
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.text = text;
        initialize();
    }

    @CallSuper
    protected void initialize() {
        // Layout params must be set first, because applyLayoutSize, applyMargins and getWeight
        // cast the view's layout params; the border goes to the foreground, so it is not
        // overwritten by the background step.
        applyLayoutParams();
        bindCellId();
        assignViewId();
        applyLayoutSize();
        applyMargins();
        applyModelBackground();
        setAccessibilityDescription();
        applyBorder();
    }

    protected View createView(Context context) {
        return new View(context);
    }

    protected void applyLayoutParams() {
        // The given params are copied into a new object, so margins and sizes changed later do not
        // alter the caller's instance; null yields wrap_content in both directions.
        LinearLayout.LayoutParams params = layoutParams == null ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) : new LinearLayout.LayoutParams(layoutParams);
        view.setLayoutParams(params);
    }

    protected void applyMargins() {
        if (getModel() != null) {
            Margin margin = getModel().getMargin();
            if (margin != null) {
                // In right-to-left locales the model's left and right values swap sides: left 8
                // and right 0 become setMargins(0, top, 8, bottom), putting the 8 on the right.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                    ((ViewGroup.MarginLayoutParams) getView().getLayoutParams()).setMargins(
                            margin.getLeftPx(getContext()), margin.getTopPx(getContext()),
                            margin.getRightPx(getContext()), margin.getBottomPx(getContext()));
                } else {
                    ((ViewGroup.MarginLayoutParams) getView().getLayoutParams()).setMargins(
                            margin.getRightPx(getContext()), margin.getTopPx(getContext()),
                            margin.getLeftPx(getContext()), margin.getBottomPx(getContext()));
                }
            }
        }
    }

    private void applyLayoutSize() {
        if (model != null) {
            // Width is set only when non-negative and either the parent is not horizontal or the
            // view has no weight; with horizontal orientation and weight 1, the width from the
            // params is left alone. Height follows the same rule for vertical orientation.
            if (model.getWidth() >= 0 && (orientation != LinearLayoutSGVModel.Orientation.HORIZONTAL || getWeight() == 0))
                getMarginLayoutParams().width = ColorParser.toPixels(getContext(), model.getWidth());
            if (model.getHeight() >= 0 && (orientation != LinearLayoutSGVModel.Orientation.VERTICAL || getWeight() == 0))
                getMarginLayoutParams().height = ColorParser.toPixels(getContext(), model.getHeight());
        }
    }

    private void assignViewId() {
        getView().setId(View.generateViewId());
    }

    private void setAccessibilityDescription() {
        @SuppressLint("DefaultLocale")
        String text = String.format("%s_%d", getModel().getType(), View.generateViewId());
        getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        getView().setContentDescription(text);
    }

    private void bindCellId() {
        if (model instanceof CellSGV) {
            cellId = ((CellSGV) model).getCellId();
            // The tag holds the cell id, but TEXT models, and BUTTON models with an empty cell id,
            // are tagged with the model's text instead; that cast expects such models to be
            // TextSGVModel.
            getView().setTag(cellId);
            if (model.getType() == SGVType.TEXT || (model.getType() == SGVType.BUTTON && (TextUtils.isEmpty(cellId)))) {
                TextSGVModel textSGVModel = (TextSGVModel) model;
                getView().setTag(textSGVModel.getText());
            }
        }
    }

    @ColorInt
    protected Integer getBackgroundColorValue() {
        return null;
    }

    /**
     * Source of the border color in applyBorder; subclasses can override it.
     */
    protected String getBorderColor2() {return getModel().getBorderColor();}

    /**
     * Returns 0 when the params are not LinearLayout params, which lets applyLayoutSize apply the
     * fixed size.
     */
    public float getWeight() {
        return getView().getLayoutParams() instanceof LinearLayout.LayoutParams ?
                ((LinearLayout.LayoutParams) getView().getLayoutParams()).weight : 0;
    }

    public ViewGroup.MarginLayoutParams getMarginLayoutParams() {
        return ((ViewGroup.MarginLayoutParams) getView().getLayoutParams());
    }

    // region - Background
    public void applyModelBackground() {
        // Precedence: selected-state list when a selected color exists, then the model's
        // background color, then a LinearLayout model's color background, then the subclass
        // default.
        if (model != null) {
            if (getColorStateList() != null)
                applyStateBackground(getColorStateList(), model.getCornerRadius());
            else if (model.getBackgroundColor() != null)
                applyBackgroundColor(parseColor(model.getBackgroundColor(), Color.TRANSPARENT), model.getCornerRadius());
            else if (model instanceof LinearLayoutSGVModel && ((LinearLayoutSGVModel) model).getBackground() instanceof BackgroundColorSGVModel) {
                applyBackgroundColor(parseColor(((BackgroundColorSGVModel) ((LinearLayoutSGVModel) model).getBackground()).getColor(), Color.TRANSPARENT), model.getCornerRadius());
            } else
                applyDefaultBackground();
        }
    }

    private void applyStateBackground(ColorStateList colorStateList, int cornerRadius) {
        // The ColorStateList makes the drawable switch between the selected and unselected colors
        // as the view's selected state changes.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ColorParser.toPixels(getContext(), cornerRadius));
        drawable.setColor(colorStateList);

        getView().setBackground(drawable);
    }

    private void applyCellBackground(Cell cell) {
        // A null style or empty style color falls back to the model; an IllegalArgumentException
        // while parsing or painting the cell color also falls back, so a bad cell color never
        // leaves the view without a background.
        if (cell.getStyle() == null || TextUtils.isEmpty(cell.getStyle().getBackgroundColor())) {
            applyModelBackground();
        } else {
            try {
                applyBackgroundColor(parseColor(cell.getStyle().getBackgroundColor(), Color.TRANSPARENT), getModel().getCornerRadius());
            } catch (IllegalArgumentException e) {
                applyModelBackground();
            }
        }
    }

    private void applyDefaultBackground() {
        Integer value = getBackgroundColorValue();
        if (value == null)
            getView().setBackground(null);
        else
            applyBackgroundColor(value, model.getCornerRadius());
    }

    public void applyBackgroundColor(@ColorInt int color, int cornerRadius) {
        // -1 marks "no opacity"; only LinearLayout models with a color background supply one, and
        // it is then applied whichever source the color came from.
        int alpha = -1;
        if (model instanceof LinearLayoutSGVModel && ((LinearLayoutSGVModel) model).getBackground() instanceof BackgroundColorSGVModel) {
            alpha = ((BackgroundColorSGVModel) ((LinearLayoutSGVModel) model).getBackground()).getOpacity();
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ColorParser.toPixels(getContext(), cornerRadius));
        drawable.setColor(color);
        if (alpha != -1) {
            drawable.setAlpha(alpha);
        }
        getView().setBackground(drawable);
    }

    protected void applyBorder() {
        if (getModel() == null) {
            return;
        }
        // The border is a transparent-filled drawable with the same corner radius set as
        // foreground, so it outlines the background without covering it; the stroke width is
        // passed as given while the radius goes through toPixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(ColorParser.toPixels(getContext(), getModel().getCornerRadius()));

        if (!TextUtils.isEmpty(getBorderColor2())) {
            drawable.setStroke(getModel().getBorderWidth(), ColorParser.parseColor(getBorderColor2(), Color.TRANSPARENT));
        } else {
            // Even without a border color a transparent stroke is set, replacing any border from
            // an earlier binding.
            drawable.setStroke(getModel().getBorderWidth(), Color.TRANSPARENT);
        }
        getView().setForeground(drawable);
    }
    // endregion

    protected void bindActionButtons(Map<String, Cell> cellsMap, List<ActionButtonModel> actionButtonModels) {
    }

    /**
     * Cell and override style are stored before styling because applyStyles reads both fields; the
     * theme is applied first so the cell carries it when styles run.
     */
    protected void bindCell(Cell cell, OverrideStyle overrideStyle, Map<String, String> theme) {
        this.cell = cell;
        this.overrideStyle = overrideStyle;
        applyTheme(theme);
        applyStyles();
    }

    protected void applyTheme(Map<String, String> theme) {
        if (cell instanceof TextCell) {
            TextCell textCell = (TextCell) cell;
            // The theme is replaced only when the text cell already has one; a cell with a null
            // theme keeps it null.
            if (textCell.getTheme() != null) {
                textCell.setTheme(theme);
            }
        }
    }

    @CallSuper
    protected void applyStyles() {
        // Background, visibility and border are reapplied from scratch on each binding, so a cell
        // that binds later overrides the initial model styling.
        applyOverrideBackground();
        applyVisibility();
        applyBorder();
    }

    protected void bindFromMaps(Map<String, Cell> cellsMap, Map<String, OverrideStyle> overrideStyles, Map<String, String> theme) {
        // A missing entry gives a null cell, and the background and visibility then fall back to
        // the model; override styles are keyed by model id, which is the empty string when the id
        // is null.
        Cell cell = cellsMap.get(cellId);
        OverrideStyle overrideStyle = overrideStyles.get(getModelId());
        bindCell(cell, overrideStyle, theme);
    }

    // Binds the cell and override style of the decoration item that belong to this view.
    void bindDecorationItem(SGVDecorationItem item, Map<String, String> theme) {
        // A null item binds nothing, so the previously bound cell and style stay; otherwise the
        // first cell and first style with matching ids are used and no match binds null.
        if (item != null) {
            Cell cell = null;
            if (item.getCells() != null) {
                for (Cell itemCell : item.getCells()) {
                    if (TextUtils.equals(cellId, itemCell.getId())) {
                        cell = itemCell;
                        break;
                    }
                }
            }
            OverrideStyle overrideStyle = null;
            if (model != null && item.getOverrideStyles() != null) {
                for (OverrideStyle style : item.getOverrideStyles()) {
                    if (TextUtils.equals(model.getId(), style.getId())) {
                        overrideStyle = style;
                        break;
                    }
                }
            }
            bindCell(cell, overrideStyle, theme);
        }
    }

    //region - Overriding background
    private void applyOverrideBackground() {
        // An override background wins over the cell's style, which wins over the model's own
        // background.
        OverrideProperties overrideProperties = overrideStyle != null ? overrideStyle.getOverrideProperties() : null;
        if (overrideProperties != null && overrideProperties.getBackgroundColor() != null)
            applyBackgroundColor(parseColor(overrideProperties.getBackgroundColor(), Color.TRANSPARENT), model.getCornerRadius());
        else if (cell != null)
            applyCellBackground(cell);
        else
            applyModelBackground();
    }
    //endregion

    public Cell getCell() {
        return cell;
    }

    public View getView() {
        return view;
    }

    public ColorStateList getColorStateList() {
        String selectedColor = getSelectedColor();
        if (!TextUtils.isEmpty(selectedColor)) {
            // The negative attribute means "not selected": for selected "ff0000" and background
            // "00ff00", the selected view is red and otherwise green.
            return new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{-android.R.attr.state_selected}
            }, new int[]{
                    ColorParser.parseColor(selectedColor, Color.TRANSPARENT),
                    ColorParser.parseColor(withHash(getModel().getBackgroundColor()), Color.TRANSPARENT)
            });
        }

        return null;
    }

    public int getDefaultAlpha() {
        // Alpha on the 0–255 scale used by ColorUtils.setAlphaComponent, so 100 is about 39
        // percent opacity.
        return 100;
    }

    public int parseColor(@NonNull String color, @ColorInt int defaultValue) {
        int value = ColorParser.parseColor(withHash(color), defaultValue);
        // When colors are disabled, every color other than white and transparent becomes #f1f1f1
        // before the alpha below is applied.
        value = (!getColorsEnabled() && (value != Color.WHITE && value != Color.TRANSPARENT)) ? ColorParser.parseColor("#f1f1f1", Color.TRANSPARENT) : value;
        // With colors disabled, "#ff0000" becomes #f1f1f1 and then 0x64F1F1F1, and white becomes
        // 0x64FFFFFF; with colors enabled the parsed value is returned unchanged.
        return getColorsEnabled() ? value : ColorUtils.setAlphaComponent(value, getDefaultAlpha());
    }

    protected Context getContext() {
        return getView().getContext();
    }

    @CallSuper
    public void setColorsEnabled(boolean colorsEnabled) {
        this.colorsEnabled = colorsEnabled;
    }

    protected String getModelId() {
        if (getModel().getId() == null)
            return "";
        else
            return getModel().getId();
    }

    String getSelectedColor() {
        return withHash(selectedColor);
    }

    String getDefaultColor() {
        return defaultColor;
    }

    public SGVModel getModel() {
        return model;
    }

    public String withHash(String string) {
        // "ff00ff" becomes "#ff00ff"; null, empty or already prefixed strings are returned as they
        // are.
        if (!TextUtils.isEmpty(string) && !string.startsWith("#"))
            return "#" + string;
        return string;
    }

    protected void applyVisibility() {
        boolean isVisible = isVisible();
        getView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected boolean isVisible() {
        OverrideProperties overrideProperties = overrideStyle != null ? overrideStyle.getOverrideProperties() : null;
        // The model's hidden flag is only the fallback: an override that asks for its hidden flag
        // to apply wins, then the bound cell's flag.
        boolean visible = model == null || !model.isHidden();
        if (overrideProperties != null && overrideProperties.shouldIsHiddenBeApplied()) {
            return !overrideProperties.isHidden();
        } else if (cell != null) {
            return !cell.isHidden();
        }
        return visible;
    }

    /**
     * A cell is unbound when the model refers to a cell id but no cell has been bound to this view.
     *
     * @return boolean flag that indicates whether a cell is unbound
     */
    protected boolean isUnboundCell() {
        return (model instanceof CellSGV && (!TextUtils.isEmpty(((CellSGV) model).getCellId())) && (cell == null));
    }

    protected Boolean getColorsEnabled() {return colorsEnabled;}

    /**
     * Sets the listener for clicks on this view; null makes it take no click (views that show
     * their content in an inner view, such as the video view, pass it on to that view).
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        getView().setOnClickListener(onClickListener);
        // Clickable follows the listener, so passing null also stops the view from consuming
        // touches as clicks.
        getView().setClickable(onClickListener != null);
    }
}
