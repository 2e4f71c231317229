package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * View binding of a notification category row (layout notification_category_row): the category
 * name; its colour follows the theme LiveData while a lifecycle owner is set.
 */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @Nullable
  private LiveData<ThemeColors> themeColors;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private CategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    if (this.themeColors != null) {
      this.themeColors.removeObserver(themeObserver);
    }
    this.themeColors = themeColors;
    observeTheme();
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (themeColors != null) {
      themeColors.removeObserver(themeObserver);
    }
    this.lifecycleOwner = lifecycleOwner;
    observeTheme();
  }

  private void observeTheme() {
    if (themeColors != null && lifecycleOwner != null) {
      themeColors.observe(lifecycleOwner, themeObserver);
    } else if (themeColors != null) {
      applyTheme(themeColors.getValue());
    }
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    if (colors != null) {
      title.setTextColor(colors.getPrimaryTextColor());
    }
  }

  /** Binds a row inflated from notification_category_row. */
  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title)));
    }
    return new CategoryBinding((LinearLayout) rootView, title);
  }
}
