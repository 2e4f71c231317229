package popup

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import documents.templates.actions.PopupController2

// Supplies what is needed to show popups: context, fragment manager, lifecycle and popup state
interface PopupHost {
    val context: Context
    val fragmentManager: FragmentManager
    val lifecycleOwner: LifecycleOwner
    val popupController: PopupController2
    /**
     * popupItems is LiveData, so readers observe it with a LifecycleOwner such as lifecycleOwner.
     */
    val popupItems: LiveData<List<PopupUiModel>>
}
