/*
 * Base binding holding a single TextView label that a concrete subclass maps and passes in.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextViewBinding2 extends ViewDataBinding {
  public final TextView label;

  protected TextViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
