/*
 * Binds a card-rooted item layout to typed fields without binding expressions. The static bind
 * method looks up each required child by id, wraps three included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. A null lookup stops the chain and
 * becomes a NullPointerException naming that id, so a caller either gets a binding with every view
 * found or gets no binding at all. Once built, the object holds no mutable state, and getRoot
 * returns the card it was bound from.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Each public field is set once in the constructor and never reassigned, so holders of the binding
 * can read views directly.
 */
public final class ActivityItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final BaseMaterialButtonGridBinding actionInclude;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final StatusBinding statusInclude;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final NestedRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ButtonRowBinding footerInclude;

    /**
     * Private and reached through getRoot; it is the same object as cardView, since bind casts the
     * one root view for both.
     */
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final Space spacer;

    /**
     * Reached only from bind, after every view lookup has succeeded, so the constructor just
     * stores references and does no checking of its own; outside code can get an instance only
     * through bind.
     */
    private ActivityItemBinding(@NonNull CardView rootCard, @NonNull BaseMaterialButtonGridBinding actionInclude, @NonNull CardView cardView,
                           @NonNull ConstraintLayout contentLayout, @NonNull Barrier barrier, @NonNull ImageView iconView,
                           @NonNull ConstraintLayout detailLayout, @NonNull ImageView checkIcon, @NonNull NestedRecyclerView recyclerView,
                           @NonNull View divider, @NonNull ButtonRowBinding footerInclude, @NonNull AppCompatImageView badgeIcon, @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout rowLayout,
                           @NonNull FrameLayout frame, @NonNull TextView titleView, @NonNull StatusBinding statusInclude, @NonNull Space spacer, @NonNull ImageView thumbnail) {
        this.rootCard = rootCard;
        this.actionInclude = actionInclude;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.iconView = iconView;
        this.detailLayout = detailLayout;
        this.checkIcon = checkIcon;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.footerInclude = footerInclude;
        this.badgeIcon = badgeIcon;
        this.bodyLayout = bodyLayout;
        this.rowLayout = rowLayout;
        this.frame = frame;
        this.titleView = titleView;
        this.statusInclude = statusInclude;
        this.spacer = spacer;
        this.thumbnail = thumbnail;
    }

    /**
     * Satisfies the ViewBinding contract with the CardView that bind received, narrowing the
     * return type so callers need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    /**
     * rootView must itself be a CardView; the cast runs right after the first lookup succeeds, so
     * a non-card root fails with ClassCastException rather than the missing-view message. Lookups
     * run in a fixed order and the first null one wins: if both divider and thumbnail are absent,
     * the error names divider because it is checked earlier.
     */
    @NonNull
    public static ActivityItemBinding bind(@NonNull View rootView) {
        // Holds the id of the first child not found; every path that leaves the labelled block
        // without returning assigns it.
        int id;
        // The labelled block lets each failure branch fall through to one shared throw at the end
        // instead of building the message at every level of nesting.
        missingId: {
            // A null result means no view with this id exists under rootView.
            View actionInclude = ViewBindings.findChildViewById(rootView, ViewIds.action_include);
            if (actionInclude != null) {
                // The included layout is bound at once, before the remaining lookups, so an
                // exception from its own bind surfaces ahead of any missing-view error further
                // down.
                BaseMaterialButtonGridBinding binding_actionInclude = BaseMaterialButtonGridBinding.bind(actionInclude);
                // The root is cast here for cardView and again in the constructor call for
                // rootCard, so both fields refer to the same card.
                CardView cardView = (CardView) rootView;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, ViewIds.content_layout);
                if (contentLayout != null) {
                    Barrier barrier = ViewBindings.findChildViewById(rootView, ViewIds.barrier);
                    if (barrier != null) {
                        ImageView iconView = ViewBindings.findChildViewById(rootView, ViewIds.icon_view);
                        if (iconView != null) {
                            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, ViewIds.detail_layout);
                            if (detailLayout != null) {
                                ImageView checkIcon = ViewBindings.findChildViewById(rootView, ViewIds.check_icon);
                                if (checkIcon != null) {
                                    NestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ViewIds.recycler_view);
                                    if (recyclerView != null) {
                                        View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
                                        if (divider != null) {
                                            View footerInclude = ViewBindings.findChildViewById(rootView, ViewIds.footer_include);
                                            if (footerInclude != null) {
                                                ButtonRowBinding binding_footerInclude = ButtonRowBinding.bind(footerInclude);
                                                AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, ViewIds.badge_icon);
                                                if (badgeIcon != null) {
                                                    ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, ViewIds.body_layout);
                                                    if (bodyLayout != null) {
                                                        ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, ViewIds.row_layout);
                                                        if (rowLayout != null) {
                                                            FrameLayout frame = ViewBindings.findChildViewById(rootView, ViewIds.frame);
                                                            if (frame != null) {
                                                                TextView titleView = ViewBindings.findChildViewById(rootView, ViewIds.title_view);
                                                                if (titleView != null) {
                                                                    View statusInclude = ViewBindings.findChildViewById(rootView, ViewIds.status_include);
                                                                    if (statusInclude != null) {
                                                                        // Unlike the other two includes, this one goes
                                                                        // through DataBindingUtil, whose generic return type
                                                                        // is inferred as StatusBinding from the assignment.
                                                                        StatusBinding binding_statusInclude = androidx.databinding.DataBindingUtil.bind(statusInclude);
                                                                        Space spacer = ViewBindings.findChildViewById(rootView, ViewIds.spacer);
                                                                        if (spacer != null) {
                                                                            ImageView thumbnail = ViewBindings.findChildViewById(rootView, ViewIds.thumbnail);
                                                                            if (thumbnail != null) {
                                                                                // Reached only when all seventeen lookups found a
                                                                                // view.
                                                                                return new ActivityItemBinding((CardView) rootView, binding_actionInclude, cardView,
                                                                                    contentLayout, barrier, iconView, detailLayout, checkIcon, recyclerView, divider,
                                                                                    binding_footerInclude, badgeIcon, bodyLayout, rowLayout, frame, titleView, binding_statusInclude, spacer, thumbnail);
                                                                            }
                                                                            // Each else branch records the id checked at its own
                                                                            // nesting level, so only the first absent view is
                                                                            // reported even if later ones are also absent.
                                                                            id = ViewIds.thumbnail;
                                                                        } else {
                                                                            id = ViewIds.spacer;
                                                                        }
                                                                    } else {
                                                                        id = ViewIds.status_include;
                                                                    }
                                                                } else {
                                                                    id = ViewIds.title_view;
                                                                }
                                                            } else {
                                                                id = ViewIds.frame;
                                                            }
                                                        } else {
                                                            id = ViewIds.row_layout;
                                                        }
                                                    } else {
                                                        id = ViewIds.body_layout;
                                                    }
                                                } else {
                                                    id = ViewIds.badge_icon;
                                                }
                                            } else {
                                                id = ViewIds.footer_include;
                                            }
                                        } else {
                                            id = ViewIds.divider;
                                        }
                                    } else {
                                        id = ViewIds.recycler_view;
                                    }
                                } else {
                                    id = ViewIds.check_icon;
                                }
                            } else {
                                id = ViewIds.detail_layout;
                            }
                        } else {
                            id = ViewIds.icon_view;
                        }
                    } else {
                        id = ViewIds.barrier;
                    }
                } else {
                    id = ViewIds.content_layout;
                }
            } else {
                id = ViewIds.action_include;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view as written in the layout rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is thrown, so callers need no try block; on this path no binding
        // object is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
