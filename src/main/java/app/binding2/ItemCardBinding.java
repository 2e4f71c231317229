/*
 * Abstract data-binding holder for the layout ResourceIds.item_card. It stores non-null references
 * to the card's views and two bindable LiveData variables, one for an enabled flag and one for
 * theme colors. The static inflate methods pass the layout id to the library's inflateInternal,
 * which returns the concrete subclass for that layout. Callers then set the two variables through
 * the abstract setters, which that subclass implements.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NowImageView logoView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so the subclass's setters can store the values; both stay null until set.
   */
  @Bindable
  protected LiveData<Boolean> mEnabledData;

  @Bindable
  protected LiveData<ThemeColors> mThemeData;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, NowImageView logoView, TextView subtitleView,
      CardView cardView, AppCompatImageView iconView, LinearLayout contentLayout,
      AppCompatImageView actionIcon, CardView footerCard, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoView = logoView;
    this.subtitleView = subtitleView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.footerCard = footerCard;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default binding component, so a component set through
    // DataBindingUtil.setDefaultComponent reaches this layout's binding adapters.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only provides layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_card, parent, attachToParent, component);
  }

  /**
   * Declared here so callers holding only this base type can pass the variables.
   */
  public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);

  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);
}
