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
 * painted with. It is a ToolbarSimpleBinding too (the other base type of toolbar_simple), so the
 * binding the mapper builds for toolbar_simple fits the includes typed either way.
 */
public abstract class DisplayController extends ToolbarSimpleBinding {
  public final ThemedToolbar toolbar;

  @Bindable
  protected LiveData<ThemeColors> headerData;

  protected DisplayController(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount, toolbar);
    this.toolbar = toolbar;
  }

  public abstract void setHeaderData(@Nullable LiveData<ThemeColors> headerData);

  @Nullable
  public LiveData<ThemeColors> getHeaderData() {
    return headerData;
  }
}
