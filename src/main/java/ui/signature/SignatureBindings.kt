/*
 * Data-binding adapters that show a signature input's value either as an image or as text, looking
 * the value up in ParameterViewModel by the input's name. A value ending in PNG, in any case, is
 * treated as a FileStore path: the image adapter decodes it off the main thread and the text
 * adapter hides itself. Any other value is shown as text, with the image hidden. Inputs that are
 * not signatures leave both views untouched.
 */
package ui.signature

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.resources2.ViewIds
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.storage.EncryptedFileInputStream
import com.zennetec.storage.FileStore
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.text.endsWith
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object SignatureBindings {

    @BindingAdapter("input", "parameterViewModel", "fileVault")
    @JvmStatic
    fun bindSignatureImage(view: ImageView, input: Input, viewModel: ParameterViewModel, fileStore: FileStore) {
        if (input.type != InputType.SIGNATURE) return
        // A missing entry yields null, which hides the image below.
        val signatureBitmapPath = viewModel.getSignatureBitmapPaths()[input.name] as String?
        // Cancel a load still running for an earlier value
        var disposable = view.getTag(ViewIds.signature_load_disposable) as? Disposable
        // Disposing keeps a slower earlier load from setting a stale bitmap after the view has
        // been rebound.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        if (signatureBitmapPath != null) {
            val imagePath = signatureBitmapPath.toString()
            // Only paths ending in PNG are decoded, so "x/sign.png" loads, while a typed value
            // hides the image and bindSignatureText shows it instead.
            if (!imagePath.endsWith("PNG", true)) {
                view.setVisibility(View.GONE)
            } else {
                val imageDisposable: Disposable = Single.fromCallable { loadSignatureBitmap(fileStore, signatureBitmapPath) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<Bitmap> { bitmap -> view.setImageBitmap(bitmap) },
                        Consumer<Throwable> { it ->
                            Timber.d(it)
                            view.setVisibility(View.GONE)
                        }
                    )
                // The next bind on this view reads this tag to cancel the load.
                view.setTag(ViewIds.signature_load_disposable, imageDisposable)
                // The view is shown before the bitmap arrives, and the error handler hides it
                // again if decoding fails.
                view.setVisibility(View.VISIBLE)
            }
        } else {
            view.setVisibility(View.GONE)
        }
    }

    private fun loadSignatureBitmap(fileStore: FileStore, path: String): Bitmap {
        // The stream is closed even if decoding throws.
        val stream: EncryptedFileInputStream = fileStore.openReader(path)
        try {
            val bitmap = BitmapFactory.decodeStream(stream)
            return bitmap
        } finally {
            stream.close()
        }
    }

    @BindingAdapter("input", "parameterViewModel")
    @JvmStatic
    fun bindSignatureText(view: TextView, input: Input, viewModel: ParameterViewModel) {
        if (input.type != InputType.SIGNATURE) return
        // This is the same lookup as the image adapter, so the two views split each value between
        // them.
        val signatureValue = viewModel.getSignatureBitmapPaths()[input.name] as String?
        if (signatureValue != null) {
            if (signatureValue.toString().endsWith("PNG", true)) {
                view.setVisibility(View.GONE)
            } else {
                view.setText(signatureValue.toString())
                view.setVisibility(View.VISIBLE)
            }
        } else if (!input.readOnly && !input.placeholder.isNullOrEmpty()) {
            // Editable with a placeholder: visibility is left unchanged
        } else {
            // There is no value, and the input is read-only or has no placeholder, so nothing is
            // shown.
            view.setVisibility(View.GONE)
        }
    }
}
