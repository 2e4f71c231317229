/*
 * Declares the binding contract for a screen with an app bar, toolbar, title, icon, action button,
 * progress bar, recycler view and content container under a constraint root. Each view is a public
 * final field assigned once in the constructor. Four bindable variables, three color ints and a
 * LiveData of theme colors, sit in protected fields. Subclasses set those fields through the
 * abstract setters and decide how they reach the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarScreenBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final com.zennetec.nowviews.ThemedToolbar toolbar;
    // variables
    @Bindable
    protected int mHeaderColor;
    @Bindable
    protected int mContentColor;
    @Bindable
    protected int mStatusColor;
    @Bindable
    protected LiveData<app.model.ThemeColors> mScreenData;

    /**
     * Passes the binding component, the root and the observer slot count to ViewDataBinding first,
     * then stores each view the subclass mapped.
     */
    protected ToolbarScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , androidx.appcompat.widget.AppCompatButton actionButton
        , ConstraintLayout contentContainer
        , ProgressBar progressBar
        , ImageView icon
        , RecyclerView recyclerView
        , TextView titleView
        , AppBarLayout appBar
        , com.zennetec.nowviews.ThemedToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    /**
     * Each implementation chooses the dirty bit its setter sets and what its bind pass does with
     * it.
     */
    public abstract void setHeaderColor(int HeaderColor);
    public abstract void setContentColor(int ContentColor);
    public abstract void setStatusColor(int StatusColor);
    public abstract void setScreenData(@Nullable LiveData<app.model.ThemeColors> ScreenData);
}
