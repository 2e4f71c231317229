/*
 * Plain view binding for a duration filter row. bind finds each required view by id and throws if
 * one is missing, and inflate inflates the row and then binds it. The instance keeps the filter
 * and writes it and the theme colours straight to the views. There is no dirty state or deferred
 * pass: setFilter and setThemeColors change the views as soon as they are called, so they must
 * come after bind.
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
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;

/**
 * View binding of a duration filter row (layout filter_duration_row): the title over a row with
 * the labelled "from" and "to" durations (each opens the duration picker) and a separator.
 */
public final class DurationFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout durationRow;

  @NonNull
  public final TextView fromDurationLabel;

  @NonNull
  public final TextView fromDuration;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final TextView toDurationLabel;

  @NonNull
  public final TextView toDuration;

  /**
   * The only mutable state, set by setFilter and null until then.
   */
  @Nullable
  private DurationFilter filter;

  private DurationFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout durationRow, @NonNull TextView fromDurationLabel,
      @NonNull TextView fromDuration, @NonNull View horizontalSeparator,
      @NonNull TextView toDurationLabel, @NonNull TextView toDuration) {
    this.rootView = rootView;
    this.title = title;
    this.durationRow = durationRow;
    this.fromDurationLabel = fromDurationLabel;
    this.fromDuration = fromDuration;
    this.horizontalSeparator = horizontalSeparator;
    this.toDurationLabel = toDurationLabel;
    this.toDuration = toDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public DurationFilter getFilter() {
    return filter;
  }

  /** Shows the filter's title. */
  public void setFilter(@Nullable DurationFilter filter) {
    this.filter = filter;
    // A null filter clears the title text.
    title.setText(filter != null ? filter.getTitle() : null);
  }

  /** Labels in the filter label colour, the durations in the input colour. */
  public void setThemeColors(@Nullable ThemeColors colors) {
    // A null theme leaves every colour as it was.
    if (colors == null) {
      return;
    }
    // The three labels share one colour, and the two duration values share another.
    title.setTextColor(colors.getNegativeButtonTextColor());
    fromDurationLabel.setTextColor(colors.getNegativeButtonTextColor());
    toDurationLabel.setTextColor(colors.getNegativeButtonTextColor());
    fromDuration.setTextColor(colors.getDialogTitleColor());
    toDuration.setTextColor(colors.getDialogTitleColor());
  }

  @NonNull
  public static DurationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; the view is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_duration_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationFilterBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, and each child is looked up by id in constructor
    // order.
    return new DurationFilterBinding((LinearLayout) rootView,
        find(rootView, R.id.duration_filter_title),
        find(rootView, R.id.duration_filter_row),
        find(rootView, R.id.duration_filter_from_label),
        find(rootView, R.id.duration_filter_from),
        find(rootView, R.id.duration_filter_separator),
        find(rootView, R.id.duration_filter_to_label),
        find(rootView, R.id.duration_filter_to));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // T is inferred from the constructor parameter each call feeds, so a view of the wrong type
    // fails with a ClassCastException at that call.
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the id in package:type/entry form, so the message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
