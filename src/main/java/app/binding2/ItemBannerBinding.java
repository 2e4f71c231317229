/*
 * Binds an already inflated banner layout to typed references by looking up each required child by
 * id and failing fast when one is absent. The static bind method is the only way to build the
 * class. It walks the ids in a fixed order, and the first lookup that returns null leaves the
 * labeled block so the error names that id. getRoot returns the root that was passed to bind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NowImageView imageStart;

  @NonNull
  public final NowImageView imageEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull NowImageView imageStart,
      @NonNull NowImageView imageEnd, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.contentLayout = contentLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id still
    // holding the id that was just tried.
    missingId: {
      id = ViewIds.banner_image_start;
      NowImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = ViewIds.banner_image_end;
      NowImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      // contentLayout is the root itself cast to ConstraintLayout, so both fields reference the
      // same object. A root of another type throws ClassCastException here, after both image
      // lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.banner_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds.banner_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds.banner_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      return new ItemBannerBinding((ConstraintLayout) rootView, imageStart, imageEnd, contentLayout,
          textFirst, textSecond, textThird);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
