package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.ThemedToolbar;

/**
 * View binding of the notification settings screen (layout settings_notifications_screen): the
 * toolbar, the no-network text, the loading indicator and the list (master switch, text row and
 * the categories). The colours follow the theme LiveData set with setResult while a lifecycle
 * owner is set.
 */
public final class FragmentSettingsNotificationsBinding implements ViewBinding {

  /** The toolbar and its title. */
  public static final class ToolbarBinding {
    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarBinding(@NonNull ThemedToolbar toolbar, @NonNull TextView toolbarTitle) {
      this.toolbar = toolbar;
      this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public ThemedToolbar getRoot() {
      return toolbar;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private LiveData<ThemeColors> result;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private FragmentSettingsNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarBinding, @NonNull com.zennetec.sdk.mam.ui.views.TextView titleText,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getResult() {
    return result;
  }

  /** The screen's theme colours. */
  public void setResult(@Nullable LiveData<ThemeColors> result) {
    if (this.result != null) {
      this.result.removeObserver(themeObserver);
    }
    this.result = result;
    observeTheme();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (result != null) {
      result.removeObserver(themeObserver);
    }
    this.lifecycleOwner = lifecycleOwner;
    observeTheme();
  }

  /** Stops following the theme. */
  public void unbind() {
    if (result != null) {
      result.removeObserver(themeObserver);
    }
    lifecycleOwner = null;
  }

  private void observeTheme() {
    if (result != null && lifecycleOwner != null) {
      result.observe(lifecycleOwner, themeObserver);
    } else if (result != null) {
      applyTheme(result.getValue());
    }
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getBackgroundColor());
    toolbarBinding.toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    toolbarBinding.toolbarTitle.setTextColor(colors.getScreenHeaderTextColor());
    titleText.setTextColor(colors.getPrimaryTextColor());
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_notifications_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding bind(@NonNull View rootView) {
    return new FragmentSettingsNotificationsBinding((LinearLayout) rootView,
        new ToolbarBinding(find(rootView, R.id.settings_notifications_toolbar),
            find(rootView, R.id.settings_notifications_toolbar_title)),
        find(rootView, R.id.settings_notifications_title_text),
        find(rootView, R.id.settings_notifications_content_layout),
        find(rootView, R.id.settings_notifications_list));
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
