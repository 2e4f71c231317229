/*
 * Declares the abstract binding for a list screen: an included text header binding, a divider, a
 * list container and a RecyclerView, held in final fields that the constructor sets. A filter view
 * model and a LiveData of theme colors are bindable variables whose setters each concrete subclass
 * implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.debug.FilterViewModel;
import app.model.ThemeColors;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
    public final TextHeaderBinding toolbar;
    public final View divider;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerList;
    @Bindable
    protected FilterViewModel mItemState;
    @Bindable
    protected LiveData<ThemeColors> mLiveViewModel;
    protected RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , TextHeaderBinding toolbar
        , View divider
        , LinearLayout listContainer
        , RecyclerView recyclerList
    ) {
        // The local field count is passed in by the subclass, which decides what it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.divider = divider;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
    }
    public abstract void setItemState(FilterViewModel itemState);
    public abstract void setLiveViewModel(LiveData<ThemeColors> liveViewModel);
}
