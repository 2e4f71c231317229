package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the cell_rating layout: a title over the corner offline cloud and a content
 * row; the generated subclass colours the title from the item's theme.
 */
public abstract class OfflineCloudBindingBase extends ViewDataBinding {

  public final CornerOfflineCloudView offlineCloud;

  public final LinearLayout contentLayout;

  public final FrameLayout container;

  public final TextView titleText;

  @Bindable
  protected ThemeColors item;

  protected OfflineCloudBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView offlineCloud, LinearLayout contentLayout, FrameLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineCloud = offlineCloud;
    this.contentLayout = contentLayout;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setItem(ThemeColors item);
}
