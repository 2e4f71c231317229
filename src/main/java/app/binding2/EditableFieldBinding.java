/*
 * Binds an input-field row to four variables: a LiveData of ThemeColors, an Input, an
 * OfflineModeManager and a ParameterView. It also sends row clicks back to the ParameterView. Two
 * LiveData are observed as local fields. Slot 0 holds the ThemeColors LiveData given to
 * setStatusData, and slot 1 holds the LiveData<Boolean> returned by the options'
 * getOfflineState(). Changes in either arrive through onFieldChange and set bits 0x1 or 0x2. Bit
 * 0x20 is the full refresh. Bits 0x40 and 0x80 are set only on the local copy inside
 * executeBindings, to record which side of the read-only choice applies.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.OfflineModeManager;
import app.parameter2.ParameterView;
import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;

public class EditableFieldBinding extends EditableFieldBaseBinding implements callback.BindingClickListener.ClickListener {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views here are located by id alone; every bound view is found by its binding tag.
    sViewsWithIds = null;
  }
  // views
  private final ConstraintLayout container;
  // listeners
  private final android.view.View.OnClickListener mCallback1;

  public EditableFieldBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots, because the private constructor reads indices 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EditableFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two LiveData slots, 0 and 1, passed to
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        );
    this.root.setTag(null);
    this.divider.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new callback.BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is included in every mask tested in executeBindings (0x21, 0x24, 0x2a and 0x20), so
        // this one bit drives a complete pass.
        mDirtyFlags = 0x20L;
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Here id 189 carries a LiveData of ThemeColors; ids 60, 133 and 1 carry the input, the
      // options and the ParameterView.
      if (189 == variableId) {
          setStatusData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
      }
      else if (60 == variableId) {
          setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
      }
      else if (133 == variableId) {
          setOptions((app.resources2.OfflineModeManager) variable);
      }
      else if (1 == variableId) {
          setTheme((app.parameter2.ParameterView) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setStatusData(LiveData<ThemeColors> StatusData) {
    // Moves the slot 0 observer from any previous LiveData to this one, or removes it when null,
    // so later value changes reach onItemChanged.
    updateLiveDataRegistration(0, (LiveData<ThemeColors>) StatusData);
    this.itemLive = StatusData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setInput(Input Input) {
    this.input = Input;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setOptions(OfflineModeManager Options) {
    // The options are kept in fieldState and read back as options in executeBindings.
    this.fieldState = Options;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }
  @Override
  public void setTheme(ParameterView Theme) {
    // Bit 0x10 is tested by no mask in executeBindings, so no view is updated; onClick reads
    // viewModel directly when a click happens.
    this.viewModel = Theme;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateLiveDataRegistration: 0 is the colours
    // LiveData and 1 is the offline-state LiveData.
    switch (localFieldId) {
      case 0 :
        return onItemChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onEnabledChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onItemChanged(LiveData<ThemeColors> Item, int fieldId) {
    // A field id of 0 reports a change to the LiveData's value; any other id is ignored and
    // returns false, so no rebind is requested.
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
  private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    androidx.lifecycle.LiveData<app.model.ThemeColors> item = this.itemLive;
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
    app.resources2.OfflineModeManager options = this.fieldState;
    app.model.ThemeColors itemValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> optionsOfflineMode = null;
    int stateThemeColorLowerC = 0;
    java.lang.String inputDisplayLabel = null;
    java.lang.String inputPlaceholder = null;
    java.lang.String stateThemeInputHint = null;
    boolean inputReadOnly = false;
    boolean optionsValueJavaLangObjectNullOptionsValueBooleanTrueOptionsValueBoolean = false;
    int stateThemeThemeColorLowerAltC = 0;
    boolean inputMandatory = false;

    // Runs when the colours LiveData was replaced or its value changed (0x1), or on a full refresh
    // (0x20). A null LiveData or a null value leaves both colours at 0.
    if ((dirtyFlags & 0x21L) != 0) {


        if (item != null) {
            // read item.getValue()
            itemValue = item.getValue();
        }


        if (itemValue != null) {
            // read item.value.getThemeColorLowerC()
            stateThemeColorLowerC = itemValue.getThemeColorLowerC();
            // read item.value.getThemeColorLowerAltC()
            stateThemeThemeColorLowerAltC = itemValue.getThemeColorLowerAltC();
        }
    }
    if ((dirtyFlags & 0x24L) != 0) {



        if (input != null) {
            // read input.getDisplayLabel()
            inputDisplayLabel = input.getDisplayLabel();
            // read input.getReadOnly()
            inputReadOnly = input.getReadOnly();
            // read input.getMandatory()
            inputMandatory = input.getMandatory();
        }
        // Records the branch only in the local flags. A read-only input gets 0x80, otherwise 0x40,
        // and 0x40 alone causes the placeholder to be read below.
        if((dirtyFlags & 0x24L) != 0) {
            if(inputReadOnly) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // 0x2a covers an offline value change (0x2), replaced options (0x8) and a full refresh (0x20).
    if ((dirtyFlags & 0x2aL) != 0) {


        if (options != null) {
            // read options.getOfflineMode()
            optionsOfflineMode = options.getOfflineState();
        }
        // Re-registers slot 1 on each pass so the observer follows the LiveData of the current
        // options; with null options the slot is cleared.
        updateLiveDataRegistration(1, optionsOfflineMode);
            // read !options.offlineMode.value, null as false
            optionsValueJavaLangObjectNullOptionsValueBooleanTrueOptionsValueBoolean = !ViewDataBinding.safeUnbox(optionsOfflineMode != null ? optionsOfflineMode.getValue() : null);
    }
    // Only set in this same pass, when the input bits were dirty and readOnly was false, so a
    // read-only input never has its placeholder read.
    if ((dirtyFlags & 0x40L) != 0) {


        if (input != null) {
            // read input.getPlaceholder()
            inputPlaceholder = input.getPlaceholder();
        }
    }
    // Example: a read-only input gives an empty hint. A null input gives readOnly false and a null
    // placeholder, so the hint becomes null.
    if ((dirtyFlags & 0x24L) != 0) {
            // read input.readOnly ? "" : input.placeholder
            stateThemeInputHint = inputReadOnly ? "" : inputPlaceholder;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // A null offline value unboxes to false and negates to true, so the left icon is visible
        // unless the offline state is exactly true.
        ViewBindingHelper.setVisible(this.leftIcon, optionsValueJavaLangObjectNullOptionsValueBooleanTrueOptionsValueBoolean);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The click listener is attached only on a full refresh, because it never changes
        // afterwards.
        this.root.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateThemeColorLowerC));
        this.descriptionText.setTextColor(stateThemeThemeColorLowerAltC);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // The right icon is visible only when the input is mandatory, and hidden when no input is
        // set.
        ViewBindingHelper.setVisible(this.rightIcon, inputMandatory);
        TextViewBindingAdapter.setText(this.titleText, inputDisplayLabel);
        this.descriptionText.setHint(stateThemeInputHint);
    }
  }
  /**
   * Reads viewModel and input when the click happens, not from the last bind. With no
   * ParameterView set the click does nothing, and a null input is passed through as it is.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // theme != null
    boolean themeJavaLangObjectNull = false;
    // theme
    app.parameter2.ParameterView theme = viewModel;
    // input
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;



    themeJavaLangObjectNull = (theme) != (null);
    if (themeJavaLangObjectNull) {




        theme.showInputElement(input);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): options.offlineMode
      flag 2 (0x4L): input
      flag 3 (0x8L): options
      flag 4 (0x10L): theme
      flag 5 (0x20L): null
      flag 6 (0x40L): input.readOnly ? "" : input.placeholder
      flag 7 (0x80L): input.readOnly ? "" : input.placeholder
    flag mapping end*/
}
