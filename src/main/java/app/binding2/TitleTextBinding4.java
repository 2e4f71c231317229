/*
 * Abstract binding that exposes only one title TextView; it declares no bindable variables and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleTextBinding4 extends ViewDataBinding {
  public final TextView titleView;

  protected TitleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
