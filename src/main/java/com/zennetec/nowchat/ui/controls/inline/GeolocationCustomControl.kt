/*
 * Provides an inline chat control that answers a geolocation request. configure creates a view
 * holder, and its bind animates in and then takes one of three routes. Location collection may be
 * blocked by policy; fine-location permission may already be granted, so the last known location
 * is read; or permission is requested and the answer arrives through the activity's
 * permissionLiveData. Each outcome is built as a GeolocationResponse and delivered through
 * uiInteractionHandler.handleInlineViewModel. It is wrapped in an Option whose label is the
 * response's toString(). Location reads happen only after a permission check, which the
 * class-level MissingPermission suppression relies on.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.Error
import com.zennetec.nowchat.network.GeolocationResponse
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.GeolocationCustomViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.LocationUtils
import com.zennetec.nowchat.utilities.TAG
import javax.inject.Inject
import app.resources.StringIds

@SuppressLint("MissingPermission")
class GeolocationCustomControl @Inject constructor(
    val activity: ChatActivity,
    val sessionContext: SessionContextDao,
    val uiInteractionHandler: UIInteractionHandler,
    val nowChat: NowChat,
    val themingManager: ThemingManager
) : InlineControl {
    /**
     * The activity owns and shares this LiveData. Each bind that requests permission adds an
     * observer, which removes itself after its first real answer.
     */
    val permissionLiveData: MutableLiveData<Boolean> = activity.permissionLiveData

    /**
     * The caller sets the flag: true when permission is granted but no location is found, false
     * when blocked by policy or after an exception.
     */
    private fun createDeviceErrorGeolocationResponse(isGeoPermissionGrantedForNextUse: Boolean) : GeolocationResponse {
        return GeolocationResponse(
            "ERROR",
            error = Error(
                GeolocationResponseErrorMessage.DEVICE_ERROR.errorString,
                "POSITION_UNAVAILABLE"),
            isGeoPermissionGrantedForNextUse = isGeoPermissionGrantedForNextUse
        )
    }

    /**
     * A denial always reports that permission is not granted for next use.
     */
    private fun createPermissionDeniedErrorGeolocationResponse() : GeolocationResponse {
        return GeolocationResponse(
            "ERROR",
            error = Error(
                GeolocationResponseErrorMessage.PERMISSION_DENIED_ERROR.errorString,
                "PERMISSION_DENIED"),
            isGeoPermissionGrantedForNextUse = false
        )
    }

    /**
     * A success always implies the permission is granted for next use.
     */
    private fun createSuccessfulGeolocationResponse(latitude: Double, longitude: Double) : GeolocationResponse {
        return GeolocationResponse(
            "OK",
            latitude,
            longitude,
            isGeoPermissionGrantedForNextUse = true
        )
    }

    /**
     * Being inner gives the holder access to the outer activity, nowChat and handlers. It uses the
     * typing-indicator layout.
     */
    inner class GeolocationCustomControlViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        containerBinding = inlineControlContainerBinding,
        layoutId = R.layout.inline_control_typing_indicator,
        composeView = composeView
    ) {
        /**
         * Set only by theme(). The policy snackbar uses the outer class's themingManager, not this
         * field.
         */
        lateinit var themingManager : ThemingManager

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // This cast requires the bound model to be a GeolocationCustomViewModel. It runs
            // before the try block.
            val geolocationCustomViewModel = inlineViewModel as GeolocationCustomViewModel
            // The view is prepared before it is made visible and animated, so the animation starts
            // from its prepared state.
            prepareAnimateIn()
            itemView.visibility = View.VISIBLE
            val animator: ViewPropertyAnimator? = animateIn()
            animator?.start()

            // The policy check comes before any permission prompt, so a blocked session never sees
            // the system dialog.
            if (nowChat.nowChatCallback.isLocationCollectionBlocked()) {
                createDeviceErrorGeolocationResponse(false).apply {
                    uiInteractionHandler.handleInlineViewModel(inlineViewModel, Option(toString(), this))
                    showActionBlockedByPolicySnackBar()
                }
                return
            }

            try {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The request is asynchronous: execution continues to register the observer
                    // below, which receives the result later.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1
                    )
                } else {
                    // A null latitude or longitude yields a device error that still marks
                    // permission as granted.
                    val lat = LocationUtils.getLastKnownLocation(activity)?.latitude
                    val long = LocationUtils.getLastKnownLocation(activity)?.longitude
                    val geolocationResponse = if (lat == null || long == null)
                        createDeviceErrorGeolocationResponse(true)
                    else
                        createSuccessfulGeolocationResponse(lat, long)
                    uiInteractionHandler.handleInlineViewModel(
                        inlineViewModel,
                        Option(geolocationResponse.toString(), geolocationResponse)
                    )
                    // Returning here means no observer is registered when permission was already
                    // granted.
                    return
                }

                // Answers once the user has responded to the permission request
                permissionLiveData.observe(activity, object : Observer<Boolean> {
                    // A new LiveData observer is first called with any value already stored. If an
                    // earlier request left false stored, that stale false is skipped and the
                    // observer waits for this request's answer.
                    private var skipStoredValue = permissionLiveData.value != null

                    override fun onChanged(hasPermission: Boolean) {
                        if (skipStoredValue) {
                            skipStoredValue = false
                            return
                        }
                        // Removing the observer makes it fire once, so later permission results do
                        // not resend a response for this bubble.
                        permissionLiveData.removeObserver(this)
                        if (hasPermission) {
                            val lat = LocationUtils.getLastKnownLocation(activity)?.latitude
                            val long = LocationUtils.getLastKnownLocation(activity)?.longitude
                            val geolocationResponse =
                                if (lat == null || long == null) {
                                    createDeviceErrorGeolocationResponse(true)
                                } else {
                                    createSuccessfulGeolocationResponse(lat, long)
                                }
                            uiInteractionHandler.handleInlineViewModel(
                                inlineViewModel,
                                Option(geolocationResponse.toString(), geolocationResponse)
                            )
                        } else {
                            val geolocationResponse = createPermissionDeniedErrorGeolocationResponse()
                            uiInteractionHandler.handleInlineViewModel(
                                inlineViewModel,
                                Option(geolocationResponse.toString(), geolocationResponse)
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                // This catches exceptions from the permission check, the request and the direct
                // location lookup. The observer callback runs later, outside this try.
                NowChatLog.e("$TAG: ${e.message}")
                createDeviceErrorGeolocationResponse(false).run {
                    uiInteractionHandler.handleInlineViewModel(inlineViewModel, Option(toString(), this))
                }
            }
        }

        /**
         * Only stores the manager; it applies no styling to the holder's views.
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return GeolocationCustomControlViewHolder(
            inlineControlContainerBinding = inlineControlContainerBinding,
            composeView = composeView
        )
    }

    /**
     * An indefinite snackbar stays until Dismiss is tapped. The non-null assertion throws if
     * fragment_holder is not in the activity layout.
     */
    private fun showActionBlockedByPolicySnackBar() {
        val snackbar = Snackbar.make(
            activity.findViewById<FrameLayout>(R.id.fragment_holder)!!,
            R.string.snowchat_action_blocked_message,
            Snackbar.LENGTH_INDEFINITE
        )
        themingManager.themeSnackbar(snackbar)
        snackbar.setAction(StringIds.dismiss) { snackbar.dismiss() }
        snackbar.show()
    }

    /**
     * These names match the status literals passed to GeolocationResponse.
     */
    enum class GeolocationResponseStatus {
        OK,
        ERROR
    }

    /**
     * These names match the error codes passed to Error in the response builders.
     */
    enum class GeolocationResponseErrorType {
        PERMISSION_DENIED,
        POSITION_UNAVAILABLE
    }

    /**
     * errorString becomes the message of the Error built in the response builders.
     */
    enum class GeolocationResponseErrorMessage(val errorString: String) {
        DEVICE_ERROR("Error on device"),
        PERMISSION_DENIED_ERROR("User did not grant permission to obtain geolocation coordinates")

    }
}
