/*
 * Collects optional Custom Tabs settings through chainable setters and turns them into a
 * CustomTabsIntent. createIntent makes a fresh builder and runs applyTo on it. applyTo sets the
 * title flag and a color scheme. If a drawable was given, it also sets a close icon drawn from
 * that drawable.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

class CustomTabsOptions(context: Context) {

    /**
     * Each field starts null, meaning unset, and applyTo skips null values so the library defaults
     * stay.
     */
    private var showTitle: Boolean? = null
    private var toolbarColor: Int? = null
    private var secondaryToolbarColor: Int? = null
    private var drawableResource: Int? = null
    private var closeIconColor: Int? = null

    /**
     * The application context is kept rather than the one passed in, so these options do not hold
     * on to an Activity.
     */
    private val appContext: Context = context.applicationContext

    private fun buildColorScheme(): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
            .apply {
                toolbarColor?.let { setToolbarColor(it) }
                secondaryToolbarColor?.let { setSecondaryToolbarColor(it) }
            }
            .build()
    }

    /**
     * Returns null when no resource was set or it cannot be loaded, and then no close icon is set.
     */
    private fun buildCloseButtonIcon(): Bitmap? {
        // If resource not specified then short circuit
        val resource = drawableResource ?: return null

        val drawable: Drawable = ContextCompat.getDrawable(appContext, resource) ?: return null

        // The tint applies only when closeIconColor was set, for example an icon tinted with a
        // white color value.
        closeIconColor?.let { drawable.setTint(it) }

        // A drawable with no intrinsic size reports -1, and createBitmap throws for a width or
        // height that is not positive.
        val image = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(image)
        // The bounds must cover the canvas before draw, or the drawable draws into an empty
        // rectangle.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return image
    }

    fun applyTo(builder: CustomTabsIntent.Builder) {
        showTitle?.let { builder.setShowTitle(it) }
        // The scheme is set even when both colors are null, in which case it carries no colors.
        builder.setDefaultColorSchemeParams(buildColorScheme())
        buildCloseButtonIcon()?.let { builder.setCloseButtonIcon(it) }
    }

    fun createIntent(): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder()
        applyTo(builder)
        return builder.build()
    }

    /**
     * Each setter returns this, as in
     * CustomTabsOptions(ctx).setShowTitle(true).setToolbarColor(c).createIntent().
     */
    fun setCloseIconColor(closeIconColor: Int): CustomTabsOptions {
        this.closeIconColor = closeIconColor
        return this
    }

    fun setDrawableResource(drawableResource: Int): CustomTabsOptions {
        this.drawableResource = drawableResource
        return this
    }

    fun setSecondaryToolbarColor(secondaryToolbarColor: Int): CustomTabsOptions {
        this.secondaryToolbarColor = secondaryToolbarColor
        return this
    }

    fun setShowTitle(showTitle: Boolean): CustomTabsOptions {
        this.showTitle = showTitle
        return this
    }

    fun setToolbarColor(toolbarColor: Int): CustomTabsOptions {
        this.toolbarColor = toolbarColor
        return this
    }
}
