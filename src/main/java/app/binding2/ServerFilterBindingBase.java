package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the fragment_server_filter layout: the simple toolbar include, a content
 * frame with its message text and an action button; the generated subclass colours them from the
 * observed theme and enables the button while active.
 */
public abstract class ServerFilterBindingBase extends ViewDataBinding {

  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView messageText;

  public final FrameLayout contentFrame;

  public final ToolbarBinding toolbarBinding;

  public final ConstraintLayout container;

  @Bindable
  protected LiveData<ThemeColors> data;

  @Bindable
  protected boolean active;

  @Bindable
  protected boolean selected;

  @Bindable
  protected boolean compact;

  protected ServerFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout rootLayout, TextView messageText,
      FrameLayout contentFrame, ToolbarBinding toolbarBinding, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.contentFrame = contentFrame;
    this.toolbarBinding = toolbarBinding;
    this.container = container;
  }

  public abstract void setData(LiveData<ThemeColors> data);

  public abstract void setActive(boolean active);

  public abstract void setSelected(boolean selected);

  public abstract void setCompact(boolean compact);
}
