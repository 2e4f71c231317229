/*
 * Abstract binding for a parameter input layout. It holds thirty view references, two of which
 * (header and footer) are nested bindings rather than views. It declares ten bindable values
 * covering the input, source, loading state, enabled and visible flags, colors, three input
 * holders and a slider option. Subclasses implement all setters except those for input and
 * chartOption, which have getters here. The static inflate methods inflate parameter_layout and
 * return its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.di.factories.SliderModel;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.parameter.view.ParameterNumberSlider;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ParameterBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout. Its own views are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final ItemInputActionBinding header;

  @NonNull
  public final IconView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout frame;

  /**
   * Also a nested binding, so it has its own variables and rebinds separately.
   */
  @NonNull
  public final ParameterCardBinding footer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ParameterNumberSlider slider;

  @NonNull
  public final ConstraintLayout sliderRow;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final View spacer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @Bindable
  protected Input mInput;

  @Bindable
  protected ParameterView mSource;

  /**
   * Loading and colors are LiveData, so an implementation can observe them. Enabled and visible
   * are plain boxed Booleans that change only when their setters are called.
   */
  @Bindable
  protected LiveData<Boolean> mLoading;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected LiveData<ThemeColors> mColors;

  /**
   * Three input view holders are kept as separate variables, so each can be set or cleared on its
   * own.
   */
  @Bindable
  protected ClientScriptAffectedInputViewHolder mPrimaryField;

  @Bindable
  protected ClientScriptAffectedInputViewHolder mSecondaryField;

  @Bindable
  protected ClientScriptAffectedInputViewHolder mTertiaryField;

  @Bindable
  protected SliderModel.VisibleSliderModel mChartOption;

  @Bindable
  protected Boolean mVisible;

  /**
   * Stores each argument in the field of the same name. Subclasses must pass views in exactly this
   * parameter order, because adjacent parameters share types and a swap would still compile.
   */
  protected ParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemInputActionBinding header, IconView icon, LinearLayout container, TextView title,
      Barrier topBarrier, Guideline guideline, ConstraintLayout content, View divider,
      Barrier bottomBarrier, EditText firstInput, ConstraintLayout firstRow, EditText secondInput,
      ConstraintLayout secondRow, Guideline endGuideline, FrameLayout frame,
      ParameterCardBinding footer, AppCompatImageView image, TextView label, TextView subtitle,
      TextView caption, ParameterNumberSlider slider, ConstraintLayout sliderRow,
      TextView minLabel, TextView maxLabel, View separator, View spacer, ConstraintLayout rootLayout,
      View footerDivider, Barrier startBarrier, Barrier endBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.topBarrier = topBarrier;
    this.guideline = guideline;
    this.content = content;
    this.divider = divider;
    this.bottomBarrier = bottomBarrier;
    this.firstInput = firstInput;
    this.firstRow = firstRow;
    this.secondInput = secondInput;
    this.secondRow = secondRow;
    this.endGuideline = endGuideline;
    this.frame = frame;
    this.footer = footer;
    this.image = image;
    this.label = label;
    this.subtitle = subtitle;
    this.caption = caption;
    this.slider = slider;
    this.sliderRow = sliderRow;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.separator = separator;
    this.spacer = spacer;
    this.rootLayout = rootLayout;
    this.footerDivider = footerDivider;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setChartOption(@Nullable SliderModel.VisibleSliderModel chartOption);

  public abstract void setColors(@Nullable LiveData<ThemeColors> colors);

  /**
   * Only input and chartOption have getters here. The other bindable fields can be read only from
   * subclasses.
   */
  @Nullable
  public Input getInput() {
    return mInput;
  }

  @Nullable
  public SliderModel.VisibleSliderModel getChartOption() {
    return mChartOption;
  }

  public abstract void setSource(@Nullable ParameterView source);

  public abstract void setPrimaryField(
      @Nullable ClientScriptAffectedInputViewHolder primaryField);

  public abstract void setSecondaryField(
      @Nullable ClientScriptAffectedInputViewHolder secondaryField);

  public abstract void setTertiaryField(
      @Nullable ClientScriptAffectedInputViewHolder tertiaryField);

  public abstract void setInput(@Nullable Input input);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  @NonNull
  public static ParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingComponent DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates parameter_layout and returns its binding as a ParameterBinding. The inflated view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<ParameterBinding>inflateInternal(inflater, ResourceIds.parameter_layout, root, attachToRoot, component);
  }
}
