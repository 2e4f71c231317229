/*
 * Shows a bottom-sheet menu that lets the user dial or text a phone number, and reports the choice
 * to a listener. newInstance stores the phone and an icon tint color in the arguments. onAttach
 * runs Dagger injection and then finds the listener. onCreateDialog builds the menu from a
 * data-binding layout using the injected theme and sendSmsEnabled LiveData. A tap maps the menu
 * item to a PhoneNumberOption, passes it with the phone to the listener, and always dismisses the
 * sheet.
 */
package com.zennetec.mobilesky.ui.documents;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.sdk.rest.models.general.Phone;

import org.parceler.Parcels;

import app.binding2.NavigationBinding;
import dagger.android.support.AndroidSupportInjection;
import logging.Logger;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class PhoneNumberOptionsFragment extends BaseBottomSheetDialogFragment implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = PhoneNumberOptionsFragment.class.getSimpleName();

    @javax.inject.Inject
    ThemeColors theme;

    @javax.inject.Inject
    LiveData<Boolean> sendSmsEnabled;

    /**
     * Set in onAttach from the parent fragment or the host context. It stays null when neither
     * implements the interface, and selections then only dismiss the sheet.
     */
    private PhoneNumberOptionListener listener;

    public enum PhoneNumberOption {
        DIAL_NUMBER, SEND_SMS
    }

    public interface PhoneNumberOptionListener {
        void onOptionSelected(PhoneNumberOption option, Phone phone);
    }

    private Phone getPhone() {
        // newInstance stores the phone as a Parceler wrapper, so it must be unwrapped rather than
        // read as a plain parcelable.
        return Parcels.unwrap(getSafeArguments().getParcelable("phone_number"));
    }

    private @ColorInt int getPrimaryColor() {
        return getSafeArguments().getInt("KEY_PRIMARY_COLOR");
    }

    public static PhoneNumberOptionsFragment newInstance(Phone phone, @ColorInt int primaryColor) {
        PhoneNumberOptionsFragment f = new PhoneNumberOptionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("phone_number", Parcels.wrap(phone));
        args.putInt("KEY_PRIMARY_COLOR", primaryColor);
        f.setSafeArguments(args);
        return f;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // An item whose ID matches neither menu entry leaves this null, and the listener is still
        // called with null.
        PhoneNumberOption option = null;

        int itemId = menuItem.getItemId();
        if (itemId == ViewIds.dial_number) {
            option = PhoneNumberOption.DIAL_NUMBER;
        } else if (itemId == ViewIds.send_sms) {
            option = PhoneNumberOption.SEND_SMS;
        }

        if (listener != null) {
            listener.onOptionSelected(option, getPhone());
        }

        dismiss();
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs before the dialog is created, so theme and sendSmsEnabled are set by the
        // time onCreateDialog reads them.
        AndroidSupportInjection.inject(this);

        Fragment parent = getParentFragment();

        // The parent fragment is checked first, so a listening parent wins over a listening
        // activity.
        if (parent instanceof PhoneNumberOptionListener) {
            listener = (PhoneNumberOptionListener) parent;
        } else if (context instanceof PhoneNumberOptionListener) {
            listener = (PhoneNumberOptionListener) context;
        } else {
            Logger.log(TAG, "PhoneNumberOptionListener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        NavigationBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.view_nav_footer, null, false);

        int[] colors = {getPrimaryColor()};
        binding.setItem(theme);
        // A single state set with no required states matches every view state, so the icons take
        // the primary color whether checked, pressed or idle.
        int[][] states = new int[][]{new int[0]};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        binding.navigation.setItemIconTintList(colorStateList);

        binding.setLoading(sendSmsEnabled);

        if (getPhone().getType() == Phone.Type.LANDLINE) {
            Menu menu = binding.navigation.getMenu();
            // Relies on the menu listing its items in enum order: SEND_SMS has ordinal 1, so the
            // second menu item is hidden for landline numbers.
            menu.getItem(PhoneNumberOption.SEND_SMS.ordinal()).setVisible(false);
        }

        binding.navigation.setNavigationItemSelectedListener(this);

        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext());

        // Reads the LiveData's current value once; later changes do not restyle a dialog that is
        // already built.
        super.applyDialogBackground(dialog, theme, sendSmsEnabled.getValue());

        dialog.setContentView(binding.getRoot());
        configureBottomSheet(dialog);

        return dialog;
    }
}
