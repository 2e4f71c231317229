/*
 * Binds one timing row. The four setters store a label, a legend colour, a theme and a subtitle,
 * and each ORs in its own dirty bit and requests a rebind. executeBindings then writes only the
 * changed values to the label and subtitle views. No LiveData is observed and setVariable accepts
 * nothing, so values arrive only through the typed setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of debug_drawer_transaction_detail_header_layout: one row of a transaction's timings, its
 * label drawn in the row's legend colour (the timeline section it stands for, handed in as
 * textSize) and its value in the theme's text colour.
 */
public class DetailFieldsBindingImpl extends DetailFieldsBinding {
  @NonNull
  private final LinearLayout rowLayout;
  @NonNull
  private final TextView labelView;
  @NonNull
  private final TextView subtitleView;

  // 0x1 label, 0x2 legend colour, 0x4 theme, 0x8 subtitle, 0x10 everything
  private long mDirtyFlags = -1L;

  public DetailFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root row and its two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private DetailFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rowLayout = (LinearLayout) bindings[0];
    this.rowLayout.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in every mask of executeBindings, so each view is rewritten on the next pass.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    markDirty(0x1L);
  }

  @Override
  public void setTextSize(int textSize) {
    this.textSize = textSize;
    markDirty(0x2L);
  }

  @Override
  public void setTheme(@Nullable ThemeColors theme) {
    this.theme = theme;
    markDirty(0x4L);
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    markDirty(0x8L);
  }

  private void markDirty(long flag) {
    synchronized (this) {
      mDirtyFlags |= flag;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are read and cleared under the lock, so a setter called during the pass asks for
      // a fresh rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // The int is taken as an ARGB colour; for example, 0xFF0000FF draws the label blue.
      this.labelView.setTextColor(textSize);
    }
    // A null theme leaves the subtitle's colour unchanged.
    if ((dirtyFlags & 0x14L) != 0 && theme != null) {
      this.subtitleView.setTextColor(theme.getTextColor());
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
}
