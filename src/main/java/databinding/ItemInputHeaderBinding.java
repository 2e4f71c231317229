/*
 * Binds an input header row, checking that its label and its action slot both exist. Its
 * package-private find() is the shared checked lookup that the other input and screen bindings in
 * this package use for their views and included layouts.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of an input's header row (layout oblanex_input_header): the input's label and the
 * slot for its action buttons.
 */
public final class ItemInputHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final FrameLayout inputActionLayout;

  private ItemInputHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTextView,
      @NonNull FrameLayout inputActionLayout) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.inputActionLayout = inputActionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputHeaderBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemInputHeaderBinding((LinearLayout) rootView,
        find(rootView, R.id.oblanex_input_label),
        find(rootView, R.id.oblanex_input_action_layout));
  }

  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName returns the full package:type/name form, so the error names the exact view
      // that is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
