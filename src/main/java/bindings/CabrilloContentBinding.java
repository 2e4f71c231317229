package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * The native part over the web content (layout velvirex_content): the sign-in label, hidden unless
 * the pre-login page shows it, and the tap area the pre-login page counts taps on.
 */
public final class CabrilloContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final View tapArea;

  private CabrilloContentBinding(@NonNull View rootView, @NonNull TextView loginLabel, @NonNull View tapArea) {
    this.rootView = rootView;
    this.loginLabel = loginLabel;
    this.tapArea = tapArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CabrilloContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_label;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.tap_area;
      View tapArea = ViewBindings.findChildViewById(rootView, id);
      if (tapArea == null) {
        break missingId;
      }

      return new CabrilloContentBinding(rootView, loginLabel, tapArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
