/*
 * Declares a button layout with a progress bar inside a constraint container, bound to a LiveData
 * of ThemeColors that a concrete subclass sets through setItem and observes.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.model.ThemeColors;

public abstract class LoadingButtonBinding extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  /**
   * item is a LiveData rather than a plain value, so the subclass can react when the theme value
   * changes, not only when setItem is called.
   */
  @Bindable
  protected LiveData<ThemeColors> item;

  /**
   * The stored views are the action button, its container and the progress bar. The subclass
   * chooses the local field count.
   */
  protected LoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout contentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  public abstract void setItem(LiveData<ThemeColors> item);
}
