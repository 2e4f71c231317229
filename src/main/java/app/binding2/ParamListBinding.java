/*
 * Declares the abstract binding for a parameter list screen: a title, a divider and a RecyclerView
 * assigned once in the constructor, a nullable included toolbar binding, and two bindable inputs,
 * a view model and a ThemeColors LiveData. The concrete subclass implements both setters and
 * decides how they reach the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.params.MultiEntryReviewFragmentViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamListBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected MultiEntryReviewFragmentViewModel params;
    /**
     * Annotated nullable, unlike the other view references, so callers need a null check before
     * use.
     */
    @Nullable
    public final ToolbarBinding emptyBinding;
    @Bindable
    protected LiveData<ThemeColors> items;

    protected ParamListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title, View divider, RecyclerView recyclerView
            , ToolbarBinding emptyBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyBinding = emptyBinding;
    }
    public abstract void setParams(@Nullable MultiEntryReviewFragmentViewModel params);
    public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
