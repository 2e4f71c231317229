/*
 * Holds the button of one floor in the indoor floor selector and colours its text from the theme.
 * inflate inflates the layout without attaching it, adds the root to the parent only when asked,
 * and then passes the root to bind. bind finds the button by id and wraps the root as a
 * FrameLayout; if the button is absent it throws a NullPointerException carrying the id's resource
 * name. setThemeColors stores the colours for getThemeColors and recolours the button's text
 * straight away.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * View binding for one floor of the indoor map floor selector (layout indoor_floor_selector_item):
 * a button with the floor's title, coloured with the screen's theme.
 */
public final class FloorSelectorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton floorItem;

  /**
   * Last value given to setThemeColors, null until then; it is only returned by getThemeColors and
   * is not applied again later.
   */
  @Nullable
  private ThemeColors themeColors;

  private FloorSelectorItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton floorItem) {
    this.rootView = rootView;
    this.floorItem = floorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  /** Colours the floor's title with the theme's primary text colour; null leaves it unchanged. */
  public void setThemeColors(@Nullable ThemeColors themeColors) {
    this.themeColors = themeColors;
    if (themeColors != null) {
      floorItem.setTextColor(themeColors.getPrimaryTextColor());
    }
  }

  @NonNull
  public static FloorSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent, and
    // the call returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.indoor_floor_selector_item, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because parent is
    // used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup leave with break to the shared error path below;
    // only a found button returns from inside it.
    missingId: {
      id = R.id.floor_selector_floor_item;
      AppCompatButton floorItem = ViewBindings.findChildViewById(rootView, id);
      if (floorItem == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout, otherwise this throws
      // ClassCastException.
      return new FloorSelectorItemBinding((FrameLayout) rootView, floorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
