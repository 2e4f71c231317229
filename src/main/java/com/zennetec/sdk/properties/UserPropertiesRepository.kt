/*
 * Stores the current user's profile fields as separate preference entries and exposes them as
 * plain getters and as a LiveData of UserModel. Writes go through saveUser or resetPinUser, which
 * wrap the preference writes in Completables run on RxErrorLogger's background scheduler and send
 * errors to logging consumers. buildUserModel reassembles a UserModel from the stored keys: it
 * seeds the LiveData, is compared against before each save, and is posted after clearUserData. The
 * reset-PIN user id has its own key, written apart from the profile but removed together with it.
 */
package com.zennetec.sdk.properties

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.utils.CrashlyticsUtils
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action
import logging.RxErrorLogger

/**
 * Session service which maintains a live data of the current user
 */
class UserPropertiesRepository @Inject constructor(
        preferenceProvider: PreferenceProvider,
        private val crashlyticsUtils: CrashlyticsUtils,
        private val environmentUrl: String
) : NamedPreferences(preferenceProvider, TAG, environmentUrl) {

    /**
     * Built on first access from whatever is already stored, so observers get the persisted user
     * at once; synchronized, so concurrent first access from several threads yields one instance.
     */
    private val _userLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MutableLiveData(buildUserModel()) }

    val userName: String?
        get() = Prefs.getString(USER_NAME_KEY, null)

    val userAvatar: String?
        get() = Prefs.getString(USER_AVATAR_KEY, null)

    val userSysId: String?
        get() = Prefs.getString(USER_SYS_ID_KEY, null)

    val userDisplayName: String?
        get() = Prefs.getString(USER_DISPLAY_NAME_KEY, null)

    val userInitials: String?
        get() = Prefs.getString(USER_INITIALS_KEY, null)

    val isUserExt: Boolean
        get() = Prefs.getBoolean(USER_IS_EXT_KEY, false)

    val userLiveData: LiveData<UserModel>
        get() = _userLiveData

    /**
     * Unlike the user fields above, the domain and language getters fall back to an empty string
     * when the key is absent, so callers never receive null.
     */
    val domainIdsLineage: String
        get() = Prefs.getString(DOMAIN_LINEAGE_IDS_KEY, "") ?: ""

    val domainName : String
        get() = Prefs.getString(DOMAIN_KEY, "") ?: ""

    val instanceSessionLanguageCode : String
        get() = Prefs.getString(INSTANCE_SESSION_LANGUAGE_CODE_KEY, "") ?: ""

    /**
     * A null user writes nothing. The stored model is captured before any key is overwritten, so
     * the LiveData is posted only when the new user differs by UserModel's equality, and saving
     * the same user twice leaves observers untouched.
     */
    private fun saveUserToPreferences(user: UserModel?) {
        user?.let { userModel ->
            val prevUser = buildUserModel()
            putString(USER_SYS_ID_KEY, userModel.id)
            putString(USER_NAME_KEY, userModel.name)
            // A null display name is stored as an empty string, so later reads return "" rather
            // than null.
            putString(USER_DISPLAY_NAME_KEY, userModel.displayName ?: "")
            putString(USER_INITIALS_KEY, userModel.initials)
            putString(USER_AVATAR_KEY, userModel.avatar)
            putBoolean(USER_IS_EXT_KEY, userModel.isUserExt)
            putString(DOMAIN_KEY, userModel.domainName)
            putString(DOMAIN_LINEAGE_IDS_KEY, userModel.domainIdsLineage)
            putString(INSTANCE_SESSION_LANGUAGE_CODE_KEY, userModel.instanceSessionLanguageCode)
            crashlyticsUtils.updateUserInfo(environmentUrl)
            // postValue is used because this runs on the background scheduler from saveUser, and
            // setValue may only be called on the main thread.
            if (prevUser != userModel) _userLiveData.postValue(userModel)
        }
    }

    val resetPinUserSysId: String?
        get() = Prefs.getString(RESET_PIN_USER_SYS_ID_KEY, null)

    /**
     * A null user leaves the stored reset-PIN id unchanged.
     */
    private fun saveResetPinUserId(user: UserModel?) {
        user?.let { userModel ->
            putString(RESET_PIN_USER_SYS_ID_KEY, userModel.id)
        }
    }

    /**
     * Every field is read fresh from preferences, so the result reflects the last completed write;
     * missing keys give null for the nullable fields, false for isUserExt and empty strings for
     * the domain and language fields.
     */
    fun buildUserModel(): UserModel {
        return UserModel(userAvatar, userSysId, userName, userDisplayName, userInitials, isUserExt, domainName, domainIdsLineage, instanceSessionLanguageCode)
    }

    /**
     * Removes every user key, including the reset-PIN id, then posts a model built from the
     * emptied store, so observers get an empty user rather than null.
     */
    fun clearUserData() {
        remove(USER_SYS_ID_KEY)
        remove(USER_NAME_KEY)
        remove(USER_DISPLAY_NAME_KEY)
        remove(USER_INITIALS_KEY)
        remove(USER_AVATAR_KEY)
        remove(USER_IS_EXT_KEY)
        remove(DOMAIN_KEY)
        remove(DOMAIN_LINEAGE_IDS_KEY)
        remove(RESET_PIN_USER_SYS_ID_KEY)
        remove(INSTANCE_SESSION_LANGUAGE_CODE_KEY)
        _userLiveData.postValue(buildUserModel())
    }

    /**
     * The Disposable is dropped, which is why CheckResult is suppressed, so the caller cannot
     * cancel the save.
     */
    @SuppressLint("CheckResult")
    fun saveUser(user: UserModel?) {
        createSaveUserAction(user)
                .subscribeOn(RxErrorLogger.backgroundScheduler)
                .subscribe({ onUserSaved() }, SyncErrorHandler)
    }

    /**
     * Deferred: nothing is written until the Completable is subscribed, and each subscription
     * writes again.
     */
    fun createSaveUserAction(user: UserModel?): Completable {
        return Completable.fromAction { saveUserToPreferences(user) }
    }

    /**
     * Completion needs no follow-up; failures go to SyncErrorHandler instead.
     */
    private fun onUserSaved() {
        //do nothing
    }

    /**
     * success runs from doOnComplete on the background scheduler thread, before the empty
     * subscribe callback, and is skipped if the write throws.
     */
    @SuppressLint("CheckResult")
    fun resetPinUser(user: UserModel, success: Action) {
        createResetPinUserAction(user)
                .subscribeOn(RxErrorLogger.backgroundScheduler)
                .doOnComplete { success.run() }
                .subscribe({ onResetPinSaved() }, ResetPinErrorHandler)
    }


    fun createResetPinUserAction(user: UserModel?): Completable {
        return Completable.fromAction { saveResetPinUserId(user) }
    }

    private fun onResetPinSaved() {
        //do nothing
    }

    /**
     * Logs errors raised while saving the user
     */
    internal object SyncErrorHandler : Consumer<Throwable> {
        /**
         * Only logs; the stored data stays as far as the write got before the error.
         */
        override fun accept(throwable: Throwable) {
            RxErrorLogger.logError(throwable)
        }
    }

    /**
     * Logs errors raised while saving the reset PIN user
     */
    internal object ResetPinErrorHandler : Consumer<Throwable> {
        /**
         * Only logs; success is not run on this path.
         */
        override fun accept(throwable: Throwable) {
            RxErrorLogger.logError(throwable)
        }
    }

    /**
     * Renaming any key orphans values already stored under the old name.
     */
    companion object {
        private const val USER_NAME_KEY = "user_name"
        private const val USER_AVATAR_KEY = "user_avatar"
        private const val RESET_PIN_USER_SYS_ID_KEY = "reset_pin_user_sys_id"
        private const val USER_SYS_ID_KEY = "user_sys_id"
        private const val USER_DISPLAY_NAME_KEY = "user_display_name"
        private const val USER_INITIALS_KEY = "user_initials"
        private const val USER_IS_EXT_KEY = "user_ext"
        private const val DOMAIN_KEY = "user_domain"
        private const val DOMAIN_LINEAGE_IDS_KEY = "user_domain_lineage_ids"
        private const val INSTANCE_SESSION_LANGUAGE_CODE_KEY = "instance_session_language_code"
        private const val TAG = "user_repo"
    }
}
