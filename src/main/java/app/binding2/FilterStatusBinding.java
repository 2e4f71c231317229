/*
 * Concrete binding that colours a filter status layout from a LiveData of ThemeColors and shows or
 * hides two of its text views from the filter view model's sorting-enabled LiveData. Setters and
 * LiveData callbacks only set bits in dirtyFlags and ask for a rebind; executeBindings later takes
 * and clears those bits under the lock and touches only the views whose inputs changed. Bit 0x1
 * marks the theme, 0x2 an emission of the sorting LiveData, 0x8 a new filter view model and 0x10 a
 * full refresh set by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterSelectionViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

/** View binding */
public class FilterStatusBinding extends FilterSummaryBinding {
  /**
   * No layouts are included here, so mapBindings works from the layout and the id table alone.
   */
  @Nullable private static final IncludedLayouts includedLayouts = null;

  /** View ids */
  @Nullable private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    // Slots 5 and 6 of the seven-slot array are filled from these view ids and the rest by
    // mapBindings from the layout, so the casts in the constructor depend on this numbering.
    viewIdToIndex.put(ViewIds.buttonBar, 5);
    viewIdToIndex.put(ViewIds.overlay, 6);
  }

  /** Dirty tracking */
  private long dirtyFlags = -1L;

  /** Constructor */
  public FilterStatusBinding(@NonNull DataBindingComponent bindingContext, @NonNull View rootView) {
    this(bindingContext, rootView, mapBindings(bindingContext, rootView, 7, includedLayouts, viewIdToIndex));
  }

  private FilterStatusBinding(DataBindingComponent bindingContext, View rootView, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for the summary LiveData and slot 1 for
    // the sorting LiveData, matching the cases in onFieldChange.
    super(bindingContext, rootView, 2
    , (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[6], (TextView) bindings[1], (ConstraintLayout) bindings[5]
    );

    // The views' tags were only needed by mapBindings to place them in the array, so they are
    // cleared now that the references are stored.
    titleView.setTag(null);

    contentLayout.setTag(null);

    subtitleView.setTag(null);

    statusView.setTag(null);

    footerView.setTag(null);

    setRootTag(rootView);
    // Queues the first full pass so every bound view gets its initial colours and visibility.
    invalidateAll();
  }

  /** Field tracking */
  private boolean markSummaryDirty(@NonNull LiveData<ThemeColors> value, int fieldId) {
    // Only fieldId 0 sets the theme bit and returns true, which tells the base class a rebind is
    // needed; any other id returns false and changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern for the sorting LiveData in slot 1, setting bit 0x2 so only the visibility block
   * reruns.
   */
  private boolean markFilterDirty(@NonNull BooleanLiveData value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /** Apply changes */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives while the views are being
      // updated sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    LiveData<ThemeColors> summary = this.summary;
    FilterSelectionViewModel filter = this.filter;
    boolean sortingEnabled = false;
    int dialogColor = 0;
    int sectionColor = 0;
    int positiveColor = 0;
    int neutralColor = 0;
    // 0x11 is the theme bit plus the full-refresh bit, so a new summary, a ThemeColors emission or
    // invalidateAll rereads the colours.
    if ((dirtyFlags & 0x11L) != 0L) {
      ThemeColors value = null;
      if (summary != null) {
        // read summary.getValue()
        value = summary.getValue();
      }

      // With no summary or no current value all four colours stay 0, so the views below are set to
      // colour 0 rather than left as they were.
      if (value != null) {
        // read themeColors.getDialogBackgroundColor()
        dialogColor = value.getDialogBackgroundColor();
        // read themeColors.getDialogTitleColor()
        sectionColor = value.getDialogTitleColor();
        // read themeColors.getPositiveButtonTextColor()
        positiveColor = value.getPositiveButtonTextColor();
        // read themeColors.getThemeColorLowerAltC()
        neutralColor = value.getThemeColorLowerAltC();
      }
    }
    // 0x1a combines 0x2, 0x8 and 0x10. For example a new filter sets 0x8; 0x8 & 0x1a is nonzero,
    // so the sorting LiveData is fetched again, while 0x8 & 0x11 is zero and the colour block is
    // skipped.
    if ((dirtyFlags & 0x1aL) != 0L) {
      BooleanLiveData sortingEnabledEvent = null;
      if (filter != null) {
        // read filter.getSortingEnabledEvent()
        sortingEnabledEvent = filter.getSortingEnabledEvent();
      }
      // Re-registering slot 1 moves the observer to the current filter's LiveData, or drops it
      // when that is null, so later emissions reach markFilterDirty.
      updateLiveDataRegistration(1, sortingEnabledEvent);
      // safeUnbox turns a missing LiveData or a null value into false, which hides both views.
      sortingEnabled = ViewDataBinding.safeUnbox(sortingEnabledEvent != null ? (Boolean) sortingEnabledEvent.getValue() : null);
    }

    if ((dirtyFlags & 0x11L) != 0L) {
      this.titleView.setTextColor(positiveColor);
      // The content background is the dialog colour converted to a drawable; the title and footer
      // share the positive button colour.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dialogColor));
      this.subtitleView.setTextColor(sectionColor);
      this.statusView.setTextColor(neutralColor);
      this.footerView.setTextColor(positiveColor);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      app.ui.util.ViewBindingHelper.setVisible(this.subtitleView, sortingEnabled);
      app.ui.util.ViewBindingHelper.setVisible(this.statusView, sortingEnabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, keeping only the full-refresh bit, which both masks in
      // executeBindings include, so the next pass rewrites every bound view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public void setSummary(@Nullable LiveData<ThemeColors> summary) {
    // Registration happens before the field is stored, so observation moves to the new LiveData,
    // or is dropped for null, before the next pass reads it.
    updateLiveDataRegistration(0, summary);
    
    this.summary = summary;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // The id passed here is the same one setVariable checks for this setter.
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setFilter(@Nullable FilterSelectionViewModel filter) {
    this.filter = filter;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for the summary, 1 for the
    // sorting LiveData; other slots are not handled.
    switch (localFieldId) {
      case 0 :
        return markSummaryDirty((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return markFilterDirty((BooleanLiveData) object, fieldId);
      default :
        return false;
    }
  }

  /**
   * Stores the value without setting a dirty bit or requesting a rebind, so no view changes until
   * something else triggers executeBindings.
   */
  public void setEnabled(boolean enabled) {
    this.loading = enabled;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean isSet = false;
    if (189 == variableId) {
      setSummary((LiveData<ThemeColors>) value);
      isSet = true;
    } else if (100 == variableId) {
      // The cast unboxes the value, so the caller must pass a non-null Boolean for this id.
      setEnabled((Boolean) value);
      isSet = true;
    } else if (203 == variableId) {
      setFilter((FilterSelectionViewModel) value);
      isSet = true;
    }
    // Returns false for an id this binding does not own, letting the caller see the variable was
    // not applied.
    return isSet;
  }

}
