/*
 * Declares the abstract binding for a calendar-and-list layout. It holds final references to that
 * layout's views, two of which are nested bindings, plus two bindable variables: a
 * DocumentViewModel presenter and a LiveData of ThemeColors. A subclass passes every view in
 * through the constructor once and implements the two setters that replace the variables.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.documents.DocumentViewModel;
import app.model.ThemeColors;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CalendarListBinding extends ViewDataBinding {

    @Bindable
    protected DocumentViewModel presenter;
    /**
     * Theme colours are wrapped in LiveData rather than held as a plain ThemeColors value, so the
     * colours can change after setViewState was called.
     */
    @Bindable
    protected LiveData<ThemeColors> viewState;

    // views
    public final BannerMessageView banner;
    public final FrameLayout frame;
    public final MaterialCalendarView calendarView;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawer;
    public final FrameLayout loadingFrame;
    /**
     * swipeContainer and emptyState hold bindings of included layouts rather than plain views, so
     * their own views are reached through those bindings.
     */
    public final ContentCardBinding swipeContainer;
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final FloatingActionButton fab;
    public final ToolbarSimpleBinding emptyState;
    public final TextView emptyText;

    /**
     * The View parameter already uses the name root, so the ConstraintLayout arrives as root_ and
     * is stored in the root field; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CalendarListBinding(Object bindingComponent, View root, int localFieldCount,
                                               BannerMessageView banner, FrameLayout frame, MaterialCalendarView calendarView, CoordinatorLayout coordinator,
                                               DrawerLayout drawer, FrameLayout loadingFrame, ContentCardBinding swipeContainer, ConstraintLayout root_,
                                               RecyclerView recycler, SwipeRefreshLayout swipeRefresh, FloatingActionButton fab, ToolbarSimpleBinding emptyStateToolbar,
                                               TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.banner = banner;
        this.frame = frame;
        this.calendarView = calendarView;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.loadingFrame = loadingFrame;
        this.swipeContainer = swipeContainer;
        this.root = root_;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.fab = fab;
        this.emptyState = emptyStateToolbar;
        this.emptyText = emptyTextView;
    }

    /**
     * Abstract: each concrete binding decides how the new theme LiveData is stored and when the
     * views are refreshed.
     */
    public abstract void setViewState(LiveData<ThemeColors> viewState);

    public abstract void setPresenter(DocumentViewModel presenter);
}
