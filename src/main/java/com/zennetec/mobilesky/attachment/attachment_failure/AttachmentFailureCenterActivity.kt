package com.zennetec.mobilesky.attachment.attachment_failure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity
import java.io.Serializable

/**
 * Activity hosting the attachment failure center. The file keys of the attachments the user
 * selects are returned as the activity result.
 */
class AttachmentFailureCenterActivity : PinPromptingDaggerActivity(), AttachmentFailureCenterFragment.FailureCenterFragmentListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ResourceIds.activity_attachment_failure_center)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            // Missing extras fall back to single selection, no video, and the common upload label.
            val fragment = AttachmentFailureCenterFragment.newInstance(
                intent.getBooleanExtra(ALLOW_MULTI_SELECTION_KEY, false),
                intent.getBooleanExtra(ALLOW_VIDEO_SELECTION_KEY, false),
                intent.getIntExtra(FINISH_SELECTION_BUTTON_TEXT_RES_ID, R.string.common_upload_button)
            )

            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_container, fragment)
                .commit()
        }
    }

    override fun onFilesSelected(fileKeys: List<List<String>>) {
        when {
            // An empty selection is reported as canceled rather than an OK result with an empty
            // list.
            fileKeys.isNotEmpty() -> {
                val data = Intent().apply {
                    val bundle = Bundle().apply {
                        // Copied into an ArrayList because the bundle needs a Serializable value;
                        // the receiving side reads it back through parseSelectedFileKeys.
                        putSerializable(SELECTED_FILES_KEYS_KEY, ArrayList(fileKeys))
                    }
                    putExtras(bundle)
                }
                setResult(Activity.RESULT_OK, data)
            }
            else -> setResult(Activity.RESULT_CANCELED)
        }
        // Finishes in both branches, so the caller always receives a result.
        finish()
    }

    companion object {
        /**
         * Parses the file keys selected in the failure center from an intent.
         *
         * @return [List] of [List] of [String] of the file keys of selected files, or null if none are present
         */
        @JvmStatic
        fun getSelectedFileKeys(data: Intent): List<List<String>>? {
            return parseSelectedFileKeys(data)
        }

        /**
         * Creates an [Intent] that can be used to launch the failure center.  When started, the result will be the
         * file keys of all files that the user selected; if nothing was selected the result is canceled.
         *
         * @param context [Context] of the current screen, used to create the intent
         * @param allowMultiSelection [Boolean] denoting if the failure center should allow multiple files to be selected.
         * @param allowVideoSelection [Boolean] denoting if video files may be selected.
         * @param finishSelectionButtonTextResId string resource for the text of the button that finishes selection
         * @return Concrete [Intent] that can be used to start the failure center
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            allowMultiSelection: Boolean,
            allowVideoSelection: Boolean,
            @StringRes finishSelectionButtonTextResId: Int
        ): Intent {
            return buildIntent(context, allowMultiSelection, allowVideoSelection, finishSelectionButtonTextResId)
        }
    }
}

/**
 * Keys are private to this file, so intents must be built with createIntent and read with
 * getSelectedFileKeys.
 */
private const val ALLOW_MULTI_SELECTION_KEY = "ALLOW_MULTI_SELECTION_KEY"
private const val ALLOW_VIDEO_SELECTION_KEY = "ALLOW_VIDEO_SELECTION_KEY"
private const val FINISH_SELECTION_BUTTON_TEXT_RES_ID = "FINISH_SELECTION_BUTTON_TEXT_RES_ID"
private const val SELECTED_FILES_KEYS_KEY = "SELECTED_FILES_KEYS_KEY"

private fun parseSelectedFileKeys(data: Intent): List<List<String>>? =
    when {
        // On API 33 and above the typed overload is used; it checks only against Serializable, so
        // the element types are still unchecked.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> data.getSerializableExtra(SELECTED_FILES_KEYS_KEY, Serializable::class.java)
        else -> data.getSerializableExtra(SELECTED_FILES_KEYS_KEY)
    }.let {
        // Unchecked cast: a value under this key that is not a list of string lists will fail
        // later, when elements are used, not here. A missing extra yields null.
        @Suppress("UNCHECKED_CAST")
        it as List<List<String>>?
    }

private fun buildIntent(
    context: Context,
    allowMultiSelection: Boolean,
    allowVideoSelection: Boolean,
    @StringRes finishSelectionButtonTextResId: Int
): Intent {
    return Intent(context, AttachmentFailureCenterActivity::class.java).apply {
        putExtra(ALLOW_MULTI_SELECTION_KEY, allowMultiSelection)
        putExtra(ALLOW_VIDEO_SELECTION_KEY, allowVideoSelection)
        putExtra(FINISH_SELECTION_BUTTON_TEXT_RES_ID, finishSelectionButtonTextResId)
    }
}
