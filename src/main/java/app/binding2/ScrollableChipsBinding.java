/*
 * Declares the abstract binding for a horizontally scrolling chip area with two LinearLayout rows
 * inside a HorizontalScrollView and a FrameLayout container. It adds a bindable Boolean visible
 * flag and a LiveData of theme colors, each set through an abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ScrollableChipsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final HorizontalScrollView scroller;

    /**
     * visible is a plain Boolean here, not LiveData, so changes show only when setVisible is
     * called again.
     */
    @Bindable
    protected Boolean visible;

    @Bindable
    protected LiveData<ThemeColors> items;

    protected ScrollableChipsBinding(@Nullable Object dataBindingComponent,
            @NonNull View root, int index, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull HorizontalScrollView scroller,
            @NonNull FrameLayout container) {
        super(dataBindingComponent, root, index);
        // FIELD INIT STARTS HERE
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.scroller = scroller;
        this.container = container;
        // FIELD INIT ENDS HERE
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
