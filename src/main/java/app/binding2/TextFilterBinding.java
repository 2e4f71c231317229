/*
 * Wraps a text filter row's title and search box, which are inflated from the row layout and found
 * by id in bind. setFilter keeps the filter and shows its title, setPlaceholder sets the box's
 * hint, and setThemeColors colours both texts. The typed text is not read here and stays in
 * searchBox.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;

/**
 * View binding of a text filter row (layout filter_text_row): the filter's title over the search
 * box the typed text is written from.
 */
public final class TextFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText searchBox;

  /**
   * The last filter given to setFilter and returned by getFilter; null until it is set.
   */
  @Nullable
  private TextFilter filter;

  private TextFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull EditText searchBox) {
    this.rootView = rootView;
    this.title = title;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public TextFilter getFilter() {
    return filter;
  }

  /** Shows the filter's title. */
  public void setFilter(@Nullable TextFilter filter) {
    this.filter = filter;
    // A null filter clears the title instead of leaving the old one.
    title.setText(filter != null ? filter.getTitle() : null);
  }

  /** Title in the filter label colour, the box text in the input colour. */
  public void setThemeColors(@Nullable ThemeColors colors) {
    // Null colours change nothing, so the views keep their previous or layout colours.
    if (colors == null) {
      return;
    }
    title.setTextColor(colors.getNegativeButtonTextColor());
    searchBox.setTextColor(colors.getDialogTitleColor());
  }

  /** The operator's placeholder, shown while the box is empty. */
  public void setPlaceholder(@Nullable String placeholder) {
    searchBox.setHint(placeholder);
  }

  @NonNull
  public static TextFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFilterBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new TextFilterBinding((LinearLayout) rootView,
        find(rootView, R.id.text_filter_title),
        find(rootView, R.id.text_filter_search_box));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // Searches the root and all its descendants for the id.
    T view = rootView.findViewById(id);
    if (view == null) {
      // The message names the missing view by its full resource name, of the form package:id/name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
