/*
 * Captures a photo with the system camera, runs object detection on it, and returns a chosen label
 * to the caller. onCreate either launches the camera right away or asks for camera permission, and
 * onRequestPermissionsResult retries the capture once permission is granted. The camera writes
 * into a temp file in cacheDir through a FileProvider, and the file's path survives recreation
 * through saved state. onActivityResult decodes and halves the image, then flags searching on the
 * view model, which drives the progress overlay. detectLabels then passes the image to
 * GoogleVisionService. The results go to the modal fragment, whose ModalListener callbacks either
 * finish with a label or code 123, retake the photo, or show an error snackbar.
 */
package com.zennetec.mobilesky.ui.image_recognition

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.ImageRecognitionModalFragment
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.mobilesky.utils.DeviceHelper as NetworkHelper
import com.zennetec.sdk.utils.Result2
import app.binding2.DetailScreenBinding2
import kotlinx.coroutines.launch
import logging.Logger
import app.permissions.PermissionDelegate
import app.permissions.cameraPermissions
import resources.AnimIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.model.ThemeColors
import app.snackbar2.StatusLevel
import app.imagerecognition.GoogleVisionService
import app.imagerecognition.PhotoSearchViewModel
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject

class ImageUploadActivity : PinPromptingDaggerActivity(), ImageRecognitionModalFragment.ModalListener {
    private lateinit var viewModel: PhotoSearchViewModel

    @Inject
    lateinit var googleVisionService: GoogleVisionService
    /**
     * Set by launchCamera or restored in onCreate, and read by onActivityResult, so it has to
     * survive the activity being recreated while the camera app is open.
     */
    private lateinit var currentPhotoPath: String
    private lateinit var binding: DetailScreenBinding2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * A single fragment instance for the activity's lifetime: it receives the labels, is swapped
     * into fragmentContainer, and is removed again by onEdit.
     */
    private val resultsFragment = ImageRecognitionModalFragment.newInstance(this)

    @Inject
    lateinit var permissionHelper: PermissionDelegate

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private fun requestCameraPermission() {
        // Request code 654 must match the check in onRequestPermissionsResult, or a grant will not
        // start the capture.
        permissionHelper.requestPermissionsFromActivity(
            this,
            getString(R.string.data_visualization_permission_rationale_image_recognition),
            cameraPermissions(),
            654
        )
    }

    private fun showResultsFragment() {
        // commitAllowingStateLoss lets this run from the detection coroutine even after state has
        // been saved, without throwing IllegalStateException; the transaction may then be lost on
        // restore.
        supportFragmentManager.beginTransaction().setCustomAnimations(AnimIds.enterAnimation, AnimIds.exitAnimation).replace(
            ViewIds.fragmentContainer,
            resultsFragment
        ).commitAllowingStateLoss()
    }

