package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.R;

/**
 * View binding for the row of direction buttons of the indoor map screen (layout
 * indoor_map_action_buttons), included as {@code button} in {@link MultiViewBinding}: the segment
 * selector's tertiary, primary and secondary buttons, and the floor indicator's quaternary button.
 */
public final class ActionButton implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton quaternaryButton;

  private ActionButton(@NonNull LinearLayout rootView, @NonNull MaterialButton tertiaryButton,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton quaternaryButton) {
    this.rootView = rootView;
    this.tertiaryButton = tertiaryButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.quaternaryButton = quaternaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButton inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indoor_map_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButton bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indoor_map_action_tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.indoor_map_action_primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.indoor_map_action_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.indoor_map_action_quaternary_button;
      MaterialButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryButton == null) {
        break missingId;
      }

      return new ActionButton((LinearLayout) rootView, tertiaryButton, primaryButton,
          secondaryButton, quaternaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
