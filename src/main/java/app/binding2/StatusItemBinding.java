/*
 * Abstract binding for a status item row: it exposes the item's icon, frame, two texts, content
 * layout, badge and a Guideline, and holds a theme LiveData and a nullable Boolean that subclasses
 * store through their setters. The static inflate methods build the layout through ViewDataBinding
 * and hand back the concrete binding typed as this class.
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

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;

/** View binding */
public abstract class StatusItemBinding extends ViewDataBinding {
  /** View access */
  @NonNull public final ImageView icon;

  @NonNull public final FrameLayout frame;

  @NonNull public final TextView titleView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView badge;

  @NonNull public final TextView subtitleView;

  @NonNull public final Guideline guideline;

  /** Data */
  @Nullable @Bindable
  protected LiveData<ThemeColors> summary;

  /**
   * A boxed Boolean, so null is a third state apart from true and false.
   */
  @Nullable @Bindable
  protected Boolean enabled;

  /** Constructor */
  protected StatusItemBinding(@Nullable Object bindingContext, @NonNull View rootView, int localFieldCount, ImageView icon, FrameLayout frame, TextView titleView, ConstraintLayout contentLayout, ImageView badge, TextView subtitleView, Guideline guideline) {
    super(bindingContext, rootView, localFieldCount);
    this.icon = icon;
    this.frame = frame;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.badge = badge;
    this.subtitleView = subtitleView;
    this.guideline = guideline;
  }

  public abstract void setSummary(@Nullable LiveData<ThemeColors> summary);

  /**
   * Uses DataBindingUtil's default component, which is null when none has been set.
   */
  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // The cast holds only when the layout behind ResourceIds.statusItem is bound by a subclass of
    // this class; with attachToParent true the inflated root is also added to parent.
    return (StatusItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.statusItem, parent, attachToParent, component);
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

}
