package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the header_layout_pa_score layout (default and landscape versions); the
 * generated subclasses colour the texts and the background from the observed theme. accentText is
 * absent from the default version, so it may be null.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {

  public final TextView startTitle;

  public final TextView detailText;

  @Nullable
  public final TextView accentText;

  public final ConstraintLayout container;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView endTitle;

  @Bindable
  protected LiveData<ThemeColors> mNavViewModel;

  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startTitle, TextView detailText, TextView accentText, ConstraintLayout container,
      TextView statusText, TextView subtitleText, TextView titleText, TextView valueText,
      TextView endTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTitle = startTitle;
    this.detailText = detailText;
    this.accentText = accentText;
    this.container = container;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.endTitle = endTitle;
  }

  public abstract void setNavViewModel(LiveData<ThemeColors> navViewModel);
}
