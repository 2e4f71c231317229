/*
 * Declares the view fields and the one bindable variable shared by implementations of a screen
 * with a header, two icons, a banner, a ComposeView and several text views. The constructor only
 * stores the views a subclass resolves and passes in. Theme data reaches the views through the
 * abstract setStateData, whose implementation decides how mStateData is used.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ComposeScreenBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  public final android.widget.ImageView iconLeft;
  @NonNull
  public final android.widget.ImageView iconRight;
  /**
   * Marked nullable, unlike every other view here, so code that reads it must handle null.
   */
  @Nullable
  public final app.binding2.ToolbarSimpleBinding toolbarInclude;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
  @NonNull
  public final android.widget.LinearLayout actionLayout;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView primaryText;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView secondaryText;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView footerText;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;
  // variables
  @Bindable
  protected LiveData<ThemeColors> mStateData;

  /**
   * Arguments arrive in a different order from the field declarations, and the included toolbar
   * binding comes in as ToolbarSimple but is stored in toolbarInclude. A subclass must pass values
   * in exactly this parameter order: several share the same type, so a swap would still compile.
   */
  protected ComposeScreenBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
      , android.widget.ImageView IconLeft
      , android.widget.ImageView IconRight
      , com.zennetec.mobilesky.ui.offline.BannerMessageView BannerView
      , androidx.compose.ui.platform.ComposeView ComposeView
      , androidx.constraintlayout.widget.ConstraintLayout ContentLayout
      , com.zennetec.sdk.mam.ui.views.TextView TitleText
      , com.zennetec.sdk.mam.ui.views.TextView SubtitleText
      , androidx.constraintlayout.widget.ConstraintLayout HeaderLayout
      , com.zennetec.sdk.mam.ui.views.TextView PrimaryText
      , com.zennetec.sdk.mam.ui.views.TextView SecondaryText
      , android.widget.LinearLayout ActionLayout
      , app.binding2.ToolbarSimpleBinding ToolbarSimple
      , com.zennetec.sdk.mam.ui.views.TextView FooterText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = IconLeft;
    this.iconRight = IconRight;
    this.bannerView = BannerView;
    this.composeView = ComposeView;
    this.contentLayout = ContentLayout;
    this.titleText = TitleText;
    this.subtitleText = SubtitleText;
    this.headerLayout = HeaderLayout;
    this.primaryText = PrimaryText;
    this.secondaryText = SecondaryText;
    this.actionLayout = ActionLayout;
    this.toolbarInclude = ToolbarSimple;
    this.footerText = FooterText;
  }

  /**
   * The only variable setter declared here; it takes the holder, possibly null, rather than a
   * ThemeColors value.
   */
  public abstract void setStateData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> stateData);
}
