/*
 * Wraps one inflated carousel card. bind looks up the container and the checkbox by id and fails
 * with the first id it cannot find. Callers can then tint the checkbox from a theme. getRoot and
 * itemCard return the same card object.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * View binding for one card of the custom map carousel (layout custom_map_carousel_item): the card,
 * the container the item's card view goes into, and the checkbox that selects the item.
 */
public final class CustomMapCarouselItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final FrameLayout sgvContainer;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Read back through getThemeColors; it stays null until setThemeColors runs.
   */
  @Nullable
  private ThemeColors themeColors;

  private CustomMapCarouselItemBinding(@NonNull CardView rootView, @NonNull FrameLayout sgvContainer,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.itemCard = rootView;
    this.sgvContainer = sgvContainer;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  /** Colours the checkbox with the theme's primary colour; a null theme leaves it unchanged. */
  public void setThemeColors(@Nullable ThemeColors themeColors) {
    this.themeColors = themeColors;
    if (themeColors != null) {
      checkBox.setButtonTintList(ColorStateList.valueOf(themeColors.getPrimaryColor()));
    }
  }

  @NonNull
  public static CustomMapCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters, while the view
    // is added only by the explicit addView below when asked.
    View root = inflater.inflate(R.layout.custom_map_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the view that was
    // not found, so the message below names it.
    missingId: {
      id = R.id.custom_map_carousel_sgv_container;
      FrameLayout sgvContainer = ViewBindings.findChildViewById(rootView, id);
      if (sgvContainer == null) {
        break missingId;
      }

      id = R.id.custom_map_carousel_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must itself be a CardView, or the cast throws ClassCastException.
      return new CustomMapCarouselItemBinding((CardView) rootView, sgvContainer, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
