/*
 * Binds a card item. A ThemeColors value colours the card, the icon and two text views, a subtitle
 * string and a description string fill those texts, and a Boolean dims the card. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views whose inputs changed. Bit 0x10,
 * set by invalidateAll, is part of every mask, so a full refresh re-applies all of them.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.adapters.ThemeBindingAdapters;
import app.ui.util.BindingAdapters;
import app.model.ThemeColors;

public class CardItemBinding3 extends CardItemBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = null;
	}

	public CardItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills five slots, all found through the layout's binding tags because
		// viewIdMap is null. The private constructor below casts each slot to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}
	private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CardView) bindings[1]
			, (ConstraintLayout) bindings[0]
			, (NowImageView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			);
		// Clears the tag on each bound view once it is mapped. setRootTag then tags the root, and
		// invalidateAll schedules the first full bind.
		this.cardView.setTag(null);
		this.rootLayout.setTag(null);
		this.iconView.setTag(null);
		this.subtitleView.setTag(null);
		this.descriptionView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/** {@inheritDoc} */
	public void invalidateAll() {
		synchronized(this) {
			// Overwrites the bits rather than ORing them, so only 0x10 remains. Every mask in
			// executeBindings includes 0x10, so the next pass re-applies every view.
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	/** {@inheritDoc} */
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/** {@inheritDoc} */
	public boolean setVariable(int variableId, @Nullable Object value)  {
		boolean variableSet = true;
		// An unknown id returns false, which tells the caller this layout has no such variable. A
		// value of the wrong type fails its cast with ClassCastException.
		if (189 == variableId) {
			setData((ThemeColors) value);
		}
		else if (32 == variableId) {
			setSubtitle((String) value);
		}
		else if (192 == variableId) {
			setDescription((String) value);
		}
		else if (38 == variableId) {
			setDimmed((Boolean) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setSubtitle(@Nullable String Subtitle) {
		this.subtitle = Subtitle;
		synchronized(this) {
			// Bit 0x2 matches only the subtitle mask 0x12 in executeBindings. Only the visibility,
			// text and content description of subtitleView are redone; the colours are untouched.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}
	public void setDimmed(@Nullable Boolean Dimmed) {
		this.dimmed = Dimmed;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}
	public void setData(@Nullable ThemeColors Data) {
		this.data = Data;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(189);
		super.requestRebind();
	}

	/** {@inheritDoc} */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is registered for observation here (field count 0), so no change reported to
		// this method causes a rebind.
		return false;
	}
	public void setDescription(@Nullable String Description) {
		this.description = Description;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(192);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the bits in one locked step. A setter that runs during the rest of
			// the pass sets a fresh bit and requests its own rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThemeColors data = this.data;
		java.lang.String subtitle = this.subtitle;
		java.lang.String description = this.description;
		java.lang.Boolean dimmed = this.dimmed;

		// These zero defaults reach the views only when data is null. Each apply block below uses
		// the same mask as the block that fills its values.
		int iconBackgroundColor = 0;
		int descriptionTextColor = 0;
		int surfaceColor = 0;
		int primaryTextColor = 0;
		boolean subtitleNotNull = false;
		if ((dirtyFlags & 0x11L) != 0) {

			if (data != null) {
				// read data.iconBackgroundColor()
				iconBackgroundColor = data.getIconBackgroundColor();
				// read data.descriptionTextColor()
				descriptionTextColor = data.getDescriptionTextColor();
				// read data.surfaceColor()
				surfaceColor = data.getSurfaceColor();
				// read data.primaryTextColor()
				primaryTextColor = data.getPrimaryTextColor();
			}
		}
		if ((dirtyFlags & 0x12L) != 0) {

			// Example: a subtitle of "" or null gives false, so subtitleView is hidden below;
			// "Draft" gives true.
			subtitleNotNull = !TextUtils.isEmpty(subtitle);
		}
		float dimmedJavaLangFloat0ColorInt16777216Float04ColorInt16777215Float10 = 0;
		boolean dimmedSafeUnbox = false;
		if ((dirtyFlags & 0x18L) != 0) {

			// safeUnbox turns a null dimmed into false, which gives full opacity 1.0. True gives
			// 0.4 for the card and both texts.
			dimmedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dimmed);
			if ((dirtyFlags & 0x18L) != 0) {
				if(dimmedSafeUnbox) {
					// Records which branch was taken, but only on the local copy; nothing later in
					// this method reads 0x20 or 0x40.
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}

			dimmedJavaLangFloat0ColorInt16777216Float04ColorInt16777215Float10 = dimmedSafeUnbox ? 0.4f : 1.0f;
		}
		if ((dirtyFlags & 0x18L) != 0) {
			if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

					this.cardView.setAlpha(dimmedJavaLangFloat0ColorInt16777216Float04ColorInt16777215Float10);
					this.subtitleView.setAlpha(dimmedJavaLangFloat0ColorInt16777216Float04ColorInt16777215Float10);
					this.descriptionView.setAlpha(dimmedJavaLangFloat0ColorInt16777216Float04ColorInt16777215Float10);
			}
		}
		if ((dirtyFlags & 0x11L) != 0) {

			// The ripple, the icon background and both text colours are applied in one block, so
			// they always come from the same ThemeColors value.
			ThemeBindingAdapters.bindRippleForegroundColor(this.cardView, surfaceColor);
			this.iconView.setBackgroundColor(iconBackgroundColor);
			this.subtitleView.setTextColor(primaryTextColor);
			this.descriptionView.setTextColor(descriptionTextColor);
		}
		if ((dirtyFlags & 0x12L) != 0) {

			BindingAdapters.setVisible(this.subtitleView, subtitleNotNull);
			// api target 1
			TextViewBindingAdapter.setText(this.subtitleView, subtitle);
			if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {

					this.subtitleView.setContentDescription(subtitle);
			}
		}
		// This method never changes descriptionView's visibility. An empty or null description
		// leaves the view shown with empty text.
		if ((dirtyFlags & 0x14L) != 0) {
			if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {

					this.descriptionView.setContentDescription(description);
			}
			// api target 1
			TextViewBindingAdapter.setText(this.descriptionView, description);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): data
		flag 1 (0x2L): subtitle
		flag 2 (0x4L): description
		flag 3 (0x8L): dimmed
		flag 4 (0x10L): null
		flag 5 (0x20L): dimmed ? 0.4f : 1.f
		flag 6 (0x40L): dimmed ? 0.4f : 1.f
	flag mapping end*/
}
