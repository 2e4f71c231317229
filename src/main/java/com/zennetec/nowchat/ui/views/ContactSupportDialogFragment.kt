/*
 * Shows a themed alert dialog listing contact support options and runs an option's click action
 * when it is tapped. On attach it injects dependencies and gets the activity-scoped
 * ChatAndroidViewModel. It then loads the options once, and again each time the support queue
 * session context LiveData emits. Each load disposes the previous subscription and fetches on the
 * io scheduler. On the main thread it replaces contactOptions and notifies the adapter, which
 * builds one cell per option. The subscription is disposed on detach.
 */
package com.zennetec.nowchat.ui.views

import com.zennetec.nowchat.network.ContactSupportManager.ContactOption
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogContactSupportCellBinding
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ContactSupportDialogFragment : DialogFragment() {

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel
    /**
     * Looks up the tapped index in contactOptions at click time; getOrNull ignores an index past
     * the end, and an option with a null clickListener does nothing.
     */
    private val onClickListener: DialogInterface.OnClickListener
    /**
     * Shared by the adapter and the click listener; it is only changed in the subscribe callback,
     * which runs on the main thread.
     */
    val contactOptions = mutableListOf<ContactOption>()
    /**
     * Holds the single fetch in flight, so a newer refresh can cancel an older one.
     */
    private var contactOptionsDisposable: Disposable? = null

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler
    @Inject
    lateinit var themingManager: ThemingManager
    @Inject
    lateinit var contactSupportManager: ContactSupportManager
    @Inject
    lateinit var fragmentActivity: FragmentActivity
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        onClickListener = DialogInterface.OnClickListener { _, index ->
            contactOptions.getOrNull(index)?.let {
                it.clickListener?.invoke()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(requireContext())

        // adapter is a property set when the fragment is built, so it already exists here even
        // before any options have loaded.
        builder.setAdapter(adapter, onClickListener)
        val title = getString(R.string.menu_contact_support)
        themingManager.themeAlertDialogTitle(builder, title)

        // Create the AlertDialog object and return it
        val dialog = builder.create()
        dialog.addRtlSupport()
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }

    val adapter: BaseAdapter = object : BaseAdapter() {
        override fun getCount(): Int {
            return contactOptions.size
        }

        override fun getItem(position: Int): Any? {
            return contactOptions.getOrNull(position)
        }

        // Every row reports id 0, so ids cannot tell rows apart.
        override fun getItemId(position: Int): Long {
            return 0
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val json = contactOptions.getOrNull(position)
            var view : View? = null
            json?.let {
                // get a reference to the binding object and inflate the tile
                val inflater = LayoutInflater.from(this@ContactSupportDialogFragment.context)
                val binding = DialogContactSupportCellBinding.inflate(inflater, parent, false)
                binding.textView.text = json.primaryText

                // theme the cell according to whether the option is clickable
                themingManager.themeSupportOptionCell(binding, json.clickListener != null)

                // add the non-empty secondary text
                binding.subTextView.visibility = if (json.secondaryText?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.subTextView.text = json.secondaryText
                view = binding.root
            }
            return view
        }

    }

    private fun refreshContactOptions() {
        contactOptionsDisposable?.dispose()
        // Disposing first stops a slower, earlier fetch from overwriting newer results. The
        // manager receives a reference to startLiveAgentChat for building the options.
        contactOptionsDisposable = contactSupportManager.getContactOptions(uiInteractionHandler::startLiveAgentChat)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contactOptionsFromSDK ->
                    contactOptions.clear()
                    // Clearing and then adding replaces the whole list, so options that vanish
                    // from a newer result are dropped.
                    contactOptions.addAll(contactOptionsFromSDK)
                    // BaseAdapter does not track the list, so the ListView redraws only after this
                    // call.
                    adapter.notifyDataSetChanged()
                },
                { RxUtils.handleError(it) }
            )
    }

    /**
     * Fetches the contact options and fetches them again whenever the support queue
     * session context changes, so the UI is updated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the view model lookup and refresh below, which use the injected fields.
        AndroidSupportInjection.inject(this)
        // create the view model
        chatAndroidViewModel = ViewModelProvider(fragmentActivity, viewModelFactory).get(ChatAndroidViewModel::class.java)
        // watch for changes on the support queue session context
        chatAndroidViewModel.supportQueueSessionContextLiveData.observe(this) {
            refreshContactOptions()
        }
        // fetch initial data
        refreshContactOptions()
    }

    // inject dependencies before the view is created
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onAttach has already injected, so this injects the fields a second time.
        AndroidSupportInjection.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        // Stops a pending result from touching the adapter after detach; setting it to null makes
        // a later dispose call a no-op.
        contactOptionsDisposable?.dispose()
        contactOptionsDisposable = null
        super.onDetach()
    }

    companion object {
        private const val TAG = "ContactSupportDlgFgmt"
    }
}
