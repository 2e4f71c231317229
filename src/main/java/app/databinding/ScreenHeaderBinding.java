/*
 * Declares typed references to the views of a themed screen and its one bindable input, a
 * ThemeColors LiveData. The screen holds a toolbar, five plain panel views, a content layout,
 * several text views and two buttons. ScreenHeaderBindingImpl fills the fields from the inflated
 * layout and implements setHeader. The LiveData's current value decides every color the
 * implementation applies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ScreenHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View centerPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View footerPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View rightPanel;

  @NonNull
  public final View leftPanel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * The only bindable input. The implementation observes it in slot 0, and a null LiveData or a
   * null value leaves all colors at zero.
   */
  @Bindable
  protected LiveData<ThemeColors> mHeader;

  /**
   * The parameter order differs from the field order. The implementation passes each view by
   * position, so any reordering here needs the same reordering of its array indices there.
   */
  protected ScreenHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerPanel, View rightPanel, View footerPanel, View leftPanel, View bottomPanel,
      ConstraintLayout contentLayout, TextView counterText, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView titleText, TextView subtitleText, TextView detailText,
      TextView statusText, TextView captionText, ThemedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.footerPanel = footerPanel;
    this.leftPanel = leftPanel;
    this.bottomPanel = bottomPanel;
    this.contentLayout = contentLayout;
    this.counterText = counterText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.captionText = captionText;
    this.toolbar = toolbar;
  }

  /**
   * The implementation registers the LiveData, stores it in mHeader and schedules a rebind.
   */
  public abstract void setHeader(@Nullable LiveData<ThemeColors> header);
}
