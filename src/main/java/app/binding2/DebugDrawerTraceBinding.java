/*
 * Binds a debug drawer panel built from three included rows, each its own TextHeaderBinding. Each
 * input owns a dirty bit: the theme LiveData 0x1, labelA 0x2, labelC 0x4 and labelB 0x8, and
 * invalidateAll sets 0x10. executeBindings passes the theme value to all three rows. It sends
 * labelA, labelB and labelC to the subtitles of the trace, time and API count rows. On a full pass
 * it also loads the header strings from resources, then runs each row's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the three rows, so the
 * parent and the rows stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

import com.zennetec.lang.R;

public class DebugDrawerTraceBinding extends DebugDrawerTraceBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  static {
    // There are five slots. Index 0, the root layout, includes one row in slot 2. Index 1, the
    // rows layout, includes two rows in slots 3 and 4, all from the same row layout resource.
    includes = new ViewDataBinding.IncludedLayouts(5);
    String[] views0 = new String[] {"debug_drawer_trace_title_label_value_layout"};
    int[] views1 = new int[] {2};
    int[] views2 = new int[] {LayoutIds.debugDrawerTraceTitleLabelValueLayout};
    includes.setIncludes(0, views0, views1, views2);
    String[] views4 = new String[] {"debug_drawer_trace_title_label_value_layout",
      "debug_drawer_trace_title_label_value_layout"};
    int[] views5 = new int[] {3, 4};
    int[] views6 = new int[] {LayoutIds.debugDrawerTraceTitleLabelValueLayout, LayoutIds.debugDrawerTraceTitleLabelValueLayout};
    includes.setIncludes(1, views4, views5, views6);
  }
  /**
   * No view is looked up by plain id; every slot comes from a tag or an include.
   */
  private static final SparseIntArray sparseIds = null;
  private long dirtyFlags = -1;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout rowsLayout;
  @Nullable
  private final app.binding2.TextHeaderBinding traceLabelRow;
  @Nullable
  private final app.binding2.TextHeaderBinding timeRow;
  @Nullable
  private final app.binding2.TextHeaderBinding apiCountRow;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (189 == variableId) {
            setTraceData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
      }
      else if (196 == variableId) {
            setLabelA((java.lang.String) variable);
      }
      else if (10 == variableId) {
            setLabelC((java.lang.String) variable);
      }
      else if (195 == variableId) {
            setLabelB((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTraceData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> TraceData) {
    // Registers the LiveData in slot 0, so its value changes return through onFieldChange and set
    // bit 0x1.
    updateLiveDataRegistration(0, TraceData);
    this.traceData = TraceData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setLabelA(@Nullable java.lang.String LabelA) {
    this.labelA = LabelA;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }
  @Override
  public void setLabelC(@Nullable java.lang.String LabelC) {
    this.labelC = LabelC;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setLabelB(@Nullable java.lang.String LabelB) {
    this.labelB = LabelB;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.model.ThemeColors> traceData = this.traceData;
    java.lang.String labelA = this.labelA;
    java.lang.String labelC = this.labelC;
    java.lang.String labelB = this.labelB;
    app.model.ThemeColors traceDataGetValue = null;
    android.content.res.Resources traceLabelResources = null;
    java.lang.String traceLabelText = null;
    android.content.res.Resources timeResources = null;
    java.lang.String timeText = null;
    android.content.res.Resources apiCountResources = null;
    java.lang.String apiCountText = null;

    // Mask 0x11 means a new LiveData, a LiveData emission or a full pass. The value stays null
    // when there is no LiveData or it holds nothing, and that null is passed on to the rows.
    if ((dirtyFlags & 0x11L) != 0) {

            if (traceData != null) {
                traceDataGetValue = traceData.getValue();
            }
    }
    // The header texts depend only on resources, not on any variable, so they are set only on a
    // full pass. A single-field change never reloads them.
    if ((dirtyFlags & 0x10L) != 0) {

            // read root.resources
            traceLabelResources = getRoot().getResources();
            // read root.resources.getString(com.zennetec.lang.R.string.performance_trace_label)
            traceLabelText = traceLabelResources.getString(R.string.performance_trace_label);
            // read root.resources
            timeResources = getRoot().getResources();
            // read root.resources.getString(com.zennetec.lang.R.string.performance_time)
            timeText = timeResources.getString(R.string.performance_time);
            // read root.resources
            apiCountResources = getRoot().getResources();
            // read root.resources.getString(com.zennetec.lang.R.string.performance_api_count)
            apiCountText = apiCountResources.getString(R.string.performance_api_count);

            this.traceLabelRow.setHeaderText(traceLabelText);
            this.timeRow.setHeaderText(timeText);
            this.apiCountRow.setHeaderText(apiCountText);
    }
    // Example: setLabelB alone leaves 0x8. Only mask 0x18 matches, so only the time row's subtitle
    // changes.
    if ((dirtyFlags & 0x12L) != 0) {

            this.traceLabelRow.setSubtitleText(labelA);
    }
    if ((dirtyFlags & 0x18L) != 0) {

            this.timeRow.setSubtitleText(labelB);
    }
    if ((dirtyFlags & 0x14L) != 0) {

            this.apiCountRow.setSubtitleText(labelC);
    }
    if ((dirtyFlags & 0x11L) != 0) {

            // All three rows receive the same ThemeColors instance.
            this.traceLabelRow.setItem(traceDataGetValue);
            this.timeRow.setItem(traceDataGetValue);
            this.apiCountRow.setItem(traceDataGetValue);
    }
    // This runs on every pass, whatever the dirty bits, so each row applies the header, subtitle
    // and item just set on it during this pass.
    executeBindingsOn(traceLabelRow);
    executeBindingsOn(timeRow);
    executeBindingsOn(apiCountRow);
  }

  public DebugDrawerTraceBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, slot 1 the rows layout and slots 2 to 4 the included rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIds));
  }
  private DebugDrawerTraceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.traceLabelRow = (app.binding2.TextHeaderBinding) bindings[2];
    // Links each row to this binding as its container, so a rebind that the row asks for goes
    // through this binding.
    setContainedBinding(this.traceLabelRow);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rowsLayout = (android.widget.LinearLayout) bindings[1];
    this.rowsLayout.setTag(null);
    this.timeRow = (app.binding2.TextHeaderBinding) bindings[3];
    setContainedBinding(this.timeRow);
    this.apiCountRow = (app.binding2.TextHeaderBinding) bindings[4];
    setContainedBinding(this.apiCountRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The rows are invalidated as well, and a single requestRebind then covers the parent and
      // the rows.
      dirtyFlags = 0x10L;
    }
    traceLabelRow.invalidateAll();
    timeRow.invalidateAll();
    apiCountRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in any row also counts, because this binding runs the rows' bindings in
    // executeBindings.
    if (traceLabelRow.hasPendingBindings()) {
        return true;
    }
    if (timeRow.hasPendingBindings()) {
        return true;
    }
    if (apiCountRow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    // The rows get the same owner, so their own LiveData observation follows this lifecycle.
    super.setLifecycleOwner(owner);
    traceLabelRow.setLifecycleOwner(owner);
    timeRow.setLifecycleOwner(owner);
    apiCountRow.setLifecycleOwner(owner);
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTraceChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onTraceChanged(androidx.lifecycle.LiveData<ThemeColors> Trace, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is a LiveData value change. It re-marks the theme bit and asks for a rebind by
      // returning true.
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

}
