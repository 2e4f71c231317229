/*
 * Draws a row of pinLength circles showing how many PIN digits have been entered. The first
 * selectedIndex circles are filled and the rest are outlined, and each takes a colour from a list
 * that repeats cyclically. Circle size, stroke width, spacing and padding set both the measured
 * size and the drawing positions. showError clears all filled circles, optionally vibrates for 400
 * ms, and plays a shake animation.
 */
package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zennetec.sdk.utils.ColorParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anim.AnimResources;

import app.resources2.StyleableAttrs;

public class PinView extends View {

  /**
   * Starts with one opaque black entry, so colorAt has a colour to return before setColors is
   * called.
   */
  private final List<Integer> colors = new ArrayList<>(Collections.singleton(0xFF000000));
  private float circleSize;
  private float strokeWidth;
  private float spacing;
  private int pinLength = 4;
  /**
   * Number of filled circles, counted from the left; setSelected keeps it at most pinLength.
   */
  private int selectedIndex;

  private Paint strokePaint;
  private Paint fillPaint;

  public PinView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  /**
   * Cycles through the list, so with colours [A, B] and four circles the circles get A, B, A, B.
   */
  private int colorAt(int i) {
    return colors.get(i % colors.size());
  }

  private void init(Context context, AttributeSet attrs) {
    // Defaults used when no attribute overrides them: 16 dp circle, 16 dp spacing and 2 dp stroke.
    circleSize    = ColorParser.dpToPx(context, 16);
    spacing       = ColorParser.dpToPx(context, 16);
    strokeWidth   = ColorParser.dpToPx(context, 2);

    if (attrs != null) {
      final TypedArray a = context.getTheme()
          .obtainStyledAttributes(attrs, StyleableAttrs.PinView, 0, 0);
      try {
        circleSize = a.getDimension(StyleableAttrs.PinView_circleSize, circleSize);
        spacing = a.getDimension(StyleableAttrs.PinView_spacing, spacing);
        strokeWidth = a.getDimension(StyleableAttrs.PinView_strokeWidth, strokeWidth);
        pinLength = a.getInteger(StyleableAttrs.PinView_pinLength, 4);
        // Runs after pinLength is read, so setSelected checks the index against the attribute's
        // length rather than the default of 4.
        setSelected(a.getInteger(StyleableAttrs.PinView_selected, 0));
      } finally {
        a.recycle();
      }
    }
    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);

    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
  }

  // Uses the spec size when exact, or when the desired size does not fit an AT_MOST limit.
  private int measureSize(int desiredWidth, int measureSpec) {
    int result;
    final int specMode = MeasureSpec.getMode(measureSpec);
    final int specSize = MeasureSpec.getSize(measureSpec);
    // With AT_MOST 200, a desired size of 150 gives 150 and 250 gives 200. With UNSPECIFIED, the
    // desired size is always used.
    if (specMode == MeasureSpec.EXACTLY ||
        (specMode == MeasureSpec.AT_MOST && desiredWidth >= specSize)) {
      result = specSize;
    } else {
      result = desiredWidth;
    }
    return result;
  }

  /**
   * One circle plus one stroke width above and below, plus vertical padding.
   */
  private float getMinHeight() {
    return  getPaddingTop() + getPaddingBottom() +
        circleSize + strokeWidth * 2;
  }

  /**
   * With a 16 px circle, 2 px stroke, 16 px spacing, four circles and no padding, the width is 4 ×
   * 20 + 3 × 16 = 128 px.
   */
  private float getMinWidth() {
    return getPaddingLeft() + getPaddingRight() +
        (circleSize + strokeWidth * 2) * pinLength +
        (pinLength - 1) * spacing;
  }

  public void showError(boolean vibration) {
    // Resetting to zero redraws every circle as an outline.
    selectedIndex = 0;
    invalidate();

    if (vibration) {
      final Vibrator vibrator = (Vibrator) getContext()
          .getSystemService(Context.VIBRATOR_SERVICE);
      if (vibrator != null) {
        vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
      }
    }

    Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.shake);
    startAnimation(shakeAnimation);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    final float startX = getPaddingLeft();
    final float startY = getPaddingTop();

    // Selected positions are drawn filled, the rest as outlines.
    for(int i = 0; i < pinLength; i++) {
      // Each slot is circleSize + 2 × strokeWidth wide plus spacing. With 16, 2 and 16, circle 1
      // is centred at left padding + 36 + 8 + 2 = 46.
      final float x = startX + i * (circleSize + strokeWidth * 2 + spacing)
          + circleSize / 2 + strokeWidth;
      // Every circle shares the same centre line, half a circle plus one stroke below the top
      // padding.
      final float y =  + startY + circleSize / 2 + strokeWidth;

      Paint p;
      if (i < selectedIndex) {
        p = fillPaint;
      } else {
        p = strokePaint;
      }
      // Both paints are shared across circles, so the colour is set again for each circle before
      // it is drawn.
      p.setColor(colorAt(i));

      // The stroke is centred on the circle edge, so it fits inside the strokeWidth margin
      // reserved on each side.
      canvas.drawCircle(x, y, circleSize / 2, p);
    }
  }

  @Override
  protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
    // Casting truncates fractional pixels from the computed minimums.
    int minW = (int)getMinWidth();
    int minH = (int)getMinHeight();
    int w = measureSize(minW, wMeasureSpec);
    int h = measureSize(minH, hMeasureSpec);
    setMeasuredDimension(w, h);
  }

  /**
   * Pass at least one colour, because colorAt takes the index modulo the list size.
   */
  public void setColors(int... c) {
    colors.clear();
    for (int i : c) {
      colors.add(i);
    }
    invalidate();
  }

  /**
   * Only redraws; the measured width is recomputed at the next layout pass. selectedIndex is not
   * adjusted to the new length.
   */
  public void setPinLength(int l) {
    pinLength = l;
    invalidate();
  }

  /**
   * An index above pinLength is ignored but still triggers a redraw; a negative index is stored,
   * and no circle is then filled.
   */
  public void setSelected(int index) {
    if (index <= pinLength) {
      selectedIndex = index;
    }
    invalidate();
  }
}
