/*
 * Shows a list of files from a view model in a RecyclerView and hands the user's selection to the
 * host activity. Arguments set by newInstance are read in onCreate to build the view model through
 * the injected factory. In onViewCreated the adapter is installed before the view model's LiveData
 * and Rx streams are observed. Those streams drive the file list, the header's mandatory state, a
 * progress dialog while a video is prepared, video playback on a background thread and image
 * preview. onAttach requires the host to implement the listener, and onDestroyView releases the
 * view's subscriptions and binding.
 */
package com.zennetec.mobilesky.attachment.attachment_failure

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.attachments.failure.AttachmentFailureViewModel
import app.attachments.failure.StateSource
import app.attachments.failure.FileWriteEvent
import app.binding2.BannerListBindingBase
import app.model.ThemeColorsLiveData
import app.resources2.AlertDialogFactory
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment
import com.zennetec.sdk.DrawableRes
import com.zennetec.sdk.RestClient
import com.zennetec.storage.FileStore
import dagger.android.support.DaggerFragment
import rxutils.LifecycleObservables
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AttachmentFailureCenterFragment : DaggerFragment() {
    @javax.inject.Inject
    lateinit var themeColorsLiveData: ThemeColorsLiveData

    @javax.inject.Inject
    lateinit var viewModelFactory: StateSource

    @javax.inject.Inject
    lateinit var fileVault: FileStore

    @javax.inject.Inject
    lateinit var intentFactory: IntentFactory

    @javax.inject.Inject
    lateinit var sdkConfig: RestClient

    @javax.inject.Inject
    lateinit var analytics: AlertDialogFactory

    lateinit var listener: FailureCenterFragmentListener

    private var binding: BannerListBindingBase? = null
    private val viewDisposables = CompositeDisposable()
    lateinit var viewModel: AttachmentFailureViewModel


    /**
     * Check if any Progress bar is currently present and dismiss.
     */
    private fun dismissAllProgressDialogs() {
        // isStateSaved here is the FragmentManager's; once state is saved, a plain dismiss would
        // throw, so the dialog is dismissed allowing state loss instead.
        activity?.supportFragmentManager?.run {
            fragments.filterIsInstance<CustomProgressDialogFragment>().forEach { fragment ->
                if (!isStateSaved) {
                    fragment.dismiss()
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun bindViews() {
        binding?.paramItemBinding?.apply {
            iconView?.setImageResource(DrawableRes.backIcon)
            iconView?.setOnClickListener { activity?.onBackPressed() }
            // The header's name text shows the view model's title and also acts as the submit
            // control.
            viewModel.getTitleResId().apply {
                nameText?.text = getString(this)
            }
            nameText?.setOnClickListener { submitSelectedFiles() }
            valueText?.text = getString(R.string.common_failure_center_title)
            setSubtitle(getString(R.string.common_failure_center_title))
        }
    }

    @SuppressLint("CheckResult", "RxJavaSubscribeWithoutOnErrorIssue")
    private fun observeViewModel() {
        // The cast targets the adapter installed in onViewCreated; if no adapter of that type is
        // set, the list update is silently dropped.
        viewModel.files.observe(viewLifecycleOwner) { files ->
            @Suppress("UNCHECKED_CAST")
            val listAdapter =
                binding?.recyclerView?.adapter as? ListAdapter<Any?, *>
            listAdapter?.submitList(files)
        }

        viewModel.submitVisibility.observe(viewLifecycleOwner) { isSubmitVisible ->
            binding?.paramItemBinding?.setMandatory(isSubmitVisible)
        }

        // Each Rx subscription goes into viewDisposables, so onDestroyView can drop it along with
        // the view.
        viewDisposables.add(LifecycleObservables.bindToLifecycle(this, viewModel.shouldShowVideoPreparing).subscribe { shouldShowVideoPreparing ->
            if (shouldShowVideoPreparing) {
                showPreparingVideoDialog()
            } else {
                dismissAllProgressDialogs()
            }
        })

        viewDisposables.add(LifecycleObservables.bindToLifecycle(this, viewModel.videoPaths).subscribe { fullPath ->
            decryptAndPlayVideo(*fullPath)
        })

        viewDisposables.add(LifecycleObservables.bindToLifecycle(this, viewModel.previewPaths).subscribe { fullPaths ->
            previewMedia(*fullPaths)
        })
    }

    private fun submitSelectedFiles() {
        val selectedFiles = viewModel.selectedFiles
        // The listener is set in onAttach, so it is present whenever the view exists.
        listener.onFilesSelected(selectedFiles)
    }

    /**
     * Passes the full file path to be previewed as an image.
     */
    private fun previewMedia(vararg fullPath: String) {
        val mediaItem = PreviewMediaActivity.MediaItem.IMAGE
        PreviewMediaActivity.start(context, mediaItem, *fullPath)
    }

    /**
     * Decrypts and opens the video file on a background thread,
     * then resets the view model state.
     */
    @SuppressLint("CheckResult")
    private fun decryptAndPlayVideo(vararg fullPath: String) {
        // The callable runs on the io scheduler. If the fragment has no context, nothing is opened
        // but the Completable still completes.
        Completable.fromCallable {
            context?.let { context ->
                FileUtils.openFile(context, fileVault, intentFactory, "video/mp4", view, themeColorsLiveData.value, *fullPath)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after both success and error, so the view model is reset even
                // when opening the file fails.
                viewModel.reset()
            }
            .subscribe({
                // Noop
            }, { error ->
                Timber.e(error, "Error decrypting file")
            })
    }

    private fun showPreparingVideoDialog() {
        activity?.let { activity ->
            dismissAllProgressDialogs()
            // Any earlier progress dialog is removed first, so only one is shown at a time.
            val message = getString(com.zennetec.mobilesky.R.string.file_attachments_preparing_video)
            CustomProgressDialogFragment.newInstance(message, false).show(activity)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here at attach time rather than later
        // on submit.
        if (context is FailureCenterFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("${context.javaClass.simpleName} must implement FailureCenterFragmentListener!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true defaults apply only when there is no arguments bundle at all. A bundle without
        // the key gives false from getBoolean and 0 from getInt. newInstance always writes all
        // three keys.
        val allowMultiSelection = arguments?.getBoolean("ALLOW_MULTI_SELECTION_KEY") ?: true
        val allowVideoSelection = arguments?.getBoolean("ALLOW_VIDEO_SELECTION_KEY") ?: true
        val finishSelectionButtonTextResId = arguments?.getInt("FINISH_SELECTION_BUTTON_TEXT_RES_ID") ?: R.string.common_upload_button
        val factory = viewModelFactory.createState(
            allowMultiSelection, allowVideoSelection, finishSelectionButtonTextResId
        )
        // The view model is scoped to this fragment's store. The factory is used only when no
        // instance exists yet, so one created before a configuration change is reused.
        viewModel = ViewModelProvider(viewModelStore, factory).get(
            AttachmentFailureViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BannerListBindingBase.inflate(inflater, container, false)

        // bindViews needs the view model, which onCreate has already created.
        bindViews()

        binding?.setThemeColors(themeColorsLiveData)
        // Using the view lifecycle owner ties binding LiveData updates to this view tree rather
        // than to the fragment.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    /**
     * The binding and the view's subscriptions are released in onDestroyView, so no old view tree
     * is held once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the CompositeDisposable usable, so subscriptions added
        // when the view is recreated are not disposed immediately.
        viewDisposables.clear()
        binding?.unbind()
        binding = null
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up recycler view
        val listAdapter = FileWriteEvent(viewModel, themeColorsLiveData)
        // The adapter must be in place before observeViewModel, because the files observer looks
        // it up on the RecyclerView.
        binding?.recyclerView?.adapter = listAdapter
        observeViewModel()
    }

    interface FailureCenterFragmentListener {
        /**
         * Receives the view model's selectedFiles unchanged when the header name text is tapped.
         */
        fun onFilesSelected(fileKeys: List<List<String>>)
    }

    companion object {

        /**
         * The argument keys written here must match the keys read in onCreate.
         */
        fun newInstance(allowMultiSelection: Boolean, allowVideoSelection: Boolean, finishSelectionButtonTextResId: Int): AttachmentFailureCenterFragment {
            val fragment = AttachmentFailureCenterFragment()
            val args = Bundle()
            args.putBoolean("ALLOW_MULTI_SELECTION_KEY", allowMultiSelection)
            args.putBoolean("ALLOW_VIDEO_SELECTION_KEY", allowVideoSelection)
            args.putInt("FINISH_SELECTION_BUTTON_TEXT_RES_ID", finishSelectionButtonTextResId)
            fragment.arguments = args
            return fragment
        }
    }
}
