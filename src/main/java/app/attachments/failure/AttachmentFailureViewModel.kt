package app.attachments.failure

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * State of the attachment failure center: the files kept after failed uploads, which of them the
 * user selected, and the requests to preview an image or play a video. A file's keys are its
 * stored chunk names. Videos can be selected only when the screen allows video selection; with
 * multi selection off, selecting a file clears the other selection.
 */
class AttachmentFailureViewModel(
    private val retryManager: AttachmentRetryManager,
    private val allowMultiSelection: Boolean,
    private val allowVideoSelection: Boolean,
    @StringRes private val finishSelectionButtonTextResId: Int,
) : ViewModel() {

    private val mutableFiles = MutableLiveData<List<FailureCenterAttachmentItem>>(emptyList())
    val files: LiveData<List<FailureCenterAttachmentItem>> = mutableFiles

    /** The submit (finish) button shows while at least one file is selected. */
    private val mutableSubmitVisibility = MutableLiveData(false)
    val submitVisibility: LiveData<Boolean> = mutableSubmitVisibility

    private val videoPreparing = PublishSubject.create<Boolean>()
    val shouldShowVideoPreparing: Observable<Boolean> = videoPreparing

    private val videoSubject = PublishSubject.create<Array<String>>()
    val videoPaths: Observable<Array<String>> = videoSubject

    private val previewSubject = PublishSubject.create<Array<String>>()
    val previewPaths: Observable<Array<String>> = previewSubject

    private val disposables = CompositeDisposable()

    /** The keys (chunk names) of each selected file, in list order. */
    val selectedFiles: List<List<String>>
        get() = files.value.orEmpty()
            .filter { it.isSelected }
            .map { retryManager.getChunkNamesOf(it.attachmentMetadata).toList() }

    init {
        disposables.add(
            retryManager.listFailureMetadata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list -> setFiles(list.map { FailureCenterAttachmentItem(it, false) }) },
                    { error -> Timber.e(error, "Error loading failed attachments") }
                )
        )
    }

    @StringRes
    fun getTitleResId(): Int = finishSelectionButtonTextResId

    fun isSelectable(item: FailureCenterAttachmentItem): Boolean =
        allowVideoSelection || !isVideo(item)

    /** Toggles the file's selection; without multi selection the other files are deselected. */
    fun onItemClicked(item: FailureCenterAttachmentItem) {
        if (!isSelectable(item)) return
        val select = !item.isSelected
        setFiles(files.value.orEmpty().map { current ->
            when {
                current.attachmentMetadata == item.attachmentMetadata -> current.copy(isSelected = select)
                !allowMultiSelection && select -> current.copy(isSelected = false)
                else -> current
            }
        })
    }

    /** Videos are played (after the "preparing" state), other files are previewed as images. */
    fun onPreviewClicked(item: FailureCenterAttachmentItem) {
        val paths = retryManager.getChunkNamesOf(item.attachmentMetadata)
        if (isVideo(item)) {
            videoPreparing.onNext(true)
            videoSubject.onNext(paths)
        } else {
            previewSubject.onNext(paths)
        }
    }

    /** Ends the "preparing video" state once the video was opened or failed. */
    fun reset() {
        videoPreparing.onNext(false)
    }

    private fun isVideo(item: FailureCenterAttachmentItem): Boolean =
        item.attachmentMetadata.contentType.startsWith("video/")

    private fun setFiles(list: List<FailureCenterAttachmentItem>) {
        mutableFiles.value = list
        mutableSubmitVisibility.value = list.any { it.isSelected }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
