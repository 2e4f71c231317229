/*
 * Builds the PIN keypad entirely in code. inflate creates ten digit keys and a delete key, places
 * them in four table rows and returns a binding that holds them. The root is the parent when
 * attachToParent is true and a parent is given, and otherwise a new TableLayout that the caller
 * adds itself. The constructor only stores the views: the key at index n is the one that shows
 * digit n.
 */
package app.binding2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.ViewIds;

/**
 * The PIN keypad (PinKeyboardView), built in code: rows 1 2 3 / 4 5 6 / 7 8 9 / _ 0 backspace in a
 * table layout. The digit keys carry the ids key_0..key_9, the delete key the id backspace (the ids
 * PinKeyboardView#onClick tells apart). Attached to a parent, the rows go straight into it (as a
 * merge layout) and the parent is the root.
 */
public final class ParameterTableBaseBinding implements ViewBinding {
    /**
     * Either the caller's parent or the TableLayout built in inflate; getRoot returns it.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView key0;
    @NonNull
    public final TextView key1;
    @NonNull
    public final TextView key2;
    @NonNull
    public final TextView key3;
    @NonNull
    public final TextView key4;
    @NonNull
    public final TextView key5;
    @NonNull
    public final TextView key6;
    @NonNull
    public final TextView key7;
    @NonNull
    public final TextView key8;
    @NonNull
    public final TextView key9;
    @NonNull
    public final ImageView backspace;

    private ParameterTableBaseBinding(@NonNull ViewGroup rootView, @NonNull TextView[] keys,
                                      @NonNull ImageView backspace) {
        this.rootView = rootView;
        // keys must hold at least 10 entries, ordered by digit.
        this.key0 = keys[0];
        this.key1 = keys[1];
        this.key2 = keys[2];
        this.key3 = keys[3];
        this.key4 = keys[4];
        this.key5 = keys[5];
        this.key6 = keys[6];
        this.key7 = keys[7];
        this.key8 = keys[8];
        this.key9 = keys[9];
        this.backspace = backspace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ParameterTableBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        Context context = inflater.getContext();
        // With attachToParent true but a null parent, a new TableLayout is used and nothing is
        // attached.
        ViewGroup root = attachToParent && parent != null ? parent : new TableLayout(context);
        // Index d holds the id for digit d; the loop below uses the same counter for the id and
        // the label, so key 7 gets key_7 and the text "7".
        int[] ids = {ViewIds.key_0, ViewIds.key_1, ViewIds.key_2, ViewIds.key_3, ViewIds.key_4,
                ViewIds.key_5, ViewIds.key_6, ViewIds.key_7, ViewIds.key_8, ViewIds.key_9};
        TextView[] keys = new TextView[10];
        for (int digit = 0; digit < 10; digit++) {
            TextView key = new TextView(context);
            key.setId(ids[digit]);
            key.setText(String.valueOf(digit));
            key.setGravity(Gravity.CENTER);
            // Clickable and focusable so that these plain TextViews take taps and focus the way
            // buttons do.
            key.setClickable(true);
            key.setFocusable(true);
            keys[digit] = key;
        }
        ImageView backspace = new ImageView(context);
        backspace.setId(ViewIds.backspace);
        // A platform drawable, so the icon needs no app resource.
        backspace.setImageResource(android.R.drawable.ic_input_delete);
        backspace.setScaleType(ImageView.ScaleType.CENTER);
        backspace.setClickable(true);
        backspace.setFocusable(true);

        // Phone order, with 1 2 3 on top; the empty View fills the bottom-left cell so that 0 sits
        // under 8 and backspace under 9.
        View[][] rows = {
                {keys[1], keys[2], keys[3]},
                {keys[4], keys[5], keys[6]},
                {keys[7], keys[8], keys[9]},
                {new View(context), keys[0], backspace}};
        for (View[] cells : rows) {
            TableRow row = new TableRow(context);
            for (View cell : cells) {
                // Width 0 with weight 1 splits each row into three equal columns whatever the text
                // widths.
                row.addView(cell, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            // Each row fills the width and takes its content's height.
            root.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A detached keypad gets full-width, wrap-height params ready for when the caller adds it;
        // with no parent none are set.
        if (parent != null && !attachToParent) {
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new ParameterTableBaseBinding(root, keys, backspace);
    }
}
