/*
 * Declares an abstract binding for the recycler_screen layout. It holds a nested loading binding,
 * the root layout and a RecyclerView, plus one bindable LiveData of theme colors set through
 * setData, which a subclass implements. The static inflate methods create the binding from a
 * LayoutInflater.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    /**
     * Keeps the LiveData object rather than a value, so later changes stay reachable.
     */
    @Bindable protected LiveData<ThemeColors> mState;
    @NonNull
    public final ToolbarBinding loadingBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;

    protected RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding loadingBinding
            , ConstraintLayout rootLayout
            , RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBinding = loadingBinding;
        this.rootLayout = rootLayout;
        this.recycler = recycler;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @NonNull
    public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // Inflates recycler_screen and casts the result. When root is null, LayoutInflater ignores
        // attachToRoot.
        return (RecyclerBinding3)ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler_screen, root, attachToRoot, bindingComponent);
    }

}
