/*
 * Exposes the views of an offline home screen together with three bindable inputs. The views are a
 * banner, a mentions input, an empty state panel, a recycler inside a coordinator, a switch, texts
 * and a separator. The inputs are a loading LiveData, a theme colors LiveData and an
 * ActivityStreamViewModel. Views are fixed in the constructor, while a subclass implements the
 * setters and decides how each input reaches them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.di.service.ActivityStreamViewModel;
import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class OfflineHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MentionsEditText mentionsInput;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * This is not a view but the binding of an included layout. Its views and variables are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarInclude;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View separator;

  /**
   * Stored as LiveData rather than a plain value, so a subclass can observe it and rebind when it
   * changes, not only when its setter runs.
   */
  @Bindable
  protected LiveData<Boolean> loading;

  @Bindable
  protected LiveData<ThemeColors> items;

  @Bindable
  protected ActivityStreamViewModel viewModel;

  /**
   * Views are taken positionally. Keep this order in step with every subclass call, since several
   * parameters share a type, such as ConstraintLayout and TextView, and a swap would still
   * compile.
   */
  protected OfflineHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, BannerMessageView banner, ConstraintLayout contentLayout,
      MentionsEditText mentionsInput, ConstraintLayout emptyState, TextView headerText,
      RecyclerView recyclerView, CoordinatorLayout coordinator, SwitchCompat toggleSwitch,
      ToolbarLayoutBinding toolbarInclude, TextView primaryText, TextView secondaryText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.mentionsInput = mentionsInput;
    this.emptyState = emptyState;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.coordinator = coordinator;
    this.toggleSwitch = toggleSwitch;
    this.toolbarInclude = toolbarInclude;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separator = separator;
  }

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);

  public abstract void setViewModel(@Nullable ActivityStreamViewModel viewModel);
}
