/*
 * Shows a caller-supplied set of attachment options as menu items in a bottom-sheet dialog and
 * reports the chosen item id to a listener. newInstance stores the option set and the selection
 * properties in the arguments bundle through Parcels. onAttach injects theme colors and the
 * encryption LiveData, then resolves the listener from the parent fragment first and the hosting
 * context second. onCreateDialog unwraps the options and builds one menu item per option. A tap
 * passes the item id and the unwrapped properties to the listener and dismisses, and a cancel
 * calls onAttachmentCancelled.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;

import java.util.Set;

import org.parceler.Parcel;
import org.parceler.Parcels;

import app.resources2.ResourceIds;

import app.binding2.NavigationBinding;

import app.model.ThemeColors;

import javax.inject.Inject;

public class AttachmentOptionsFragment extends BaseBottomSheetDialogFragment implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = AttachmentOptionsFragment.class.getSimpleName();
    private static final String EXTRA_OPTIONS = "EXTRA_OPTIONS";
    private static final String EXTRA_PROPERTIES = "EXTRA_PROPERTIES";

    /**
     * Supplies both the binding's colors and the icon tint, and is passed to
     * applyDialogBackground.
     */
    @Inject
    ThemeColors colorProvider;
    /**
     * Bound as the layout's loading value, and its current value also picks the dialog background.
     */
    @Inject
    LiveData<Boolean> isEncrypted;

    /**
     * Resolved in onAttach, which throws rather than leave it unset.
     */
    private AttachmentOptionListener listener;

    public interface AttachmentOptionListener {
        void onAttachmentOptionSelected(int id, AttachmentSelectionProperties selectionProperties);
        /**
         * A no-op default, so implementers only have to handle a selection.
         */
        default void onAttachmentCancelled() {
        }
    }

    public AttachmentOptionsFragment() {
        super();
    }

    /**
     * The Parceler annotation lets Parcels.wrap and unwrap carry this class; its fields are set
     * only through the three-int constructor, which is how the wrapper rebuilds it.
     */
    @Parcel
    public static class AttachmentOption {

        /**
         * Used as the menu item id, so this is the value onAttachmentOptionSelected receives.
         */
        final int id;
        /**
         * String resource used as the menu item title.
         */
        final int dialogText;
        /**
         * A value of 0 means no icon; onCreateDialog skips setIcon for it.
         */
        final int iconResId;

        public AttachmentOption(@IdRes int id, @StringRes int dialogText, @DrawableRes int iconResId) {
            this.id = id;
            this.dialogText = dialogText;
            this.iconResId = iconResId;
        }

        public int getId() {
            return id;
        }
    }

    private AttachmentSelectionProperties getSelectionProperties() {
        AttachmentSelectionProperties selectionProperties = Parcels.unwrap(getSafeArguments().getParcelable(EXTRA_PROPERTIES));
        // Missing or unwrappable properties fall back to AttachmentSelectionProperties.DEFAULT
        // instead of reaching the listener as null.
        return selectionProperties == null ? AttachmentSelectionProperties.DEFAULT : selectionProperties;
    }

    /**
     * The set's iteration order becomes the menu order, since onCreateDialog numbers the items as
     * it iterates.
     */
    public static AttachmentOptionsFragment newInstance(
            @NonNull Set<AttachmentOption> attachmentOptions,
            @NonNull AttachmentSelectionProperties properties)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_OPTIONS, Parcels.wrap(attachmentOptions));
        bundle.putParcelable(EXTRA_PROPERTIES, Parcels.wrap(properties));
        AttachmentOptionsFragment fragment = new AttachmentOptionsFragment();
        fragment.setSafeArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Without a listener the tap is dropped, but the sheet still dismisses.
        if (listener != null) {
            AttachmentSelectionProperties selectionProperties = getSelectionProperties();
            listener.onAttachmentOptionSelected(item.getItemId(), selectionProperties);
        }
        dismiss();
        // Returning true marks the item as handled.
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before anything reads colorProvider or isEncrypted, which onCreateDialog
        // relies on.
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext())
                .getAppComponent()
                .injectAttachmentOptions(this);
        // A listener on the parent fragment wins over one on the activity context; if neither
        // implements the interface, attaching fails.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof AttachmentOptionListener) {
            listener = (AttachmentOptionListener) parentFragment;
        } else if (context instanceof AttachmentOptionListener) {
            listener = (AttachmentOptionListener) context;
        } else {
            throw new RuntimeException("AttachmentOptionsListener not found!");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (listener != null) {
            // Cancellation is reported before the superclass handles it.
            listener.onAttachmentCancelled();
        }
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        NavigationBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), ResourceIds.fragment_attachment_options, null, false);

        binding.setItem(colorProvider);
        binding.setLoading(isEncrypted);
        // A lifecycle owner is needed for the isEncrypted LiveData bound above to update the
        // layout.
        binding.setLifecycleOwner(this);

        Set<AttachmentOption> options = Parcels.unwrap(getSafeArguments().getParcelable(EXTRA_OPTIONS));

        // With no options the returned Dialog has no content, so nothing meaningful is shown.
        if (options == null) {
            // if options are not delivered, do not show the dialog
            return new Dialog(requireContext());
        }

        Menu menu = binding.navigation.getMenu();
        // Every option icon gets the same tint, the theme's positive button text color.
        binding.navigation.setItemIconTintList(ColorStateList.valueOf(colorProvider.getPositiveButtonTextColor()));

        // i is each item's order value, so three options get orders 0, 1 and 2 in set iteration
        // order.
        int i = 0;
        // Clearing first removes any items the inflated menu already holds, so only the supplied
        // options remain.
        menu.clear();
        for (AttachmentOption option : options) {
            int id = option.id;
            MenuItem menuItem = menu.add(
                    0,
                    id,
                    i++,
                    option.dialogText);

            if (option.iconResId != 0) {
                menuItem.setIcon(option.iconResId);
            }
        }

        // Routes menu taps to onNavigationItemSelected above.
        binding.navigation.setNavigationItemSelectedListener(this);
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // Takes a snapshot of the encryption value; later changes reach the layout binding but not
        // the background set here.
        super.applyDialogBackground(dialog, colorProvider, isEncrypted.getValue());

        dialog.setContentView(binding.getRoot());
        // Runs after the content view is set, so the bottom sheet is configured with its content
        // in place.
        configureBottomSheet(dialog);

        return dialog;
    }

}
