// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar 3.x), which the registry does not serve.
// Written from this project's callers: range, progress and step logic are real; drawing is plain.
package com.jaygoo.widget;

/** Hears the thumbs of a {@link RangeSeekBar} move and the user's drags start and stop. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
