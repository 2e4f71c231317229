/*
 * Base binding for a screen with a themed toolbar, a material action button, a title and a content
 * layout. Its bindable inputs are a LiveData of ThemeColors and a boolean loading flag. The
 * constructor stores the four views, and the abstract setUiState leaves storing and observing the
 * colors to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class ScreenToolbarBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final TextView title;

  public final ThemedToolbar toolbar;

  @Bindable
  protected LiveData<ThemeColors> mUiState;

  /**
   * A primitive, so it defaults to false until something assigns it; this class declares no setter
   * for it.
   */
  @Bindable
  protected boolean mLoading;

  protected ScreenToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, MaterialButton actionButton, TextView title,
      ConstraintLayout contentLayout) {
    // The local field count sizes how many observables a subclass may register, such as the
    // uiState LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.title = title;
    this.contentLayout = contentLayout;
  }

  public abstract void setUiState(LiveData<ThemeColors> uiState);
}
