/*
 * Holds a header's views (a container, start and end icons, and title, subtitle and footnote text)
 * plus a bindable ThemeColorsLiveData item. The subclass implements setItem and does the binding;
 * this class only keeps the views passed to its constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColorsLiveData;

public abstract class CalendarHeaderState extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NowImageView iconStart;

  @NonNull
  public final NowImageView iconEnd;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Protected so that the subclass's setItem can store the value that its binding pass reads.
   */
  @Bindable
  protected ThemeColorsLiveData item;

  protected CalendarHeaderState(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, NowImageView iconStart, NowImageView iconEnd, TextView titleText,
      TextView subtitleText, TextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footnoteText = footnoteText;
  }

  public abstract void setItem(@Nullable ThemeColorsLiveData item);
}
