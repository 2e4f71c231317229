package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding base of the location cell (cell_location): a title and a value text above a map
 * preview with an overlay, and the offline cloud. No variables. The value text is the layout's
 * subtitleText.
 */
public abstract class BaseMapBinding extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView offlineCloudView;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected BaseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView offlineCloudView, ConstraintLayout mapContainer, View mapOverlay,
      MapView mapView, FrameLayout rootLayout, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineCloudView = offlineCloudView;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
