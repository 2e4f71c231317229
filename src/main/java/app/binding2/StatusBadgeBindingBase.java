/*
 * Abstract data binding for fragment_indoor_map_error, holding seven view fields and two bindable
 * values. A subclass implements the two setters. The static inflate and bind methods obtain that
 * subclass from the layout id using the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Abstract binding of the indoor map error view (layout fragment_indoor_map_error); the
 * implementation is StatusBadgeBinding.
 */
public abstract class StatusBadgeBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  /**
   * Theme colours as LiveData; protected so the subclass can write it, and getViewState reads it
   * back.
   */
  @Bindable
  protected LiveData<ThemeColors> viewState;

  /**
   * A boxed Boolean, so null stays distinct from false.
   */
  @Bindable
  protected Boolean highlighted;

  /**
   * Views must be passed in this order, since each parameter is stored in the field of matching
   * type and role.
   */
  protected StatusBadgeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, FrameLayout badgeFrame, TextView detailText,
      ConstraintLayout badgeLayout, ImageView badgeImage, TextView titleText,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.badgeFrame = badgeFrame;
    this.detailText = detailText;
    this.badgeLayout = badgeLayout;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.guideline = guideline;
  }

  public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public LiveData<ThemeColors> getViewState() {
    return viewState;
  }

  @Nullable
  public Boolean getHighlighted() {
    return highlighted;
  }

  @NonNull
  public static StatusBadgeBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBadgeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument fixes inflateInternal's generic return to this class without a
    // cast.
    return ViewDataBinding.<StatusBadgeBindingBase>inflateInternal(inflater,
        R.layout.fragment_indoor_map_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusBadgeBindingBase bind(@NonNull View view) {
    // bind returns a ViewDataBinding for the layout id, so the result is cast to this type.
    return (StatusBadgeBindingBase) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_indoor_map_error);
  }
}
