/*
 * Shows a report's name on a card and shows an image only when the report has a description.
 * setReport sets bit 0x1 and invalidateAll sets 0x2. When either bit is set, executeBindings reads
 * the name and the description flag and applies both to the views. A null report leaves the text
 * null and the image hidden.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.ui.views.IconView;

public class ReportNameBinding extends ParameterInputBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The header, content and icon are placed by id into slots 3 to 5. Slots 0 to 2 are the views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.report_header, 3);
    sViewsWithIds.put(ViewIds.report_content, 4);
    sViewsWithIds.put(ViewIds.report_icon, 5);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ReportNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: indices 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ReportNameBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: the report is a plain object, so no change observer is registered and
    // onFieldChange returns false.
    super(bindingComponent, root, 0
      , (IconView) bindings[5]
      , (CardView) bindings[0]
      , (AppCompatImageView) bindings[2]
      , (TextView) bindings[1]
      , (LinearLayout) bindings[4]
      , (RelativeLayout) bindings[3]
      );
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.textView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 152 is handled; other ids return false.
    if (152 == variableId) {
      setReport((ReportModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReport(@Nullable ReportModel Report) {
    // The field is named report, not mReport, because that is how the parent class declares it.
    this.report = Report;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String nameDescription = null;
    boolean reportHasDescription = false;
    ReportModel model = this.report;

    // 0x3 covers both a new report and invalidate-all. With a null model, both values keep their
    // defaults.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read report.name
        nameDescription = model.getName();
        // read report.hasDescription
        reportHasDescription = model.hasDescription();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image is visible only for a non-null report that has a description.
      ViewBindingHelper.setVisible(this.imageView, reportHasDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, nameDescription);
    }
  }
}
