/*
 * Wraps the preferences screen's inflated views and keeps the root, toolbar, toolbar title and
 * empty text coloured from a ThemeColors LiveData. The theme source and the lifecycle owner can be
 * set in either order. Each setter first detaches the shared themeObserver, then observeTheme()
 * either subscribes it for the owner's lifecycle or, with no owner yet, applies the current value
 * once. unbind() detaches the observer and drops the owner but keeps the LiveData, so setting an
 * owner again resumes following it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * View binding of a category's notification preferences screen (layout
 * notification_preferences_screen): the toolbar with the category name, the preference list, the
 * empty text and the loading indicator. Colours follow stateData while a lifecycle owner is set.
 */
public final class FragmentNotificationPreferencesBinding implements ViewBinding {

  /** The toolbar and its title. */
  public static final class ToolbarInclude {
    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final TextView title;

    /**
     * Package-private; in this code it is built only by bind(), from two views that find() has
     * already verified.
     */
    ToolbarInclude(@NonNull ThemedToolbar toolbar, @NonNull TextView title) {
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
  public final ToolbarInclude toolbarInclude;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  private LiveData<ThemeColors> stateData;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * One observer instance for the binding's whole life, so each removeObserver() call detaches
   * exactly what observe() added.
   */
  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private FragmentNotificationPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarInclude toolbarInclude, @NonNull RecyclerView itemList,
      @NonNull com.zennetec.sdk.mam.ui.views.TextView titleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.itemList = itemList;
    this.titleText = titleText;
    this.progressBar = progressBar;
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
    // Detach from the old LiveData first. Without this, the replaced source would keep recolouring
    // these views.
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
      // Removed before re-observing, because LiveData throws IllegalArgumentException when the
      // same observer is added again under a different lifecycle owner.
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
    // stateData is kept, so a later setLifecycleOwner() subscribes to the same source again.
    lifecycleOwner = null;
  }

  private void observeTheme() {
    if (stateData != null && lifecycleOwner != null) {
      // With an owner, updates arrive only while its lifecycle is at least started, and the
      // observer is dropped automatically when it is destroyed.
      stateData.observe(lifecycleOwner, themeObserver);
    } else if (stateData != null) {
      // Without an owner this is a one-off snapshot: later changes to the LiveData reach the views
      // only after an owner is set.
      applyTheme(stateData.getValue());
    }
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    // A LiveData with no value yet yields null here, and the views keep their current colours.
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getBackgroundColor());
    toolbarInclude.toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    toolbarInclude.title.setTextColor(colors.getScreenHeaderTextColor());
    titleText.setTextColor(colors.getPrimaryTextColor());
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_preferences_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding bind(@NonNull View rootView) {
    // The cast means bind() accepts only a LinearLayout root. Each child goes through find(), so
    // the first missing id stops binding.
    return new FragmentNotificationPreferencesBinding((LinearLayout) rootView,
        new ToolbarInclude(find(rootView, R.id.notification_preferences_toolbar),
            find(rootView, R.id.notification_preferences_toolbar_title)),
        find(rootView, R.id.notification_preferences_list),
        find(rootView, R.id.notification_preferences_empty_text),
        find(rootView, R.id.notification_preferences_progress));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Throws instead of returning null, so no @NonNull field is left empty; the message carries
      // the resource name of the missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
