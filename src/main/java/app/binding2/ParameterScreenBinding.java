/*
 * Declares the abstract binding for a parameter screen layout. Every mapped view, including the
 * child bindings of included layouts, is held as a public final field. @Bindable fields come with
 * abstract setters that a subclass implements. The static inflate methods inflate the
 * parameter_screen layout through the data binding library and return the binding cast to this
 * type, and getIsLoadingLiveData reads back one stored value.
 */
package app.binding2;

import android.view.View;

public abstract class ParameterScreenBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mState;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<Boolean> mIsLoadingLiveData;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<Boolean> mIsEnabledLiveData;
    @androidx.databinding.Bindable
    protected Boolean mHasTitle;
    @androidx.databinding.Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel mTemplate;
    @androidx.databinding.Bindable
    protected Boolean mIsReadOnlyMode;
    @androidx.databinding.Bindable
    protected Boolean mIsMandatory;
    @androidx.databinding.Bindable
    protected com.zennetec.mobilesky.parameter.ParameterViewModel mParameter;

    /**
     * Takes views that a subclass has mapped from the inflated layout. The local field count goes
     * to the superclass and sets how many observable values the subclass can register.
     */
    protected ParameterScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView iconImage
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout secondRow
        , com.zennetec.sdk.ui.views.IconView iconView
        , android.widget.LinearLayout actionRow
        , androidx.constraintlayout.widget.Barrier barrier
        , com.zennetec.sdk.mam.ui.views.TextView valueView
        , app.binding2.LoadingButtonBinding includedFooter
        , View divider
        , androidx.compose.ui.platform.ComposeView composeView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , app.binding2.ButtonBinding2 headerButton
        , app.binding2.FooterButtonParameterBinding primaryButton
        , app.binding2.FooterButtonParameterBinding secondaryButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout dialogLayout
        , android.widget.FrameLayout frameContainer
        , app.binding2.FooterButtonParameterBinding tertiaryButton
        , com.zennetec.nowviews.ProgressView progressView
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , androidx.appcompat.widget.LinearLayoutCompat toolbarCompat
        , app.binding2.ToolbarBinding4 bottomBinding
        , android.widget.LinearLayout bottomBar
    ) {
        // Calls the superclass first, as Java requires, then assigns each final view field once. A
        // new view therefore needs a parameter, a field and an assignment here.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.coordinatorLayout = coordinatorLayout;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.iconView = iconView;
        this.actionRow = actionRow;
        this.barrier = barrier;
        this.valueView = valueView;
        this.includedFooter = includedFooter;
        this.divider = divider;
        this.composeView = composeView;
        this.rootLayout = rootLayout;
        this.headerButton = headerButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dialogLayout = dialogLayout;
        this.frameContainer = frameContainer;
        this.tertiaryButton = tertiaryButton;
        this.progressView = progressView;
        this.recyclerList = recyclerList;
        this.toolbarCompat = toolbarCompat;
        this.bottomBinding = bottomBinding;
        this.bottomBar = bottomBar;
    }
    /**
     * Abstract, so the concrete subclass supplies how each value is stored and rebound. The boxed
     * Boolean setters accept null.
     */
    public abstract void setState(androidx.lifecycle.LiveData<app.model.ThemeColors> State);
    public abstract void setIsLoadingLiveData(androidx.lifecycle.LiveData<Boolean> IsLoadingLiveData);
    public abstract void setIsReadOnlyMode(Boolean IsReadOnlyMode);
    public abstract void setHasTitle(Boolean HasTitle);
    public abstract void setTemplate(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel Template);
    public abstract void setParameter(com.zennetec.mobilesky.parameter.ParameterViewModel Parameter);
    public abstract void setIsMandatory(Boolean IsMandatory);
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView iconImage;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final com.zennetec.sdk.ui.views.IconView iconView;
    public final android.widget.LinearLayout actionRow;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final com.zennetec.sdk.mam.ui.views.TextView valueView;
    /**
     * Typed as binding classes rather than views, because these slots hold the bindings of
     * included layouts.
     */
    public final app.binding2.LoadingButtonBinding includedFooter;
    public final View divider;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final app.binding2.ButtonBinding2 headerButton;
    public final app.binding2.FooterButtonParameterBinding primaryButton;
    public final app.binding2.FooterButtonParameterBinding secondaryButton;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout dialogLayout;
    public final android.widget.FrameLayout frameContainer;
    public final app.binding2.FooterButtonParameterBinding tertiaryButton;
    public final com.zennetec.nowviews.ProgressView progressView;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final androidx.appcompat.widget.LinearLayoutCompat toolbarCompat;
    public final app.binding2.ToolbarBinding4 bottomBinding;
    public final android.widget.LinearLayout bottomBar;
    /**
     * Uses the library's default binding component; the deprecated overload below takes an
     * explicit one.
     */
    public static ParameterScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ParameterScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ParameterScreenBinding)androidx.databinding.ViewDataBinding.<ParameterScreenBinding>inflateInternal(inflater, app.resources2.LayoutIds.parameter_screen, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the stored field as is. It is null until a setter assigns it, and no observer is
     * added here.
     */
    public androidx.lifecycle.LiveData<Boolean> getIsLoadingLiveData() {
        return mIsLoadingLiveData;
    }
}
