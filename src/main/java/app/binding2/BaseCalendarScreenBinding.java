/*
 * Stores the calendar screen's views, two of them (panel and toolbar) as nested bindings of
 * included layouts. It also holds two bindable variables, the theme LiveData and a
 * DocumentViewModel. The constructor receives each aliased view once and writes it into both of
 * its fields, so a paired field is always the same object as its partner. setTheme forwards to the
 * abstract setData. getData and getViewModel read the protected fields, which stay null until
 * subclass code assigns them.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.documents.DocumentViewModel;
import app.model.ThemeColors;

/**
 * Abstract base of the calendar screen binding (CalendarScreenBinding3). The calendar fragment
 * names some views differently, so they are held under both names: calendarContainer (content),
 * modeFab (fab), toolbarContainer (toolbar) and errorLayout (panel). The theme is the "data"
 * variable (setTheme is the same).
 */
public abstract class BaseCalendarScreenBinding extends ViewDataBinding {
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final FrameLayout updateMessageContainer;
    @NonNull
    public final MaterialCalendarView calendarView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout overlayContainer;
    /**
     * Nested binding of an included card layout; errorLayout below is this same object.
     */
    @NonNull
    public final ContentCardBinding panel;
    @NonNull
    public final ContentCardBinding errorLayout;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ConstraintLayout calendarContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Shared with modeFab, so listeners or visibility set through either field affect one button.
     */
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FloatingActionButton modeFab;
    /**
     * Nested binding of an included toolbar; toolbarContainer below is this same object.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbar;
    @NonNull
    public final ToolbarSimpleBinding toolbarContainer;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected LiveData<ThemeColors> mData;
    @Bindable
    protected DocumentViewModel mViewModel;

    /**
     * Thirteen view arguments fill seventeen fields. The four extra fields are aliases copied from
     * arguments already passed, so no separate views exist behind them.
     */
    protected BaseCalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerMessageView bannerView, FrameLayout updateMessageContainer, MaterialCalendarView calendarView,
            CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, FrameLayout overlayContainer,
            ContentCardBinding panel, ConstraintLayout content, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, FloatingActionButton fab, ToolbarSimpleBinding toolbar,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.updateMessageContainer = updateMessageContainer;
        this.calendarView = calendarView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.overlayContainer = overlayContainer;
        this.panel = panel;
        // Assigned from the same panel argument, so no second card is looked up.
        this.errorLayout = panel;
        this.content = content;
        // content and calendarContainer are one ConstraintLayout; changing either name's target
        // means changing both lines.
        this.calendarContainer = content;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.fab = fab;
        // Aliased from the same fab argument, like errorLayout above.
        this.modeFab = fab;
        this.toolbar = toolbar;
        // Same toolbar binding object, stored a second time under the fragment's name.
        this.toolbarContainer = toolbar;
        this.titleView = titleView;
    }

    /**
     * The one setter of the theme variable. setTheme routes through it, so subclass logic here
     * runs for both names.
     */
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setViewModel(@Nullable DocumentViewModel viewModel);

    /** The fragment hands the theme on under this name; it is the same variable. */
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        // Delegating instead of writing mData directly means any work the subclass's setData
        // performs also happens for setTheme.
        setData(theme);
    }

    @Nullable
    public LiveData<ThemeColors> getData() {
        return mData;
    }

    @Nullable
    public DocumentViewModel getViewModel() {
        return mViewModel;
    }
}
