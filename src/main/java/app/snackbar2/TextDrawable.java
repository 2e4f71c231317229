/*
 * Draws one string centered in the drawable's bounds using an anti-aliased, center-aligned Paint.
 * The constructor measures the text to get a vertical offset that puts its visual middle on the
 * bounds' center. setTypeface can switch that offset to one taken from the font metrics.
 */
package app.snackbar2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextDrawable extends Drawable {

  private final String text;
  private final Paint paint;
  private Rect textBounds;
  private float baselineOffset;

  public TextDrawable(String text, @ColorInt int color, float pixelsSize) {

    if(text == null) {
      text = "";
    }
    this.text = text;
    this.paint = createPaint(color,  pixelsSize);
    this.textBounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), textBounds);
    // Example: bounds with top -20 and bottom 5 (height 25) give 12.5 - 5 = 7.5, so the baseline
    // sits 7.5px below center and the glyphs span from center-12.5 to center+12.5.
    baselineOffset = textBounds.height() * 0.5f - textBounds.bottom;
  }

  private Paint createPaint(@ColorInt int color, float pixelsSize) {
    Paint paint = new Paint();
    paint.setColor(color);
    paint.setTextSize(pixelsSize);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);

    return paint;
  }

  public void setTypeface(Typeface typeface, boolean correctBaseline) {
    paint.setTypeface(typeface);
    if (correctBaseline) {
      // Ascent is negative, so half of -(descent+ascent) centers the font's line box whatever
      // glyphs the text has. If the typeface later changes with correctBaseline false, the earlier
      // offset stays.
      baselineOffset = (-0.5f) * (paint.descent() + paint.ascent());
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    canvas.drawText(text, getBounds().centerX(), getBounds().centerY() + baselineOffset, paint);
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }
}
