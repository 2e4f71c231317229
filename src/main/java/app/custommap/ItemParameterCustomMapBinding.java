/*
 * Holds typed references to the views of the item_parameter_custom_map layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id and builds the
 * binding only when all eleven are found. The first absent id stops the lookup and raises a
 * NullPointerException naming that id's resource, so a built binding never holds a null view.
 */
package app.custommap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrorix.sdk.MPIMapView;
import com.zennetec.mobilesky.R;

/**
 * View binding for the custom map parameter item (layout item_parameter_custom_map): the map, its
 * floor switcher, carousel and selected-items lists, and the two action buttons.
 */
public final class ItemParameterCustomMapBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; its type matches the FrameLayout cast that bind applies to the
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView floorImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MPIMapView mapView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView floorSwitcherList;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  @NonNull
  public final RecyclerView selectedItemsList;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * child lookup succeeded.
   */
  private ItemParameterCustomMapBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleView,
      @NonNull ImageView floorImageView,
      @NonNull View dividerView,
      @NonNull MPIMapView mapView,
      @NonNull View overlayView,
      @NonNull RecyclerView floorSwitcherList,
      @NonNull RecyclerView carouselRecyclerView,
      @NonNull RecyclerView selectedItemsList,
      @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.floorImageView = floorImageView;
    this.dividerView = dividerView;
    this.mapView = mapView;
    this.overlayView = overlayView;
    this.floorSwitcherList = floorSwitcherList;
    this.carouselRecyclerView = carouselRecyclerView;
    this.selectedItemsList = selectedItemsList;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParameterCustomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but the root is not
    // attached here. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_parameter_custom_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemParameterCustomMapBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw. Lookups run in field order, so when several views are missing only the first one is
    // reported.
    missingId: {
      id = R.id.custom_map_root_layout;
      // Gives the view with this id under rootView, or null; if the view found is of another
      // class, the assignment throws a ClassCastException.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.custom_map_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.custom_map_floor_image_view;
      ImageView floorImageView = ViewBindings.findChildViewById(rootView, id);
      if (floorImageView == null) {
        break missingId;
      }

      id = R.id.custom_map_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.custom_map_map_view;
      MPIMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.custom_map_overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.custom_map_floor_switcher_list;
      RecyclerView floorSwitcherList = ViewBindings.findChildViewById(rootView, id);
      if (floorSwitcherList == null) {
        break missingId;
      }

      id = R.id.custom_map_carousel_recycler_view;
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_map_selected_items_list;
      RecyclerView selectedItemsList = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemsList == null) {
        break missingId;
      }

      id = R.id.custom_map_first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.custom_map_second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Every child was found; a root that is not a FrameLayout fails this cast with a
      // ClassCastException.
      return new ItemParameterCustomMapBinding((FrameLayout) rootView, rootLayout, titleView, floorImageView, dividerView, mapView, overlayView, floorSwitcherList, carouselRecyclerView, selectedItemsList, firstButton, secondButton);
    }
    // Turns the id left from the failed lookup into its resource name, so the message names the
    // layout view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
