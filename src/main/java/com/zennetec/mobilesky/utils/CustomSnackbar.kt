package com.zennetec.mobilesky.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.SkyNowApp
import app.snackbar2.StatusLevel as Severity
import app.snackbar2.SnackbarBuilder
import app.model.ThemeColors

@Suppress("UnusedPrivateMember", "UnUsedPublicMember")
class CustomSnackbar : SnackbarBuilder {

    companion object {
        @JvmStatic
        fun makeFromResId(resId: Int?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            CustomSnackbar(resId, style, themeColors)

        @JvmStatic
        fun makeFromText(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            CustomSnackbar(message, style, themeColors)

        @JvmStatic
        fun makeIndefiniteFromResId(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            CustomSnackbar(resId, Snackbar.LENGTH_INDEFINITE, style, themeColors)

        @JvmStatic
        fun makeIndefiniteFromText(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            CustomSnackbar(message, Snackbar.LENGTH_INDEFINITE, style, themeColors)

        // The short names the screens call; the snackbar gets its action through setAction.
        @JvmStatic
        fun make(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            makeFromResId(resId, style, themeColors)

        @JvmStatic
        fun make(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            makeFromText(message, style, themeColors)

        @JvmStatic
        fun makeActionable(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            makeFromResId(resId, style, themeColors)

        @JvmStatic
        fun makeWithAction(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
            makeFromResId(resId, style, themeColors)
    }

    /** Shows the snackbar on [view] (see [showSnackbar]). */
    fun showIn(view: View?): Snackbar? = showSnackbar(view)

    /**
     * Sets the duration handed to Snackbar.make; as with the constructors, a non-indefinite value
     * is replaced by the application's configured duration when the snackbar is shown in an
     * activity.
     */
    fun setDuration(duration: Int): CustomSnackbar {
        this.duration = duration
        return this
    }

    /**
     * A null text becomes the string "null" through toString().
     */
    private constructor(text: CharSequence?, style: Severity?, themeColors: ThemeColors?)
        : super(text.toString(), style, themeColors)

    /**
     * A null resId throws NullPointerException here.
     */
    private constructor(textRes: Int?, style: Severity?, themeColors: ThemeColors?)
        : super(textRes!!, style, themeColors)

    /**
     * A null text becomes the string "null" through toString().
     */
    private constructor(text: CharSequence?, duration: Int, style: Severity?, themeColors: ThemeColors?)
        : super(text.toString(), duration, style, themeColors)

    private constructor(textRes: Int, duration: Int, style: Severity?, themeColors: ThemeColors?)
        : super(textRes, duration, style, themeColors)

    /**
     * These three fields are only stored and read back here; showing the snackbar does not use
     * them.
     */
    private var intent: SnackbarAction? = null
    private var actionText: String? = null
    private var dismissIntent: SnackbarAction? = null

    fun getIntent(): SnackbarAction? = intent

    fun getActionText(): String? = actionText

    fun getDismissIntent(): SnackbarAction? = dismissIntent

    /**
     * The casts assume the builder's setters return this same instance; otherwise they throw
     * ClassCastException.
     */
    override fun setAction(actionTextRes: Int, snackbarAction: ActionListener): CustomSnackbar =
        super.setAction(actionTextRes, snackbarAction) as CustomSnackbar

    /** Makes the snackbar stay until dismissed, with the action [actionTextRes] (SnackbarAction.show). */
    fun showIndefinite(actionTextRes: Int, snackbarAction: ActionListener): CustomSnackbar =
        setDuration(Snackbar.LENGTH_INDEFINITE).setAction(actionTextRes, snackbarAction)

    /** Gives the snackbar the action [actionTextRes]; it keeps its timed duration (SnackbarAction.show). */
    fun showTimed(actionTextRes: Int, snackbarAction: ActionListener): CustomSnackbar =
        setAction(actionTextRes, snackbarAction)

    fun withAction(actionText: String, snackbarAction: ActionListener): CustomSnackbar =
        super.setAction(actionText, snackbarAction) as CustomSnackbar

    fun setIntent(intent: SnackbarAction?): CustomSnackbar {
        this.intent = intent
        return this
    }

    fun withCallback(callback: Snackbar.Callback): CustomSnackbar =
        super.setCallback(callback) as CustomSnackbar

    /**
     * Unlike the other setters this one does not return the builder, so it cannot be chained.
     */
    fun setActionText(text: String?) {
        this.actionText = text
    }

    /**
     * this method is similar to `withAction` but takes the action text as a string resource
     */
    fun withEllipsisAction(actionTextRes: Int, snackbarAction: ActionListener): CustomSnackbar =
        super.setEllipsisAction(actionTextRes, snackbarAction) as CustomSnackbar

    fun setDismissIntent(intent: SnackbarAction?): CustomSnackbar {
        dismissIntent = intent
        return this
    }

    /**
     * this method allows you to add margin to the Snackbar
     */
    fun withMarginRect(left: Int, top: Int, right: Int, bottom: Int): CustomSnackbar =
        super.setMarginRect(left, top, right, bottom) as CustomSnackbar

    /**
     * this method allows you to add margin to the Snackbar
     */
    override fun setMarginRectFromRes(left: Int, top: Int, right: Int, bottom: Int): CustomSnackbar =
        super.setMarginRectFromRes(left, top, right, bottom) as CustomSnackbar

    /**
     * @param maxLines this method allows you to restrict the message length of the Snackbar
     */
    fun withMaxLines(maxLines: Int): CustomSnackbar =
        super.setMaxLines(maxLines) as CustomSnackbar

    // Shows through the application's snackbar manager when there is an application, else directly.
    fun showSnackbar(snackbarRootView: View?): Snackbar? {
        // A context whose application is not SkyNowApp throws ClassCastException here; only a null
        // view or context gives null.
        val app = (snackbarRootView?.context?.applicationContext as SkyNowApp?)

        return if (app != null) {
            // A null root view never reaches this branch, because app is then null.
            app.getAppComponent().connectivity().show(this, snackbarRootView)
        } else {
            show(snackbarRootView)
        }
    }
}
