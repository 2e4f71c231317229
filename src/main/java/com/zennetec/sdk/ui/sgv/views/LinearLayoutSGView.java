/*
 * Builds a LinearLayout container for a layout model and, during construction, creates one child
 * view per non-null child model through SGViewFactory, so the child tree exists before any data is
 * bound. Each child's layout params come from createChildParams and may then become a weight-1
 * fill, either when the distribution is EQUAL or when the stretch rules pick the last unsized
 * child. Binding flows downward: bindDecorationItem turns an item's cell and style lists into
 * id-keyed maps, binds this view and then each child, and bindFromMaps repeats this for nested
 * layouts. Along the way it adjusts the bottom padding of centered horizontal rows and loads a
 * background image from a media cell. Click listeners and action buttons are pushed down the same
 * children list.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.model.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.params.Margin;
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.OpacitySGV;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;
import com.zennetec.sdk.rest.models.sgv.views.SourcesSgvModel;
import com.zennetec.sdk.utils.ImageBackgroundLoader;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implementation of {@link SGVBaseView} for {@link LinearLayoutSGVModel}
 */
public class LinearLayoutSGView extends SGVBaseView {
    /**
     * Set only by resolveBackground, when the background model is an image whose id maps to a
     * MediaCell; nothing here resets it, so a later bind without such a cell keeps the earlier
     * one.
     */
    private MediaCell backgroundMedia;
    /**
     * Holds views in the order of the model's non-null children, which is also the order they were
     * added to the LinearLayout; every propagation method walks this list.
     */
    private List<SGVBaseView> children = new ArrayList<>();
    private ServerPropertiesPreferences properties;
    /**
     * Holds the largest child top margin applied by the last bindFromMaps, so the padding is
     * recalculated only when that value changes; starting at 0 means a row whose children have no
     * top margins never touches the bottom padding there.
     */
    private int topPadding = 0;
    /**
     * These three flags are stored only to be passed unchanged to every child the factory creates;
     * being boxed, they may be null.
     */
    private Boolean stretchEnabled;
    private Boolean wrapEnabled;
    private Boolean fillEnabled;
    private final Provider<AppseeAnalyticsTracker> analyticsCallback;

    LinearLayoutSGView(
            final Context context,
            final LinearLayoutSGVModel model,
            final LinearLayout.LayoutParams layoutParams,
            final LinearLayoutSGVModel.Orientation parentOrientation,
            final String defaultColor,
            final String originalColor,
            final String cellId,
            final ServerPropertiesPreferences properties,
            Provider<ThemeColors> themeColorsProvider,
            final Boolean stretchEnabled,
            final Boolean wrapEnabled,
            final Boolean fillEnabled,
            Provider<AppseeAnalyticsTracker> callback) {
        super(context, model, layoutParams, parentOrientation, defaultColor, originalColor, cellId, themeColorsProvider);
        this.properties = properties;
        this.stretchEnabled = stretchEnabled;
        this.wrapEnabled = wrapEnabled;
        this.fillEnabled = fillEnabled;
        analyticsCallback = callback;
        // Clipping of children, outline and padding is turned off on the container before the
        // children are built. After buildChildren runs, getChildren2 is complete as soon as the
        // constructor returns.
        getView().setClipChildren(false);
        getView().setClipToOutline(false);
        getView().setClipToPadding(false);
        buildChildren();
    }

