/*
 * Declares the views of a rename dialog layout (an EditText plus title and subtitle TextViews) and
 * two bindable inputs, an EnvironmentModel and a LiveData of ThemeColors. Static factories inflate
 * that layout, and a concrete subclass implements both setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class DialogRenameInstanceBinding extends ViewDataBinding {
  public final EditText editText;

  public final TextView subtitleText;

  public final TextView titleText;

  @Bindable
  protected EnvironmentModel mEnvironment;

  @Bindable
  protected LiveData<ThemeColors> mStateLiveData;

  protected DialogRenameInstanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static DialogRenameInstanceBinding inflate(LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameInstanceBinding inflate(LayoutInflater inflater,
      Object dataBindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    // The cast relies on the dialogRenameInstance layout resolving to this binding class.
    return (DialogRenameInstanceBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialogRenameInstance, null, false, dataBindingComponent);
  }

  public abstract void setEnvironment(EnvironmentModel environment);

  public abstract void setStateLiveData(LiveData<ThemeColors> stateLiveData);
}
