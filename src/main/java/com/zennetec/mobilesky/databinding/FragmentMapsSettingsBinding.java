package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of the indoor maps settings screen (layout maps_settings_screen): the toolbar, the
 * zoom-controls and map-patterns switches, the cache size, the helper text and the clear-cache
 * row. Colours follow themeColors while a lifecycle owner is set; isDark is kept for the host.
 */
public final class FragmentMapsSettingsBinding implements ViewBinding {

  /** The toolbar and its title. */
  public static final class ToolbarLayout {
    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final android.widget.TextView title;

    ToolbarLayout(@NonNull ThemedToolbar toolbar, @NonNull android.widget.TextView title) {
      this.toolbar = toolbar;
      this.title = title;
    }

    @NonNull
    public ThemedToolbar getRoot() {
      return toolbar;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final SwitchCompat showZoomSwitch;

  @NonNull
  public final SwitchCompat showMapPatternsSwitch;

  @NonNull
  public final TextView cacheSizeTextView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final TextView clearCacheTextView;

  @Nullable
  private LiveData<ThemeColors> themeColors;

  @Nullable
  private LiveData<Boolean> isDark;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private FragmentMapsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayout toolbarLayout, @NonNull SwitchCompat showZoomSwitch,
      @NonNull SwitchCompat showMapPatternsSwitch, @NonNull TextView cacheSizeTextView,
      @NonNull TextView helperTextView, @NonNull TextView clearCacheTextView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.showZoomSwitch = showZoomSwitch;
    this.showMapPatternsSwitch = showMapPatternsSwitch;
    this.cacheSizeTextView = cacheSizeTextView;
    this.helperTextView = helperTextView;
    this.clearCacheTextView = clearCacheTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  /** The screen's theme colours. */
  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    if (this.themeColors != null) {
      this.themeColors.removeObserver(themeObserver);
    }
    this.themeColors = themeColors;
    observeTheme();
  }

  @Nullable
  public LiveData<Boolean> isDark() {
    return isDark;
  }

  public void setDark(@Nullable LiveData<Boolean> isDark) {
    this.isDark = isDark;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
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

  /** Background, toolbar and texts. */
  private void applyTheme(@Nullable ThemeColors colors) {
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getBackgroundColor());
    toolbarLayout.toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    toolbarLayout.title.setTextColor(colors.getScreenHeaderTextColor());
    showZoomSwitch.setTextColor(colors.getPrimaryTextColor());
    showMapPatternsSwitch.setTextColor(colors.getPrimaryTextColor());
    cacheSizeTextView.setTextColor(colors.getPrimaryTextColor());
    helperTextView.setTextColor(colors.getDialogTitleColor());
    clearCacheTextView.setTextColor(colors.getNegativeButtonTextColor());
  }

  @NonNull
  public static FragmentMapsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maps_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsSettingsBinding bind(@NonNull View rootView) {
    return new FragmentMapsSettingsBinding((LinearLayout) rootView,
        new ToolbarLayout(find(rootView, R.id.maps_settings_toolbar),
            find(rootView, R.id.maps_settings_toolbar_title)),
        find(rootView, R.id.maps_settings_show_zoom),
        find(rootView, R.id.maps_settings_show_patterns),
        find(rootView, R.id.maps_settings_cache_size),
        find(rootView, R.id.maps_settings_helper_text),
        find(rootView, R.id.maps_settings_clear_cache));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
