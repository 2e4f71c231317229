/*
 * Binds a participant row: title and description strings, a participant model and a LiveData of
 * theme colors drive text, colors, a container background and an avatar image. Setters store their
 * values, set a dirty bit and request a rebind. The LiveData is also registered as local field 0,
 * so changes to its value come back through onFieldChange and set the same bit. executeBindings
 * reads the current LiveData value, applies colors, texts and the avatar by masks, and passes the
 * participant and theme together to ThemeBindingAdapters.bindParticipantImage.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.adapters.ThemeBindingAdapters;

public class ParticipantItemBinding extends BaseParticipantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with no binding expressions are found by id at slots 6, 7 and 8; no layouts are
        // included.
        sViewsWithIds.put(ViewIds.details_layout, 6);
        sViewsWithIds.put(ViewIds.icon_layout, 7);
        sViewsWithIds.put(ViewIds.icon_image, 8);
    }
    // dirty bits: 0x1 scoreLiveData, 0x2 title, 0x4 description, 0x8 participant, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ParticipantItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: six tagged views and the three id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParticipantItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the theme LiveData; the casts follow slots 4, 7, 8, 3, 1, 5,
        // 0, 2 and 6.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.avatarView.setTag(null);
        this.scoreView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are reset to 0x10, which each mask in executeBindings contains, so
                // every view is rebound.
                mDirtyFlags = 0x10L;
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
        // Variables are matched by id; an unlisted id returns false, and a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (189 == variableId) {
            setScoreLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (124 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setParticipant((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScoreLiveData(@Nullable androidx.lifecycle.LiveData<ThemeColors> ScoreLiveData) {
        // Registering first moves observation from any previous LiveData to this one, and a null
        // argument drops it; LiveData changes are only observed once a lifecycle owner is set.
        updateLiveDataRegistration(0, ScoreLiveData);
        this.mScoreLiveData = ScoreLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setParticipant(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme LiveData, and changes to its value are routed to
                // onStatusChanged.
                return onStatusChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<ThemeColors> StatusChanged, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the theme bit 0x1, and returning true makes the base class request a
            // rebind.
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
            // The bits are copied and reset under the lock, so a setter that runs during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> scoreLiveData = mScoreLiveData;
        java.lang.String title = mTitle;
        java.lang.String description = mDescription;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel participant = mParticipant;
        int scoreLiveDataValueTextColor = 0;
        ThemeColors scoreLiveDataValue = null;
        int scoreLiveDataValueBackgroundColor = 0;
        int scoreLiveDataValueTitleTextColor = 0;

        // Mask 0x19 means theme LiveData, participant or full rebind; the participant is included
        // because the avatar adapter needs the current theme value too.
        if ((dirtyFlags & 0x19L) != 0) {

                if (scoreLiveData != null) {
                    scoreLiveDataValue = scoreLiveData.getValue();
                }

                // Colors are read only when the theme bit or the full-rebind bit is set, and they
                // stay 0 with no LiveData or a null value. Example: if only the participant
                // changed, dirtyFlags is 0x8, so the value is read for the avatar but the colors
                // are not reapplied.
                if ((dirtyFlags & 0x11L) != 0 && scoreLiveDataValue != null) {
                    scoreLiveDataValueTextColor = scoreLiveDataValue.getTextColor();
                    scoreLiveDataValueBackgroundColor = scoreLiveDataValue.getBackgroundColor();
                    scoreLiveDataValueTitleTextColor = scoreLiveDataValue.getTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // One text color serves the name, description and score; the container gets a drawable
            // built from the background color, and the title gets its own color.
            this.nameView.setTextColor(scoreLiveDataValueTextColor);
            this.descriptionView.setTextColor(scoreLiveDataValueTextColor);
            this.scoreView.setTextColor(scoreLiveDataValueTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(scoreLiveDataValueBackgroundColor));
            this.titleView.setTextColor(scoreLiveDataValueTitleTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Description and title are written through TextViewBindingAdapter under their own
            // masks, 0x14 and 0x12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter receives the participant and the theme value together, and either may be
            // null.
            ThemeBindingAdapters.bindParticipantImage(this.avatarView, participant, scoreLiveDataValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
