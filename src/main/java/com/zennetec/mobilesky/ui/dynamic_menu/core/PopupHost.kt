package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import documents.templates.actions.PopupController2
import popup.PopupHost as FragmentPopupHost

/**
 * An activity that shows the popups of its view model. An activity cannot be a [FragmentPopupHost] (popup.PopupHost)
 * itself (that one's fragmentManager getter clashes with Activity.getFragmentManager()), so
 * [ActivityPopupHost] makes one from it for the PopupController.
 */
interface PopupHost {
    fun getPopups(): LiveData<List<PopupUiModel>>
    fun getPopupState(): PopupController2
    fun getLifecycleOwner(): LifecycleOwner
    fun getContext(): Context
}

/**
 * The [FragmentPopupHost] of an activity: everything is read from the activity when asked, so it
 * can be made in a field initializer, before the activity has its view model.
 */
class ActivityPopupHost<T>(private val activity: T) : FragmentPopupHost
        where T : FragmentActivity, T : PopupHost {
    override val context: Context get() = activity.getContext()
    override val fragmentManager get() = activity.supportFragmentManager
    override val lifecycleOwner: LifecycleOwner get() = activity.getLifecycleOwner()
    override val popupController: PopupController2 get() = activity.getPopupState()
    override val popupItems: LiveData<List<PopupUiModel>> get() = activity.getPopups()
}
