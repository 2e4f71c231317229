/*
 * Bottom sheet offering log in or out, switch, rename, remove and advanced settings for one
 * environment. Launcher.show packs the environment and its logged-in flag into safeArguments with
 * Parceler. onAttach injects the theme colours and edit flag and finds the listener, and it must
 * run before onCreateView, which inflates the binding and calls setupViews. Each tap dismisses the
 * sheet and then passes the current environment to the listener.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.zennetec.lang.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import app.binding2.EnvironmentDetailBinding
import app.locale.LocaleStringFormatter
import org.parceler.Parcels
import app.model.ThemeColors

/**
 * Bottom sheet that shows the actions available for an environment.
 */
class EnvironmentActionBottomSheetFragment : SafeArgsBottomSheetDialogFragment() {

    /**
     * show is what fills the arguments that environmentModelArg and isLoggedInArg read back.
     */
    companion object Launcher {
        fun show(
            supportFragmentManager: FragmentManager,
            environmentModel: EnvironmentModel,
            isLoggedInEnvironment: Boolean,
        ) {
            EnvironmentActionBottomSheetFragment().apply {
                safeArguments = bundleOf(
                    ARGUMENTS_KEY to Parcels.wrap(environmentModel),
                    ARGUMENTS_KEY_IS_LOGGED to Parcels.wrap(isLoggedInEnvironment)
                )
            }.show(supportFragmentManager, TAG)
        }

        private const val TAG = "EnvironmentActionBottomSheetFragment"
        private const val ARGUMENTS_KEY = "bundle_key_environment_model"
        private const val ARGUMENTS_KEY_IS_LOGGED = "is_logged_in_environment"
    }

    @javax.inject.Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Editing is enabled only when this flag is true, the environment is not logged in and its
     * type is CUSTOM.
     */
    @JvmField
    @javax.inject.Inject
    var canEdit: Boolean = false
    private var listener: EnvironmentActionListener? = null
    private var _binding: EnvironmentDetailBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var environmentModel: EnvironmentModel? = null

    /**
     * Throws IllegalStateException when the arguments hold no environment model.
     */
    private val environmentModelArg: EnvironmentModel
        get() = checkNotNull(
            Parcels.unwrap<EnvironmentModel?>(
                safeArguments.getParcelable<Parcelable>(ARGUMENTS_KEY)
            )
        ) {
            "Cannot init this screen without EnvironmentMode. Did you create this Fragment using the show() call?"
        }

    /**
     * Valid only after setupViews has copied the argument into environmentModel.
     */
    private val currentEnvironment: EnvironmentModel get() = environmentModel!!

    /**
     * A missing flag is treated as not logged in.
     */
    private val isLoggedInArg: Boolean
        get() = Parcels.unwrap<Boolean?>(safeArguments.getParcelable<Parcelable>(ARGUMENTS_KEY_IS_LOGGED))
            ?: false

    private fun setupViews() {
        // Must come first, because every later currentEnvironment read depends on it.
        environmentModel = environmentModelArg
        val isLoggedInEnvironment = isLoggedInArg
        binding.setViewModel(themeColorsLiveData)
        binding.setEnvironment(environmentModelArg)
        // Only allow editing on Custom Environments that aren't logged in.
        binding.setEnabled(canEdit && !isLoggedInEnvironment &&
                currentEnvironment.type == EnvironmentType.CUSTOM)

        // The same button reads "log out" for the logged-in environment and "log in" otherwise.
        if (isLoggedInArg) {
            binding.valueView.setText(R.string.common_log_out)
        } else {
            binding.valueView.setText(R.string.common_log_in)
        }

        binding.valueView.setOnClickListener {
            dismiss()
            // The logged-in environment is logged out, and any other is requested as the switch
            // target.
            if (isLoggedInEnvironment) listener?.onInstanceLogout(currentEnvironment)
            else listener?.onSwitchRequested(currentEnvironment)
        }

        binding.statusView.setOnClickListener {
            dismiss()
            listener?.onRenameRequested(currentEnvironment)
        }

        binding.footerView.setOnClickListener {
            dismiss()
            listener?.onRemoveRequested(currentEnvironment)
        }

        binding.titleView.setOnClickListener {
            dismiss()
            listener?.onAdvancedSettingsRequested(currentEnvironment)
        }

        // The header text is the edit-environment string formatted with the environment's name.
        binding.nameView.text = LocaleStringFormatter.getStringFromResources(
            resources,
            com.zennetec.mobilesky.R.string.instance_screen_edit_environment_header,
            currentEnvironment.name
        )
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).getAppComponent().injectEnvironmentActionSheet(this)
        super.onAttach(context)
        // A parent fragment listener is preferred over the host context. If neither implements
        // EnvironmentActionListener, attaching fails with a RuntimeException.
        listener = (parentFragment as? EnvironmentActionListener)?:
            (context as? EnvironmentActionListener) ?:
            throw RuntimeException("EnvironmentListener not found!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EnvironmentDetailBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }
}
