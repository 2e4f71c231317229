package resources

import com.zennetec.mobilesky.R

/**
 * Fragment transition animations (ImageUploadActivity shows its results with them).
 */
object AnimIds {
    @JvmField val enterAnimation: Int = R.anim.fade_in
    @JvmField val exitAnimation: Int = R.anim.fade_out
}
