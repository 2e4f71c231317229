/*
 * Abstract binding base for a row with a LinearLayout container, an image icon and a title
 * TextView, plus one bindable String title that a subclass applies through setTitle.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitledImageRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String title;

  /**
   * The parameter order is title view, container, icon, which differs from the field order, so
   * callers must pass the views in this sequence.
   */
  protected TitledImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout container, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.iconView = iconView;
  }

  public abstract void setTitle(@Nullable String title);
}
