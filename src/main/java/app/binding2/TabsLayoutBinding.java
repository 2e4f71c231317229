/*
 * Builds the tabs screen's view tree in code and keeps two subscriptions that need a lifecycle
 * owner: the theme colours LiveData and the view model's debug drawer flag. setViewModel,
 * setThemeColors and setLifecycleOwner store their value and re-run the matching observe step.
 * Each observe step first drops any earlier subscription and then subscribes only when both its
 * source and the owner are set. The setters can therefore be called in any order, and calling one
 * again swaps the old source for the new one. Updates then repaint the background, bar and button,
 * or show and hide the two debug buttons.
 */
package app.binding2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsViewModel;

import app.model.ThemeColors;
import app.resources2.ViewIds;

/**
 * The tabs screen (TabsActivity), built in code: the current tab's screens (tabsContainer, id
 * fragmentContainer) above the bottom navigation, the prominent action button over them, a loading
 * indicator and the debug drawer's trace and history buttons (shown while the debug drawer is on), all
 * in a coordinator layout
 * that also hosts the snackbars. The theme colours paint the background and the bar while the
 * lifecycle owner is started.
 */
public final class TabsLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final FrameLayout tabsContainer;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FloatingActionButton prominentActionButton;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final Button traceButton;
    @NonNull
    public final Button historyButton;

    @Nullable
    private TabsViewModel viewModel;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    /**
     * The LiveData actually subscribed to, kept apart from viewModel so the old subscription can
     * still be removed after the view model has been replaced.
     */
    @Nullable
    private LiveData<Boolean> observedDebugDrawerVisible;
    /**
     * The theme source actually subscribed to; observeTheme needs it to unsubscribe after
     * setThemeColors has already overwritten themeColors with the new value.
     */
    @Nullable
    private LiveData<ThemeColors> observedThemeColors;
    /**
     * Kept in fields so removeObserver gets the same instance that observe registered; a fresh
     * method reference on each call would be a different object, and the old subscription would
     * stay.
     */
    private final Observer<Boolean> debugDrawerObserver = this::showDebugButtons;
    private final Observer<ThemeColors> themeObserver = this::applyTheme;

    private TabsLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout tabsContainer,
                              @NonNull BottomNavigationView bottomNavigation,
                              @NonNull FloatingActionButton prominentActionButton,
                              @NonNull ProgressBar loadingIndicator, @NonNull Button traceButton,
                              @NonNull Button historyButton) {
        this.rootView = rootView;
        // The coordinator root doubles as the snackbar host, so both fields name one view.
        this.snackbarContainer = rootView;
        this.tabsContainer = tabsContainer;
        this.bottomNavigation = bottomNavigation;
        this.prominentActionButton = prominentActionButton;
        this.loadingIndicator = loadingIndicator;
        this.traceButton = traceButton;
        this.historyButton = historyButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public void setViewModel(@Nullable TabsViewModel viewModel) {
        this.viewModel = viewModel;
        observeDebugDrawer();
    }

    @Nullable
    public TabsViewModel getViewModel() {
        return viewModel;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        observeTheme();
    }

    /**
     * Passing null stops both subscriptions and starts none; passing an owner subscribes every
     * source already stored.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        observeTheme();
        observeDebugDrawer();
    }

    /** The debug drawer's buttons show while the view model says the debug drawer is visible. */
    private void observeDebugDrawer() {
        // Removing first means a repeated call never leaves two observers on the flag; with a null
        // view model or owner, the buttons keep whatever visibility they last had.
        if (observedDebugDrawerVisible != null) {
            observedDebugDrawerVisible.removeObserver(debugDrawerObserver);
            observedDebugDrawerVisible = null;
        }
        if (viewModel != null && lifecycleOwner != null) {
            // The LiveData is fetched from the view model at subscription time and remembered, so
            // the later removal targets this exact object.
            observedDebugDrawerVisible = viewModel.getDebugDrawerVisible();
            observedDebugDrawerVisible.observe(lifecycleOwner, debugDrawerObserver);
        }
    }

    private void showDebugButtons(@Nullable Boolean visible) {
        // Only TRUE shows the buttons; false and null both hide them with GONE, so they take no
        // room in their row.
        int visibility = Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE;
        traceButton.setVisibility(visibility);
        historyButton.setVisibility(visibility);
    }

    private void observeTheme() {
        if (observedThemeColors != null) {
            observedThemeColors.removeObserver(themeObserver);
            observedThemeColors = null;
        }
        if (themeColors != null && lifecycleOwner != null) {
            observedThemeColors = themeColors;
            themeColors.observe(lifecycleOwner, themeObserver);
        }
    }

    private void applyTheme(@Nullable ThemeColors colors) {
        // A null value leaves the last colours in place rather than clearing them.
        if (colors == null) {
            return;
        }
        rootView.setBackgroundColor(colors.getBackgroundColor());
        bottomNavigation.setBackgroundColor(colors.getTabBarBackgroundColor());
        // The action button takes the positive button text colour as its tint, wrapped in a
        // one-colour list so every state uses it.
        prominentActionButton.setBackgroundTintList(ColorStateList.valueOf(colors.getPositiveButtonTextColor()));
    }

    @NonNull
    public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        // Converts 16 dp to whole pixels for this screen; at density 2 it gives 32, and at density
        // 1.33125 the 21.3 is cut down to 21 by the cast.
        int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        CoordinatorLayout root = new CoordinatorLayout(context);
        // Fills its parent; the frame, loading indicator and debug button row are then added as
        // children in that order, so later ones draw above earlier ones.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // TabsActivity places the prominent action button with FrameLayout margins measured from
        // tabsContainer's corner, so the button and the column share a frame that starts there.
        FrameLayout frame = new FrameLayout(context);
        root.addView(frame, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout tabsContainer = new FrameLayout(context);
        // Uses the shared fragmentContainer id so fragments can be placed into it by that id.
        tabsContainer.setId(ViewIds.fragmentContainer);
        // Height 0 with weight 1 gives the tab area all the column height left after the bottom
        // navigation's wrapped height.
        column.addView(tabsContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        BottomNavigationView bottomNavigation = new BottomNavigationView(context);
        // Gets a unique runtime id, since no fixed id is assigned to it.
        bottomNavigation.setId(View.generateViewId());
        column.addView(bottomNavigation, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FloatingActionButton prominentActionButton = new FloatingActionButton(context);
        // Starts hidden; nothing in this class shows it.
        prominentActionButton.setVisibility(View.GONE);
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fabParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Centered and lifted twice 16 dp from the frame's bottom edge, which is also where the
        // bottom navigation ends; at density 2 that is 64 pixels.
        fabParams.bottomMargin = dp16 * 2;
        frame.addView(prominentActionButton, fabParams);

        ProgressBar loadingIndicator = new ProgressBar(context);
        // Spins without progress values, is centered over the whole screen, and starts hidden;
        // nothing in this class shows it.
        loadingIndicator.setIndeterminate(true);
        loadingIndicator.setVisibility(View.GONE);
        CoordinatorLayout.LayoutParams progressParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        root.addView(loadingIndicator, progressParams);

        Button traceButton = new Button(context);
        traceButton.setText(com.zennetec.lang.R.string.performance_trace_label);
        // Both debug buttons start GONE, and only showDebugButtons changes them, once the flag is
        // observed.
        traceButton.setVisibility(View.GONE);
        Button historyButton = new Button(context);
        historyButton.setText(com.zennetec.lang.R.string.performance_history);
        historyButton.setVisibility(View.GONE);
        // Horizontal by LinearLayout's default, so the two buttons sit side by side in the top end
        // corner; with both GONE, the row takes no space.
        LinearLayout debugButtons = new LinearLayout(context);
        debugButtons.addView(traceButton);
        debugButtons.addView(historyButton);
        CoordinatorLayout.LayoutParams debugParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        debugParams.gravity = Gravity.TOP | Gravity.END;
        root.addView(debugButtons, debugParams);

        return new TabsLayoutBinding(root, tabsContainer, bottomNavigation, prominentActionButton, loadingIndicator, traceButton, historyButton);
    }
}
