/*
 * Abstract binding base exposing a single text view, named text.
 */
package app.binding2;

import android.view.View;

public abstract class TextBinding3 extends androidx.databinding.ViewDataBinding {
  
    public final com.zennetec.sdk.mam.ui.views.TextView text;

  // Initialize the bindings
  protected TextBinding3(Object _bindingComponent, View _root, int _localFieldCount
                                , com.zennetec.sdk.mam.ui.views.TextView text
                                ) {
    super(_bindingComponent, _root, _localFieldCount );
    this.text = text;
  }

}
