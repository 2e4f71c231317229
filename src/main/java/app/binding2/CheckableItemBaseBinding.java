/*
 * Declares the views of a checkable attachment row and three bindable values, leaving the setters
 * to a subclass that writes the views. The constructor only stores the views it is handed, in
 * parameter order, and inflate leaves layout inflation and the choice of concrete binding to the
 * data binding library with the default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.attachments.AttachmentFailureMetadata;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Base of the failure center's checkable attachment row (layout item_failure_center_attachment,
 * implemented by CheckableItemBinding): the views in the order its constructor passes them, and
 * the variables state (the failed file), item (theme colours) and checked.
 */
public abstract class CheckableItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout previewFrame;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final View divider;
  @NonNull
  public final ConstraintLayout startContainer;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final NowImageView previewImage;
  @NonNull
  public final AppCompatImageView actionIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView valueText;

  /**
   * Backs the state variable despite its name: getState reads this field, so a subclass's setState
   * has to store into it for the getter to return the new value.
   */
  @Bindable
  protected AttachmentFailureMetadata summary;
  @Bindable
  protected ThemeColors item;
  /**
   * A boxed Boolean: null is allowed besides true and false, and unboxing a null to boolean throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean checked;

  /**
   * Views arrive in exactly this order; two ConstraintLayouts and three TextViews sit side by
   * side, so a swapped argument still compiles and binds the wrong view.
   */
  protected CheckableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout previewFrame, CheckBox checkBox, View divider, ConstraintLayout startContainer,
      ConstraintLayout contentLayout, NowImageView previewImage, AppCompatImageView actionIcon,
      TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewFrame = previewFrame;
    this.checkBox = checkBox;
    this.divider = divider;
    this.startContainer = startContainer;
    this.contentLayout = contentLayout;
    this.previewImage = previewImage;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setState(@Nullable AttachmentFailureMetadata state);

  @Nullable
  public AttachmentFailureMetadata getState() {
    return summary;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  @Nullable
  public ThemeColors getItem() {
    return item;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  @NonNull
  public static CheckableItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout, adding it to root only when attachToRoot is true, and
    // returns the binding the library maps to that layout, which the generic return types as this
    // base.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_failure_center_attachment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
