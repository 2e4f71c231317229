/*
 * Declares the views of a modal text field layout (a LinearLayout container, an ActionEditText
 * input and a label) and one bindable TextFieldModel that a concrete subclass applies through the
 * abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.utils.ActionEditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ModalTextFieldBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ActionEditText input;

  public final TextView label;

  @Bindable
  protected ModalTextFieldFragment.TextFieldModel mTextFieldState;

  protected ModalTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ActionEditText input, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.input = input;
    this.label = label;
  }

  public abstract void setTextFieldState(ModalTextFieldFragment.TextFieldModel textFieldState);
}
