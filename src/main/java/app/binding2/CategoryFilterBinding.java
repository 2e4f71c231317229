/*
 * View binding for one category chip. inflate builds the layout from category_filter_chip and
 * optionally adds it to a parent, then hands the root to bind. bind casts the root and looks up
 * the title by id. The binding also carries a theme-colour holder that it never applies to a view
 * itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of one category chip of the filter screen (layout category_filter_chip): the
 * category's title; its colour follows the selection and is set by the adapter.
 */
public final class CategoryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Only stored and returned. No view in this class reads it.
   */
  @Nullable
  private ThemeColors themeColors;

  private CategoryFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable ThemeColors themeColors) {
    this.themeColors = themeColors;
  }

  @NonNull
  public static CategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the chip's own root; the parent
    // only supplies layout parameters. Adding it by hand afterwards keeps bind working on that
    // root.
    View root = inflater.inflate(R.layout.category_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFilterBinding bind(@NonNull View rootView) {
    // The layout's root must be a FrameLayout, or the cast throws ClassCastException.
    return new CategoryFilterBinding((FrameLayout) rootView,
        find(rootView, R.id.category_filter_title));
  }

  /**
   * Fails fast with a NullPointerException whose message carries the full resource name from
   * getResourceName, for example the package, type and entry of category_filter_title. This stops
   * the binding from holding a null view.
   */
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
