/*
 * Two-way binds a form to an EnvironmentViewModel. Two text fields write edits back to the model's
 * name and URL. A primary button takes its label from edit mode, and its enabled state and text
 * color from hasUrl. Theme colors from a LiveData of ThemeColors are applied to fields, icons,
 * background and an included summary card. Change callbacks OR bits into mDirtyFlags under a lock.
 * executeBindings takes a snapshot of the flags and clears them, recomputes only the values whose
 * bits are set, then runs the included card's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.EnvironmentViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;

public class InstanceSetupBinding extends InstanceBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 9 of the 12-entry binding array holds the included layout's binding, and slots 10
        // and 11 are views found by id alone, with no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar_flat_white"}, new int[]{9}, new int[]{com.zennetec.mobilesky.R.layout.toolbar_flat_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.primaryField, 10);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.qrButton, 11);
    }

    /**
     * Root LinearLayout, kept so the theme's dialog background color can be set on it.
     */
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 editMode, 2 status LiveData, 4 summary card, 8 advancedSettingsText, 16 hasUrl, 32
     * model replaced, 64 and 128 model property ids 199 and 123, 256 full rebind;
     * 512/1024/2048/4096 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Reads the field's current text and pushes it into the model's name. With no model set, the
     * edit is dropped. It is attached only during a full rebind (bit 256).
     */
    private InverseBindingListener primaryFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(InstanceSetupBinding.this.primaryField);
            EnvironmentViewModel ev = InstanceSetupBinding.this.environmentModel;
            if (ev != null) {
                ev.setName(str);
            }
        }
    };
    /**
     * Same write-back for the URL field; a null model drops the edit.
     */
    private InverseBindingListener secondaryFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(InstanceSetupBinding.this.secondaryField);
            EnvironmentViewModel ev = InstanceSetupBinding.this.environmentModel;
            if (ev != null) {
                ev.setUrl(str);
            }
        }
    };

    public InstanceSetupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array from view tags, the include table and the id table,
        // then hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InstanceSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, 1 to 8 are views with expressions, 9 is the included binding, and
        // 10 and 11 are id-only views; the local field count of 6 matches the six slots handled in
        // onFieldChange.
        super(bindingComponent, root, 6, (Button)bindings[7], (ConstraintLayout)bindings[10], (EditText)bindings[6], (EditTextWithSuffix)bindings[2], (TextView)bindings[11], (AppCompatImageView)bindings[4], (TextView)bindings[5], (AppCompatImageView)bindings[3], (SummaryCardBinding)bindings[9], (TextView)bindings[1], (TextView)bindings[8]);
        this.mDirtyFlags = -1L;
        // Tags are cleared once the views have been looked up, so they don't linger on the views.
        super.primaryButton.setTag((Object)null);
        this.primaryField.setTag((Object)null);
        this.secondaryField.setTag((Object)null);
        super.leftIcon.setTag((Object)null);
        LinearLayout var9 = (LinearLayout)bindings[0];
        this.mboundView0 = var9;
        var9.setTag((Object)null);
        this.helperView.setTag((Object)null);
        super.rightIcon.setTag((Object)null);
        // Registers the included card as a child binding, so its lifecycle owner and rebinds
        // follow this one.
        this.setContainedBinding((ViewDataBinding)this.summaryCard);
        super.titleView.setTag((Object)null);
        super.subtitleView.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 set above with bit 256 and schedules the first full bind.
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (fieldId 0) counts; bit 4 is set only here.
     */
    private boolean onChangeToolbar(SummaryCardBinding toolbar, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        return this.summaryCard.hasPendingBindings()?true:false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeSaveFlag((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeLiveData((LiveData)object, fieldId);
            case 2:
                return this.onChangeToolbar((SummaryCardBinding)object, fieldId);
            case 3:
                return this.onChangeTitleField((ObservableField)object, fieldId);
            case 4:
                return this.onChangeEnabledFlag((ObservableBoolean)object, fieldId);
            case 5:
                return this.onChangeEnvironment((EnvironmentViewModel)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.summaryCard.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        if(189 == fieldId) {
            this.setStatusData((LiveData)variable);
        } else {
            if(203 != fieldId) {
                return false;
            }

            this.setEnvironmentModel((EnvironmentViewModel)variable);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> statusData = this.statusData;
        EnvironmentViewModel environmentModel = this.environmentModel;
        ThemeColors data;
        int iconTint;
        int backgroundColor;
        int textColor;
        int buttonTint;
        int hintColor;
        // Mask 258 is 256|2, so colors are re-read only on a full rebind or a theme change. A null
        // LiveData or a null value leaves all five colors at 0.
        if((dirtyFlags & 258L) != 0L) {
            if(statusData != null) {
                data = statusData.getValue();
            } else {
                data = null;
            }

            if(data != null) {
                iconTint = data.getIconTintColor();
                backgroundColor = data.getDialogBackgroundColor();
                textColor = data.getDialogTitleColor();
                buttonTint = data.getPositiveButtonTextColor();
                hintColor = data.getHintTextColor();
            } else {
                hintColor = 0;
                iconTint = 0;
                backgroundColor = 0;
                textColor = 0;
                buttonTint = 0;
            }
        } else {
            hintColor = 0;
            iconTint = 0;
            backgroundColor = 0;
            textColor = 0;
            buttonTint = 0;
            data = null;
        }

        String primaryButtonText;
        String secondaryText;
        String subtitleText;
        boolean enabledFlag;
        String primaryText;
        // Mask 507 is the union of every model bit plus 2 and 256; bit 2 is included because the
        // enabled block below also runs on theme changes, to recompute the button color.
        if((dirtyFlags & 507L) != 0L) {
            // Mask 289 is 256|32|1: a full rebind, a new model, or a flipped editMode.
            long saveFlagDirty = dirtyFlags & 289L;
            if(saveFlagDirty != 0L) {
                ObservableBoolean saveModeFlag;
                if(environmentModel != null) {
                    saveModeFlag = environmentModel.editMode;
                } else {
                    saveModeFlag = null;
                }
                // Re-points slot 0 at the current model's editMode, replacing any earlier
                // observable, so later flips set bit 1.
                this.updateRegistration(0, saveModeFlag);
                boolean saveMode;
                if(saveModeFlag != null) {
                    saveMode = saveModeFlag.get();
                } else {
                    saveMode = false;
                }

                if(saveFlagDirty != 0L) {
                    if(saveMode) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // In edit mode the label is the save string; otherwise, including when there is no
                // model, it is the save-and-login string.
                primaryButtonText = this.primaryButton.getResources()
                        .getString(saveMode ? R.string.common_save
                        : com.zennetec.mobilesky.R.string.instance_screen_save_and_login);
            } else {
                primaryButtonText = null;
            }

            // Mask 352 is 256|64|32, so the URL is re-read on a full rebind, a new model, or
            // property 199.
            secondaryText = (dirtyFlags & 352L) != 0L && environmentModel != null ? environmentModel.getUrl() : null;

            // Mask 296 is 256|32|8; slot 3 is re-registered so text changes later set bit 8.
            if((dirtyFlags & 296L) != 0L) {
                ObservableField<String> titleField;
                if(environmentModel != null) {
                    titleField = environmentModel.advancedSettingsText;
                } else {
                    titleField = null;
                }
                this.updateRegistration(3, titleField);
                if(titleField != null) {
                    subtitleText = titleField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }

            // Mask 306 is 256|32|16|2. It includes the theme bit, because the button text color
            // derived below depends on both hasUrl and the theme.
            long enabledFlagDirty = dirtyFlags & 306L;
            if(enabledFlagDirty != 0L) {
                ObservableBoolean enabledView;
                if(environmentModel != null) {
                    enabledView = environmentModel.hasUrl;
                } else {
                    enabledView = null;
                }
                this.updateRegistration(4, enabledView);
                if(enabledView != null) {
                    enabledFlag = enabledView.get();
                } else {
                    enabledFlag = false;
                }

                // These local bits pick the color branch below: 1024 for enabled, 512 for
                // disabled.
                if(enabledFlagDirty != 0L) {
                    if(enabledFlag) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                enabledFlag = false;
            }

            // Mask 416 is 256|128|32, so the name is re-read on a full rebind, a new model, or
            // property 123.
            primaryText = (dirtyFlags & 416L) != 0L && environmentModel != null ? environmentModel.getName() : null;
        } else {
            primaryButtonText = null;
            primaryText = null;
            secondaryText = null;
            subtitleText = null;
            enabledFlag = false;
        }

        int buttonTextColor;
        // Mask 1536 (512|1024) is set only when the enabled block ran. data is re-read here
        // because it stays null when bit 2 and bit 256 were both clear.
        if((dirtyFlags & 1536L) != 0L) {
            if(statusData != null) {
                data = statusData.getValue();
            }

            if(data != null) {
                buttonTint = data.getPositiveButtonTextColor();
            }

            // disabled button text is the button color at a quarter alpha
            if((dirtyFlags & 512L) != 0L) {
                buttonTextColor = ColorUtils2.withAlpha(buttonTint, 0.25F);
            } else {
                buttonTextColor = 0;
            }
        } else {
            buttonTextColor = 0;
        }

        // Final color: enabled uses the full buttonTint, disabled keeps the quarter-alpha value.
        // The 0 set when the block didn't run is never applied, because the setTextColor call
        // below uses the same guard.
        long enabledDirty = dirtyFlags & 306L;
        if(enabledDirty != 0L) {
            if(enabledFlag) {
                buttonTextColor = buttonTint;
            }
        } else {
            buttonTextColor = 0;
        }

        // Mask 304 is 256|32|16. Unlike 306 it leaves out bit 2, so a theme change alone does not
        // call setEnabled again.
        if((dirtyFlags & 304L) != 0L) {
            this.primaryButton.setEnabled(enabledFlag);
        }

        if((dirtyFlags & 289L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
        }

        if(enabledDirty != 0L) {
            this.primaryButton.setTextColor(buttonTextColor);
        }

        if((dirtyFlags & 416L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryField, primaryText);
        }

        // Every theme-driven view is updated together under 258. A null theme yields color 0
        // throughout, and applyTheme receives null.
        if((dirtyFlags & 258L) != 0L) {
            this.primaryField.setTextColor(textColor);
            this.primaryField.setHintTextColor(hintColor);
            ViewBindingHelper.applyTheme(this.primaryField, data);
            this.secondaryField.setTextColor(textColor);
            this.secondaryField.setHintTextColor(hintColor);
            ViewBindingHelper.applyTheme(this.secondaryField, data);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.helperView.setTextColor(textColor);
            this.summaryCard.setSummaryData(statusData);
            this.titleView.setTextColor(textColor);
            this.subtitleView.setTextColor(hintColor);
            // Tint lists need API 21; below that only the text, hint and background colors are
            // applied.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryField.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTint));
                this.secondaryField.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTint));
                this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
                this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(buttonTint));
            }
        }

        // The watchers are installed only on a full rebind, not each time the model changes; the
        // listeners look up the current model on every edit.
        if((dirtyFlags & 256L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.primaryField, null, null, null, this.primaryFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondaryField, null, null, null, this.secondaryFieldandroidTextAttrChanged);
        }

        if((dirtyFlags & 352L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryField, secondaryText);
        }

        if((dirtyFlags & 296L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }

        // Runs after this binding's own updates, so the card sees the statusData passed to it
        // above.
        executeBindingsOn(this.summaryCard);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256;
        }

        this.summaryCard.invalidateAll();
        this.requestRebind();
    }

    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
    }

    /**
     * fieldId 0 means the whole model changed (bit 32); ids 199 and 123 set bits 64 and 128; other
     * ids are ignored.
     */
    private boolean onChangeEnvironment(EnvironmentViewModel environment, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        } else {
            if(fieldId == 199) {
                synchronized(this) {
                    this.mDirtyFlags |= 64;
                    return true;
                }
            } else {
                if(fieldId == 123) {
                    synchronized(this) {
                        this.mDirtyFlags |= 128;
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    private boolean onChangeLiveData(LiveData<ThemeColors> statusData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSaveFlag(ObservableBoolean saveMode, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if(fieldId== 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setEnvironmentModel(EnvironmentViewModel environmentModel) {
        // Slot 5 now observes the new model, so its property changes reach onChangeEnvironment.
        this.updateRegistration(5, environmentModel);
        this.environmentModel = environmentModel;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }

        this.notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setStatusData(LiveData<ThemeColors> statusData) {
        // Slot 1 observes the LiveData, so new values set bit 2 via onChangeLiveData.
        this.updateLiveDataRegistration(1, statusData);
        this.statusData = statusData;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }
}
