package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the fragment_settings_notifications layout: a title, the content list in its
 * container and the simple toolbar include; the generated subclass colours the title and the
 * toolbar from the observed theme.
 */
public abstract class ContentListBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected LiveData<ThemeColors> mResultData;

  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, RecyclerView recyclerView,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setResult(LiveData<ThemeColors> result);
}
