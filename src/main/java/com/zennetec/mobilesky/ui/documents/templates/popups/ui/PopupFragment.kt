/*
 * Builds a dialog for one popup taken from the hosting activity's popup list. onCreate looks the
 * popup up by the id in its arguments, creates its actions view model under that id, and makes the
 * dialog non-cancelable when the popup cannot be dismissed. onCreateView lays out the title, item
 * view and visible buttons in code. onViewCreated closes the dialog on each emission of the action
 * stream, then reports the view as shown. The viewModel field is the shared state: it stays null
 * when the host or popup is missing, and each later callback then returns early.
 */
package com.zennetec.mobilesky.ui.documents.templates.popups.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.environment.PopupsCache
import app.model.ThemeColorsLiveData
import app.popups.di.ActionsViewModelFactoryCreator
import app.popups.di.SgvActionsViewModel
import app.resources2.OfflineModeManager
import cards.MobileCardsPropertyProvider
import com.google.android.material.button.MaterialButton
import com.zennetec.mobilesky.ui.dynamic_menu.core.PopupHost
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Shows one popup of an event result as a dialog: its name, its item view and its buttons. A
 * button runs its action through the popup's actions view model and closes the popup; a
 * dismissible popup also closes on back or an outside tap, which the popup controller records as
 * a plain dismissal. The popup is found by its id among the host's current popups, so a popup that
 * is gone after a re-creation closes at once.
 */
class PopupFragment : DialogFragment() {

    @Inject
    lateinit var appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>

    @Inject
    lateinit var helper: PopupsCache

    @Inject
    lateinit var isDarkLiveData: LiveData<Boolean>

    @Inject
    lateinit var mobileCardsPropertyProvider: MobileCardsPropertyProvider

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var popupViewModelFactoryAssistedFactory: ActionsViewModelFactoryCreator

    @Inject
    lateinit var themeColors: ThemeColorsLiveData

    private var viewModel: SgvActionsViewModel? = null
    private var actions: Disposable? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields are set before onCreate
        // reads the view model factory creator.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val popupId = requireArguments().getString(ARG_POPUP_ID)
        val host = activity as? PopupHost
        // The id argument is matched against the host's current list value; an empty list, a null
        // value or no matching id leaves popup null.
        val popup = host?.getPopups()?.value?.firstOrNull { it.id == popupId }
        if (host == null || popup == null) {
            // Nothing is built in this case, and viewModel stays null, so onCreateView returns no
            // view and onViewCreated subscribes to nothing.
            dismissAllowingStateLoss()
            return
        }
        // A non-cancelable dialog ignores back and outside taps, so onCancel, and with it
        // dismissPopup, is not reached for such a popup.
        if (!popup.isDismissible) {
            isCancelable = false
        }
        val factory = popupViewModelFactoryAssistedFactory.createFactory(host.getPopupState(), popup)
        // The popup id is the key in this fragment's ViewModelStore, so a re-created fragment for
        // the same popup gets the same view model back.
        viewModel = ViewModelProvider(this, factory)[popup.id, SgvActionsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null only when onCreate dismissed the dialog.
        val model = viewModel ?: return null
        val popup = model.getPopupUiModel()
        val context = requireContext()
        val colors = themeColors.value
        // 16 dp in pixels; at density 2.0 this is 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // The theme colors value may be null, in which case each view keeps its default
            // colors.
            colors?.let { setBackgroundColor(it.dialogBackgroundColor) }
        }
        if (popup.name.isNotEmpty()) {
            content.addView(TextView(context).apply {
                text = popup.name
                textSize = 18f
                colors?.let { setTextColor(it.dialogTitleColor) }
            })
        }
        popup.itemView?.rootView?.let { rootView ->
            content.addView(
                SGViewFactory.createRootViewWithDefaults(
                    context,
                    rootView,
                    colors?.let { current -> Provider { current } },
                    mobileCardsPropertyProvider.dateFormat,
                    mobileCardsPropertyProvider.timeFormat,
                    mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat(),
                    appseeAnalyticsTracker = appseeAnalyticsTrackerProvider,
                )
            )
        }
        // Null buttons count as none, and hidden buttons get no view.
        popup.buttons.orEmpty().filterNot { it.isHidden() }.forEach { button ->
            content.addView(MaterialButton(context).apply {
                // The label wins, and the title is used only when the label is null.
                text = button.label ?: button.title
                colors?.let { setTextColor(it.positiveButtonTextColor) }
                setOnClickListener { model.onActionButtonClicked(button) }
            })
        }
        // The column is wrapped so that a tall item view or many buttons can scroll.
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        // Any action taken from the popup closes it; the controller has the result already.
        actions = model.getActionsStream().subscribe { dismissAllowingStateLoss() }
        // Reported only after the subscription exists, so the dialog is already listening to the
        // action stream.
        model.onViewShown()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called for back presses and outside taps, not for dismissAllowingStateLoss, so a close
        // caused by an action does not also count as a dismissal.
        viewModel?.dismissPopup()
    }

    override fun onDestroyView() {
        // Disposed with the view so no dismiss runs for a view that is gone; nulled so the next
        // view subscribes afresh.
        actions?.dispose()
        actions = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_POPUP_ID = "popup_id"

        @JvmStatic
        fun newInstance(popupUiModel: PopupUiModel): PopupFragment =
            PopupFragment().apply {
                // Only the id is stored, and the popup is looked up again from the host in
                // onCreate each time the fragment is created.
                arguments = Bundle().apply { putString(ARG_POPUP_ID, popupUiModel.id) }
            }
    }
}