    private void buildChildren() {
        // The last child without a size along this orientation is found once, before the loop, so
        // each iteration can compare its index against it.
        int lastUnsizedIndex = findLastUnsizedIndex();

        for (int i = 0; i < getChildCount(); i++) {
            final SGVModel childModel = getModel().getChildren().get(i);

            if (childModel != null) {
                LinearLayout.LayoutParams layoutParams = createChildParams(childModel);
                LinearLayoutSGVModel.Orientation orientation = getModel().getOrientation();

                // Adjusts layout params for wrap content layouts
                if (getMarginLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT && orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL
                        || getMarginLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT && orientation == LinearLayoutSGVModel.Orientation.VERTICAL) {
                    if (getModel().getDistribution() == LinearLayoutSGVModel.Distribution.EQUAL) {
                        setWeightFill(layoutParams);
                    } else {
                        // when "stretch": true and it has at least size in one of its orientation
                        // => has it width: fill_parent in vertical/horizontal, then last view's height/width
                        // should be fill_parent too even the height/width is defined
                        // Example : horizontal > image( width=100 height=100), horizontal(weight=1)
                        if ((isStretch() || (isVertical() && layoutParams.height != LinearLayout.LayoutParams.WRAP_CONTENT) || (isHorizontal() && layoutParams.width != LinearLayout.LayoutParams.WRAP_CONTENT)
                                ) && lastUnsizedIndex == i) {
                            // For example, a stretching horizontal row with a fixed width holds a
                            // 100x100 image and an unsized layout. lastUnsizedIndex is 1, so only
                            // the second child gets width 0 and weight 1 and takes the remaining
                            // width.
                            setWeightFill(layoutParams);
                        }
                    }
                }

                // Each child receives this layout's orientation as its parent orientation, along
                // with this view's colors, text, properties, callback, flags and analytics
                // provider, so nested layouts are built by the same rules.
                final SGVBaseView sgvBaseView = SGViewFactory.createSGView(getContext(),
                        childModel,
                        layoutParams,
                        getModel().getOrientation(),
                        getDefaultColor(),
                        getSelectedColor(),
                        text,
                        properties,
                        callback,
                        stretchEnabled,
                        wrapEnabled,
                        fillEnabled,
                        analyticsCallback);
                children.add(sgvBaseView);
                // Adding in loop order makes the model's child order the visual order.
                getView().addView(sgvBaseView.getView());
            }
        }
    }

    /**
     * Counts model entries including null ones; buildChildren and findLastUnsizedIndex skip the
     * nulls themselves, so indexes stay aligned with the model list.
     */
    private int getChildCount() {
        if (getModel().hasChildren()) {
            return getModel().getChildren().size();
        }
        return 0;
    }

