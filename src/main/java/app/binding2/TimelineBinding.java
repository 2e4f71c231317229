/*
 * Declares the binding contract for a layout with a container, a recycler view and a timeline
 * view. The views are public final fields set once in the constructor. Five bindable variables (an
 * item, three color ints and a LiveData of theme colors) sit in protected fields. Concrete
 * subclasses fill those fields through the abstract setters and bind them to the views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.views.TimelineView;

import talronor.TransactionPerformance;

public abstract class TimelineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View root;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.TimelineView timelineView;
    // variables
    @Bindable
    protected TransactionPerformance mTimelineItem;
    @Bindable
    protected int mHeaderColor;
    @Bindable
    protected int mLineColor;
    @Bindable
    protected int mDotColor;
    @Bindable
    protected LiveData<app.model.ThemeColors> mEntries;

    /**
     * Hands the binding component, the root and the observer slot count to ViewDataBinding, then
     * stores the views that the subclass mapped.
     */
    protected TimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View root
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zennetec.mobilesky.ui.core.views.TimelineView timelineView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.timelineView = timelineView;
    }
    /**
     * Each implementation decides how its setter marks dirty state and requests a rebind.
     */
    public abstract void setTimelineItem(@Nullable TransactionPerformance TimelineItem);
    public abstract void setHeaderColor(int HeaderColor);
    public abstract void setLineColor(int LineColor);
    public abstract void setDotColor(int DotColor);
    public abstract void setEntries(@Nullable LiveData<app.model.ThemeColors> Entries);
}
