package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;

/**
 * View binding of the status block of the wayfinding bottom sheet card (layout styler6_fentelin_status),
 * bound over the card's status include: the status icon, its title, subtitle and detail lines and the
 * status image.
 */
public final class FentelinStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusSubtitle;

  @NonNull
  public final TextView statusDetail;

  @NonNull
  public final ImageView statusImage;

  private FentelinStatusBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.statusIcon = find(rootView, R.id.status_icon);
    this.statusTitle = find(rootView, R.id.title);
    this.statusSubtitle = find(rootView, R.id.subtitle);
    this.statusDetail = find(rootView, R.id.detail_text);
    this.statusImage = find(rootView, R.id.status_item_image);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FentelinStatusBinding bind(@NonNull View rootView) {
    return new FentelinStatusBinding(rootView);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(@NonNull View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (T) view;
  }
}
