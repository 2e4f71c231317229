/*
 * Declares the abstract binding for a details panel layout: it holds final references to the
 * panel's views, including a nested toolbar binding, plus bindable data fields that a concrete
 * subclass fills through its setters. The constructor hands the binding context, root view and
 * local field count to ViewDataBinding and then stores each view reference once, so the references
 * stay fixed for the life of the binding. Callers push data in through the abstract setters; the
 * only value read back here is the description.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/** View binding */
public abstract class DetailsPanelBinding extends ViewDataBinding {
  /** View access */
  @NonNull public final ImageView iconView;

  @NonNull public final TitleTextBinding3 primaryButton;

  @NonNull public final AppCompatButton actionButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final View dividerTop;

  @NonNull public final View dividerMiddle;

  @NonNull public final View dividerBottom;

  @NonNull public final ConstraintLayout headerLayout;

  @NonNull public final ConstraintLayout bodyLayout;

  @NonNull public final ConstraintLayout footerLayout;

  @NonNull public final LinearLayout leftPanel;

  @NonNull public final LinearLayout rightPanel;

  @NonNull public final ImageView startIcon;

  @NonNull public final ImageView endIcon;

  @NonNull public final ToolbarSimpleBinding toolbar;

  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView captionView;

  @NonNull public final TitleTextBinding3 secondaryButton;

  @NonNull public final TitleTextBinding3 tertiaryButton;

  /** Data */
  @Nullable @Bindable
  protected String headerText;

  @Nullable @Bindable
  protected String subtitleText;

  @Nullable @Bindable
  protected String captionText;

  @Nullable @Bindable
  protected String hintText;

  @Nullable @Bindable
  protected String labelText;

  /**
   * Unlike the String fields, this and loading are LiveData, so a subclass setter can register
   * them with updateLiveDataRegistration and rebind on each emission, the way the concrete
   * bindings in this package handle their summary.
   */
  @Nullable @Bindable
  protected LiveData<ThemeColors> summary;

  @Nullable @Bindable
  protected LiveData<Boolean> loading;

  @Nullable @Bindable
  protected String description;

  @Nullable @Bindable
  protected String primaryLabel;

  @Nullable @Bindable
  protected String secondaryLabel;

  @Nullable @Bindable
  protected String footerText;

  /** Constructor */
  protected DetailsPanelBinding(@Nullable Object bindingContext, @NonNull View rootView, int localFieldCount, ImageView iconView, TitleTextBinding3 primaryButton, AppCompatButton actionButton, ProgressBar progressBar, View dividerTop, View dividerMiddle, View dividerBottom, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, LinearLayout leftPanel, LinearLayout rightPanel, ImageView startIcon, ImageView endIcon, ToolbarSimpleBinding toolbar, TextView titleView, TextView subtitleView, TextView captionView, TitleTextBinding3 secondaryButton, TitleTextBinding3 tertiaryButton) {
    // localFieldCount sizes the base class's table of observed fields, so it must cover every
    // local field id the concrete subclass registers.
    super(bindingContext, rootView, localFieldCount);
    // Each reference comes from the subclass constructor, which casts it out of the array built by
    // mapBindings; the @NonNull promise rests on the subclass passing a real view.
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  /**
   * Abstract because storing the field alone would not update any view: the concrete setter must
   * also set its dirty bit, notify the property change and request a rebind, as the concrete
   * bindings in this package do.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  public abstract void setCaptionText(@Nullable String captionText);

  public abstract void setHintText(@Nullable String hintText);

  public abstract void setLabelText(@Nullable String labelText);

  public abstract void setSummary(@Nullable LiveData<ThemeColors> summary);

  /**
   * A plain read of the protected field with no rebind or observation; it returns null until a
   * subclass setter has stored a value.
   */
  @Nullable
  public String getDescription() {
    return description;
  }

  public abstract void setDescriptionText(@Nullable String description);

  public abstract void setSecondaryLabel(@Nullable String secondaryLabel);

}
