package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of the language settings screen (layout language_preferences_screen): the toolbar,
 * the info text, the application language row (footerText: the chosen language), the instance
 * language row (titleText, subtitleText: the instance language, iconLeft) and the compose host of
 * the offline dialog. Colours follow stateData while a lifecycle owner is set.
 */
public final class FragmentLanguagePreferencesBinding implements ViewBinding {

  /** The toolbar and its title. */
  public static final class ToolbarInclude {
    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final android.widget.TextView titleText;

    ToolbarInclude(@NonNull ThemedToolbar toolbar, @NonNull android.widget.TextView titleText) {
      this.toolbar = toolbar;
      this.titleText = titleText;
    }

    @NonNull
    public ThemedToolbar getRoot() {
      return toolbar;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarInclude toolbarInclude;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout instanceLanguage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ComposeView composeView;

  @Nullable
  private LiveData<ThemeColors> stateData;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private FragmentLanguagePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarInclude toolbarInclude, @NonNull TextView primaryText,
      @NonNull LinearLayout language, @NonNull TextView footerText,
      @NonNull LinearLayout instanceLanguage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconLeft,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.primaryText = primaryText;
    this.language = language;
    this.footerText = footerText;
    this.instanceLanguage = instanceLanguage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconLeft = iconLeft;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getStateData() {
    return stateData;
  }

  /** The screen's theme colours. */
  public void setStateData(@Nullable LiveData<ThemeColors> stateData) {
    if (this.stateData != null) {
      this.stateData.removeObserver(themeObserver);
    }
    this.stateData = stateData;
    observeTheme();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (stateData != null) {
      stateData.removeObserver(themeObserver);
    }
    this.lifecycleOwner = lifecycleOwner;
    observeTheme();
  }

  /** Stops following the theme. */
  public void unbind() {
    if (stateData != null) {
      stateData.removeObserver(themeObserver);
    }
    lifecycleOwner = null;
  }

  private void observeTheme() {
    if (stateData != null && lifecycleOwner != null) {
      stateData.observe(lifecycleOwner, themeObserver);
    } else if (stateData != null) {
      applyTheme(stateData.getValue());
    }
  }

  /** Background, toolbar and the texts the screen does not colour itself. */
  private void applyTheme(@Nullable ThemeColors colors) {
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getBackgroundColor());
    toolbarInclude.toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    toolbarInclude.titleText.setTextColor(colors.getScreenHeaderTextColor());
    primaryText.setTextColor(colors.getPrimaryTextColor());
    footerText.setTextColor(colors.getDialogTitleColor());
  }

  @NonNull
  public static FragmentLanguagePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_preferences_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagePreferencesBinding bind(@NonNull View rootView) {
    return new FragmentLanguagePreferencesBinding((LinearLayout) rootView,
        new ToolbarInclude(find(rootView, R.id.language_preferences_toolbar),
            find(rootView, R.id.language_preferences_toolbar_title)),
        find(rootView, R.id.language_preferences_info),
        find(rootView, R.id.language_preferences_app_language),
        find(rootView, R.id.language_preferences_app_language_value),
        find(rootView, R.id.language_preferences_instance_language),
        find(rootView, R.id.language_preferences_instance_language_title),
        find(rootView, R.id.language_preferences_instance_language_value),
        find(rootView, R.id.language_preferences_instance_language_icon),
        find(rootView, R.id.language_preferences_compose_view));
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
