/*
 * Declares the views of a summary layout and one bindable LiveData of ThemeColors. A subclass
 * supplies the two texts, the image and the guideline through the constructor and implements
 * setItemLive to observe the LiveData.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<ThemeColors> itemLive;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final Guideline guideline;

  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText, Guideline guideline) {
    // The local field count tells ViewDataBinding how many observable slots a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  public abstract void setItemLive(LiveData<ThemeColors> itemLive);
}
