package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * View binding for the indoor map edit-start-location dialog (layout indoor_edit_start_location):
 * the map container with its overlay pin and progress, the toolbar (close, save), the error
 * banner, the more-actions card, the location controls, the floor selector and the edit button.
 */
public final class EditStartLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerMapView;

  @NonNull
  public final ImageView overlayPin;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvClickableFloorSelector;

  @NonNull
  public final ImageButton editScreenLocationButton;

  /** Toolbar: close and save. */
  @NonNull
  public final ToolbarBinding emptyBinding;

  /** More-actions card. */
  @NonNull
  public final MoreActionsBinding searchBinding;

  /** Location controls: my location and recenter. */
  @NonNull
  public final LocationControlsBinding errorBinding;

  /** Error banner: message and retry. */
  @NonNull
  public final BannerBinding headerBinding;

  @Nullable
  private LiveData<ThemeColors> state;

  private EditStartLocationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainerMapView,
      @NonNull ImageView overlayPin, @NonNull ProgressBar progressView, @NonNull TextView tvClickableFloorSelector,
      @NonNull ImageButton editScreenLocationButton, @NonNull ToolbarBinding emptyBinding,
      @NonNull MoreActionsBinding searchBinding, @NonNull LocationControlsBinding errorBinding,
      @NonNull BannerBinding headerBinding) {
    this.rootView = rootView;
    this.flContainerMapView = flContainerMapView;
    this.overlayPin = overlayPin;
    this.progressView = progressView;
    this.tvClickableFloorSelector = tvClickableFloorSelector;
    this.editScreenLocationButton = editScreenLocationButton;
    this.emptyBinding = emptyBinding;
    this.searchBinding = searchBinding;
    this.errorBinding = errorBinding;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getState() {
    return state;
  }

  /** Keeps the screen's theme colours and applies the current ones to the texts. */
  public void setState(@Nullable LiveData<ThemeColors> state) {
    this.state = state;
    ThemeColors colors = state != null ? state.getValue() : null;
    if (colors != null) {
      emptyBinding.tvSave.setTextColor(colors.getPrimaryTextColor());
      tvClickableFloorSelector.setTextColor(colors.getPrimaryTextColor());
      headerBinding.messageText.setTextColor(colors.getPrimaryTextColor());
    }
  }

  @NonNull
  public static EditStartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indoor_edit_start_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStartLocationBinding bind(@NonNull View rootView) {
    return new EditStartLocationBinding((FrameLayout) rootView,
        find(rootView, R.id.edit_start_location_map_container),
        find(rootView, R.id.edit_start_location_overlay_pin),
        find(rootView, R.id.edit_start_location_progress),
        find(rootView, R.id.edit_start_location_floor_selector),
        find(rootView, R.id.edit_start_location_edit_button),
        new ToolbarBinding(find(rootView, R.id.edit_start_location_toolbar),
            find(rootView, R.id.edit_start_location_toolbar_close),
            find(rootView, R.id.edit_start_location_toolbar_save)),
        new MoreActionsBinding(find(rootView, R.id.edit_start_location_more_actions),
            find(rootView, R.id.edit_start_location_more_actions_button)),
        new LocationControlsBinding(find(rootView, R.id.edit_start_location_location_controls),
            find(rootView, R.id.edit_start_location_my_location),
            find(rootView, R.id.edit_start_location_recenter)),
        new BannerBinding(find(rootView, R.id.edit_start_location_banner),
            find(rootView, R.id.edit_start_location_banner_message),
            find(rootView, R.id.edit_start_location_banner_retry)));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static final class ToolbarBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton closeButton;
    @NonNull public final TextView tvSave;

    ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView tvSave) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  public static final class MoreActionsBinding implements ViewBinding {
    @NonNull public final CardView cvMoreActions;
    @NonNull public final ImageButton closeButton;

    MoreActionsBinding(@NonNull CardView cvMoreActions, @NonNull ImageButton closeButton) {
      this.cvMoreActions = cvMoreActions;
      this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return cvMoreActions;
    }
  }

  public static final class LocationControlsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ImageButton expandButton;

    LocationControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
        @NonNull ImageButton expandButton) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.expandButton = expandButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  public static final class BannerBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView messageText;
    @NonNull public final Button retryButton;

    BannerBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull Button retryButton) {
      this.rootView = rootView;
      this.messageText = messageText;
      this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }
}
