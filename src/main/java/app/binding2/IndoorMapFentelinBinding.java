/*
 * Gives typed access to the views of the indoor map navigation layout. inflate or bind take the
 * root FrameLayout, and the constructor looks up each top-level view by id, wrapping grouped
 * regions in small holder classes that look up their own children only inside that region's view.
 * Every lookup goes through find, so a missing id fails while binding, naming the resource, and
 * never leaves a null field. The two sheets are handed to the bind methods of other bindings. The
 * theme colour LiveData and the lifecycle owner are only stored here, for callers to set and read
 * back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;

/**
 * View binding of the indoor map fentelin (navigation) screen (layout fentfrag6_indoor_map_fentelin):
 * the map container with its progress and error views, the toolbar back button, the directions bar,
 * the map controls (zoom and location buttons), the floor indicator, the error banner and the top and
 * bottom sheets. Holds the theme colours and lifecycle owner the screen hands it.
 */
public final class IndoorMapFentelinBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns this same view so the owner can attach or detach the
   * whole screen in one step.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DirectionsBar directionsBar;

  @NonNull
  public final MapControls mapControls;

  @NonNull
  public final FloorIndicator floorIndicator;

  @NonNull
  public final MapError mapError;

  @NonNull
  public final ErrorBanner errorBanner;

  /**
   * Binding built by ActivityItemBinding.bind on the view found under the bottom sheet id, so that
   * layout's own lookups run during this constructor too.
   */
  @NonNull
  public final ActivityItemBinding bottomSheetCardView;

  /**
   * Built the same way from the top sheet view, through CardItemBinding.bind.
   */
  @NonNull
  public final CardItemBinding topSheetView;

  /**
   * Stored by setData and returned by getData; nothing in this class observes it or updates a view
   * from it.
   */
  @Nullable
  private LiveData<ThemeColors> data;

  /**
   * Held only for callers; this class registers no observer with it, and both accessors pass the
   * value through unchanged, null included.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * Looks up every view eagerly, in field order, so a bind call either returns a fully populated
   * binding or throws on the first missing id. Each nested holder searches only within the view
   * found for its own id, so the same child id could repeat in another region without a clash.
   */
  private IndoorMapFentelinBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.progress = find(rootView, R.id.fentfrag6_progress);
    this.mapContainer = find(rootView, R.id.fentfrag6_map_container);
    this.toolbar = new Toolbar(find(rootView, R.id.fentfrag6_toolbar));
    this.directionsBar = new DirectionsBar(find(rootView, R.id.fentfrag6_directions_bar));
    this.mapControls = new MapControls(find(rootView, R.id.fentfrag6_map_controls));
    this.floorIndicator = new FloorIndicator(find(rootView, R.id.fentfrag6_floor_indicator));
    this.mapError = new MapError(find(rootView, R.id.fentfrag6_map_error));
    this.errorBanner = new ErrorBanner(find(rootView, R.id.fentfrag6_error_banner));
    this.bottomSheetCardView = ActivityItemBinding.bind(find(rootView, R.id.fentfrag6_bottom_sheet));
    this.topSheetView = CardItemBinding.bind(find(rootView, R.id.fentfrag6_top_sheet));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getData() {
    return data;
  }

  public void setData(@Nullable LiveData<ThemeColors> data) {
    this.data = data;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @NonNull
  public static IndoorMapFentelinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand only when attachToParent is true; in that case a parent has to be given.
    View root = inflater.inflate(R.layout.fentfrag6_indoor_map_fentelin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoorMapFentelinBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException before a single lookup runs.
    return new IndoorMapFentelinBinding((FrameLayout) rootView);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(@NonNull View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      // Turns the id into its full resource name, of the form package:id/entry, so the exception
      // says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (T) view;
  }

  /** The toolbar with its back button. */
  public static final class Toolbar {
    @NonNull public final View root;
    @NonNull public final ImageButton button;

    /**
     * The back button is searched for inside the toolbar view only, not across the whole screen.
     */
    Toolbar(@NonNull View root) {
      this.root = root;
      this.button = find(root, R.id.fentfrag6_toolbar_button);
    }
  }

  /** The directions bar with its button. */
  public static final class DirectionsBar {
    @NonNull public final View root;
    @NonNull public final Button button;

    DirectionsBar(@NonNull View root) {
      this.root = root;
      this.button = find(root, R.id.fentfrag6_directions_bar_button);
    }
  }

  /** The zoom in / zoom out buttons. */
  public static final class ZoomControls {
    @NonNull public final View root;
    @NonNull public final ImageButton zoomInButton;
    @NonNull public final ImageButton zoomOutButton;

    ZoomControls(@NonNull View root) {
      this.root = root;
      this.zoomInButton = find(root, R.id.fentfrag6_zoom_in_button);
      this.zoomOutButton = find(root, R.id.fentfrag6_zoom_out_button);
    }
  }

  /** The map controls: zoom buttons and the location button. */
  public static final class MapControls {
    @NonNull public final View root;
    @NonNull public final ZoomControls zoomControls;
    @NonNull public final ImageView locationButton;

    /**
     * Zoom buttons are found in two steps: first the zoom controls view inside the map controls,
     * then each button inside that view.
     */
    MapControls(@NonNull View root) {
      this.root = root;
      this.zoomControls = new ZoomControls(find(root, R.id.fentfrag6_zoom_controls));
      this.locationButton = find(root, R.id.fentfrag6_location_button);
    }
  }

  /** The floor indicator: floor name or message, and the floor up / down buttons. */
  public static final class FloorIndicator {
    @NonNull public final View root;
    @NonNull public final TextView floorLabel;
    @NonNull public final TextView floorMessage;
    @NonNull public final View divider;
    @NonNull public final ImageButton floorUpButton;
    @NonNull public final ImageButton floorDownButton;

    /**
     * All five children have to exist under the floor indicator view; the first absent one throws
     * and the binding is not built.
     */
    FloorIndicator(@NonNull View root) {
      this.root = root;
      this.floorLabel = find(root, R.id.fentfrag6_floor_label);
      this.floorMessage = find(root, R.id.fentfrag6_floor_message);
      this.divider = find(root, R.id.fentfrag6_floor_divider);
      this.floorUpButton = find(root, R.id.fentfrag6_floor_up_button);
      this.floorDownButton = find(root, R.id.fentfrag6_floor_down_button);
    }
  }

  /** The full screen map error. */
  public static final class MapError {
    @NonNull public final View root;
    @NonNull public final View container;

    MapError(@NonNull View root) {
      this.root = root;
      this.container = find(root, R.id.fentfrag6_map_error_container);
    }
  }

  /** The error banner with its message and retry button. */
  public static final class ErrorBanner {
    @NonNull public final View root;
    @NonNull public final TextView message;
    @NonNull public final Button retryButton;

    /**
     * Message and retry button are both required children of the banner view.
     */
    ErrorBanner(@NonNull View root) {
      this.root = root;
      this.message = find(root, R.id.fentfrag6_error_banner_message);
      this.retryButton = find(root, R.id.fentfrag6_error_banner_retry_button);
    }
  }
}
