package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the row_source layout: a source row with icon and label; the generated
 * subclass colours the row's divider from the item's theme.
 */
public abstract class ActionButtonBinding7 extends ViewDataBinding {

  public final ImageView sourceIcon;

  public final ConstraintLayout sourceLayout;

  public final ConstraintLayout container;

  public final TextView sourceLabel;

  @Bindable
  protected ThemeColors mItem;

  protected ActionButtonBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sourceIcon, ConstraintLayout sourceLayout, ConstraintLayout container,
      TextView sourceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sourceIcon = sourceIcon;
    this.sourceLayout = sourceLayout;
    this.container = container;
    this.sourceLabel = sourceLabel;
  }

  public abstract void setItem(ThemeColors item);
}
