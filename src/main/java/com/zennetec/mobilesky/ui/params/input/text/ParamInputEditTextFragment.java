/*
 * Edits the value of one report parameter as free or numeric text and writes it back to the shared
 * ParamsViewModel3. The parameter is the view model's selected one, or its first one when none is
 * selected. onCreateView wires everything once the view model is set: the toolbar title, keyboard
 * type, accessibility text, the current value, and a floating button that appears only when the
 * input may be submitted. Submitting either saves a StringParamValue and leaves the screen, or
 * only leaves it. The menu provider exists only to handle the home (up) item.
 */
package com.zennetec.mobilesky.ui.params.input.text;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamNavigationHost;
import com.zennetec.mobilesky.ui.params.ParamsViewModel3;
import com.zennetec.mobilesky.ui.utils.ActionBarUtils;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import dagger.android.support.DaggerFragment;

import app.injection.debug.AccessibilityHelper;

import app.resources2.ResourceIds;

import app.binding2.SearchInputBinding;

import app.ui.util.ViewUtils;

import app.model.ThemeColors;

import app.barcode.di.ViewModelFactory2;

import javax.inject.Inject;

public class ParamInputEditTextFragment extends DaggerFragment implements MenuProvider {

    public static final String TAG = "ParamInputEditTextFragment";

    @Inject
    protected ViewModelFactory2 viewModelFactory;
    @Inject
    protected LiveData<ThemeColors> stateLiveData;
    @Inject
    protected AccessibilityHelper accessibilityHelper;

    private ParamsViewModel3 paramViewModel;
    private SearchInputBinding binding;

    /**
     * Can still return null when the view model has neither a selected nor a first parameter, so
     * callers check for null.
     */
    private @Nullable Param getSelectedParam() {
        @Nullable Param selectedParam = paramViewModel.getSelectedParam();
        if (selectedParam != null) {
            return selectedParam;
        }
        return paramViewModel.getFirstParam();
    }

    private @Nullable ParamFieldModel getParamField3() {
        if (getSelectedParam() != null) {
            return getSelectedParam().getParamField();
        }
        return null;
    }

    /**
     * Only a StringParamValue is returned; any other value type, or no value, gives null, so the
     * field starts empty.
     */
    private @Nullable StringParamValue getStringValue() {
        Param selectedParam = getSelectedParam();

        if (selectedParam != null && selectedParam.getParamValue() instanceof StringParamValue) {
            return (StringParamValue) (selectedParam.getParamValue());
        }

        return null;
    }

    /**
     * Does nothing unless the host is an AppCompatActivity. The toolbar's title, which is the
     * field name or null, is reused as the spoken description of the back button.
     */
    private void setupToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            activity.setSupportActionBar(binding.suggestionList.toolbar);
            ParamFieldModel model = getParamField3();
            binding.suggestionList.toolbar
                    .setTitle(model != null ? model.getName() : null);
            ActionBar actionBar = activity.getSupportActionBar();
            if(actionBar != null){
                ActionBarUtils.setBackButtonDescription(getContext(), actionBar, String.valueOf(binding.suggestionList.toolbar.getTitle()));
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public static ParamInputEditTextFragment newInstance() {
        return new ParamInputEditTextFragment();
    }

    /**
     * With SOFT_INPUT_ADJUST_RESIZE the window shrinks above the keyboard, so the input and the
     * floating button stay visible while typing.
     */
    private void setAdjustResizeInput() {
        if (getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Does nothing beyond hiding the keyboard when there is no parameter field.
     */
    private void submitValue() {
        // submit the new value to the view model:
        ViewUtils.hideSoftKeyboard(binding.inputField);

        String value = binding.inputField.getText().toString();
        ParamFieldModel model = getParamField3();

        // An empty value for a mandatory field is never saved; the screen just goes back. An
        // optional field may be saved as an empty string.
        if (TextUtils.isEmpty(value) && model != null && model.isMandatory()) {
            paramViewModel.handleBack();
        }
        else if(model != null) {
            StringParamValue stringValue = new StringParamValue(model, value);
            paramViewModel.saveValue(stringValue);
            // For a text-box parameter the host activity is asked to submit all parameters instead
            // of returning to the previous screen.
            if (paramViewModel.isTextBoxParam()) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ParamNavigationHost) {
                    ((ParamNavigationHost) activity).submitParams();
                }
            }
            else {
                paramViewModel.handleBack();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment is the observer's owner, so a new view after recreation registers the
        // provider again. Tying it to the view's lifecycle removes it when that view is destroyed.
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> {
            if (lifecycleOwner != null) {
                if (context instanceof ComponentActivity) {
                    ComponentActivity activity = (ComponentActivity) context;
                    activity.addMenuProvider(this, lifecycleOwner);
                }
            }
        });
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // no menu items to add
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment using the data bindings:
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_search_input, container, false);
        binding.setResultsData(stateLiveData);

        // Scoped to the activity, so this screen shares one ParamsViewModel3 with the other
        // parameter screens of the same activity.
        paramViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel3.class);

        // Both calls come after paramViewModel is assigned because setupToolbar reads the selected
        // parameter through it.
        setAdjustResizeInput();
        setupToolbar();

        // Determine type of keyboard to show:
        ParamFieldModel.ParamType paramType = ParamFieldModel.ParamType.UNSUPPORTED;
        ParamFieldModel model = getParamField3();
        // With no field the type stays UNSUPPORTED and the switch falls to the multi-line text
        // keyboard.
        if (model != null) {
            paramType = model.getParamType();
        }

        // Accessibility settings
        if (accessibilityHelper.isAccessibilityEnabled()) {
            String accessibilityText = (model != null ? model.getName()
                    : "Parameter with no name");
            binding.inputField.setContentDescription(accessibilityText);
        }

        switch (paramType) {
            case DECIMAL:
                // The number class and the decimal flag use separate bits, so adding them gives
                // the same value as combining them with |.
                binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case NUMERIC:
                binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case UNSUPPORTED:
            default:
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                binding.inputField.setSingleLine(false);
                break;
        }

        // check if we have a pre-selected value:
        ParamValue value = getStringValue();
        if (value != null) {
            // The cursor is placed after the existing text so typing appends to it.
            binding.inputField.setText(value.toString());
            binding.inputField.setSelection(binding.inputField.length());
        }

        binding.fabButton.setOnClickListener(v -> submitValue());

        // Added after setText, so filling in the existing value does not run the watcher. The
        // button's first visibility is therefore not set here.
        binding.inputField.addTextChangedListener(
                new TextChangeWatcher((value12) -> {
                    // Mirrors the check in submitValue: an empty mandatory field hides the button,
                    // and every other case shows it.
                    if (TextUtils.isEmpty(value12) && getParamField3() != null && getParamField3().isMandatory()) {
                        binding.fabButton.hide();
                    }
                    else {
                        binding.fabButton.show();
                    }
                })
        );

        return binding.getRoot();
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Up navigation goes back without saving what was typed.
        if (menuItem.getItemId() == android.R.id.home) {
            ViewUtils.hideSoftKeyboard(binding.inputField);
            paramViewModel.handleBack();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // show the keyboard:
        ViewUtils.showSoftKeyboardLegacy(requireActivity(), binding.inputField);
        super.onViewCreated(view, savedInstanceState);
    }
}
