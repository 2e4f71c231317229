/*
 * Shows an icon model as a single text glyph. A typeface is chosen from the model's font name, the
 * decoded value becomes the text, and a text color is set. Each bind either puts a tinted shape
 * behind the glyph or switches on uniform auto-sizing. A null model clears text, background and
 * padding through reset. setIcon and bindIconColored both go through bindIcon, so they share its
 * font and shape steps.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.IconModel;

import com.zennetec.sdk.StyleRes;

import com.zennetec.sdk.utils.ColorParser;
import com.zennetec.sdk.utils.IconFont;
import timber.log.Timber;

public class IconView extends TextView {

    /**
     * Passes StyleRes.iconViewStyle as the default style attribute, so the layout's attributes
     * override only what they set.
     */
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs, StyleRes.iconViewStyle);
    }

    /**
     * Returns null when the model has no shape, and setBackground then removes any background.
     * Otherwise it loads the shape resource and tints it with the model's background color. A
     * color string that Color.parseColor rejects is logged, and the shape is returned untinted.
     */
    private Drawable createShapeDrawable(@NonNull IconModel model) {
        @DrawableRes
        final int drawableRes = com.zennetec.sdk.DrawableRes.iconShape;
        final Drawable shape = model.getShape() == null
                ? null
                : ContextCompat.getDrawable(getContext(), drawableRes);

        if (shape != null && !TextUtils.isEmpty(model.getBackgroundColor())) {
            try {
                // SRC_ATOP keeps the shape's outline and alpha and replaces its color, so
                // "#FF0000" gives a red shape of the same form.
                shape.setColorFilter(Color.parseColor(model.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);

            } catch (IllegalArgumentException illegalArgument) {
                Timber.e(illegalArgument);
            }
        }

        return shape;
    }

    /**
     * Clears the text, background and padding, so a view reused for a null model shows no leftover
     * glyph or shape.
     */
    private void reset() {
        setText("");
        setBackground(null);
        setPadding(0, 0, 0, 0);
    }

    /**
     * Binds without the inset shape, then sets the text color again. The model's font color goes
     * to ColorParser.parseColor, and the given color is the fallback, where 0 stands for white.
     * For example, color 0 gives Color.WHITE as the fallback.
     */
    public void bindIconColored(IconModel iconModel, int color){
        bindIcon(iconModel, false);
        // bindIcon has already reset the view for a null model, so this return keeps the font
        // color from being read off null.
        if (iconModel == null) return;
        final int fontColor = color == 0 ? Color.WHITE : color;
        setTextColor(ColorParser.parseColor(iconModel.getFontColor(), fontColor));
    }

    public void bindIcon(IconModel iconModel, boolean showInsetShape) {
        if (iconModel == null) {
            reset();

        } else {
            String fontName = iconModel.getFontName();

            // A null or empty font name falls back to the APPLET icon font.
            if (TextUtils.isEmpty(fontName))
                setTypeface(IconFont.APPLET.getTypeface(getContext()));
            else
                setTypeface(IconFont.findByName(getContext(), fontName));

            String value = ColorParser.decodeGlyph(iconModel.getValue());
            setText(value);
            // White is passed as the fallback for the model's font color.
            setTextColor(ColorParser.parseColor(iconModel.getFontColor(), Color.WHITE));

            // The shape and auto-sizing are chosen one or the other. With a shape the text keeps
            // its styled size; without one it scales uniformly to fit the view.
            if (showInsetShape) {
                setBackground(createShapeDrawable(iconModel));
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }


    /**
     * Follows the same steps as bindIcon, except that the given color is applied as is and the
     * model's font color is not read. A color of 0 is not swapped for white here as it is in
     * bindIconColored; 0 is fully transparent.
     */
    public void bindIconWithColor(IconModel iconModel, boolean showInsetShape, int color) {
        if (iconModel == null) {
            reset();
        } else {
            String fontName = iconModel.getFontName();

            if (TextUtils.isEmpty(fontName))
                setTypeface(IconFont.APPLET.getTypeface(getContext()));
            else
                setTypeface(IconFont.findByName(getContext(), fontName));

            String value = ColorParser.decodeGlyph(iconModel.getValue());
            setText(value);
            setTextColor(color);

            if (showInsetShape) {
                setBackground(createShapeDrawable(iconModel));
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }

    /**
     * Binds with the inset shape, so the model's background color shows behind the glyph.
     */
    public void setIcon(IconModel iconModel) {
        bindIcon(iconModel, true);
    }

}
