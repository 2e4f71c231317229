/*
 * Binds three required child views of a header layout to typed fields in one pass. bind looks up
 * each id under the given root in a fixed order. On the first id it cannot find, it throws with
 * that id's resource name rather than returning a partly filled binding. Callers keep the returned
 * instance and reach the toolbar, title and banner through its final fields.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * The header of the web screen (layout velvirex_header): the toolbar with its title, and the banner
 * shown above it on the pre-login page.
 */
public final class CabrilloHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View preloginBanner;

  private CabrilloHeaderBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView title,
      @NonNull View preloginBanner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.preloginBanner = preloginBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CabrilloHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view; with several
    // absent, the first in the order toolbar, title, banner is reported.
    int id;
    // Labeled block: any break skips the return and falls to the throw below, so reaching the
    // return means all three lookups succeeded.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.prelogin_banner;
      View preloginBanner = ViewBindings.findChildViewById(rootView, id);
      if (preloginBanner == null) {
        break missingId;
      }

      return new CabrilloHeaderBinding(rootView, toolbar, title, preloginBanner);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