    private fun takePicture() {
        if (hasCamera()) {
            // Any exception from building the file URI or starting the camera intent is logged and
            // reported by a toast, not thrown.
            try {
                launchCamera()
            } catch (exception: Exception) {
                Logger.logError(exception)
                Toast.makeText(applicationContext, "Error taking picture", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(applicationContext, "No camera available", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toggleProcessingImage(value: Boolean) {
        if (value) {
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    private fun createImageFile(): File? {
        // The millisecond timestamp only prefixes the name; createTempFile adds its own unique
        // part, so two calls in the same millisecond still get distinct files.
        val timeStamp = Date().time
        val imageFileName = "image_$timeStamp"
        try {
            val storageDir = cacheDir
            return File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (e1: IOException) {
            Toast.makeText(this, "Can't create image file", Toast.LENGTH_SHORT).show()
        }
        // Reached only after an IOException; launchCamera then returns without starting the
        // camera.
        return null
    }

    private fun detectLabels(toBitmap: Bitmap) {
        // The coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed. Both branches clear the searching flag. The error branch calls onClose, which
        // only shows a snackbar and keeps the screen open.
        lifecycleScope.launch {
            when (val result = googleVisionService.detectObjects(toBitmap)) {
                is Result2.Success -> {
                    resultsFragment.setLabels(result.value)
                    showResultsFragment()
                    viewModel.setSearching(false)
                }
                is Result2.Error -> {
                    Logger.logError(result.error, "Error processing image")
                    viewModel.setSearching(false)
                    onClose()
                }
            }
        }
    }

    private fun launchCamera() {
        val photoFile = createImageFile() ?: return
        currentPhotoPath = photoFile.absolutePath
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws; takePicture catches that.
        val photoURI = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the full image to the file instead of returning it
        // in the result intent. That is why onActivityResult reads currentPhotoPath and ignores
        // data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(intent, 0)
    }

    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // Halves both sides: a 4000x3000 photo becomes 2000x1500, a quarter of the pixels, before
        // detection.
        matrix.postScale(0.5f, 0.5f)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PhotoSearchViewModel::class.java]
    }

    private fun hasCamera(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    private fun observeViewModel() {
        viewModel.searching.observe(
            this
        ) { value: Boolean -> toggleProcessingImage(value) }
    }

    // Modal Interface
    override fun onDone() {
        // Finishes with result code 123 and no label, so the caller can tell this apart from
        // RESULT_OK and RESULT_CANCELED.
        setResult(123, Intent())
        finish()
    }

    override fun onPromptSelected(text: String) {
        val intent = Intent()
        intent.putExtra("label", text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The old results are removed before a new capture starts; the new file replaces
     * currentPhotoPath.
     */
    override fun onEdit() {
        supportFragmentManager.beginTransaction().remove(resultsFragment).commit()
        takePicture()
    }

    override fun onClose() {
        // Starts from a generic error message and switches to the internet error only when no
        // network is available.
        var error = resources.getString(com.zennetec.lang.R.string.common_error_occurred_contact_admin)
        if (!networkHelper.isNetworkAvailable(applicationContext)) error = resources.getString(R.string.push_notifications_internet_error)
        val snack = CustomSnackbar.make(error, StatusLevel.ERROR, themeColorsLiveData.value)
        val snackWithAction = snack.setAction(
            resources.getString(com.zennetec.lang.R.string.common_dismiss)
        ) { _: Snackbar -> }
        snackWithAction.show(binding.coordinator)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK camera result, such as the user backing out, finishes as cancelled; an OK
        // result with another request code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // If the photo cannot be decoded, this screen finishes as cancelled.
                val imageBitmap = ImageUtils.decodeOriented(currentPhotoPath) ?: run {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    return
                }
                // The full-size bitmap is shown on screen, while only the halved copy goes to
                // detection.
                val resizedBitmap = scaleBitmap(imageBitmap)
                binding.iconView.setImageBitmap(imageBitmap)
                binding.closeButton.setOnClickListener { v: View ->
                    finish()
                }
                viewModel.setSearching(true)
                detectLabels(resizedBitmap)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the path so that a camera result delivered after recreation can still find the
        // file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        // On a fresh start, the camera launches immediately once permission has been granted. A
        // restored instance neither relaunches the camera nor asks again, because the earlier
        // request or camera may still be pending.
        if (savedInstanceState == null) {
            if (permissionHelper.hasPermissions(cameraPermissions())) {
                takePicture()
            } else {
                requestCameraPermission()
            }
        }
        // takePicture above never touches binding, and the camera result arrives only after
        // onCreate returns, by which time binding, the view model and the observers all exist.
        binding = DataBindingUtil.setContentView(this, LayoutIds.imageUploadLayout)
        themeColorsLiveData.observe(this) { themeColors: ThemeColors ->
            binding.setData(themeColors)
            binding.closeButton.drawable.setTint(themeColors.themeColorS)
            binding.progressBar.indeterminateDrawable.setTint(themeColors.themeColorS)
        }
        initViewModel()
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because reading an unset lateinit throws, as when the state is saved
        // before the camera ever launched, for example while the permission dialog is showing.
        if (::currentPhotoPath.isInitialized) outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If permission is still missing after the dialog, no capture starts and the screen stays
        // open.
        if (requestCode == 654) {
            if (permissionHelper.hasPermissions(cameraPermissions())) {
                takePicture()
            }
        }
    }
}
