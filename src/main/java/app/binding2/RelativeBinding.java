/*
 * View binding for a RelativeLayout root that holds a value text view; bind checks for the text
 * child and returns the root as both rootView and contentLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RelativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout contentLayout;

  private RelativeBinding(@NonNull RelativeLayout rootView, @NonNull TextView valueText,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeBinding bind(@NonNull View rootView) {
    int id;
    // Any required view that is not found breaks out of this block to the shared error below, with
    // id still holding the id that was searched.
    missingId: {
      id = ViewIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root itself is the content layout; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new RelativeBinding(contentLayout, valueText, contentLayout);
    }
    // getResourceName turns the id into its resource name so the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
