/*
 * Lets the user draw a signature for the current report parameter and stores it as an image
 * parameter value. onCreateView wires up the data binding and two view models. One is an
 * activity-scoped ParamsViewModel3 shared with the other parameter screens. The other is a
 * fragment-scoped ToggleViewModel whose enabled flag follows the pad's empty state. The pad's
 * empty listener keeps that flag and the toolbar's clear item in step. Pressing save either
 * submits an empty image list or waits for SignatureView to write its PNG, then stores the value
 * and either submits all parameters through the host activity or navigates back.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamNavigationHost;
import com.zennetec.mobilesky.ui.params.ParamsViewModel3;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.storage.FileStore;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.resources2.ResourceIds;

import app.toggle.ToggleViewModel;

import app.snackbar2.DrawableRes;

import app.binding2.SignatureFormBinding;

import app.model.ThemeColors;

import app.ui.util.ColorUtils2;
import app.ui.util.DensityUtils;

import app.barcode.di.ViewModelFactory2;

public class ParamInputSignatureFragment extends DaggerFragment implements MenuProvider {

    public static final String TAG = "ParamInputSignatureFragment";

    private SignatureFormBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    LiveData<ThemeColors> themeState;
    @Inject
    ViewModelFactory2 paramViewModelFactory;
    @Inject
    FileStore fileVault;
    private ParamsViewModel3 paramViewModel;
    /**
     * Written by the pad's empty listener, so after any change its enabled flag equals the pad's
     * empty state; saveSignature reads it to choose between clearing and saving.
     */
    private ToggleViewModel signatureViewModel;
    /**
     * Null until onCreateMenu runs, which is why the empty listener checks it before changing
     * visibility.
     */
    private MenuItem clearMenuItem;

    /**
     * Installs the layout's toolbar as the support action bar with the signature title and an up
     * arrow tinted in the current theme's header text color; nothing happens when the host is not
     * an AppCompatActivity.
     */
    private void setupActionBar() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;

            binding.toolbar.toolbar.setTitle(getString(R.string.parameter_screen_signature));
            appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
            final  ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(ColorUtils2.createTintedDrawable(getContext(), DrawableRes.backIcon, themeState.getValue().getScreenHeaderTextColor()));
            }
        }
    }

    public static ParamInputSignatureFragment newInstance() {
        return new ParamInputSignatureFragment();
    }

    /**
     * Falls back to the first parameter when none is selected, so the result is null only when the
     * view model yields null for both.
     */
    private Param getCurrentParam() {
        final Param param = paramViewModel.getSelectedParam();
        if (param != null) {
            return param;
        }
        return paramViewModel.getFirstParam();
    }

    private ParamFieldModel getCurrentParamField() {
        return getCurrentParam() != null ? getCurrentParam().getParamField() : null;
    }

    /**
     * Builds an image value named by the current field's id; the name is null when there is no
     * current parameter or field.
     */
    private ImageParamValue createParamValue() {
        final ParamFieldModel field = getCurrentParamField();
        final String paramName = field != null ? field.getId() : null;

        return new ImageParamValue(paramName);
    }

    /**
     * Returns the stored value only when it is an ImageParamValue; any other value type, or no
     * parameter, gives null.
     */
    private ImageParamValue getSavedParamValue() {
        final Param param = getCurrentParam();
        if (param != null && param.getParamValue() instanceof ImageParamValue) {
            return (ImageParamValue) param.getParamValue();
        }
        return null;
    }

    /**
     * Wraps one saved file as a single ImageData entry holding the file key and the PNG media
     * type, the format SignatureView writes.
     */
    private ImageParamValue createSignatureValue(@NonNull String fileKey) {
        final ImageParamValue imageParamValue = createParamValue();

        final ArrayList<ImageParamValue.ImageData> imagesData = new ArrayList<>();
        final ImageParamValue.ImageData imageData = new ImageParamValue.ImageData(fileKey, "image/png");
        imagesData.add(imageData);

        imageParamValue.setImagesData(imagesData);

        return imageParamValue;
    }

    @SuppressLint("CheckResult")
    private void saveSignature() {

        // An enabled toggle means the pad is empty, so an empty image list is submitted without
        // touching storage; otherwise the pad writes its PNG on a background thread and the
        // callback submits on the main thread.
        if (signatureViewModel.isEnabled()) {
            final ImageParamValue imageParamValue = createParamValue();
            imageParamValue.setImagesData(new ArrayList<>());
            submitValue(imageParamValue);
        } else {
            binding.signatureView.save(fileKey -> {
                final ImageParamValue imageParamValue = createSignatureValue(fileKey);
                submitValue(imageParamValue);
            });
        }
    }

    /**
     * Stores the value first; for a signature parameter a ParamNavigationHost activity is asked to
     * submit all parameters, for any other parameter the view model goes back a screen.
     */
    private void submitValue(@NonNull ImageParamValue imageParamValue) {
        paramViewModel.saveValue(imageParamValue);
        if (paramViewModel.isSignatureParam()) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof ParamNavigationHost) {
                ((ParamNavigationHost) activity).submitParams();
            }
        } else {
            paramViewModel.handleBack();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The view does not exist yet at attach time, so registration waits for the view lifecycle
        // owner; tying the provider to that owner removes the menu items when the view is
        // destroyed and adds them again for a new view. A null owner, emitted when the view goes
        // away, is ignored.
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> {
            if (lifecycleOwner != null) {
                if (context instanceof ComponentActivity) {
                    ((ComponentActivity) context).addMenuProvider(ParamInputSignatureFragment.this, lifecycleOwner);
                }
            }
        });
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // The clear item is added hidden, then shown only when the pad already holds a drawing, as
        // after a restore.
        final MenuItem menuItem = menu.add(0, ViewIds.clearSignatureId, 1, com.zennetec.lang.R.string.common_clear_signature);
        menuItem.setIcon(ResourceIdTableTwo.clearSignatureIcon);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menuItem.setVisible(false);

        // Kept so the pad's empty listener can show or hide the item later.
        clearMenuItem = menu.findItem(ViewIds.clearSignatureId);
        clearMenuItem.setVisible(!binding.signatureView.isEmpty());
        // Same tint as the up arrow, from the header text color.
        clearMenuItem.setIconTintList(ColorStateList.valueOf(themeState.getValue().getScreenHeaderTextColor()));
    }

    @Override public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow goes back through the view model without saving anything.
            case android.R.id.home:
                paramViewModel.handleBack();
                return true;
            case ViewIds.clearSignatureId:
                // Clearing makes the pad report empty, which fires the listener that hides this
                // item and sets the toggle to enabled.
                binding.signatureView.clear();
                return true;
        }
        // Items not handled here are left to other menu providers or the activity.
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.signatureForm, container, false);
        binding.setSummary(themeState);

        // Activity scope shares parameter state with the other parameter screens, while the toggle
        // lives and dies with this fragment.
        paramViewModel = new ViewModelProvider(requireActivity(), paramViewModelFactory).get(ParamsViewModel3.class);
        signatureViewModel = new ViewModelProvider(this, viewModelFactory).get(ToggleViewModel.class);

        // Needed so LiveData bound in the layout updates the views while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.setSignature(signatureViewModel);
        binding.setSummary(themeState);

        binding.signatureView.setSignatureColor(themeState.getValue().getDialogTitleColor());
        binding.imageView.setColorFilter(themeState.getValue().getDialogTitleColor());

        binding.signatureView.setFileVault(fileVault);

        // Fires only when emptiness changes, for example false on the first stroke and true after
        // clear.
        binding.signatureView.setSignatureViewListener(empty -> {
            signatureViewModel.setEnabled(empty);
            if (clearMenuItem != null) {
                clearMenuItem.setVisible(!empty);
            }
        });

        setupActionBar();

        // Only on first creation: after recreation the pad restores its own pixels, so the stored
        // file is not loaded again. The isEmpty check keeps an existing drawing, and the first
        // image's key is loaded asynchronously.
        if (savedInstanceState == null) {
            final ImageParamValue savedParamValue = getSavedParamValue();
            if (savedParamValue != null && !savedParamValue.isEmpty() && binding.signatureView.isEmpty()) {
                binding.signatureView.setSignature(savedParamValue.getImageData().get(0).getFileKey());
            }
        }

        binding.saveButton.setOnClickListener(view -> {
            saveSignature();
        });

        // Runs on each theme change while the view lives: it reapplies the up arrow tint, rebuilds
        // the options menu so onCreateMenu retints the clear item, and restyles the content
        // background.
        final Observer<ThemeColors> themeObserver = themeColors -> {
            final FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                final ActionBar actionBar = appCompatActivity.getSupportActionBar();

                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(ColorUtils2.createTintedDrawable(getContext(), DrawableRes.backIcon, themeColors.getScreenHeaderTextColor()));
                }
            }
            getActivity().invalidateOptionsMenu();

            Drawable drawable = binding.contentLayout.getBackground();
            if (drawable instanceof GradientDrawable) {
                // mutate gives this view its own drawable state, so changing the corners and
                // stroke does not alter other views that share the same background.
                GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                float cornerRadiusPx = DensityUtils.dpToPx(12f, getContext());
                gradientDrawable.setCornerRadius(cornerRadiusPx);
                // A 12 dp corner radius and a 1 dp border drawn in the theme's border color.
                gradientDrawable.setStroke(
                        Math.round(DensityUtils.dpToPx(1f, getContext())),
                        themeColors.getBorderColor()
                );
            }
        };
        themeState.observe(getViewLifecycleOwner(), themeObserver);

        return binding.getRoot();
    }
}
