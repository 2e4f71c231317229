package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;

import app.model.ThemeColors;

/**
 * Base of the toolbar binding (ToolbarBinding): the themed toolbar view and the theme colors it is
 * painted with.
 */
public abstract class DisplayController extends ViewDataBinding {
  public final ThemedToolbar toolbar;

  @Bindable
  protected LiveData<ThemeColors> headerData;

  protected DisplayController(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setHeaderData(@Nullable LiveData<ThemeColors> headerData);

  @Nullable
  public LiveData<ThemeColors> getHeaderData() {
    return headerData;
  }
}