    /**
     * Returns the child layout params based on some rules ( if it matches matching content or match parent )
     */
    private LinearLayout.LayoutParams createChildParams(SGVModel childModel) {
        // A child is stretched when this layout stretches or when the child is itself a stretch
        // linear layout. The main axis always stays wrap-content. The cross axis becomes
        // MATCH_PARENT when this layout matches its parent on that axis or is weight-filled;
        // otherwise it stays wrap-content. Example: a stretching vertical layout with width
        // MATCH_PARENT gives each child MATCH_PARENT by WRAP_CONTENT.
        boolean childStretch = childModel.getType() == SGVType.LINEAR_LAYOUT && ((LinearLayoutSGVModel) childModel).isStretchLayout();
        if (isStretch() || childStretch) {
            if (isHorizontal()) {
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getMarginLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT || isWeighted() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                return new LinearLayout.LayoutParams(getMarginLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT || isWeighted() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // otherwise the default params
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Scans from the end and returns the first non-null child without a size along this
     * orientation. It returns -1 when there are no children or every child is sized, and then no
     * child can match the stretch fill in buildChildren.
     */
    private int findLastUnsizedIndex() {
        if (getChildCount() == 0) {
            return -1;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final SGVModel childModel = getModel().getChildren().get(i);

            if (childModel != null && !childModel.hasSize(getModel().getOrientation())) {
                return i;
            }
        }
        return -1;
    }


    private boolean isCentered() {
        // Compares only the vertical gravity bits rather than the whole gravity so CENTER, which
        // includes CENTER_VERTICAL, also counts as centered.
        return (getView().getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
    }

    private boolean isHorizontal() {
        return getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL;
    }

    /**
     * True when this layout's own params show it was weight-filled by a parent of the crossing
     * orientation, such as a vertical layout with width 0 and weight 1 inside a horizontal row.
     * That 0 then really means fill, so createChildParams treats it like MATCH_PARENT.
     */
    private boolean isWeighted() {
        if (getMarginLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getMarginLayoutParams();
            return (isVertical() && params.width == 0 && params.weight == 1) || (isHorizontal() && params.height == 0 && params.weight == 1);
        }
        return false;
    }

    private boolean isStretch() {
        return getModel().isStretchLayout();
    }

    private boolean isVertical() {
        return getModel().getOrientation() == LinearLayoutSGVModel.Orientation.VERTICAL;
    }

    /**
     * Handles pre-checks and basic setters for image load to background drawable
     */
    @SuppressLint("CheckResult")
    private void loadBackground() {
        if (backgroundMedia != null) {
            final UrlModel urlModel = backgroundMedia.getMedia().getUrl();

            if (urlModel != null && !urlModel.getFullUrl().isEmpty()) {
                final ImageBackgroundLoader loader = new ImageBackgroundLoader(getContext());
                // The alpha comes from the background model only when it is an OpacitySGV; in
                // every other case -1 is passed through to the loader.
                final int alpha = getModel().getBackground() instanceof OpacitySGV
                        ? ((OpacitySGV) getModel().getBackground()).getOpacity()
                        : -1;
                // loads the image into the view's background
                loader.loadBackground(urlModel, getView(), alpha);
            }
        }
    }

    /**
     * The model's alignment must be non-null, since a switch on a null enum throws
     * NullPointerException. CENTER and STRETCH choose the axis crossing the orientation: a
     * horizontal row gets CENTER_VERTICAL, which isCentered later detects, while a vertical column
     * gets CENTER_HORIZONTAL for CENTER and START for STRETCH.
     */
    private void applyAlignment() {
        switch (getModel().getAlignment()) {
            case TOP:
                getView().setGravity(Gravity.TOP);
                break;
            case BOTTOM:
                getView().setGravity(Gravity.BOTTOM);
                break;
            case CENTER:
                if (getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
                    getView().setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    getView().setGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            case LEFT:
                getView().setGravity(Gravity.START);
                break;
            case RIGHT:
                getView().setGravity(Gravity.END);
                break;
            case STRETCH:
                if (getModel().getOrientation() == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
                    getView().setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    getView().setGravity(Gravity.START);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only image-typed backgrounds are looked up, by the background model's id, and only a
     * MediaCell result is kept; another cell type or a missing id leaves backgroundMedia
     * unchanged.
     */
    private void resolveBackground(final Map<String, Cell> cellMaps) {
        if (getModel().getBackground() != null) {
            final SGVModel background = getModel().getBackground();

            if (background instanceof ImageSGVModel) {
                final Cell cell = cellMaps.get(background.getId());
                if (cell instanceof MediaCell) {
                    backgroundMedia = (MediaCell) cell;
                }
            }
        }
    }

    private void applyOrientation() {
        // The model's value goes straight to LinearLayout.setOrientation, so it must match that
        // class's HORIZONTAL or VERTICAL constant.
        getView().setOrientation(getModel().getOrientation().getValue());
    }

    /**
     * Zeroes the main-axis size and sets weight 1, the LinearLayout way to give a child the
     * leftover space; the cross-axis size set by createChildParams is kept.
     */
    private void setWeightFill(LinearLayout.LayoutParams layoutParams) {
        if (isHorizontal()) {
            layoutParams.width = 0;
        } else {
            layoutParams.height = 0;
        }
        layoutParams.weight = 1;
    }

    /**
     * Each child is bound before its visibility is read, since visibility can depend on the bound
     * cell, as in ImageSGView. For a centered horizontal row, the largest top margin among visible
     * non-layout children sets the bottom padding to the model's bottom margin plus half that
     * value. Example: top margins of 8 and 21 px with a bottom margin of 10 px give 10 + 21/2 = 20
     * with integer division.
     */
    @Override
    protected void bindFromMaps(Map<String, Cell> cellMaps, Map<String, OverrideStyle> styleMaps, Map<String, String> alignments) {
        super.bindFromMaps(cellMaps, styleMaps, alignments);

        final boolean isCentered = isHorizontal() && isCentered();
        int maxTopMargin = 0;

        for (final SGVBaseView childSGView : children) {
            // bind the children same as current
            childSGView.bindFromMaps(cellMaps, styleMaps, alignments);

            // make sure the video is not clickable and does not receive click-event
            if (childSGView instanceof VideoSGVView) {
                childSGView.setClickListener(null);
            }

            final SGVModel childModel = childSGView.getModel();
            if (isCentered && childSGView.isVisible() && childModel != null && !(childModel instanceof LinearLayoutSGVModel)) {
                if (childModel.getMargin() != null) {
                    final int maxMargin = childModel.getMargin().getTopPx(getContext());
                    if (maxMargin > maxTopMargin) {
                        maxTopMargin = maxMargin;
                    }
                }
            }
        }

        if (maxTopMargin != topPadding) {
            int bottomPadding = 0;

            final Margin margin = getModel().getMargin();
            if (margin != null) {
                bottomPadding = margin.getBottomPx(getContext());
            }

            topPadding = maxTopMargin;
            // Only the bottom padding changes here; left, top and right keep the values from
            // applyMargins.
            getView().setPadding(getView().getPaddingLeft(), getView().getPaddingTop(),
                    getView().getPaddingRight(),
                    bottomPadding + maxTopMargin / 2);
        }
        // The background and styles are resolved last, so they use the cell map just bound.
        resolveBackground(cellMaps);
        applyStyles();
    }

    /**
     * Margins are applied as padding on this container. Left and right swap when the default
     * locale's layout direction is RTL, top and bottom never swap, and a null margin leaves the
     * padding as it is.
     */
    @Override
    protected void applyMargins() {
        // set the Margin accordingly to the secondary layout direction.
        // Because the LTR/RTL should not affect on the vertical margins
        final Margin margin = getModel().getMargin();
        if (margin != null) {
            final int currentDirection =
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            if (currentDirection == View.LAYOUT_DIRECTION_LTR) {
                getView().setPadding(margin.getLeftPx(getContext()), margin.getTopPx(getContext()),
                        margin.getRightPx(getContext()), margin.getBottomPx(getContext()));
            } else {
                getView().setPadding(margin.getRightPx(getContext()), margin.getTopPx(getContext()),
                        margin.getLeftPx(getContext()), margin.getBottomPx(getContext()));
            }
        }
    }

    /**
     * Builds id-keyed maps from the item's cells and override styles; a later entry with a
     * duplicate id replaces an earlier one, and a null list leaves its map empty.
     */
    @Override
    void bindDecorationItem(SGVDecorationItem item, Map<String, String> alignments) {
        final Map<String, Cell> cellModels = new HashMap<>();
        final Map<String, OverrideStyle> overrideStyles = new HashMap<>();
        final List<ActionButtonModel> buttons = item.getButtons();

        if (item.getCells() != null) {
            for (final Cell cell : item.getCells()) {
                cellModels.put(cell.getId(), cell);
            }
        }

        if (item.getOverrideStyles() != null) {
            for (final OverrideStyle style : item.getOverrideStyles()) {
                overrideStyles.put(style.getId(), style);
            }
        }

        // The background is resolved before this layout binds its own cell, then this layout binds
        // the cell matching its cellId and the style matching its model id.
        resolveBackground(cellModels);

        // propagate from the given cell's map to all children
        bindCell(cellModels.get(this.cellId), overrideStyles.get(getModelId()), alignments);

        for (final SGVBaseView child : children) {
            child.bindActionButtons(cellModels, buttons);
            // Action buttons are bound before the cells and styles on each child, so the button
            // list is in place when bindFromMaps runs.
            child.bindFromMaps(cellModels, overrideStyles, alignments);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter which children later
     * propagation reaches.
     */
    public List<SGVBaseView> getChildren2() {
        return children;
    }

    @Override
    public LinearLayoutSGVModel getModel() {
        return (LinearLayoutSGVModel) super.getModel();
    }

    @Override
    public LinearLayout getView() {
        return (LinearLayout) super.getView();
    }

    @Override
    protected void applyStyles() {
        super.applyStyles();
        loadBackground();
    }

    @Override
    protected void initialize() {
        super.initialize();
        applyOrientation();
        applyAlignment();
    }

    @Override
    protected View createView(Context context) {
        return new LinearLayout(context);
    }

    /**
     * Recurses into nested layouts and gives the listener to button-like children; a null listener
     * is passed through as is. SELECT_ONE is tested before the model classes, so a select-one
     * model always goes to ButtonSGVView, and children that match no test are skipped.
     */
    void propagateClickListener(@Nullable final OnSGVIewClickListener listener) {
        for (SGVBaseView child : children) {
            if (child instanceof LinearLayoutSGView) {
                ((LinearLayoutSGView)child).propagateClickListener(listener);
            } else if (child.getModel().getType() == SGVType.SELECT_ONE) {
                ((ButtonSGVView)child).setItemClickListener(listener);
            } else if (child.getModel() instanceof SourcesSgvModel) {
                ((ButtonSGVView2)child).setItemClickListener(listener);
            } else if (child.getModel() instanceof ButtonSGVModel) {
                ((ButtonSGVView)child).setItemClickListener(listener);
            }
        }
    }

    @Override
    protected void bindActionButtons(Map<String, Cell> cellMaps, List<ActionButtonModel> buttonList) {
        for (final SGVBaseView child : children) {
            child.bindActionButtons(cellMaps, buttonList);
        }
    }
}
