/*
 * Binds a date and time picker layout to two inputs: a ThemeColors palette and a
 * DateTimePickerFragment.DisplayState, each of whose six observable fields is watched in its own
 * local slot. A setter call or a change in a watched field sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then reads and clears the flags and touches only the views whose masks
 * overlap them. Bits 0x1 to 0x20 belong to the six observables, 0x40 to the palette, 0x80 to the
 * display state and 0x100 to a full rebind. Each reread calls updateRegistration, which moves a
 * slot's listener to the current state's field, so replacing the state unhooks the old fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.mobilesky.R;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;

public class TimePickerBinding extends TimePickerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids of views that carry no expressions, mapped to slots 8 and 9 of the ten-slot array that
   * mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.picker_layout, 8);
    sViewsWithIds.put(R.id.picker_container, 9);
  }

  private long dirtyFlags = -1L;

  public TimePickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TimePickerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 6 reserves slots 0 to 5, the ones onFieldChange and updateRegistration
    // use; the casts pull each view from the slot mapBindings placed it in.
    super(bindingComponent, root, 6, (com.zennetec.sdk.mam.ui.views.TextView) bindings[7], (com.zennetec.sdk.mam.ui.views.TextView) bindings[6], (android.widget.LinearLayout) bindings[4], (android.view.View) bindings[2], (android.view.View) bindings[0], (android.widget.LinearLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.LinearLayout) bindings[5], (com.zennetec.sdk.mam.ui.views.TextView) bindings[1], (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]);
    this.startTimeText.setTag(null);
    this.endTimeText.setTag(null);
    this.startContainer.setTag(null);
    this.startDivider.setTag(null);
    this.endDivider.setTag(null);
    this.middleContainer.setTag(null);
    this.summaryText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x100 is included in every mask in executeBindings, so after invalidateAll each bound
        // view is set again.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setThemeData((app.model.ThemeColors) variable);
    }
    else if (203 == variableId) {
      setDateTimePicker((com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.DisplayState) variable);
    }
    else {
      // Unknown ids return false so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThemeData(app.model.ThemeColors Item) {
    this.themeData = Item;
    synchronized(this) {
      // 0x40 enters mask 0x140, so the next bind rereads all four palette colors and repaints the
      // texts and dividers.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setDateTimePicker(com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.DisplayState Picker) {
    this.dateTimePicker = Picker;
    synchronized(this) {
      // 0x80 is part of each display-state mask from 0x181 to 0x1a0, so a new state object has all
      // six observables reread and re-registered.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 timeVisible, 1 dateTabSelected, 2
    // dateVisible, 3 timeText, 4 timeTabSelected, 5 dateText. Each handler sets the bit equal to 1
    // shifted left by its slot.
    switch (localFieldId) {
      case 0: {
        return onDayChanged((ObservableInt) object, fieldId);
      }
      case 1: {
        return onMinuteChanged((ObservableInt) object, fieldId);
      }
      case 2: {
        return onHourChanged((ObservableInt) object, fieldId);
      }
      case 3: {
        return onDescriptionChanged((ObservableField<String>) object, fieldId);
      }
      case 4: {
        return onSecondChanged((ObservableInt) object, fieldId);
      }
      case 5: {
        return onLabelChanged((ObservableField<String>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onDayChanged(ObservableInt Day, int fieldId) {
    // Only a notification with field id 0 marks the slot dirty; any other id returns false and
    // causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onMinuteChanged(ObservableInt Minute, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onHourChanged(ObservableInt Hour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onDescriptionChanged(ObservableField<String> Description, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondChanged(ObservableInt Second, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a field change arriving mid-bind sets new bits
      // for a later pass instead of being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int ItemAccentColor = 0;
    int ItemBackgroundColor = 0;
    DateTimePickerFragment.DisplayState picker = this.dateTimePicker;
    int ItemTitleTextColor = 0;
    int ItemDividerColor = 0;
    ThemeColors item = this.themeData;
    ObservableInt pickerSecondPanelVisibility = null;
    int pickerSecondPanelVisibilityGet = 0;
    ObservableInt pickerLabelStyle = null;
    int pickerLabelStyleGet = 0;
    ObservableInt pickerFirstPanelVisibility = null;
    int pickerFirstPanelVisibilityGet = 0;
    ObservableField<String> pickerDescription = null;
    String pickerDescriptionGet = null;
    ObservableInt pickerDescriptionStyle = null;
    int pickerDescriptionStyleGet = 0;
    ObservableField<String> pickerLabel = null;
    String pickerLabelGet = null;

    // Mask 0x140 is palette bit 0x40 plus full bit 0x100; with a null palette the four colors stay
    // 0.
    if ((dirtyFlags & 0x140L) != 0) {


        if (item != null) {
          // read item.getBackgroundColor()
          ItemBackgroundColor = item.getBackgroundColor();
          // read item.getAccentColor()
          ItemAccentColor = item.getAccentColor();
          // read item.getTitleTextColor()
          ItemTitleTextColor = item.getTitleTextColor();
          // read item.getDividerColor()
          ItemDividerColor = item.getDividerColor();
        }
    }
    // 0x1bf joins all six observable bits, the state bit and the full bit; it only gates the six
    // blocks below, each of which tests its own narrower mask.
    if ((dirtyFlags & 0x1bfL) != 0) {


        if ((dirtyFlags & 0x181L) != 0) {

            if (picker != null) {
              // read picker.secondPanelVisibility
              pickerSecondPanelVisibility = picker.timeVisible;
            }
            // Called even when picker is null, so the slot's listener is removed rather than left
            // on an old state's field.
            updateRegistration(0, pickerSecondPanelVisibility);
            if (pickerSecondPanelVisibility != null) {
              pickerSecondPanelVisibilityGet = pickerSecondPanelVisibility.get();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            if (picker != null) {
              // read picker.labelStyle
              pickerLabelStyle = picker.dateTabSelected;
            }
            updateRegistration(1, pickerLabelStyle);
            if (pickerLabelStyle != null) {
              pickerLabelStyleGet = pickerLabelStyle.get();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            if (picker != null) {
              // read picker.firstPanelVisibility
              pickerFirstPanelVisibility = picker.dateVisible;
            }
            updateRegistration(2, pickerFirstPanelVisibility);
            if (pickerFirstPanelVisibility != null) {
              pickerFirstPanelVisibilityGet = pickerFirstPanelVisibility.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            if (picker != null) {
              // read picker.description
              pickerDescription = picker.timeText;
            }
            updateRegistration(3, pickerDescription);
            if (pickerDescription != null) {
              pickerDescriptionGet = pickerDescription.get();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            if (picker != null) {
              // read picker.descriptionStyle
              pickerDescriptionStyle = picker.timeTabSelected;
            }
            updateRegistration(4, pickerDescriptionStyle);
            if (pickerDescriptionStyle != null) {
              pickerDescriptionStyleGet = pickerDescriptionStyle.get();
            }
        }
        // Example: a change to dateText reaches onFieldChange with slot 5 and sets 0x20. Since
        // 0x20 & 0x1a0 is nonzero and 0x20 is outside masks 0x181 to 0x190, only dateText is
        // reread and only summaryText's text is set below.
        if ((dirtyFlags & 0x1a0L) != 0) {

            if (picker != null) {
              // read picker.label
              pickerLabel = picker.dateText;
            }
            updateRegistration(5, pickerLabel);
            if (pickerLabel != null) {
              pickerLabelGet = pickerLabel.get();
            }
        }
    }
    if ((dirtyFlags & 0x140L) != 0) {

      this.startTimeText.setTextColor(ItemAccentColor);
      this.endTimeText.setTextColor(ItemAccentColor);
      // startDivider takes the palette's divider color, while endDivider takes its background
      // color.
      ViewBindingAdapter.setBackground(this.startDivider, Converters.convertColorToDrawable(ItemDividerColor));
      ViewBindingAdapter.setBackground(this.endDivider, Converters.convertColorToDrawable(ItemBackgroundColor));
      this.summaryText.setTextColor(ItemTitleTextColor);
      this.detailText.setTextColor(ItemTitleTextColor);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      // The int goes straight to setVisibility, so the observable has to hold a View visibility
      // constant; with a null state the value stays 0.
      this.startContainer.setVisibility(pickerFirstPanelVisibilityGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.middleContainer.setVisibility(pickerSecondPanelVisibilityGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      TextViewBindingAdapter.setText(this.summaryText, pickerLabelGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      // The int read from dateTabSelected is passed as is; ViewBindingHelper decides how it
      // changes summaryText's style.
      ViewBindingHelper.applyTextStyle(this.summaryText, pickerLabelStyleGet);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextViewBindingAdapter.setText(this.detailText, pickerDescriptionGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      ViewBindingHelper.applyTextStyle(this.detailText, pickerDescriptionStyleGet);
    }
  }
}
