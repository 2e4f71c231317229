/*
 * Wraps an inflated filter_slider_row in a plain view binding. bind finds the title, range text
 * and range bar by id, failing at once if any is absent. setFilter writes only the title, and
 * setThemeColors recolours the two texts. The range bar and the range text's content are left to
 * callers.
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

import com.jaygoo.widget.RangeSeekBar;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;

/**
 * View binding of a slider filter row (layout filter_slider_row): the title, the selected range as
 * text and the two-thumb range bar.
 */
public final class SliderFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * The last filter passed to setFilter, read back by getFilter.
   */
  @Nullable
  private SliderFilter filter;

  private SliderFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView rangeText, @NonNull RangeSeekBar rangeSeekBar) {
    this.rootView = rootView;
    this.title = title;
    this.rangeText = rangeText;
    this.rangeSeekBar = rangeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public SliderFilter getFilter() {
    return filter;
  }

  /** Shows the filter's title. */
  public void setFilter(@Nullable SliderFilter filter) {
    this.filter = filter;
    // A null filter clears the title.
    title.setText(filter != null ? filter.getTitle() : null);
  }

  public void setThemeColors(@Nullable ThemeColors colors) {
    // Null colours leave both texts with their current colours.
    if (colors == null) {
      return;
    }
    // The title takes the negative button text colour, and the range text takes the dialog title
    // colour.
    title.setTextColor(colors.getNegativeButtonTextColor());
    rangeText.setTextColor(colors.getDialogTitleColor());
  }

  @NonNull
  public static SliderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.filter_slider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderFilterBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new SliderFilterBinding((LinearLayout) rootView,
        find(rootView, R.id.slider_filter_title),
        find(rootView, R.id.slider_filter_range_text),
        find(rootView, R.id.slider_filter_range_seek_bar));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // The full resource name, in package:type/entry form, makes the error name the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
