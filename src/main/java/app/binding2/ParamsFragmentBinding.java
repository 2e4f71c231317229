/*
 * Abstract binding for a screen layout that exposes thirteen views and three nested include
 * bindings as final fields. Two of the nested bindings are FooterButtonBinding and one is
 * ToolbarSimpleBinding. It also declares three bindable variables: a LiveData of ThemeColors, a
 * ParamKind stored as mSearchViewModel, and a ParamsViewModel2. A concrete subclass implements the
 * three setters and drives view updates from them, while screen code reads the public fields
 * directly.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ParamsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * A Barrier positions other views in its ConstraintLayout and draws nothing itself. It is
     * still exposed like the visible views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier dividerBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hintView;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    /**
     * leftPanel and rightPanel share a type but are separate instances from two includes of the
     * same layout.
     */
    @NonNull
    public final app.binding2.FooterButtonBinding leftPanel;
    @NonNull
    public final app.binding2.FooterButtonBinding rightPanel;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView countView;
    @NonNull
    public final app.binding2.ToolbarSimpleBinding emptyState;
    /**
     * Protected so the subclass can read it when binding. Changed only through setItemsState.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mItemsState;
    /**
     * Typed as ParamKind despite its name. setSearchViewModel takes the same type.
     */
    @Bindable
    protected com.zennetec.mobilesky.ui.params.ParamKind mSearchViewModel;
    @Bindable
    protected com.zennetec.mobilesky.ui.params.ParamsViewModel2 mParamsViewModel;

    /**
     * Fields are assigned in the order listed, so a subclass must pass arguments in exactly this
     * order. Views and nested bindings are mixed in the list.
     */
    protected ParamsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , android.widget.LinearLayout contentLayout
        , androidx.constraintlayout.widget.Barrier dividerBarrier
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , com.zennetec.sdk.mam.ui.views.TextView hintView
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.constraintlayout.widget.ConstraintLayout listLayout
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , app.binding2.FooterButtonBinding leftPanel
        , app.binding2.FooterButtonBinding rightPanel
        , com.zennetec.sdk.mam.ui.views.TextView countView
        , app.binding2.ToolbarSimpleBinding emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.dividerBarrier = dividerBarrier;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.arrowIcon = arrowIcon;
        this.hintView = hintView;
        this.fragmentContainer = fragmentContainer;
        this.listLayout = listLayout;
        this.recyclerList = recyclerList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.countView = countView;
        this.emptyState = emptyState;
    }

    /**
     * The three setters map one-to-one onto the three bindable fields above.
     */
    public abstract void setItemsState(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ItemsState);
    public abstract void setSearchViewModel(@Nullable com.zennetec.mobilesky.ui.params.ParamKind SearchViewModel);
    public abstract void setParamsViewModel(@Nullable com.zennetec.mobilesky.ui.params.ParamsViewModel2 ParamsViewModel);
}
