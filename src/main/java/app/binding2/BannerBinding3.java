/*
 * Holds the views of the banner layout and two bindable inputs, a LiveData<Boolean> loading flag
 * and a LiveData<ThemeColors> view state, whose setters a concrete subclass implements. Callers
 * get an instance through inflate, which hands R.layout.banner to the data binding library. The
 * library builds the view tree and passes each located view into the protected constructor. Four
 * fields are bindings of included layouts rather than views, so their own variables are set
 * through those objects. Both inputs are LiveData, so the views follow their changes only while
 * the binding has a lifecycle owner set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import com.zennetec.mobilesky.R;
import app.model.ThemeColors;

public abstract class BannerBinding3 extends ViewDataBinding {
  public final CardView card;

  public final NowImageView image;

  public final CardView secondaryCard;

  public final BannerMessageView banner;

  public final NowImageView icon;

  public final ConstraintLayout container;

  public final CoordinatorLayout coordinator;

  public final CardView headerCard;

  public final CardView footerCard;

  public final TextView title;

  public final ConstraintLayout content;

  public final TextView message;

  /**
   * Binding of an included layout; its views and variables are reached through this object, not
   * through fields of this class.
   */
  public final ParameterModalBaseBinding2 actionButton;

  public final ActionDetailBinding secondaryAction;

  public final InputParameterBinding2 badge;

  public final LottieAnimationView loadingAnimation;

  public final ConstraintLayout emptyState;

  public final FooterButtonParameterBinding summary;

  public final TextView caption;

  @Bindable
  protected LiveData<Boolean> loading;

  @Bindable
  protected LiveData<ThemeColors> viewState;

  /**
   * The library calls this with views already located in the inflated tree; _localFieldCount is
   * the number of observable slots the subclass tracks, handed to ViewDataBinding unchanged.
   */
  protected BannerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, NowImageView image, CardView secondaryCard, BannerMessageView banner,
      NowImageView icon, ConstraintLayout container, CoordinatorLayout coordinator,
      CardView headerCard, CardView footerCard, TextView title, ConstraintLayout content,
      TextView message, ParameterModalBaseBinding2 actionButton, ActionDetailBinding secondaryAction,
      InputParameterBinding2 badge, LottieAnimationView loadingAnimation,
      ConstraintLayout emptyState, FooterButtonParameterBinding summary, TextView caption) {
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
    this.content = content;
    this.message = message;
    this.actionButton = actionButton;
    this.secondaryAction = secondaryAction;
    this.badge = badge;
    this.loadingAnimation = loadingAnimation;
    this.emptyState = emptyState;
    this.summary = summary;
    this.caption = caption;
  }

  /**
   * Uses DataBindingUtil's default component; pass attachToParent as false when a container such
   * as a RecyclerView attaches the view itself.
   */
  public static BannerBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // inflateInternal inflates R.layout.banner and returns the binding the library pairs with that
    // layout, typed as this abstract class.
    return ViewDataBinding.<BannerBinding3>inflateInternal(inflater, R.layout.banner, parent, attachToParent, component);
  }

  public abstract void setLoading(LiveData<Boolean> loading);

  public abstract void setViewState(LiveData<ThemeColors> viewState);
}
