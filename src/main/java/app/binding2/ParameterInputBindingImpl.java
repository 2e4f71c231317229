/*
 * Binds a card for one report parameter. The input model supplies caption, description, hint, a
 * date or date-time icon, the mandatory marker and read-only fading; a theme LiveData supplies
 * colors; a shimmer LiveData taken from the form state blocks clicks and hides the image; the
 * expanded flag sets bottom paddings and the action's visibility. Setters and LiveData callbacks
 * OR one dirty bit each (theme 0x1, loading 0x4, shimmer 0x10, input 0x20, form state 0x40, view
 * model 0x80, expanded 0x100; 0x200 is full refresh) and request a rebind. executeBindings derives
 * values from the set bits, writes only the affected views, hands shared values to the two
 * included bindings and then runs their pending bindings. onClick forwards a click to the view
 * model when no shimmer is shown.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.ui.views.IconView;

import app.adapters.ThemeBindingAdapters;
import app.barcode.ClientScriptAffectedInputViewHolder;
import callback.BindingClickListener;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ParameterInputBindingImpl extends CardItemBinding implements BindingClickListener.ClickListener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

	@Nullable
	private static final SparseIntArray VIEW_IDS;
	/**
	 * Created once in the constructor and handed again to the content layout on each shimmer,
	 * form-state or full refresh pass.
	 */
	private final View.OnClickListener mCallback8;
	/**
	 * Holds only source bits; the higher bits such as 0x20000 or 0x4000000 are set just on the
	 * local copy inside executeBindings.
	 */
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final ParameterInputDescriptionView mboundView5;

	static {
		// Fifteen binding slots. The root (slot 0) includes one layout bound at slot 10, and the
		// view at slot 2 includes one bound at slot 9.
		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);

		INCLUDED_LAYOUTS.setIncludes(
				0, new String[]{"item_input_action"}, new int[]{10}, new int[]{LayoutIds.item_input_action});
		INCLUDED_LAYOUTS.setIncludes(
				2, new String[]{"item_input_action_icon"}, new int[]{9}, new int[]{LayoutIds.item_input_action_icon});

		// Views without binding tags are found by these ids and placed in slots 11 to 14.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(ViewIds.icon_action_v_start, 11);
		VIEW_IDS.put(ViewIds.left_icon_image_view, 12);
		VIEW_IDS.put(ViewIds.icon_actions_container, 13);
		VIEW_IDS.put(ViewIds.barcode_qr_scan_btn, 14);
	}

	public ParameterInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_IDS));
	}

	private ParameterInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		// Five observable slots, 0 to 4, which onFieldChange dispatches on.
		super(bindingComponent, root, 5,
				(ItemInputActionBinding) bindings[9],
				(IconView) bindings[14],
				(LinearLayout) bindings[13],
				(TextView) bindings[7],
				(ConstraintLayout) bindings[2],
				(Guideline) bindings[11],
				(AppCompatImageView) bindings[8],
				(FrameLayout) bindings[4],
				(ParameterCardBinding) bindings[10],
				(AppCompatImageView) bindings[1],
				(TextView) bindings[6],
				(CardView) bindings[12],
				(TextView) bindings[3]);
		this.mDirtyFlags = -1L;
		// Registering the included bindings as contained ones makes their rebind requests go
		// through this binding.
		setContainedBinding(this.iconAction);
		this.title.setTag(null);
		this.contentLayout.setTag(null);
		this.image.setTag(null);
		this.frame.setTag(null);
		setContainedBinding(this.mboundView10);
		this.arrow.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView5 = (ParameterInputDescriptionView) bindings[5];
		this.mboundView5.setTag(null);
		this.subtitle.setTag(null);
		this.caption.setTag(null);

		setRootTag(root);
		// Source id 1 is given to the listener; onClick ignores it, as this binding has one
		// callback.
		this.mCallback8 = new BindingClickListener(this, 1);

		// Overwrites the -1 start with 0x200 and invalidates both includes as well.
		invalidateAll();
	}

	/**
	 * Local field 3. Only a whole-object change (fieldId 0) marks 0x8 and returns true; other
	 * field ids are ignored.
	 */
	private boolean onActionChanged(ItemInputActionBinding mboundView10, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (0x8L | this.mDirtyFlags);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Loading LiveData at slot 2, registered by setLoadingState. A change marks 0x4, so the
	 * LiveData is handed again to both includes.
	 */
	private boolean onBooleanLiveDataChanged(LiveData<Boolean> liveDataValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (0x4L | this.mDirtyFlags);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shimmer LiveData at slot 4, registered in executeBindings. A change marks 0x10, which lies
	 * within the 0x350 and 0x250 masks.
	 */
	private boolean onFlagLiveDataChanged(LiveData<Boolean> liveDataValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (0x10L | this.mDirtyFlags);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Local field 1; a whole-object change marks 0x2.
	 */
	private boolean onIconActionChanged(ParameterCardBinding iconAction, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (0x2L | this.mDirtyFlags);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Theme LiveData at slot 0. A change marks 0x1, which re-reads colors through the 0x201 and
	 * 0x221 masks.
	 */
	private boolean onParameterLiveDataChanged(LiveData<ThemeColors> liveDataValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (0x1L | this.mDirtyFlags);
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onClick(int sourceId, View callbackArg0) {
		// State is read at click time, not taken from the last binding pass, so a shimmer that
		// started since then already blocks the click.
		Input input = this.parameterInput;
		ClientScriptAffectedInputViewHolder vm = this.formState;
		ParameterView inputViewModel = this.parameterViewModel;
		// If the view model is null, the click does nothing. A missing formState, shimmer
		// LiveData or shimmer value is treated as not shimmering, as in executeBindings.
		Boolean shimmerVisible = null;
		if (vm != null) {
			LiveData<Boolean> shimmerVisibleLiveData = vm.getShimmerVisibleLiveData();
			if (shimmerVisibleLiveData != null) {
				shimmerVisible = shimmerVisibleLiveData.getValue();
			}
		}
		// Clicks are only forwarded while the shimmer is not shown.
		if (!ViewDataBinding.safeUnbox(shimmerVisible) && inputViewModel != null) {
			inputViewModel.showInputElement(input);
		}
	}

	/**
	 * executeBindings() is the specific method that maps the data of your bean to the UI.
	 */
	@Override
	protected void executeBindings() {
		Drawable inputDrawable = null;
		boolean booleanResult = false;
		int NegativeButtonTextColor;
		int DialogTitleColor;
		int ThemeColorLowerAltC;
		int ThemeColorLowerAltN;
		long dirtyFlag = 0;
		// Snapshot and clear under the lock, so bits set by a concurrent setter survive for the
		// next pass.
		synchronized (this) {
			dirtyFlag = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		NegativeButtonTextColor = 0;
		DialogTitleColor = 0;
		ThemeColorLowerAltC = 0;
		ThemeColorLowerAltN = 0;
		int positiveButtonTextColor = 0;
		LiveData<ThemeColors> themeState = this.themeState;
		LiveData<Boolean> flag = this.loadingState;
		boolean expandedInput = false;
		Boolean flagValue = null;
		ThemeColors inputTheme = null;
		// The parameterInput field, by default.
		String placeholder = null;
		String desc = null;
		String label = null;
		String descFormat = null;
		String hint = null;
		boolean mandatory = false;
		boolean readOnly = false;
		boolean descriptionVisible = false;
		boolean notShimmering = false;
		float mboundView0Viewalpha = 0.0f;
		float rootPaddingBottom = 0.0f;
		float contentPaddingBottom = 0.0f;
		int imageVisibility = 0;
		int actionVisibility = 0;
		int imageTint = 0;
		Input input = this.parameterInput;
		Attributes attribute = null;
		ClientScriptAffectedInputViewHolder viewHolder = this.formState;
		LiveData<Boolean> shimmerLiveData = null;
		ParameterView viewModel = this.parameterViewModel;
		Boolean flagExpand = this.expanded;
		String drawableDes = null;

		// 0x201 is theme or full refresh. A null LiveData or null value leaves all four colors at
		// 0.
		if ((dirtyFlag & 0x201L) != 0) {
			if (themeState != null) {
				inputTheme = themeState.getValue();
			}

			if (inputTheme != null) {
				DialogTitleColor = inputTheme.getDialogTitleColor();
				NegativeButtonTextColor = inputTheme.getNegativeButtonTextColor();
				ThemeColorLowerAltC = inputTheme.getThemeColorLowerAltC();
				ThemeColorLowerAltN = inputTheme.getThemeColorLowerAltN();
			}
		}

		if ((dirtyFlag & 0x204L) != 0 && flag != null) {
			flag.getValue();
		}

		// 0x221 also covers a theme-only change, because the image tint below depends on both the
		// theme and readOnly.
		if ((dirtyFlag & 0x221L) != 0) {
			// Input fields are read only when the input changed or on full refresh. A null input
			// gives null texts and false flags.
			if ((dirtyFlag & 0x220L) != 0) {
				if (input != null) {
					attribute = input.getAttributes();
					desc = input.getDescription();
					label = input.getDisplayLabel();
					mandatory = input.getMandatory();
				}
				RenderType renderType = null;
				if (attribute != null) {
					renderType = attribute.getRenderType();
					descFormat = attribute.getDescriptionRenderType();
				}
				// A null or empty description hides the description frame below.
				descriptionVisible = !TextUtils.isEmpty(desc);

				boolean allowsDateOnly = renderType == RenderType.DATE;

				if ((dirtyFlag & 0x220L) != 0) {
					if (allowsDateOnly) {
						dirtyFlag |= 0x8800L;
					} else {
						dirtyFlag |= 0x4400L;
					}
				}

				// Example: RenderType.DATE selects ic_date and the pick-a-date description; any
				// other or missing type, including a null attributes object, selects ic_date_time
				// and the date-and-time description.
				inputDrawable = AppCompatResources.getDrawable(this.image.getContext(), allowsDateOnly ? ResourceIdTableTwo.ic_date : ResourceIdTableTwo.ic_date_time);
				drawableDes = this.image.getResources().getString(allowsDateOnly ? R.string.calendar_screen_accessibility_pick_a_date : R.string.calendar_screen_accessibility_pick_a_date_and_time);
			}
			// readOnly is read even on a theme-only change, since the tint choice needs it.
			if (input != null) {
				readOnly = input.getReadOnly();
			}
			// 0x400000 marks that the placeholder is needed: the input changed and the field is
			// editable.
			if ((dirtyFlag & 0x220L) != 0) {
				if (readOnly) {
					dirtyFlag |= 0x880000L;
				} else {
					dirtyFlag |= 0x440000L;
				}
			}
			// 0x8000000 picks the negative button color for the tint, 0x4000000 the positive one.
			if ((dirtyFlag & 0x221L) != 0) {
				if (readOnly) {
					dirtyFlag |= 0x8000000L;
				} else {
					dirtyFlag |= 0x4000000L;
				}
			}
			// Example: a read-only input gives alpha 0.25, otherwise 1.0. The 0.0 fallback for a
			// theme-only change never reaches the view, because setAlpha runs only under 0x220.
			if ((dirtyFlag & 0x220L) != 0) {
				mboundView0Viewalpha = readOnly ?
						0.25f : 1.0f;
			} else {
				mboundView0Viewalpha = 0.0f;
			}
		}
		// 0x350 is form state, shimmer, expanded or full refresh. The shimmer LiveData is
		// registered at slot 4 so later value changes call onFlagLiveDataChanged; passing null
		// drops the previous registration. A null form state, LiveData or value counts as not
		// shimmering.
		if ((dirtyFlag & 0x350L) != 0) {
			if (viewHolder != null) {
				shimmerLiveData = viewHolder.getShimmerVisibleLiveData();
			}
			this.updateLiveDataRegistration(4, shimmerLiveData);

			if (shimmerLiveData != null) {
				flagValue = shimmerLiveData.getValue();
			}

			if (flagValue != null) {
				booleanResult = flagValue;
			}

			if ((dirtyFlag & 0x250L) != 0) {
				if (booleanResult) {
					dirtyFlag |= 0x2000000L;
				} else {
					dirtyFlag |= 0x1000000L;
				}
			}
			// The image is hidden but keeps its space while the shimmer is shown.
			imageVisibility = (dirtyFlag & 0x250L) != 0 && booleanResult ? View.INVISIBLE : View.VISIBLE;
			notShimmering = !booleanResult;

			// 0x20000 marks the not-shimmering case, in which the expanded flag is read again
			// below.
			if ((dirtyFlag & 0x350L) != 0) {
				if (!booleanResult) {
					dirtyFlag |= 0x20000L;
				} else {
					dirtyFlag |= 0x10000L;
				}
			}
		}

		// 0x300 is expanded or full refresh; a null flag unboxes to false.
		if ((dirtyFlag & 0x300L) != 0) {
			expandedInput = ViewDataBinding.safeUnbox(flagExpand);
			if ((dirtyFlag & 0x300L) != 0) {
				if (expandedInput) {
					dirtyFlag |= 0x20002000L;
				} else {
					dirtyFlag |= 0x10001000L;
				}
			}
			// The two paddings swap: expanded gives the root expanded_root_padding and the content
			// collapsed_root_padding, and collapsed gives the reverse.
			rootPaddingBottom = this.mboundView0.getResources().getDimension(expandedInput ? DimenIds.expanded_root_padding : DimenIds.collapsed_root_padding);
			contentPaddingBottom = this.contentLayout.getResources().getDimension(expandedInput ? DimenIds.collapsed_root_padding : DimenIds.expanded_root_padding);
		}
		// The theme value is read again because this block can run when 0x201 did not, as on an
		// input-only change that still needs the tint color.
		if ((dirtyFlag & 0xc000000L) != 0) {
			if (themeState != null) {
				inputTheme = themeState.getValue();
			}

			if ((dirtyFlag & 0x8000000L) != 0 && inputTheme != null) {
				NegativeButtonTextColor = inputTheme.getNegativeButtonTextColor();
			}
			if ((dirtyFlag & 0x4000000L) != 0 && inputTheme != null) {
				positiveButtonTextColor = inputTheme.getPositiveButtonTextColor();
			}
		}
		if ((dirtyFlag & 0x400000L) != 0 && input != null) {
			placeholder = input.getPlaceholder();
		}
		// On a shimmer or form-state change alone the 0x300 block is skipped and expandedInput is
		// still false. Example: shimmer goes from true to false with only 0x10 set; 0x20000 is set
		// and the flag is read here, so an expanded card shows its action again.
		if ((dirtyFlag & 0x20000L) != 0) {
			expandedInput = ViewDataBinding.safeUnbox(flagExpand);
			if ((dirtyFlag & 0x300L) != 0) {
				if (expandedInput) {
					dirtyFlag |= 0x20002000L;
				} else {
					dirtyFlag |= 0x10001000L;
				}
			}
		}
		if ((dirtyFlag & 0x350L) != 0) {
			// The included action is only shown when expanded and not shimmering.
			if (!notShimmering) {
				expandedInput = false;
			}
			if (expandedInput) {
				dirtyFlag |= 0x200000L;
			} else {
				dirtyFlag |= 0x100000L;
			}
			actionVisibility = expandedInput ? View.VISIBLE : View.GONE;
		}
		// Read-only fields show an empty hint instead of the placeholder.
		if ((dirtyFlag & 0x220L) != 0) {
			hint = readOnly ? "" : placeholder;
		}
		// With a null theme both candidate colors are 0.
		if ((dirtyFlag & 0x221L) != 0) {
			imageTint = readOnly ? NegativeButtonTextColor : positiveButtonTextColor;
		}

		if ((dirtyFlag & 0x350L) != 0) {
			this.iconAction.getRoot().setVisibility(actionVisibility);
		}
		// 0x280 is view model or full refresh; both includes get the same view model.
		if ((dirtyFlag & 0x280L) != 0) {
			this.iconAction.setValue(viewModel);
			this.mboundView10.setValue(viewModel);
		}
		// Input-driven views: the description frame shows only with a description, and the arrow
		// only for mandatory inputs.
		if ((dirtyFlag & 0x220L) != 0) {
			this.iconAction.setParameterInput(input);
			ImageViewBindingAdapter.setImageDrawable(this.image, inputDrawable);
			ViewBindingHelper.setVisible(this.frame, descriptionVisible);
			this.mboundView10.setParameterInput(input);
			ViewBindingHelper.setVisible(this.arrow, mandatory);
			this.mboundView5.setInputDescContent(desc);
			this.mboundView5.setInputDescStyle(descFormat);
			this.subtitle.setHint(hint);
			TextViewBindingAdapter.setText(this.caption, label);
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.mboundView0.setAlpha(mboundView0Viewalpha);
			}
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.image.setContentDescription(drawableDes);
			}
		}
		// Both includes receive the loading LiveData itself, not its current value.
		if ((dirtyFlag & 0x204L) != 0) {
			this.iconAction.setLoadingState(flag);
			this.mboundView10.setLoadingState(flag);
		}
		// Only iconAction receives the expanded flag; the padding values come from the 0x300 block
		// above.
		if ((dirtyFlag & 0x300L) != 0) {
			this.iconAction.setExpanded(flagExpand);
			ViewBindingAdapter.setPaddingBottom(this.contentLayout, contentPaddingBottom);
			ViewBindingAdapter.setPaddingBottom(this.mboundView0, rootPaddingBottom);
		}
		// Title uses the dialog title color; subtitle and caption use the negative button color;
		// the subtitle hint uses AltC; the arrow tint uses AltN on API 21 and above.
		if ((dirtyFlag & 0x201L) != 0) {
			this.iconAction.setThemeState(themeState);
			this.title.setTextColor(DialogTitleColor);
			this.mboundView10.setThemeState(themeState);
			this.subtitle.setTextColor(NegativeButtonTextColor);
			this.subtitle.setHintTextColor(ThemeColorLowerAltC);
			this.caption.setTextColor(NegativeButtonTextColor);
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.arrow.setImageTintList(Converters.convertColorToColorStateList(ThemeColorLowerAltN));
			}
		}
		// The click handler is bound again with notShimmering as its last argument, and the image
		// is made invisible while shimmering.
		if ((dirtyFlag & 0x250L) != 0) {
			ThemeBindingAdapters.bindClickListener(this.contentLayout, this.mCallback8, notShimmering);
			this.image.setVisibility(imageVisibility);
		}
		if ((dirtyFlag & 0x221L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
			this.image.setImageTintList(Converters.convertColorToColorStateList(imageTint));
		}
		// Runs the includes' pending bindings in this same pass, after their variables were set
		// above.
		ViewDataBinding.executeBindingsOn(this.iconAction);
		ViewDataBinding.executeBindingsOn(this.mboundView10);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Also pending when either include has work left, since executeBindings runs theirs as
			// well.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.iconAction.hasPendingBindings()) {
			return true;
		}
		if (this.mboundView10.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x200 is part of every mask tested on the snapshot, so it alone refreshes every
			// view; the includes are invalidated too.
			this.mDirtyFlags = 512;
		}
		this.iconAction.invalidateAll();
		this.mboundView10.invalidateAll();
		requestRebind();
	}

	@Override
	public void setParameterViewModel(@Nullable ParameterView ParameterView) {
		this.parameterViewModel = ParameterView;
		synchronized (this) {
			this.mDirtyFlags = (0x80L | this.mDirtyFlags);
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots: 0 theme LiveData, 1 ParameterCardBinding, 2 loading LiveData, 3
		// ItemInputActionBinding, 4 shimmer LiveData. Any other slot returns false.
		switch (localFieldId) {
			case 0:
				return onParameterLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
			case 1:
				return onIconActionChanged((ParameterCardBinding) object, fieldId);
			case 2:
				return onBooleanLiveDataChanged((LiveData<Boolean>) object, fieldId);
			case 3:
				return onActionChanged((ItemInputActionBinding) object, fieldId);
			case 4:
				return onFlagLiveDataChanged((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	@Override
	public void setFormState(@Nullable ClientScriptAffectedInputViewHolder FormState) {
		this.formState = FormState;
		synchronized (this) {
			this.mDirtyFlags = (0x40L | this.mDirtyFlags);
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setParameterInput(@Nullable Input ParameterInput) {
		this.parameterInput = ParameterInput;
		synchronized (this) {
			this.mDirtyFlags = (0x20L | this.mDirtyFlags);
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	public void setLoadingState(@Nullable LiveData<Boolean> LoadingState) {
		// Registers the LiveData at slot 2 before storing it, so value changes call
		// onBooleanLiveDataChanged; a new object replaces the old registration.
		updateLiveDataRegistration(2, LoadingState);
		this.loadingState = LoadingState;
		synchronized (this) {
			this.mDirtyFlags = (0x4L | this.mDirtyFlags);
		}
		notifyPropertyChanged(71);
		super.requestRebind();
	}

	@Override
	public void setExpanded(@Nullable Boolean Expanded) {
		this.expanded = Expanded;
		synchronized (this) {
			this.mDirtyFlags = (0x100L | this.mDirtyFlags);
		}
		notifyPropertyChanged(91);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The includes get the same owner, so their LiveData observation follows it too.
		super.setLifecycleOwner(lifecycleOwner);
		this.iconAction.setLifecycleOwner(lifecycleOwner);
		this.mboundView10.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
		// false; a value of the wrong class makes the cast throw ClassCastException.
		boolean variableSet = true;
		if (189 == variableId) {
			setThemeState((LiveData<ThemeColors>) variable);
		} else if (71 == variableId) {
			setLoadingState((LiveData<java.lang.Boolean>) variable);
		} else if (60 == variableId) {
			setParameterInput((Input) variable);
		} else if (7 == variableId) {
			setFormState((ClientScriptAffectedInputViewHolder) variable);
		} else if (1 == variableId) {
			setParameterViewModel((ParameterView) variable);
		} else if (91 == variableId) {
			setExpanded((java.lang.Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setThemeState(
			@Nullable
					LiveData<ThemeColors> ThemeState) {
		// Registers at slot 0 before storing, so value changes call onParameterLiveDataChanged and
		// mark 0x1.
		updateLiveDataRegistration(0, ThemeState);
		this.themeState = ThemeState;
		synchronized (
				this) {
			mDirtyFlags |=0x1L;
		}
		notifyPropertyChanged(189);
		super.

				requestRebind();
	}
}
