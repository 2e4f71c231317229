/*
 * Declares the views and bindable variables of a profile header. The header has an included
 * toolbar layout, a search icon, images, a toolbar and a title, and is bound to a UserModel, an
 * AlpViewModel and a LiveData of ThemeColors. A subclass passes every view in through the
 * constructor and implements the three setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.nass.compose.SearchIconWithTooltipComposeView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

import app.homepage.AlpViewModel;
import app.model.ThemeColors;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * The included toolbar layout is exposed as its own UserProfileBinding rather than as a view, so
   * its bindings are set through that object.
   */
  public final UserProfileBinding includedToolbar;

  public final ConstraintLayout contentLayout;

  public final LinearLayout linearContainer;

  public final SearchIconWithTooltipComposeView searchIcon;

  public final AppCompatImageView iconImage;

  public final NowImageView logoImage;

  public final ThemedToolbar toolbar;

  public final TextView titleText;

  @Bindable
  protected UserModel user;

  @Bindable
  protected AlpViewModel item;

  @Bindable
  protected LiveData<ThemeColors> itemLive;

  /**
   * Every view field is final and assigned only here; the local field count sizes the observable
   * slots that a subclass may use for the LiveData.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserProfileBinding includedToolbar, ConstraintLayout contentLayout, LinearLayout linearContainer,
      SearchIconWithTooltipComposeView searchIcon, AppCompatImageView iconImage, NowImageView logoImage,
      ThemedToolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.contentLayout = contentLayout;
    this.linearContainer = linearContainer;
    this.searchIcon = searchIcon;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setUser(UserModel user);

  public abstract void setItem(AlpViewModel item);

  public abstract void setItemLive(LiveData<ThemeColors> itemLive);
}
