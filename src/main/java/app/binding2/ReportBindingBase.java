/*
 * Declares the view references and bindable fields of the report layout and leaves the setters to
 * a subclass. Static inflate methods build a binding for LayoutIds.report. The constructor only
 * stores the views it is given, which the subclass resolves from the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.sdk.utils.UploadFileState;

public abstract class ReportBindingBase extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final View contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final NowImageView iconView;

  /**
   * Protected, so that the subclass setters can assign these fields and read them when applying
   * bindings.
   */
  @Bindable
  protected UploadFileState elementState;

  @Bindable
  protected LiveData<ThemeColors> displayStateData;

  protected ReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ImageButton imageButton, View contentView, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, TextView detailText, FrameLayout containerLayout,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, ProgressBar progressBar,
      TextView badgeText, NowImageView iconView) {
    // _localFieldCount is the number of observable slots the subclass registers LiveData in.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.imageButton = imageButton;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.badgeText = badgeText;
    this.iconView = iconView;
  }

  /**
   * The subclass implements these setters, which store the value, mark it dirty and request a
   * rebind.
   */
  public abstract void setElementState(@Nullable UploadFileState elementState);

  public abstract void setResultData(@Nullable LiveData<ThemeColors> resultData);

  @NonNull
  public static ReportBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which may be null when none has been
    // set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.report and returns the binding that data binding creates
    // for that layout, cast to this type; with attachToParent true the root is added to parent.
    return ViewDataBinding.<ReportBindingBase>inflateInternal(inflater, LayoutIds.report, parent, attachToParent, component);
  }

}
