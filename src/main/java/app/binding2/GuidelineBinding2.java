/*
 * Abstract base for a row with a guideline, an icon, a label and start and end views. It holds
 * typed references to those views and one theme variable, mItem, which implementations set through
 * setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class GuidelineBinding2 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NowImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View startView;

  @NonNull
  public final View endView;

  @Bindable
  protected ThemeColors mItem;

  /**
   * The view arguments arrive already mapped and are only stored; the constructor does no binding
   * work.
   */
  protected GuidelineBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, NowImageView icon, TextView label, View startView, View endView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icon = icon;
    this.label = label;
    this.startView = startView;
    this.endView = endView;
  }

  public abstract void setItem(@Nullable ThemeColors item);
}
