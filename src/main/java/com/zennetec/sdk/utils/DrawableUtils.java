package com.zennetec.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.zennetec.sdk.rest.models.general.IconModel;
import timber.log.Timber;

/** Utility class for drawable operations */
public class DrawableUtils {

    /**
     * Applies an alpha mask to a bitmap.
     *
     * @param d     The bitmap to apply the mask to.
     * @param alpha The alpha value to use
     * @return The bitmap with the alpha applied
     */
    public static Bitmap applyAlphaMask(Bitmap d, int alpha) {
        // Bitmaps that can't be changed are copied into a mutable ARGB_8888 bitmap first, because
        // a Canvas can only draw into a mutable bitmap. So the caller may get back a different
        // object from the one passed in.
        if (!d.isMutable()) {
            d = d.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(d);
        // Only the low 8 bits of alpha are kept, then moved into the alpha byte with RGB left at
        // zero. For example, 128 (0x80) becomes 0x80000000 and 300 becomes 0x2C000000.
        int a = (alpha & 0x000000FF) << 24;
        // DST_IN keeps the existing pixels and scales their alpha by the source alpha, so the
        // colour channels of a are ignored.
        canvas.drawColor(a, PorterDuff.Mode.DST_IN);

        return d;
    }

    /**
     * Creates a drawable showing the icon glyph described by the given icon model. Falls back to the
     * default QUICK_ACTIONS icon when the glyph can't be resolved.
     */
    public static Drawable createIconDrawable(Context context, IconModel iconModel, float px,
            float sizePt, int color) {
        // First get the font.
        Typeface iconFont;
        // When there is no model or no font name, the QUICK_ACTIONS typeface is used.
        if (iconModel != null && iconModel.getFontName() != null) {
            iconFont = IconFont.findByName(context, iconModel.getFontName());
        } else {
            iconFont = IconFont.QUICK_ACTIONS.getTypeface(context);
        }
        // Second get the desired glyph. If this is not possible use the default QUICK_ACTIONS icon.
        String iconCodePoint;
        // The glyph is checked against the font picked above. If it is missing, both the font and
        // the code point are replaced, so the fallback glyph is always drawn from its own font.
        if (iconModel != null && iconModel.getValue() != null && IconFont
                .hasGlyph(iconModel.getValue(), iconFont)) {
            iconCodePoint = iconModel.getValue();
        } else {
            iconFont = IconFont.QUICK_ACTIONS.getTypeface(context);
            iconCodePoint = "e91e";
        }

        // Draw the icon in a drawable.
        app.snackbar2.TextDrawable drawable = new app.snackbar2.TextDrawable(ColorParser.decodeGlyph(iconCodePoint), color, sizePt);
        // The bounds are square, with px truncated to an int, for example 24.7 becomes 24. sizePt
        // is passed separately to the drawable.
        drawable.setBounds(0, 0, (int) px, (int) px);
        drawable.setTypeface(iconFont, true);

        return drawable;
    }

    /**
     * Changes the color of a drawable
     *
     * @param context          The context that's needed to load the drawables
     * @param colorResourceId  The resource id of the color to use
     * @param drawableResource The resource id of the drawable
     * @return The colored drawable
     */
    public static Drawable getTintedDrawable(Context context, int colorResourceId,
            int drawableResource) {
        if (context != null) {
            Drawable drawable = null;
            int color = colorResourceId;

            try {
                // If the lookup fails, the raw colorResourceId value is kept and used as the
                // colour itself.
                color = ContextCompat.getColor(context, colorResourceId);
            } catch (Resources.NotFoundException e) {
                Timber.e("NotFoundException. colorRes = %s", colorResourceId);
            }

            try {
                drawable = ContextCompat.getDrawable(context, drawableResource);
            } catch (Resources.NotFoundException e) {
                Timber.e("NotFoundException. drawableRes = %s", drawableResource);
            }

            // This is null when the drawable resource was not found or getDrawable returned null.
            // In that case null is returned without tinting.
            if (drawable != null) {
                // SRC_IN replaces every visible pixel with the colour and keeps the drawable's own
                // alpha shape.
                drawable = drawable.mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }

            return drawable;
        }
        // A null context gives null rather than throwing.
        return null;
    }

    /**
     * Creates a circle drawable
     *
     * @param context the context
     * @param color   color
     * @param dim     the dim which is the width and height
     * @return The circle drawable
     */
    public static Drawable createCircleDrawable(Context context, int color, int dim) {
        // Create an oval drawable
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(color);
        // These intrinsic sizes decide the size of the bitmap drawableToBitmap creates. A dim of 0
        // or less makes Bitmap.createBitmap throw.
        d.setIntrinsicWidth(dim);
        d.setIntrinsicHeight(dim);

        // Setting it 17 centers it
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),
                drawableToBitmap(d));
        // Gravity.CENTER keeps the bitmap centred at its intrinsic size when the bounds are
        // larger, instead of stretching it.
        bitmapDrawable.setGravity(Gravity.CENTER);

        return bitmapDrawable;
    }

    /**
     * Creates a rectangle drawable
     *
     * @param context the context
     * @param color   color
     * @param width   width
     * @param height  height
     * @return The rectangle drawable
     */
    public static Drawable createRectDrawable(Context context, int color, int width, int height) {
        // Create a rect drawable
        ShapeDrawable d = new ShapeDrawable(new RectShape());
        d.getPaint().setColor(color);
        // Width and height must both be positive, because the bitmap is sized from them.
        d.setIntrinsicWidth(width);
        d.setIntrinsicHeight(height);

        // Setting it 17 centers it
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),
                drawableToBitmap(d));
        bitmapDrawable.setGravity(Gravity.CENTER);

        return bitmapDrawable;
    }


    public static void setDrawableColor(Drawable drawable, int color) {
        // mutate() stops the colour change from spreading to other drawables that share the same
        // constant state. Types not listed are left unchanged.
        Drawable unwrapped = drawable.mutate();
        if (unwrapped instanceof ShapeDrawable) {
            ((ShapeDrawable) unwrapped).getPaint().setColor(color);
        } else if (unwrapped instanceof GradientDrawable) {
            ((GradientDrawable) unwrapped).setColor(color);
        } else if (unwrapped instanceof ColorDrawable) {
            ((ColorDrawable) unwrapped).setColor(color);
        } else if (unwrapped instanceof VectorDrawable) {
            ((VectorDrawable) unwrapped).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * This renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. Drawables with
     * no intrinsic size (-1), such as a ColorDrawable, make createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds are reset to the intrinsic size, so any bounds the caller had set on the
        // drawable are overwritten.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
