/*
 * Holds typed references to a card item's root ConstraintLayout and six required child views,
 * created once by bind from an inflated view. bind looks up each child by id in a fixed order and
 * stops at the first one that is missing. Nothing is observed, and nothing is rebound afterwards.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NowImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout footerLayout;

  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull NowImageView iconView, @NonNull TextView subtitleView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id whose
    // lookup failed.
    int id;
    // Each break leaves the block at the first null lookup. A fully successful run returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = ViewIds.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      NowImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.card_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.card_footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException,
      // but only after all six children were found.
      return new CardItemBinding((ConstraintLayout) rootView, titleView, iconView, subtitleView,
          contentLayout, cardView, footerLayout);
    }
    // For example, if card_icon is absent, the lookups stop there with id equal to
    // ViewIds.card_icon. The exception then names that resource in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
