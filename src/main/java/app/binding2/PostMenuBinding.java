/*
 * Declares the abstract base for a menu screen binding. It holds final references to the layout's
 * views, plus two bindable variables, the post theme LiveData and a menu view model, that a
 * concrete subclass fills through setPost and setMenu. The constructor only forwards the
 * component, root and field count to ViewDataBinding and stores the views, so a subclass must pass
 * views in the parameter order, which differs from the field order.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class PostMenuBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cardView;
    /**
     * Bindable, so a subclass setter can notify observers when it replaces this value.
     */
    @Bindable
    protected LiveData<ThemeColors> mPost;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected DynamicMenuViewModel2 mMenu;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final ProgressView loadingView;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout footerFrame;
    /**
     * The _localFieldCount argument tells ViewDataBinding how many observer slots the subclass
     * will register.
     */
    protected PostMenuBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout container,
            CardView cardView,
            AppCompatImageView icon,
            ProgressBar progress,
            TextView titleText,
            TextView subtitleText,
            FrameLayout contentFrame,
            FrameLayout overlayFrame,
            BottomNavigationView bottomNav,
            ProgressView loadingView,
            FloatingActionButton fab,
            CoordinatorLayout coordinator,
            FrameLayout footerFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.icon = icon;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.bottomNav = bottomNav;
        this.loadingView = loadingView;
        this.fab = fab;
        this.coordinator = coordinator;
        this.footerFrame = footerFrame;
    }
    /**
     * Each setter is implemented by the concrete subclass, which stores the value and schedules a
     * rebind.
     */
    public abstract void setPost(@Nullable LiveData<ThemeColors> Post);
    public abstract void setMenu(@Nullable DynamicMenuViewModel2 Menu);
}
