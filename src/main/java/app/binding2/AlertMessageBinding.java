/*
 * Shows an AlertModel's HTML body and a redirection-dependent title, colored from an observed
 * LiveData<ThemeColors>. The mask bits are 0x1 for colors (set by setData or by a LiveData value
 * change), 0x2 for the alert and 0x4 for invalidate-all. executeBindings runs the alert work only
 * when the mask has a bit in 0x6, and the color work only when it has a bit in 0x5. This keeps a
 * color change from re-parsing the HTML, and an alert change from reapplying colors. The LiveData
 * is observed at local field 0, so its changes return through onFieldChange.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.general.Redirection;

public class AlertMessageBinding extends AlertBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the Space at slot 5 is placed by id. Slots 0 to 4 are the views whose tags the
    // constructor clears.
    sViewsWithIds.put(ViewIds.alert_space, 5);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public AlertMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AlertMessageBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, matching the single LiveData registered at index 0 in setData.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[0]
      , (View) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      , (android.widget.Space) bindings[5]
      , (TextView) bindings[2]
      );
    // The Space is missing from this list because it was located by id and needs no tag cleared.
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.footerView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits in both test masks (0x6 and 0x5), so invalidating reruns both the alert block and
      // the color block.
      mDirtyFlags = 0x4L;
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
    // Id 9 takes the alert and id 189 takes the colors LiveData. The LiveData cast is unchecked,
    // so a wrong element type fails only later, at getValue use.
    if (9 == variableId) {
      setAlert((AlertModel) variable);
    }
    else if (189 == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAlert(@Nullable AlertModel Alert) {
    this.mAlert = Alert;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable LiveData<ThemeColors> Data) {
    // Moves the observer at local field 0 from any previous LiveData to this one, so later value
    // changes come back as onFieldChange(0, ...).
    updateLiveDataRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onColorsChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onColorsChanged(LiveData<ThemeColors> Colors, int fieldId) {
    // fieldId 0 is the whole-object change that a LiveData update reports. Setting 0x1 and
    // returning true makes the base class schedule a rebind of the color views only.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlertModel alert = mAlert;
    LiveData<ThemeColors> data = mData;
    ThemeColors colors = null;
    java.lang.String alertGetBody = null;
    Redirection redirection = null;
    boolean alertRedirectionNonNull = false;
    int colorsDividerColor = 0;
    int colorsNegativeButtonTextColor = 0;
    int colorsPositiveButtonTextColor = 0;
    android.text.Spanned bodySpan = null;

    // Example: after setAlert alone the mask is 0x2. 0x2 & 0x6 is nonzero, so this block runs; 0x2
    // & 0x5 is 0, so the color blocks are skipped.
    if ((dirtyFlags & 0x6L) != 0) {

        if (alert != null) {
          // read alert.body
          alertGetBody = alert.getBody();
          // read alert.redirection
          redirection = alert.getRedirection();
        }
        // read alert.redirection != null
        alertRedirectionNonNull = redirection != null;

        // The flags value 0 is Html.FROM_HTML_MODE_LEGACY. The call is skipped when the body is
        // null.
        bodySpan = alertGetBody != null ? android.text.Html.fromHtml(alertGetBody,  0) : null;
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The LiveData may be null, or may hold no value yet. In either case colors stays null and
        // all three colors remain 0.
        if (data != null) {
          // read data.getValue()
          colors = data.getValue();
        }

        if (colors != null) {
          // read colors.dividerColor
          colorsDividerColor = colors.getDividerColor();
          // read colors.negativeButtonTextColor
          colorsNegativeButtonTextColor = colors.getNegativeButtonTextColor();
          // read colors.positiveButtonTextColor
          colorsPositiveButtonTextColor = colors.getPositiveButtonTextColor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsDividerColor));
      // The title takes the positive button color, while the subtitle and footer share the
      // negative button color.
      this.titleView.setTextColor(colorsPositiveButtonTextColor);
      this.subtitleView.setTextColor(colorsNegativeButtonTextColor);
      this.footerView.setTextColor(colorsNegativeButtonTextColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The title is shown only when the alert has a redirection.
      ViewBindingHelper.setVisible(this.titleView, alertRedirectionNonNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, bodySpan);
    }
  }
}
