/*
 * Looks up the boolean filter row's title, radio group and three radio buttons once and keeps them
 * as fields, so callers can reach them without repeated findViewById calls. inflate inflates the
 * layout unattached, adds it to the parent only when asked, and then hands the root to bind. bind
 * resolves every view by ID and fails at once if one is absent. setThemeColors tints only the
 * title.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of a yes/no filter row (layout filter_boolean_row): the title over a radio group
 * whose children are, in this order, Any, Yes and No.
 */
public final class BooleanFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  private BooleanFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterTitle,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.radioGroup1 = radioGroup1;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The title colour; the buttons are coloured by the adapter from their checked state. */
  public void setThemeColors(@Nullable ThemeColors colors) {
    // A null theme leaves the title's current colour unchanged.
    if (colors != null) {
      filterTitle.setTextColor(colors.getNegativeButtonTextColor());
    }
  }

  @NonNull
  public static BooleanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the view is
    // added by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_boolean_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanFilterBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException;
    // the lookups run in the constructor's parameter order.
    return new BooleanFilterBinding((LinearLayout) rootView,
        find(rootView, R.id.boolean_filter_title),
        find(rootView, R.id.boolean_filter_radio_group),
        find(rootView, R.id.boolean_filter_radio_any),
        find(rootView, R.id.boolean_filter_radio_yes),
        find(rootView, R.id.boolean_filter_radio_no));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // The generic return type is inferred from the constructor parameter each call feeds, so a
    // view of the wrong type fails there with ClassCastException.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of the absent ID, which points straight to the
      // view that is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
