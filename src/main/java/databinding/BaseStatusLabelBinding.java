/*
 * Shows one of two sheet buttons and colours the sheet from live data. Each setter first detaches
 * the current observers, swaps its value, then reattaches through observe, so a replaced LiveData
 * does not keep an observer from this binding. With a lifecycle owner, the theme and in-progress
 * LiveData are observed. Without one, their current values are applied once, and later changes are
 * ignored until a setter is called again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.impersonate.ImpersonationViewModel;
import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of the impersonation sheet (layout impersonate_dialog_sheet): "start impersonation"
 * while not impersonating, "end impersonation" while impersonating (the view model's in-progress
 * state). State and colours are followed while a lifecycle owner is set.
 */
public final class BaseStatusLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView impersonateButton;

  @NonNull
  public final TextView endImpersonationButton;

  @Nullable
  private ImpersonationViewModel viewModel;

  @Nullable
  private LiveData<ThemeColors> themeColors;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * The view model's in-progress LiveData, kept separately so its observer can still be removed
   * after the view model changes.
   */
  @Nullable
  private LiveData<Boolean> impersonating;

  /**
   * Held as fields so the same observer instances are passed to observe and to removeObserver.
   */
  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private final Observer<Boolean> impersonatingObserver = this::applyImpersonating;

  private BaseStatusLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView impersonateButton,
      @NonNull TextView endImpersonationButton) {
    this.rootView = rootView;
    this.impersonateButton = impersonateButton;
    this.endImpersonationButton = endImpersonationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ImpersonationViewModel getViewModel() {
    return viewModel;
  }

  /**
   * stopObserving must run before impersonating is reassigned, or the old in-progress LiveData
   * would keep its observer; a null view model leaves impersonating null.
   */
  public void setViewModel(@Nullable ImpersonationViewModel viewModel) {
    this.viewModel = viewModel;
    stopObserving();
    impersonating = viewModel != null ? viewModel.getInProgress() : null;
    observe();
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    stopObserving();
    this.themeColors = themeColors;
    observe();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    stopObserving();
    this.lifecycleOwner = lifecycleOwner;
    observe();
  }

  private void stopObserving() {
    if (themeColors != null) {
      themeColors.removeObserver(themeObserver);
    }
    if (impersonating != null) {
      impersonating.removeObserver(impersonatingObserver);
    }
  }

  /**
   * Without an owner, a missing LiveData passes null to the apply methods.
   */
  private void observe() {
    if (lifecycleOwner != null) {
      if (themeColors != null) {
        themeColors.observe(lifecycleOwner, themeObserver);
      }
      if (impersonating != null) {
        impersonating.observe(lifecycleOwner, impersonatingObserver);
      }
    } else {
      applyTheme(themeColors != null ? themeColors.getValue() : null);
      applyImpersonating(impersonating != null ? impersonating.getValue() : null);
    }
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    // Null colours leave the views with their current colours.
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getDialogBackgroundColor());
    impersonateButton.setTextColor(colors.getDialogTitleColor());
    endImpersonationButton.setTextColor(colors.getDialogTitleColor());
  }

  private void applyImpersonating(@Nullable Boolean isImpersonating) {
    // Null counts as not impersonating: null or false shows the start button and hides the end
    // one, and true does the opposite.
    boolean active = Boolean.TRUE.equals(isImpersonating);
    impersonateButton.setVisibility(active ? View.GONE : View.VISIBLE);
    endImpersonationButton.setVisibility(active ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static BaseStatusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impersonate_dialog_sheet, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusLabelBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast fails.
    return new BaseStatusLabelBinding((LinearLayout) rootView,
        find(rootView, R.id.impersonate_dialog_start),
        find(rootView, R.id.impersonate_dialog_end));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // The exception names the missing view by its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
