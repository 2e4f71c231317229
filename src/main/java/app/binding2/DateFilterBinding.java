/*
 * Wraps a date filter row and keeps the state needed to colour it: the filter, the theme, whether
 * it is a range and whether a date is chosen. setHasSelection and setThemeColors both end in
 * applyDateTextColor, so the date text gets the right colour whichever of the two is called first.
 * bind resolves all six child views through find, which fails with the resource name of the
 * missing id.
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
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;

/**
 * View binding of a date filter row (layout filter_date_row): the tappable date row (title and the
 * selected date or range) and, for date-time filters, the row with the "from" and "to" times.
 */
public final class DateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final TextView toTime;

  @Nullable
  private DateFilter filter;

  @Nullable
  private ThemeColors themeColors;

  /**
   * Only recorded here and read back by isRange; the visible change happens in setIsRange.
   */
  private boolean isRange;

  private boolean hasSelection;

  private DateFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateRow,
      @NonNull TextView title, @NonNull TextView dateText, @NonNull LinearLayout timeRow,
      @NonNull TextView fromTime, @NonNull TextView toTime) {
    this.rootView = rootView;
    this.dateRow = dateRow;
    this.title = title;
    this.dateText = dateText;
    this.timeRow = timeRow;
    this.fromTime = fromTime;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public DateFilter getFilter() {
    return filter;
  }

  /** Shows the filter's title. */
  public void setFilter(@Nullable DateFilter filter) {
    this.filter = filter;
    // A null filter clears the title.
    title.setText(filter != null ? filter.getTitle() : null);
  }

  /** A range shows the "to" time next to the "from" time; a single date only the "from" time. */
  public void setIsRange(boolean isRange) {
    this.isRange = isRange;
    // GONE collapses the space, so the "from" time holds the row alone; the time row itself keeps
    // its visibility.
    toTime.setVisibility(isRange ? View.VISIBLE : View.GONE);
  }

  public boolean isRange() {
    return isRange;
  }

  /** Shown in the empty time fields. */
  public void setEmptyLabel(@Nullable String emptyLabel) {
    // Both fields get the hint, so the hidden "to" field already carries it when a range makes it
    // visible.
    fromTime.setHint(emptyLabel);
    toTime.setHint(emptyLabel);
  }

  /** A selected date is shown in the input colour, the "any date" text in the label colour. */
  public void setHasSelection(boolean hasSelection) {
    this.hasSelection = hasSelection;
    applyDateTextColor();
  }

  public boolean getHasSelection() {
    return hasSelection;
  }

  public void setThemeColors(@Nullable ThemeColors colors) {
    this.themeColors = colors;
    if (colors == null) {
      // A null theme is stored but leaves every colour as it was. Later setHasSelection calls then
      // change no colour until a theme is set.
      return;
    }
    title.setTextColor(colors.getNegativeButtonTextColor());
    fromTime.setTextColor(colors.getDialogTitleColor());
    toTime.setTextColor(colors.getDialogTitleColor());
    applyDateTextColor();
  }

  private void applyDateTextColor() {
    if (themeColors != null) {
      // For example, hasSelection true gives the dialog title colour, the same as the time fields,
      // and false gives the negative button text colour used by the title.
      dateText.setTextColor(hasSelection ? themeColors.getDialogTitleColor()
          : themeColors.getNegativeButtonTextColor());
    }
  }

  @NonNull
  public static DateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_date_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFilterBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so when several ids are missing the exception names
    // the first one in this order.
    return new DateFilterBinding((LinearLayout) rootView,
        find(rootView, R.id.date_filter_date_row),
        find(rootView, R.id.date_filter_title),
        find(rootView, R.id.date_filter_date_text),
        find(rootView, R.id.date_filter_time_row),
        find(rootView, R.id.date_filter_from_time),
        find(rootView, R.id.date_filter_to_time));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // The result type is inferred from the constructor parameter, so a view of another type under
    // that id fails with ClassCastException at the call.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
