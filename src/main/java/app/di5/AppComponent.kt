/*
 * Declares the application-wide Dagger graph. It has members-injection methods for sheets,
 * dialogs, views and helpers that are built outside Dagger, and a few provision methods that hand
 * out bound objects directly. AppInitializer.initialize builds it through the nested factory from
 * the Application and eight upstream components, then stores it in the companion holder. Callers
 * reach the graph through that holder, so no injection can happen before the assignment. As an
 * AndroidInjector of SkyNowApp, it also carries the inject method for the application object.
 */
package app.di5

import app.snackbar.SnackbarAlertGrouper
import android.app.Application
import app.barcode.di.AppComponent as BarcodeAppComponent
import app.model.ThemeColors
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.floorSelector.FloorSelectorBottomSheetDialogFragment
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.IndoorMapMoreActionsBottomSheetDialogFragment
import com.zennetec.mobilesky.offline.syncProgress.SyncProgressDialogFragment
import com.zennetec.mobilesky.parameter.input.signature.ParameterNameSignatureBottomSheetFragment
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment
import com.zennetec.mobilesky.parameter.input.signature.SingleSignatureBottomSheetFragment
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView
import com.zennetec.mobilesky.ui.velvirex.PreLoginWebView
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView
import com.zennetec.mobilesky.ui.core.views.PlayVideoView
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.mobilesky.ui.offline.BannerMessageView
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment
import com.zennetec.mobilesky.ui.search.SourcesBottomFragment
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.AppProgressDialog
import com.zennetec.mobilesky.utils.OfflineImageLoader
import app.di2.SynthesizedResponseViewHolder
import dagger.Component
import dagger.android.AndroidInjector
import app.core.AppComponent2 as DateTimeComponent
import firebase.setup.FirebaseComponent
import app.di6.AppComponent as LocalizationGlobalComponent
import app.support.AppComponent as MAMAppComponent
import javax.inject.Provider
import theme.ThemeComponent
import app.barcode.di.ViewModelFactory2 as ViewModelFactory
import app.work.AppComponent as WorkComponent

/**
 * Application-wide Dagger component
 */
interface AppComponent : AndroidInjector<SkyNowApp> {

    fun injectActionsSheet(absdf: ActionsBottomSheetDialogFragment)
    fun injectSignatureSheet(signBottomSheetDialogFragment: SignatureBottomSheetDialogFragment)
    fun injectCredentialsSheet(credentialsBottomSheetDialogFragment: CredentialsBottomSheetDialogFragment)
    fun injectAcknowledgementSheet(acknowledgementBottomSheetDialogFragment: AcknowledgementBottomSheetDialogFragment)
    fun injectParameterSignatureSheet(parameterSignatureBottomSheetFragment: ParameterSignatureBottomSheetFragment)
    fun injectSingleSignatureSheet(singleSignatureBottomSheetFragment: SingleSignatureBottomSheetFragment)
    fun injectParameterNameSignatureSheet(parameterSignatureBottomSheetFragment: ParameterNameSignatureBottomSheetFragment)

    fun injectEnvironmentActionSheet(environmentActionBottomSheetFragment: EnvironmentActionBottomSheetFragment)
    fun injectEnvironmentAdvancedSettingsSheet(environmentAdvancedSettingsBottomSheetFragment: EnvironmentAdvancedSettingsBottomSheetFragment)
    /**
     * ActionManager is handled like the UI types: an instance built elsewhere is passed in and
     * filled afterwards.
     */
    fun injectActionManager(actionManager: ActionManager)
    /**
     * Provision method that returns the graph's OfflineImageLoader binding; whether callers share
     * one instance depends on that binding's scope.
     */
    fun uiHelper(): OfflineImageLoader

    fun injectIndoorMapEditStartLocation(fragment: IndoorMapEditStartLocationFragment)
    fun injectFloorSelectorSheet(floorSelectorBottomSheet: FloorSelectorBottomSheetDialogFragment)
    fun injectIndoorMapMoreActionsSheet(fragment: IndoorMapMoreActionsBottomSheetDialogFragment)

    fun injectLineChartViewer(view: LineChartViewerView)
    fun injectBarChartViewer(view: BarChartViewerView)

    fun injectMentionsEditText(mentionsEditText: MentionsEditText)
    fun injectPlayVideoView(pvv: PlayVideoView)
    /**
     * Provision method that returns the SnackbarAlertGrouper binding directly instead of injecting
     * a target.
     */
    fun connectivity(): SnackbarAlertGrouper
    fun injectOfflineImageView(oiv: CornerOfflineCloudView)
    fun injectBannerMessageView(oiv: BannerMessageView)
    fun injectVideoPreview(vpv: VideoPreviewView)
    fun injectDownloadFile(dfv: DownloadFileView)
    fun injectAttachmentOptions(attachmentOptionsFragment: AttachmentOptionsFragment)
    fun injectPinKeyboard(pinKeyboardView: PinKeyboardView)
    fun injectSourcesSheet(fragment: SourcesBottomFragment)
    fun injectSearchAttachmentsSheet(fragment: SearchAttachmentsBottomSheetFragment)
    fun injectParamsSearchView(view: ParamsSearchView)
    /**
     * Returns a Provider rather than a value, so each get() asks the graph again and yields a
     * fresh ThemeColors unless its binding is scoped.
     */
    fun eventStream(): Provider<ThemeColors>
    fun injectAuthenticatedWebView(authenticatedWebView: AuthenticatedWebView)
    fun injectPreLoginWebView(preLoginWebView: PreLoginWebView)
    fun injectSyncProgressDialog(syncProgressDialog: SyncProgressDialogFragment)
    fun injectAppProgressDialog(appProgressDialog: AppProgressDialog)
    /**
     * Exposes the barcode component's ViewModelFactory2 type under its import alias; the binding
     * must be reachable through one of the components passed to the factory.
     */
    fun syncStore(): ViewModelFactory
    fun injectSynthesizedResponseViewHolder(holder: SynthesizedResponseViewHolder)
    fun injectQuickActionsFragment(quickActionsFragment: QuickActionsFragment)

    /**
     * Process-wide slot for the built graph; AppInitializer writes it and every reader sees the
     * same instance.
     */
    companion object AppComponentHolder {
        // lateinit, so reading it before AppInitializer.initialize assigns it throws
        // UninitializedPropertyAccessException; a later reassignment does not update objects
        // already injected.
        lateinit var globalComponent: AppComponent

        // @JvmStatic lets Java call AppComponent.getInstance() directly; it adds no initialization
        // check of its own.
        @JvmStatic
        fun getInstance(): AppComponent = globalComponent
    }

    /**
     * Dagger factory: all inputs arrive in a single create call instead of through separate
     * builder setters.
     */
    @Component.Factory
    interface AppComponentBuilder {

        /**
         * AppInitializer fills every argument from holders it has just assigned and passes the
         * session graph as applicationMAMComponent.
         */
        fun create(
            application: Application?,
            themingComponent: ThemeComponent?,
            barcodeComponent: BarcodeAppComponent,
            firebaseComponent: FirebaseComponent?,
            mamComponent: MAMAppComponent,
            workManagerComponent: WorkComponent,
            dateTimeComponent: DateTimeComponent,
            applicationMAMComponent: SessionComponent?,
            localizationComponent: LocalizationGlobalComponent?
        ): AppComponent
    }
}
