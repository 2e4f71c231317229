/*
 * Looks up the global search screen's views and paints them from a ThemeColors LiveData.
 * setResultsData and setLifecycleOwner each detach the observer from the current LiveData, store
 * the new value and call observeTheme. observeTheme observes when both a LiveData and an owner are
 * set, and otherwise applies the current value once. The search view model is only stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;

/**
 * View binding of the global search screen (layout global_search_screen): the toolbar holding the
 * back button, the search field, the voice button (over the compose host of the voice level bars)
 * and the clear button; below it the three child screens (suggestions, autocomplete, results) in
 * the containers suggestionsContainer, autoCompleteContainer and resultsContainer. Colours follow
 * resultsData while a lifecycle owner is set.
 */
public final class FragmentGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ImageButton navButton;

  @NonNull
  public final EditText search;

  @NonNull
  public final ComposeView composeHost;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final ImageButton closeButton;

  @Nullable
  private LiveData<ThemeColors> resultsData;

  /**
   * Only stored and read back; the binding does not observe it.
   */
  @Nullable
  private GlobalSearchViewModel searchViewModel;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * A single observer instance, so the one removed is the one that was added.
   */
  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private FragmentGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull ThemedToolbar toolbar,
      @NonNull ImageButton navButton, @NonNull EditText search, @NonNull ComposeView composeHost,
      @NonNull ImageButton voiceButton, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navButton = navButton;
    this.search = search;
    this.composeHost = composeHost;
    this.voiceButton = voiceButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getResultsData() {
    return resultsData;
  }

  /** The screen's theme colours. */
  public void setResultsData(@Nullable LiveData<ThemeColors> resultsData) {
    // Detaching first keeps the replaced LiveData from painting this screen later.
    if (this.resultsData != null) {
      this.resultsData.removeObserver(themeObserver);
    }
    this.resultsData = resultsData;
    observeTheme();
  }

  @Nullable
  public GlobalSearchViewModel getSearchViewModel() {
    return searchViewModel;
  }

  public void setSearchViewModel(@Nullable GlobalSearchViewModel searchViewModel) {
    this.searchViewModel = searchViewModel;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The observer is removed before the owner changes so it can be registered again under the new
    // owner; a null owner falls back to a one-time apply.
    if (resultsData != null) {
      resultsData.removeObserver(themeObserver);
    }
    this.lifecycleOwner = lifecycleOwner;
    observeTheme();
  }

  private void observeTheme() {
    // With no LiveData nothing is applied and the views keep their current colours; without an
    // owner, only the value held now is applied.
    if (resultsData != null && lifecycleOwner != null) {
      resultsData.observe(lifecycleOwner, themeObserver);
    } else if (resultsData != null) {
      applyTheme(resultsData.getValue());
    }
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    // A LiveData holding no value yet gives null, which leaves the colours unchanged.
    if (colors == null) {
      return;
    }
    // The screen body takes the background colour and the header bar its own header colour.
    rootView.setBackgroundColor(colors.getBackgroundColor());
    toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    search.setTextColor(colors.getScreenHeaderTextColor());
    // The mask keeps the red, green and blue bits and limits alpha to the bits of 0x99. An opaque
    // 0xFF202020 becomes 0x99202020, about 60% opacity, while an alpha of 0x80 stays 0x80.
    search.setHintTextColor(colors.getScreenHeaderTextColor() & 0x99FFFFFF);
    // The back, voice and close icons are tinted with the header text colour.
    navButton.setColorFilter(colors.getScreenHeaderTextColor());
    voiceButton.setColorFilter(colors.getScreenHeaderTextColor());
    closeButton.setColorFilter(colors.getScreenHeaderTextColor());
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_screen, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. Each found view is cast to its constructor parameter type,
    // so a view of another class fails with ClassCastException.
    return new FragmentGlobalSearchBinding((LinearLayout) rootView,
        find(rootView, R.id.global_search_toolbar),
        find(rootView, R.id.global_search_nav_button),
        find(rootView, R.id.global_search_search),
        find(rootView, R.id.global_search_compose_host),
        find(rootView, R.id.global_search_voice_button),
        find(rootView, R.id.global_search_close_button));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown when an id is absent from the layout, naming it by resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
