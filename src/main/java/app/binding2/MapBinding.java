/*
 * Abstract data-binding base for the custom map template screen. It exposes each view of the
 * layout as a public final field, including a nested toolbar binding. It also declares three
 * bindable variables (a view model, a theme and a page model) whose setters a concrete binding
 * implements. The static inflate methods inflate the layout and return its binding, and the
 * three-argument form uses the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.model.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.MPIMapView;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class MapBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Barrier barrier;
    public final Barrier bottomBarrier;
    public final BannerMessageView bannerMessage;
    public final View divider;
    public final FrameLayout mapContainerBox;
    public final ImageView icon;
    public final ImageView image;
    public final CoordinatorLayout coordinator;
    public final CoordinatorLayout rootCoordinator;
    /**
     * The toolbar is an included layout, so it is held as its own binding rather than as a view,
     * and callers reach its views through that binding's fields.
     */
    public final CustomMapTemplateBinding toolbar;
    public final DrawerLayout drawer;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final ConstraintLayout footerLayout;
    public final TextView title;
    public final TextView subtitle;
    public final ConstraintLayout layoutPanel;
    public final MPIMapView mapView;
    public final ProgressView progress;
    public final ProgressView spinner;
    public final TextView unsavedChangesText;
    public final ConstraintLayout contentLayout;
    public final View scrim;
    public final LinearLayout panelActions;
    public final TextView infoText;
    public final Spinner mapSpinner;
    public final View spinnerBox;

    @Bindable
    protected CustomMapViewModel mVm;
    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected CustomMapViewModel2 mPage;

    /**
     * The parameter order follows the slot order chosen by the concrete binding, not the field
     * order above. Each value is stored by name: barrier2 becomes bottomBarrier, while barrier
     * stays barrier.
     */
    protected MapBinding(
        Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageView icon, BannerMessageView bannerMessage,
        CustomMapTemplateBinding toolbar, ConstraintLayout contentLayout, FrameLayout mapContainerBox, View divider, ConstraintLayout footerLayout,
        CoordinatorLayout coordinator, MaterialButton button1, View scrim, DrawerLayout drawer, TextView title, MaterialButton button2,
        ProgressView progress, Barrier barrier, CoordinatorLayout rootCoordinator, TextView subtitle, ConstraintLayout layoutPanel,
        MPIMapView mapView, TextView unsavedChangesText, LinearLayout panelActions, TextView infoText, View spinnerBox, ImageView image,
        Spinner mapSpinner, ProgressView spinner, Barrier barrier2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.bannerMessage = bannerMessage;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.mapContainerBox = mapContainerBox;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.coordinator = coordinator;
        this.button1 = button1;
        this.scrim = scrim;
        this.drawer = drawer;
        this.title = title;
        this.button2 = button2;
        this.progress = progress;
        this.barrier = barrier;
        this.rootCoordinator = rootCoordinator;
        this.subtitle = subtitle;
        this.layoutPanel = layoutPanel;
        this.mapView = mapView;
        this.unsavedChangesText = unsavedChangesText;
        this.panelActions = panelActions;
        this.infoText = infoText;
        this.spinnerBox = spinnerBox;
        this.image = image;
        this.mapSpinner = mapSpinner;
        this.spinner = spinner;
        this.bottomBarrier = barrier2;
    }

    /**
     * Same as the four-argument inflate with DataBindingUtil's default component, which is null
     * unless the app has set one.
     */
    public static MapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
     * the binding created for it.
     */
    @Deprecated
    public static MapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if layout R.layout.fragment_custom_map_template is generated as a MapBinding.
        return (MapBinding) ViewDataBinding.inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_custom_map_template, root, attachToRoot, component);
    }

    public abstract void setItem(ThemeColors item);

    public abstract void setVm(CustomMapViewModel customMapViewModel);

    public abstract void setPage(CustomMapViewModel2 customMapViewModel2);
}
