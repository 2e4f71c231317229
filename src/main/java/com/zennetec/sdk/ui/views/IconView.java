package com.zennetec.sdk.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zennetec.sdk.DrawableRes;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.StyleRes;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.utils.ColorParser;
import com.zennetec.sdk.utils.IconFont;
import timber.log.Timber;

/**
 * Text view that draws a single glyph from an icon font, with an optional tinted shape behind it.
 */
public class IconView extends TextView {
    public IconView(Context context) {
        super(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs, StyleRes.iconViewStyle);
    }

    /**
     * Renders the icon by applying the given model, including its
     * background shape.
     *
     * @param iconModel The model containing data to render the
     *                   icon. Can be `null` to reset the icon view.
     */
    public void setIcon(IconModel iconModel){
        applyIcon(iconModel, true);
    }

    /**
     * Renders the icon of the given model with the given text color.
     *
     * @param iconModel The model containing data to render the
     *                   icon. Can be `null` to reset the icon view.
     * @param withBackground Specifies whether the icon should render
     *                       with a background.
     * @param backgroundColor The text color applied to the icon.
     */
    public void applyIcon(
            IconModel iconModel, boolean withBackground, int backgroundColor
    ){
        // A null model clears text, background and padding and leaves typeface and text color as
        // they were.
        if(iconModel == null){
            reset();
            return;
        }
        // Sets the icon font
        if(TextUtils.isEmpty(iconModel.getFontName())){
            setTypeface(IconFont.APPLET.getTypeface(getContext()));
        } else {
            setTypeface(IconFont.findByName(getContext(), iconModel.getFontName()));
        }
        // Sets the icon value
        setText(ColorParser.decodeGlyph(iconModel.getValue()));
        // Despite its name, backgroundColor is used as the text color here; the shape tint comes
        // from the model.
        setTextColor(backgroundColor);
        // Apply the background shape if present
        if(withBackground) {
            // A model without a shape gets a null background, which removes any background set
            // earlier.
            setBackground(createShapeBackground(iconModel));
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            );
        }
    }

    /**
     * Renders the icon of the given model using its font color,
     * or white if it has none.
     *
     * @param iconModel The model containing data to render the
     *                   icon. Can be `null` to reset the icon view.
     * @param withBackground Specifies whether the icon should render
     *                       with a background.
     */
    public void applyIcon(
            IconModel iconModel, boolean withBackground
    ){
        if(iconModel == null){
            reset();
            return;
        }
        // Sets the icon font
        if(TextUtils.isEmpty(iconModel.getFontName())){
            setTypeface(IconFont.APPLET.getTypeface(getContext()));
        } else {
            setTypeface(IconFont.findByName(getContext(), iconModel.getFontName()));
        }
        // Sets the icon value
        setText(ColorParser.decodeGlyph(iconModel.getValue()));
        // A missing or unparsable font color falls back to white.
        setTextColor(ColorParser.parseColor(iconModel.getFontColor(), Color.WHITE));
        // Apply the background shape if present
        if(withBackground) {
            setBackground(createShapeBackground(iconModel));
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            );
        }
    }

    /**
     * Sets the icon using the model's font color, falling back to the given color.
     *
     * @param iconModel The icon model to render.
     * @param backgroundColor The fallback text color, or 0 for white.
     */
    public void setColoredIcon(IconModel iconModel, int backgroundColor) {
        // This call already sets the text color with white as fallback, so the next lines override
        // it; a null model only resets the view here.
        applyIcon(iconModel, false);
        if(iconModel == null){
            return;
        }
        // Zero is treated as "no color", so fully transparent black cannot be passed as the
        // fallback.
        int defaultColor = (backgroundColor == 0) ? Color.WHITE : backgroundColor;
        int colorValue = ColorParser.parseColor(iconModel.getFontColor(), defaultColor);
        setTextColor(colorValue);
    }

    private void reset(){
        setText("");
        setBackground(null);
        setPadding(0, 0, 0, 0);
    }

    /**
     * Returns null when the model has no shape or the drawable cannot be loaded.
     */
    private Drawable createShapeBackground(IconModel iconModel){
        if(iconModel.getShape() != null){
            Drawable background = ContextCompat.getDrawable(getContext(), DrawableRes.iconShape);
            if(background != null){
                if(!TextUtils.isEmpty(iconModel.getBackgroundColor())){
                    try {
                        // Create custom color filters only if background color exist. Else we use
                        // the default color instead of creating filters
                        int backgroundColor = Color.parseColor(iconModel.getBackgroundColor());
                        PorterDuffColorFilter porterDuffColorFilter =
                                new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                        // If the drawable instance is shared with other users of the same
                        // resource, the tint may show on them too.
                        background.setColorFilter(porterDuffColorFilter);
                    } catch (IllegalArgumentException illegalArgumentException){
                        Timber.e(illegalArgumentException);
                    }
                }
                return background;
            }
        }
        return null;
    }
}
