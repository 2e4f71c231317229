/*
 * Declares the views of the AI lens screen and two bindable LiveData inputs, for a generated
 * subclass to fill in. The protected constructor takes each view and included binding as a
 * separate argument and stores it in a public final field, so the subclass must pass them in
 * exactly this order. actionButton, secondaryAction, badge and summary are nested ViewDataBindings
 * rather than views, so their own variables are set through them. The two setters are abstract:
 * observing the LiveData and rebinding happen in the subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;

/**
 * Base binding of the AI lens screen (fragment_ai_lens; ParameterDetailBindingImpl fills it in):
 * cards around the image, the banner, title and message, the four included parameter rows (an
 * attachment, an inline choice, a text input and the footer button) and the loading animation.
 * Views in the order of the constructor, named as the implementation uses them (id-only views from
 * their ids). BannerBinding, which the implementation named, is the 5-view base of another layout.
 */
public abstract class FragmentAiLensBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final NowImageView image;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final NowImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CardView headerCard;
    @NonNull
    public final CardView footerCard;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView message;
    /**
     * A binding of an included layout, not a View; its root view is reached through getRoot().
     */
    @NonNull
    public final ParameterModalBaseBinding actionButton;
    @NonNull
    public final ParameterChoiceInlineItemBinding secondaryAction;
    @NonNull
    public final InputParameterBinding badge;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ConstraintLayout emptyState;
    @NonNull
    public final FooterButtonParameterBinding summary;
    @NonNull
    public final TextView caption;
    /**
     * Holds the screen's theme colours as a LiveData and is written only by the subclass's
     * setViewState.
     */
    @Bindable
    protected LiveData<ThemeColors> mViewState;
    /**
     * Loading flag as a LiveData; the subclass's bindings decide which views it affects.
     */
    @Bindable
    protected LiveData<Boolean> mLoading;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and must be larger than every local
     * field index the subclass passes to updateLiveDataRegistration.
     */
    protected FragmentAiLensBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , CardView card
        , NowImageView image
        , CardView secondaryCard
        , BannerMessageView banner
        , NowImageView icon
        , ConstraintLayout container
        , CoordinatorLayout coordinator
        , CardView headerCard
        , CardView footerCard
        , TextView title
        , ConstraintLayout contentLayout
        , TextView message
        , ParameterModalBaseBinding actionButton
        , ParameterChoiceInlineItemBinding secondaryAction
        , InputParameterBinding badge
        , LottieAnimationView loadingAnimation
        , ConstraintLayout emptyState
        , FooterButtonParameterBinding summary
        , TextView caption
    ) {
        // The views must already be resolved by the subclass before they reach here, since this
        // constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.secondaryCard = secondaryCard;
        this.banner = banner;
        this.icon = icon;
        this.container = container;
        this.coordinator = coordinator;
        this.headerCard = headerCard;
        this.footerCard = footerCard;
        this.title = title;
        this.contentLayout = contentLayout;
        this.message = message;
        this.actionButton = actionButton;
        this.secondaryAction = secondaryAction;
        this.badge = badge;
        this.loadingAnimation = loadingAnimation;
        this.emptyState = emptyState;
        this.summary = summary;
        this.caption = caption;
    }

    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
