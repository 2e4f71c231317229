/*
 * Holds the chip group and horizontal scroll view of a chip strip layout for a subclass to bind;
 * it declares no variables.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

@SuppressWarnings("unchecked")
public abstract class ChipScrollBinding extends ViewDataBinding {

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final HorizontalScrollView scroller;

  /**
   * Stores the view references a subclass passes in after mapping its views.
   */
  protected ChipScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chips, HorizontalScrollView scroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chips = chips;
    this.scroller = scroller;
  }

}
