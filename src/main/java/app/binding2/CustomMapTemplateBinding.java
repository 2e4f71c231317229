/*
 * Holds references to each view of a map template card, from header icons and buttons to the
 * nested recycler and the footer. It also holds four bindable inputs: two view models, a template
 * item and theme colors. Every view field is final and set once in the constructor from the
 * arguments a concrete subclass passes. That subclass also implements the four setters and decides
 * how each input updates the views. Callers set inputs through those setters and reach views
 * directly through the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

public abstract class CustomMapTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final NestedRecyclerView recycler;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The four inputs are only stored here. Being Bindable gives each a property id that change
   * notifications can refer to.
   */
  @Bindable
  protected CustomMapViewModel2 mapTemplate;

  @Bindable
  protected CustomMapViewModel mapStyle;

  @Bindable
  protected CustomMapTemplateItem templateItem;

  @Bindable
  protected ThemeColors item;

  /**
   * The views arrive positionally. Several parameters share a type, such as the three ImageViews,
   * the three MaterialButtons and the five TextViews. Reordering them here without changing every
   * subclass call would swap views silently, because the types would still match.
   */
  protected CustomMapTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView card, ConstraintLayout contentPanel,
      ConstraintLayout headerPanel, ImageView icon, Barrier barrier, ImageView secondaryIcon,
      MaterialButton actionButton, NestedRecyclerView recycler, View divider,
      ConstraintLayout footer, AppCompatImageView expandIcon, TextView titleText,
      AppCompatImageView menuIcon, TextView subtitleText, MaterialButton primaryButton,
      TextView captionText, FrameLayout overlayFrame, TextView footerText, ImageView badgeIcon,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.contentPanel = contentPanel;
    this.headerPanel = headerPanel;
    this.icon = icon;
    this.barrier = barrier;
    this.secondaryIcon = secondaryIcon;
    this.actionButton = actionButton;
    this.recycler = recycler;
    this.divider = divider;
    this.footer = footer;
    this.expandIcon = expandIcon;
    this.titleText = titleText;
    this.menuIcon = menuIcon;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.captionText = captionText;
    this.overlayFrame = overlayFrame;
    this.footerText = footerText;
    this.badgeIcon = badgeIcon;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Each setter is abstract and accepts null, as its annotation allows. The implementing subclass
   * must handle a null input when it rebinds the affected views.
   */
  public abstract void setMapTemplate(@Nullable CustomMapViewModel2 mapTemplate);

  public abstract void setMapStyle(@Nullable CustomMapViewModel mapStyle);

  public abstract void setTemplateItem(@Nullable CustomMapTemplateItem templateItem);

  public abstract void setItem(@Nullable ThemeColors item);
}
