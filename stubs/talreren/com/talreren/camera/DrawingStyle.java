package com.talreren.camera;

import android.graphics.Paint;

/**
 * Stand-in for the barcode vendor SDK class DrawingStyle (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class DrawingStyle {
    private final int id;
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingStyle(int id, int strokeColor, float strokeWidth, int fillColor, int textColor) {
        this.id = id;
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(strokeColor);
        paintStroke.setStrokeWidth(strokeWidth);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(fillColor);
        paintText.setColor(textColor);
    }

    public int getId() {
        return id;
    }

    public Paint getPaintStroke() {
        return paintStroke;
    }

    public Paint getPaintFill() {
        return paintFill;
    }

    public Paint getPaintText() {
        return paintText;
    }
}
