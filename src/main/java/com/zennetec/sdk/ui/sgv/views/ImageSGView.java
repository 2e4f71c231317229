/*
 * Renders an image model as a NowImageView, with setup split between a one-time pass and a
 * per-binding pass. initialize runs the base setup and then fixes the scale type, crop
 * transformation and corner radius from the model. applyStyles runs the base styling and then
 * loads the image from whatever cell is currently bound. A bound IMAGE cell supplies its URL
 * directly, and a MEDIA cell supplies one only when its media type is IMAGE; every other case
 * clears the drawable. Borders are drawn as a foreground drawable, and the view counts as
 * invisible while isUnboundCell reports true.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.ThemeColors;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel;
import com.zennetec.sdk.ui.views.ImageDelegate;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.sdk.utils.ColorParser;
import javax.inject.Provider;

/**
 * Implementation of {@link SGVBaseView} for {@link ImageSGVModel}
 */
public class ImageSGView extends SGVBaseView {

    /**
     * Passes null for both color arguments that LinearLayoutSGView forwards from its own parent,
     * so image views get no default or original color.
     */
    ImageSGView(final Context context,
                final ImageSGVModel model,
                final LinearLayout.LayoutParams layoutParams,
                final LinearLayoutSGVModel.Orientation parentOrientation,
                final String cellId,
                final Provider<ThemeColors> themeColorsProvider) {
        super(context, model, layoutParams, parentOrientation, null, null, cellId, themeColorsProvider);
    }

    /**
     * Only a positive radius is applied, converted to pixels with ColorParser.toPixels; zero or a
     * negative value leaves the view's current radius untouched.
     */
    private void applyCornerRadius() {
        if (getModel().getCornerRadius() > 0) {
            getView().setCornerRadius(ColorParser.toPixels(getContext(),getModel().getCornerRadius()));
        }
    }

    /**
     * Every path ends either with a URL handed to the view or with the drawable cleared. Because
     * applyStyles can run again on each bind, the clearing branches stop an earlier image from
     * staying visible after rebinding to a cell that carries none.
     */
    private void applyCellImage() {
        if (cell != null) {
            // find the image url and image id from cells list
            if (cell.getType() == CellType.IMAGE) {
                final ImageCell cellModel = (ImageCell) cell;
                getView().setImageModel(cellModel.getImageUrl());
            // find the image url and image id from media model
            // and image size from the image model
            } else if (cell.getType() == CellType.MEDIA) {
                final MediaCell cellModel = (MediaCell) cell;
                if (cellModel.getMedia() != null) {
                    final MediaModel imageModel = cellModel.getMedia();
                    if (imageModel.getType() == MediaModel.Type.IMAGE) {
                        // Media images get the model's width and height as the target size before
                        // the URL is set, while plain image cells skip sizing.
                        getView().setImageSize(getModel().getWidth(), getModel().getHeight());
                        getView().setImageModel(imageModel.getUrl());
                    } else {
                        getView().setImageDrawable(null);
                    }
                } else {
                    getView().setImageDrawable(null);
                }
            } else {
                getView().setImageDrawable(null);
            }
        } else {
            getView().setImageDrawable(null);
        }
    }

    /**
     * A null scaling, or any value other than FILL and FIT, leaves both the scale type and the
     * transformation as they were.
     */
    private void applyScaling() {
        if (getModel().getScaling() != null) {
            switch (getModel().getScaling()) {
                case FILL:
                    getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getView().setTransformation(ImageDelegate.ImageTransformation.CENTER_CROP);
                    if (getModel().isFocusOnFaces()) {
                        // This second setTransformation call overwrites the center crop set just
                        // above, so face cropping wins whenever focusOnFaces is set.
                        getView().setTransformation(ImageDelegate.ImageTransformation.FACE_CROP);
                    }
                    break;
                case FIT:
                    getView().setScaleType(ImageView.ScaleType.FIT_CENTER);
                    getView().setTransformation(ImageDelegate.ImageTransformation.FIT_CENTER);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs only when getBorderColor2 returns a non-empty string. An existing background drawable
     * is reused so its fill is kept; otherwise a fresh transparent one is used. The border is then
     * installed as the foreground so it is drawn over the image.
     */
    @Override
    protected void applyBorder() {
        // image view doesn't support the defined border
        // create border drawable
        if (super.getModel() != null) {
            if (!TextUtils.isEmpty(getBorderColor2())) {
                GradientDrawable gd = new GradientDrawable();
                if (getView().getBackground() != null) {
                    gd = (GradientDrawable) getView().getBackground();
                } else {
                    // must initialize color to transparency
                    // to ensure that the image appears correctly.
                    // setting a border without a color does not work
                    gd.setColor(Color.TRANSPARENT);
                }
                gd.setCornerRadius(ColorParser.toDimension(getContext(),getModel().getCornerRadius()));
                // The border width goes to setStroke unconverted, while the radius above is
                // converted with ColorParser.toDimension. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                gd.setStroke(getModel().getBorderWidth(), Color.parseColor(getBorderColor2()));
                getView().setForeground(gd);
            }
        }
    }

    @Override
    public ImageSGVModel getModel() {
        return (ImageSGVModel) super.getModel();
    }

    @Override
    public NowImageView getView() {
        return (NowImageView) super.getView();
    }

    @Override
    protected void applyStyles() {
        super.applyStyles();
        applyCellImage();
    }

    @Override
    protected void initialize() {
        super.initialize();
        applyScaling();
        applyCornerRadius();
    }

    @Override
    protected View createView(Context context) {
        return new NowImageView(context);
    }

    @Override
    protected boolean isVisible() {
        // Both the base visibility rules and a bound cell are required, so an image slot without
        // data reports itself invisible to callers such as the parent layout's margin pass.
        return super.isVisible() && !isUnboundCell();
    }
}
