/*
 * Extends FrameLayout to reserve a left gutter of lineOffset pixels and draw a timeline marker at
 * x = lineOffset/2: a dot, a solid or dashed vertical line, or a line ending in a dot. The
 * constructor reads the styled attributes once, widens the left padding by lineOffset and builds
 * the single Paint used by every draw. onMeasure keeps enough height for the dot style, and onDraw
 * picks the shape from lineStyle. setDrawableColor changes only the paint colour.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import app.resources2.ResourceIdTable;
import app.resources2.StyleableAttrs;

public class ActivityStreamLayout extends FrameLayout {

  // 0 = dot only, 1 = solid line, 2 = dashed line, 3 = solid line ending in a dot
  private int lineStyle = 0;
  private Paint paint;
  private float lineOffset;
  private float dotDiameter;
  private float strokeWidth;
  private ColorStateList strokeColor;
  private final Path linePath = new Path();

  public ActivityStreamLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    // The dot size defaults to a dimension resource. Stroke width defaults to 1dp and the gutter
    // to 100dp, both multiplied by display density; at density 2.0, 100dp becomes 200px.
    float defaultDotDiameter = context.getResources().getDimension(ResourceIdTable.activityStreamDotDiameter);
    float defaultStrokeWidth =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    float defaultLineOffset =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());

    lineOffset = defaultLineOffset;
    dotDiameter = defaultDotDiameter;
    // Without attrs, strokeWidth stays 0, lineStyle stays 0 and strokeColor stays null; only
    // lineOffset and dotDiameter get their defaults.
    if (attrs != null) {
      TypedArray a =
          context
              .getTheme()
              .obtainStyledAttributes(attrs, StyleableAttrs.ActivityStreamLayout, 0, 0);
      // Recycling in finally releases the TypedArray even if a read throws; the array must not be
      // used after this.
      try {
        lineOffset = a.getDimension(StyleableAttrs.lineOffset, defaultLineOffset);
        dotDiameter = a.getDimension(StyleableAttrs.dotDiameter, defaultDotDiameter);
        strokeWidth = a.getDimension(StyleableAttrs.strokeWidth, defaultStrokeWidth);
        lineStyle =
            a.getInt(
                StyleableAttrs.lineStyle,
                0);
        strokeColor = a.getColorStateList(StyleableAttrs.strokeColor);
      } finally {
        a.recycle();
      }
    }

    // FrameLayout skips onDraw by default; clearing this flag makes onDraw run so the marker is
    // painted.
    setWillNotDraw(false);
    // Shifts children right by lineOffset so they sit beside the marker. For example, 8px padding
    // and a 200px offset give 208px; the cast drops any fraction.
    int left = (int) (getPaddingLeft() + lineOffset);
    setPadding(
        left,
        getPaddingTop(),
        getPaddingRight(),
        getPaddingBottom());
    // Falls back to black when no colour is given. Only the default colour of the state list is
    // used, so view state changes do not recolour the marker.
    if (strokeColor == null) {
      strokeColor = ColorStateList.valueOf(Color.BLACK);
    }
    paint = new Paint();
    paint.setColor(strokeColor.getDefaultColor());

    // Styles 0, 1 and 3 use FILL so drawCircle paints a solid dot. Style 2 uses STROKE with a dash
    // pattern of strokeWidth on and twice that off, for example 3px on and 6px off. Other values
    // keep Paint's defaults.
    switch (lineStyle) {
      case 0:
      case 1:
      case 3:
        {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        break;
      }
      case 2:
        {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        float[] intervals = new float[] {strokeWidth, 2 * strokeWidth};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
        paint.setPathEffect(dashPathEffect);
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A lineStyle outside 0 to 3 matches no case and draws nothing.
    switch (lineStyle) {
      case 1 -> canvas.drawLine(
          lineOffset / 2, 0, lineOffset / 2, getMeasuredHeight(), paint);
      case 2 -> {
        // linePath is a field that is reset before each use, so one Path object serves every
        // frame.
        linePath.reset();
        linePath.moveTo(lineOffset / 2, 0);
        linePath.lineTo(lineOffset / 2, getMeasuredHeight());
        canvas.drawPath(linePath, paint);
      }
      case 3 -> {
        // The line runs from the top padding to the dot's centre, and the circle is drawn there.
        // With height 100, paddings of 10 and a 12px dot, the line spans y 10 to 78 and the dot is
        // centred at 78.
        canvas.drawLine(
            lineOffset / 2,
            getPaddingTop(),
            lineOffset / 2,
            getMeasuredHeight() - dotDiameter - getPaddingBottom(),
            paint);
        canvas.drawCircle(
            lineOffset / 2,
            getMeasuredHeight() - dotDiameter - getPaddingBottom(),
            dotDiameter / 2,
            paint);
      }
      case 0 -> {
        // Centres the dot within the padded area. With height 60, top padding 10 and bottom
        // padding 20, the centre is (60 - 30) / 2 + 10 = 25.
        float cy =
            ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f) + getPaddingTop();
        canvas.drawCircle(lineOffset / 2, cy, dotDiameter / 2, paint);
      }
    }
  }

  @Override
  protected void onMeasure(
      int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Only the dot-only style gets a minimum height, twice the dot diameter plus the vertical
    // padding. A 12px dot with 8px top and bottom padding needs 40px.
    if (lineStyle == 0) {
      int minHeight = (int) (dotDiameter * 2) + getPaddingTop() + getPaddingBottom();
      if (getMeasuredHeight() < minHeight) {
        // The measured width is kept as measured by super.
        setMeasuredDimension(getMeasuredWidthAndState(), minHeight);
      }
    }
  }

  /**
   * Replaces the colour taken from strokeColor for every style; the new colour is used by the next
   * onDraw.
   */
  public void setDrawableColor(int color) {
    paint.setColor(color);
  }

}
