/*
 * Binds a discussion card, filling five member avatars, a count text, an action button and theme
 * colors from three inputs: a LiveData of ThemeColors, a nullable Boolean flag and a
 * CollabChatDiscussionModel. Each setter stores its input, sets one dirty bit (1 for the LiveData,
 * 2 for the flag, 4 for the discussion) and requests a rebind, while invalidateAll sets bit 8,
 * which every mask includes. executeBindings takes and clears the bits under the object's lock,
 * computes only the values whose masks hit, and writes views under those same masks. Changes to
 * the LiveData's value come back through onFieldChange as bit 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.ui.views.NowImageView;

import java.util.List;

import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.adapters.ThemeBindingAdapters;

public class DiscussionBinding extends DiscussionBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two views found by resource id to slots 12 and 13 of the 14-slot array that
     * mapBindings fills; the private constructor casts every slot by index.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.ViewIds.discussionFooter, 12);
        viewIdMap.put(ResourceIds.ViewIds.discussionTitle, 13);
    }

    private final CardView cardView;
    /**
     * Pending-change bits; the -1 start is replaced with 8 by the constructor's invalidateAll, so
     * the first pass runs every block.
     */
    private long dirtyFlags = -1L;

    public DiscussionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private DiscussionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NowImageView) bindings[4], (NowImageView) bindings[5],
            (NowImageView) bindings[6], (NowImageView) bindings[7], (NowImageView) bindings[8],
            (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[2],
            (LinearLayout) bindings[12], (AppCompatButton) bindings[11], (ConstraintLayout) bindings[1],
            (TextView) bindings[9], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each bound view.
        this.avatarFirst.setTag(null);
        this.avatarSecond.setTag(null);
        this.avatarThird.setTag(null);
        this.avatarFourth.setTag(null);
        this.avatarFifth.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        // Slot 0 is the card itself, kept here because it isn't passed to the base constructor.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.countText.setTag(null);
        this.captionText.setTag(null);
        this.setRootTag(root);
        // Schedules a full first pass, so the views are filled even if no setter is ever called.
        this.invalidateAll();
    }

    /**
     * Any change of the observed LiveData arrives with fieldId 0 and marks bit 1 so the next pass
     * re-reads its value; other fieldIds return false, which requests no rebind.
     */
    private boolean onModelChanged(LiveData<ThemeColors> model, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the bits under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> liveModel = this.liveModel;
        Boolean enabled = this.enabled;
        CollabChatDiscussionModel discussion = this.discussion;

        ThemeColors model;
        CollaborationChatMemberModel firstMember;
        CollaborationChatMemberModel secondMember;
        CollaborationChatMemberModel thirdMember;
        CollaborationChatMemberModel fourthMember;
        CollaborationChatMemberModel fifthMember;
        int backgroundColor;
        int titleTextColor;
        int captionTextColor;
        int actionTextColor;
        int firstAvatarVisibility;
        int secondAvatarVisibility;
        int thirdAvatarVisibility;
        int fourthAvatarVisibility;
        int fifthAvatarVisibility;
        int countTextVisibility;
        int actionButtonVisibility;

        // Mask 0xd is LiveData (1), discussion (4) or full (8). The zero and null defaults in each
        // else branch are never written to views, because every write below checks the same mask
        // that guards its computation.
        if ((dirtyFlags & 0xdL) != 0) {
            if (liveModel != null) {
                // The LiveData may hold no value yet, so model can be null even when a LiveData is
                // set.
                model = liveModel.getValue();
            } else {
                model = null;
            }
            List<CollaborationChatMemberModel> chatMemberModels;
            if (discussion != null) {
                chatMemberModels = discussion.getCollaborationChatMembersModel();
            } else {
                chatMemberModels = null;
            }

            // If model is null the colors fall back to 0, and that 0 is what the writes under mask
            // 9 apply.
            if ((dirtyFlags & 9L) != 0 && model != null) {
                backgroundColor = model.getDialogBackgroundColor();
                titleTextColor = model.getDialogTitleColor();
                captionTextColor = model.getNegativeButtonTextColor();
                actionTextColor = model.getActionTextColor();
            } else {
                backgroundColor = 0;
                titleTextColor = 0;
                captionTextColor = 0;
                actionTextColor = 0;
            }

            if (chatMemberModels != null) {
                // getFromList yields null for indexes past the end, so a two-member list gives the
                // first and second members and null for the other three.
                fifthMember = getFromList(chatMemberModels, 4);
                firstMember = getFromList(chatMemberModels, 0);
                fourthMember = getFromList(chatMemberModels, 3);
                thirdMember = getFromList(chatMemberModels, 2);
                secondMember = getFromList(chatMemberModels, 1);
            } else {
                fifthMember = null;
                firstMember = null;
                fourthMember = null;
                thirdMember = null;
                secondMember = null;
            }

            // Mask 0xc is discussion (4) or full (8), so a theme-only change leaves visibilities
            // untouched.
            long discussionDirtyFlags = dirtyFlags & 0xcL;
            if (discussionDirtyFlags != 0) {
                int size;
                if (chatMemberModels != null) {
                    size = chatMemberModels.size();
                } else {
                    size = 0;
                }
                // Avatar i shows when size > i, and the count text needs size > 5. Example: size 3
                // shows avatars one to three and hides the rest and the count; size 7 shows all
                // five plus the count; a null discussion or list counts as 0 and hides all.
                boolean hasFirstMember = size > 0;
                boolean hasFourthMember = size > 3;
                boolean hasFifthMember = size > 4;
                boolean hasThirdMember = size > 2;
                boolean hasMoreMembers = size > 5;
                boolean hasSecondMember = size > 1;
                if (discussionDirtyFlags != 0) {
                    dirtyFlags |= hasFirstMember ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasFourthMember ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasFifthMember ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasThirdMember ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMoreMembers ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasSecondMember ? 0x8000L : 0x4000L;
                }
                firstAvatarVisibility = hasFirstMember ? View.VISIBLE : View.GONE;
                fourthAvatarVisibility = hasFourthMember ? View.VISIBLE : View.GONE;
                fifthAvatarVisibility = hasFifthMember ? View.VISIBLE : View.GONE;
                thirdAvatarVisibility = hasThirdMember ? View.VISIBLE : View.GONE;
                countTextVisibility = hasMoreMembers ? View.VISIBLE : View.GONE;
                secondAvatarVisibility = hasSecondMember ? View.VISIBLE : View.GONE;
            } else {
                countTextVisibility = 0;
                secondAvatarVisibility = 0;
                thirdAvatarVisibility = 0;
                fourthAvatarVisibility = 0;
                fifthAvatarVisibility = 0;
                firstAvatarVisibility = 0;
            }

            long chatUrlDirtyFlags = dirtyFlags & 0xcL;
            if (chatUrlDirtyFlags != 0) {
                Object collabChatUrl = null;
                // A null discussion counts as having no URL, which hides the button.
                if (discussion != null) {
                    collabChatUrl = discussion.getCollabChatUrl();
                }
                boolean hasChatUrl = collabChatUrl != null;
                dirtyFlags |= hasChatUrl ? 0x200L : 0x100L;
                // the action button is only shown when the discussion has a chat URL
                actionButtonVisibility = hasChatUrl ? View.VISIBLE : View.GONE;
            } else {
                actionButtonVisibility = 0;
            }
        } else {
            fifthMember = null;
            firstMember = null;
            fourthMember = null;
            secondMember = null;
            model = null;
            thirdMember = null;
            titleTextColor = 0;
            actionButtonVisibility = 0;
            countTextVisibility = 0;
            secondAvatarVisibility = 0;
            actionTextColor = 0;
            thirdAvatarVisibility = 0;
            fourthAvatarVisibility = 0;
            firstAvatarVisibility = 0;
            fifthAvatarVisibility = 0;
            backgroundColor = 0;
            captionTextColor = 0;
        }

        long enabledDirtyFlags = dirtyFlags & 0xaL;
        boolean actionButtonEnable;
        float actionButtonAlpha;
        if (enabledDirtyFlags != 0) {
            // safeUnbox turns a null flag into false, so an unset flag leaves the button enabled.
            boolean enabledValue = safeUnbox(enabled);
            boolean notEnabled = !enabledValue;
            if (enabledDirtyFlags != 0) {
                dirtyFlags |= !enabledValue ? 0x80000L : 0x40000L;
            }
            // the action button is active while the bound flag is false
            actionButtonEnable = safeUnbox(Boolean.valueOf(notEnabled));
            // Example: flag true gives a disabled button at alpha 0.25; flag false or null gives
            // an enabled button at alpha 1.0.
            actionButtonAlpha = !enabledValue ? 1.0f : 0.25f;
        } else {
            actionButtonAlpha = 0.0f;
            actionButtonEnable = false;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarFirst.setVisibility(firstAvatarVisibility);
            this.avatarSecond.setVisibility(secondAvatarVisibility);
            this.avatarThird.setVisibility(thirdAvatarVisibility);
            this.avatarFourth.setVisibility(fourthAvatarVisibility);
            this.avatarFifth.setVisibility(fifthAvatarVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.countText.setVisibility(countTextVisibility);
        }
        // Avatars rebind on theme, discussion or full changes, since bindChatMemberImage takes
        // both the member and the theme, which may be null.
        if ((dirtyFlags & 0xdL) != 0) {
            ThemeBindingAdapters.bindChatMemberImage(this.avatarFirst, firstMember, model);
            ThemeBindingAdapters.bindChatMemberImage(this.avatarSecond, secondMember, model);
            ThemeBindingAdapters.bindChatMemberImage(this.avatarThird, thirdMember, model);
            ThemeBindingAdapters.bindChatMemberImage(this.avatarFourth, fourthMember, model);
            ThemeBindingAdapters.bindChatMemberImage(this.avatarFifth, fifthMember, model);
        }
        // Name and subtitle share the title color, the count text shares the action color, and the
        // container background becomes a ColorDrawable of the dialog background color.
        if ((dirtyFlags & 9L) != 0) {
            this.nameText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(titleTextColor);
            this.actionButton.setTextColor(actionTextColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            this.countText.setTextColor(actionTextColor);
            this.captionText.setTextColor(captionTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setEnabled(actionButtonEnable);
            // setAlpha needs API 11, so older builds only change the enabled state.
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(actionButtonAlpha);
            }
        }
        if ((dirtyFlags & 8L) != 0) {
            // This drawable depends on no input, so it is set only on a full refresh (bit 8), such
            // as the first pass.
            ViewBindingAdapter.setBackground(this.actionButton, AppCompatResources.getDrawable(this.actionButton.getContext(), ResourceIdTableTwo.actionButtonBackground));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 8 alone already satisfies every mask.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setDiscussion(CollabChatDiscussionModel discussion) {
        // The field is written before the bit is set under the lock, so the pass that sees bit 4
        // also sees the new discussion.
        this.discussion = discussion;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLiveModel(LiveData<ThemeColors> liveModel) {
        // Observes the LiveData as local field 0, replacing any earlier one; observation needs a
        // lifecycle owner on the binding.
        updateLiveDataRegistration(0, (LiveData<?>) liveModel);
        this.liveModel = liveModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onModelChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each id to the setter that notifies the same id; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (189 == variableId) {
            setLiveModel((LiveData<ThemeColors>) variable);
        } else if (95 == variableId) {
            setEnabled((Boolean) variable);
        } else if (29 == variableId) {
            setDiscussion((CollabChatDiscussionModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
