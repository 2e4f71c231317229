/*
 * Binds the theme settings screen: bind() looks up the toolbar, its title, the root frame and the
 * recycler, throwing when any is missing. Theme colors arrive as a LiveData through setData. With
 * a lifecycle owner they are observed, so each new value repaints the background, toolbar and
 * title; without one, the current value is applied once. setData and setLifecycleOwner can be
 * called in either order, because both detach the one shared observer and then call observeTheme
 * with the current pair.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
 * View binding of the theme settings screen (layout settings_theme_screen): the toolbar with its
 * title, the variants list and the layout snackbars are shown in. Colours follow data while a
 * lifecycle owner is set.
 */
public final class SettingsThemeBinding implements ViewBinding {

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
  public final ToolbarLayout loadingBinding;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @Nullable
  private LiveData<ThemeColors> data;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * One observer instance lasts the binding's lifetime, so removeObserver can find it whichever
   * LiveData or owner it was registered with.
   */
  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private SettingsThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayout loadingBinding, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loadingBinding = loadingBinding;
    this.rootLayout = rootLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getData() {
    return data;
  }

  /** The screen's theme colours. */
  public void setData(@Nullable LiveData<ThemeColors> data) {
    if (this.data != null) {
      // Detaches from the old LiveData so a replaced source no longer repaints this screen.
      this.data.removeObserver(themeObserver);
    }
    this.data = data;
    observeTheme();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (data != null) {
      // LiveData refuses the same observer under a different owner, so it is removed before
      // observing with the new one.
      data.removeObserver(themeObserver);
    }
    this.lifecycleOwner = lifecycleOwner;
    observeTheme();
  }

  private void observeTheme() {
    if (data != null && lifecycleOwner != null) {
      // The observer is called only while the owner is at least started, and LiveData drops it
      // when the owner is destroyed.
      data.observe(lifecycleOwner, themeObserver);
    } else if (data != null) {
      // Without an owner nothing is observed; only the value present now is applied, possibly
      // null.
      applyTheme(data.getValue());
    }
  }

  /** Background and toolbar. */
  private void applyTheme(@Nullable ThemeColors colors) {
    // A LiveData with no value yet leaves all colors unchanged.
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getBackgroundColor());
    loadingBinding.toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    loadingBinding.title.setTextColor(colors.getScreenHeaderTextColor());
  }

  @NonNull
  public static SettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_theme_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThemeBinding bind(@NonNull View rootView) {
    return new SettingsThemeBinding((LinearLayout) rootView,
        new ToolbarLayout(find(rootView, R.id.settings_theme_toolbar),
            find(rootView, R.id.settings_theme_toolbar_title)),
        find(rootView, R.id.settings_theme_root_layout),
        find(rootView, R.id.settings_theme_recycler));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
