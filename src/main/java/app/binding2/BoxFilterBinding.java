/*
 * Holds the views of a min/max filter row along with the BoxFilter shown in it. bind resolves each
 * of the eight child views by ID and throws with the resource name if one is missing. inflate
 * inflates the layout unattached, optionally adds it to the parent, and then binds it. setFilter
 * keeps the filter for getFilter and puts its title on screen, while setThemeColors gives the
 * static texts one theme colour and the two number boxes another. The class never reads what is
 * typed into the boxes.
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
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;

/**
 * View binding of a min/max box filter row (layout filter_box_row): the title, and for each end a
 * label, an optional currency symbol and the number box, with a separator between the ends.
 */
public final class BoxFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView fromDateTextView;

  @NonNull
  public final TextView minCurrencySymbol;

  @NonNull
  public final EditText searchBoxMin;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final TextView toDateTextView;

  @NonNull
  public final TextView maxCurrencySymbol;

  @NonNull
  public final EditText searchBoxMax;

  /**
   * The last filter passed to setFilter, kept for callers to read back; this class does not use it
   * to fill the number boxes.
   */
  @Nullable
  private BoxFilter filter;

  private BoxFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView fromDateTextView, @NonNull TextView minCurrencySymbol,
      @NonNull EditText searchBoxMin, @NonNull View horizontalSeparator,
      @NonNull TextView toDateTextView, @NonNull TextView maxCurrencySymbol,
      @NonNull EditText searchBoxMax) {
    this.rootView = rootView;
    this.title = title;
    this.fromDateTextView = fromDateTextView;
    this.minCurrencySymbol = minCurrencySymbol;
    this.searchBoxMin = searchBoxMin;
    this.horizontalSeparator = horizontalSeparator;
    this.toDateTextView = toDateTextView;
    this.maxCurrencySymbol = maxCurrencySymbol;
    this.searchBoxMax = searchBoxMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public BoxFilter getFilter() {
    return filter;
  }

  /** Shows the filter's title. */
  public void setFilter(@Nullable BoxFilter filter) {
    this.filter = filter;
    // A null filter passes null text to the title rather than keeping the previous filter's title.
    title.setText(filter != null ? filter.getTitle() : null);
  }

  /** Labels and symbols in the filter label colour, the boxes in the input colour. */
  public void setThemeColors(@Nullable ThemeColors colors) {
    // A null theme leaves every colour as it was.
    if (colors == null) {
      return;
    }
    title.setTextColor(colors.getNegativeButtonTextColor());
    fromDateTextView.setTextColor(colors.getNegativeButtonTextColor());
    toDateTextView.setTextColor(colors.getNegativeButtonTextColor());
    minCurrencySymbol.setTextColor(colors.getNegativeButtonTextColor());
    maxCurrencySymbol.setTextColor(colors.getNegativeButtonTextColor());
    // The two boxes take the dialog title colour instead of the label colour, so entered values
    // are coloured apart from their labels.
    searchBoxMin.setTextColor(colors.getDialogTitleColor());
    searchBoxMax.setTextColor(colors.getDialogTitleColor());
  }

  @NonNull
  public static BoxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; adding it
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_box_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxFilterBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order: the title, then the min side, the separator,
    // and then the max side; the cast requires a LinearLayout root.
    return new BoxFilterBinding((LinearLayout) rootView,
        find(rootView, R.id.box_filter_title),
        find(rootView, R.id.box_filter_from_label),
        find(rootView, R.id.box_filter_min_currency_symbol),
        find(rootView, R.id.box_filter_search_box_min),
        find(rootView, R.id.box_filter_separator),
        find(rootView, R.id.box_filter_to_label),
        find(rootView, R.id.box_filter_max_currency_symbol),
        find(rootView, R.id.box_filter_search_box_max));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // The generic return type is inferred from the constructor parameter each call feeds, so a
    // view of the wrong type fails there with ClassCastException.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of the absent ID, naming exactly which view the
      // layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
