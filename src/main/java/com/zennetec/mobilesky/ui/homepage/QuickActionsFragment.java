/*
 * A bottom sheet dialog that lists quick-action buttons. newInstance drops hidden buttons and
 * stores the rest, plus an offline flag, in the arguments bundle. onAttach injects theme colors, a
 * theme helper and an offline LiveData, then finds the listener. onCreateDialog builds the list,
 * and the adapter's click handler reports the tapped action and dismisses the sheet. The fragment
 * lifecycle runs onAttach before onCreateDialog, which is required because the dialog reads the
 * injected fields.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListContentBinding;
import app.model.ThemeColors;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import app.nass.ThemeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.parceler.Parcels;

import javax.inject.Inject;

public class QuickActionsFragment extends BaseBottomSheetDialogFragment {
    public static final String TAG = "QuickActionsFragment";

    @Inject
    ThemeColors viewState;

    @Inject
    ThemeHelper themeHelper;

    @Inject
    LiveData<Boolean> offlineState;

    public interface ActionSelectedListener {
      void onActionSelected(ActionButtonModel action);
    }
    public interface ActionsCallback {
        void onActionsLoaded(List<ActionButtonModel> actions);
    }

    private ActionSelectedListener listener;

    /**
     * Filters before wrapping, so buttons [A visible, B hidden, C visible] show only A and C.
     * buttons must be non-null because stream() is called on it directly.
     */
    public static QuickActionsFragment newInstance(List<ActionButtonModel> buttons, boolean offline) {
        List<ActionButtonModel> filteredButtons = buttons.stream()
          .filter(model -> !model.isHidden())
          .collect(Collectors.toList());
        QuickActionsFragment fragment = new QuickActionsFragment();
        Bundle args = new Bundle();
        // Parceler wraps the filtered list so it can be stored in the Bundle and read back when
        // the fragment is recreated from its arguments.
        Parcelable wrappedBtns = Parcels.wrap(filteredButtons);
        args.putParcelable("buttons", wrappedBtns);
        args.putBoolean("offline", offline);
        fragment.setSafeArguments(args);
        return fragment;
    }

    private List<ActionButtonModel> getButtons() {
        Parcelable parcel = getSafeArguments().getParcelable("buttons");
        List<ActionButtonModel> result = Parcels.unwrap(parcel);
        // When unwrapping yields null, the adapter gets an empty list instead.
        return result != null? result : new ArrayList<>();
    }

    private boolean isOffline() {
        return getSafeArguments().getBoolean("offline");
    }

    private RecyclerView.Adapter createAdapter() {
        Context context = requireContext();

        ActionButtonAdapter actionButtonAdapter = new ActionButtonAdapter(getButtons(), isOffline(), context, viewState, offlineState, themeHelper);
        // The sheet is dismissed after every tap, whether or not a listener is set.
        actionButtonAdapter.setClickListener(action -> {
          if (listener != null) {
            listener.onActionSelected(action);
          }
          dismiss();
        });
        return actionButtonAdapter;
    }

    @Override
    public void onAttach(Context context) {
      // After super.onAttach, the app component injects viewState, themeHelper and offlineState,
      // all of which onCreateDialog reads.
      super.onAttach(context);
      ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectQuickActionsFragment(this);

      Fragment parentFragment = getParentFragment();
      // A parent fragment that implements the listener takes priority over the host context. If
      // neither implements it, attaching fails with a RuntimeException that names
      // ActionSelectedListener.
      if (parentFragment instanceof ActionSelectedListener) {
        listener = (ActionSelectedListener) parentFragment;
      } else  if (context instanceof ActionSelectedListener) {
        listener = (ActionSelectedListener) context;
      } else {
        throw new RuntimeException(ActionSelectedListener.class.getSimpleName() + " not found!");
      }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // The offline value is read only once here, so the background shows the state at dialog
        // creation and does not follow later changes. The value is null if the LiveData has not
        // been set yet.
        super.applyDialogBackground(dialog, viewState, offlineState.getValue());

        ListContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.zennetec.mobilesky.R.layout.fragment_quick_actions, null, false);
        binding.recyclerView.setAdapter(createAdapter());

        dialog.setContentView(binding.getRoot());
        configureBottomSheet(dialog);

        return dialog;
    }
}
