/*
 * Declares a binding base that holds one FrameLayout and a header LiveData field. Its static
 * helpers inflate the fragment_parameter_template_container layout and return it as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import app.model.ThemeColors;

public abstract class FrameBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  /**
   * This class itself never reads or writes this field.
   */
  @Bindable
  protected LiveData<ThemeColors> mHeader;

  protected FrameBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    // _localFieldCount sizes the observer slots the base class keeps for
    // updateLiveDataRegistration calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

  public abstract void setHeaderLiveData(@Nullable LiveData<ThemeColors> header);

  @NonNull
  public static FrameBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component has been set, and that null is
    // passed straight through.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameBinding4 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_parameter_template_container maps to this class.
    return (FrameBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parameter_template_container, root, attachToRoot, component);
  }
}
