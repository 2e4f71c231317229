/*
 * Drives the parameter page's fragments through FragmentManager transactions: one call swaps in
 * the screen for a ParameterFragmentType, and another clears everything. Transactions are
 * committed with state loss allowed, so they can run after the host has saved its state but may
 * not survive a restore.
 */
package app.parameter2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources2.ViewIds
import com.zennetec.mobilesky.parameter.ParameterFragmentType

/**
 * Manages fragment transitions in the parameter page.
 *
 * Dialog fragments are shown on their own; other fragments are added to the fragment
 * container, and the parameter template fragment is hidden while another non-dialog
 * screen is shown.
 */
class FragmentNavigator(private val fragmentManager: FragmentManager) {

    /**
     * onFragmentsRemoved runs only once the removal transaction has been committed, so the caller
     * can rebuild on an empty container.
     */
    fun removeAllFragments(onFragmentsRemoved: () -> Unit = {}) {
        val transaction = fragmentManager.beginTransaction()

        // Remove every fragment the FragmentManager currently knows about.
        fragmentManager.fragments.forEach {
            transaction.remove(it)
        }

        transaction
            .runOnCommit { onFragmentsRemoved.invoke() }
            .commitAllowingStateLoss()
    }

    fun showScreen(state: ParameterFragmentType) {
        val fragmentName = state.fragmentTag
        val fragmentCreator = state.fragmentProvider

        val fragmentTransaction = fragmentManager.beginTransaction()
        var currentFragment = fragmentManager.findFragmentByTag(fragmentName)

        // A new dialog is shown through its own show call rather than the shared transaction;
        // other new fragments go into the fragment container under the type's tag.
        if(currentFragment == null) {
            currentFragment = fragmentCreator()
            if (currentFragment is DialogFragment) {
                currentFragment.show(fragmentManager, fragmentName)
            } else {
                fragmentTransaction.add(ViewIds.fragmentContainer, currentFragment!!, fragmentName)
            }
        } else {
            // When the screen already exists, every other fragment is removed except the template
            // and QR scanner ones, and the screen is then revealed if it was hidden.
            fragmentManager.fragments.forEach { fragment ->
                if((fragment.tag != fragmentName)
                    && (fragment.tag != "ParameterTemplateFragment")
                    && (fragment.tag != "QrScannerFragmentTag")) {
                    fragmentTransaction.remove(fragment)
                }
            }

            if (currentFragment.isHidden) {
                fragmentTransaction.show(currentFragment)
            }
        }

        // The template is hidden only behind full screens, not behind dialogs, so it stays visible
        // under a dialog.
        if((state != ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT)
            && currentFragment !is DialogFragment) {
            val parameterTemplateFragment = fragmentManager.findFragmentByTag("ParameterTemplateFragment")
            if(parameterTemplateFragment != null) {
                fragmentTransaction.hide(parameterTemplateFragment)
            }
        }


        fragmentTransaction.commitAllowingStateLoss()
    }

}
