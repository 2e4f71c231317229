/*
 * Abstract binding for a multi-select screen: a toolbar, a title, a count label, a list, and
 * action and clear buttons inside two nested constraint layouts. It carries two bindable inputs,
 * the activity's ViewState and theme colors held as LiveData. Both are set through abstract
 * setters that a subclass implements, and that subclass also passes the eight views to the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class MultiselectBinding extends ViewDataBinding {
    @Bindable
    protected MultiselectActivity.ViewState activityState;
    @Bindable
    protected LiveData<ThemeColors> viewData;
    /**
     * root and container are both ConstraintLayouts and arrive as the first two constructor
     * arguments, so only their order decides which is which.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ThemedToolbar toolbar;
    /**
     * countView and titleView, like actionButton and clearButton, share a type, so swapping their
     * constructor arguments still compiles.
     */
    @NonNull
    public final TextView countView;
    @NonNull
    public final Button clearButton;

    protected MultiselectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout RootLayout
        , ConstraintLayout ContainerLayout
        , RecyclerView RecyclerView
        , Button ActionButton
        , TextView TitleView
        , ThemedToolbar Toolbar
        , TextView CountView
        , Button ClearButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = RootLayout;
        this.container = ContainerLayout;
        this.recyclerView = RecyclerView;
        this.actionButton = ActionButton;
        this.titleView = TitleView;
        this.toolbar = Toolbar;
        this.countView = CountView;
        this.clearButton = ClearButton;
    }

    public abstract void setViewData(@Nullable LiveData<ThemeColors> viewData);

    public abstract void setActivityState(@Nullable MultiselectActivity.ViewState activityState);
}
