/*
 * Abstract binding base exposing two AppCompatImageViews and a ConstraintLayout root, with a
 * LiveData of ThemeColors as its only bindable variable, set through the abstract setSummaryData.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SummaryCardBinding extends androidx.databinding.ViewDataBinding {
  
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> summaryData;
  // Initialize the bindings
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , androidx.appcompat.widget.AppCompatImageView leftIcon
                                , androidx.appcompat.widget.AppCompatImageView rightIcon
                                , androidx.constraintlayout.widget.ConstraintLayout root
                                ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.root = root;
  }
  /**
   * Each concrete binding decides how the LiveData is stored and observed.
   */
  public abstract void setSummaryData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> summaryData);

}
