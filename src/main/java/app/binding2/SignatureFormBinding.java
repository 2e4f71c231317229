/*
 * Abstract binding for a signature form: it exposes the root and content layouts, an image, the
 * SignatureView, a save button and a nested toolbar binding, and holds a theme LiveData and a
 * ToggleViewModel. Concrete subclasses store both data values through the abstract setters and
 * apply them to the views; the constructor only stores the view references once ViewDataBinding
 * has been set up.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.toggle.ToggleViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

/** View binding */
public abstract class SignatureFormBinding extends ViewDataBinding {
  /** View access */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView imageView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final SignatureView signatureView;

  @NonNull public final FloatingActionButton saveButton;

  @NonNull public final ToolbarSimpleBinding toolbar;

  /** Data */
  @Nullable @Bindable
  protected LiveData<ThemeColors> summary;

  @Nullable @Bindable
  protected ToggleViewModel signature;

  /** Constructor */
  protected SignatureFormBinding(@Nullable Object bindingContext, @NonNull View rootView, int localFieldCount, ConstraintLayout rootLayout, ImageView imageView, ConstraintLayout contentLayout, SignatureView signatureView, FloatingActionButton saveButton, ToolbarSimpleBinding toolbar) {
    super(bindingContext, rootView, localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.signatureView = signatureView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * Both setters are abstract because the concrete subclass must also mark its dirty bits and
   * request a rebind for the views to change.
   */
  public abstract void setSummary(@Nullable LiveData<ThemeColors> summary);

  public abstract void setSignature(@Nullable ToggleViewModel signature);

}
