package com.synotro.safeguardvpn.utils.prefs

import com.norriro.utils.AppPrefsHelper
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.ui.models.Server
import com.synotro.safeguardvpn.utils.Utils
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.DEFAULT_COUNTRY
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_APP_LANGUAGE
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_APP_LANGUAGE_SELECTED
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_EXIT_APP_NEVER_ASK_AGAIN
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_FCM_PUSH_NOTIFICATIONS
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_THEME_DARK_MODE
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_UNIQUE_ID
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_USER_CONFIRM_AGREEMENT
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_VPN_PASSWORD
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.KEY_VPN_USERNAME
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.PREF_KEY_FIRST_START_APP
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.PREF_KEY_QUICK_SETUP_LANGUAGE
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.SERVER_COUNTRY
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.SERVER_FLAG
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.SERVER_OVPN
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.SERVER_OVPN_PASSWORD
import com.synotro.safeguardvpn.utils.prefs.PreferencesKeys.SERVER_OVPN_USER

/**
 * [Shared preferences helper for easy write/read values]
 */

class AppPreferences {
    private val mPreferences = AppPrefsHelper.with()

    var isThemeDarkMode: Boolean
        get() = mPreferences.readBoolean(KEY_THEME_DARK_MODE)
        set(value) = mPreferences.writeBoolean(KEY_THEME_DARK_MODE, value)

    var isFcmPushNotification: Boolean
        get() = mPreferences.readBoolean(KEY_FCM_PUSH_NOTIFICATIONS)
        set(fcmPushNotification) = mPreferences.writeBoolean(KEY_FCM_PUSH_NOTIFICATIONS, fcmPushNotification)

    var language: String?
        get() = mPreferences.readString(KEY_APP_LANGUAGE, "en")
        set(language) = mPreferences.writeString(KEY_APP_LANGUAGE, language)

    var languageSelected: Int
        get() = mPreferences.readInt(KEY_APP_LANGUAGE_SELECTED)
        set(language) = mPreferences.writeInt(KEY_APP_LANGUAGE_SELECTED, language)

    var isFirstAppStart: Boolean
        get() = mPreferences.readBoolean(PREF_KEY_FIRST_START_APP)
        set(isFirstAppStart) = mPreferences.writeBoolean(PREF_KEY_FIRST_START_APP, isFirstAppStart)

    var isQuickSetupLanguage: Boolean
        get() = mPreferences.readBoolean(PREF_KEY_QUICK_SETUP_LANGUAGE)
        set(isQuickSetupLanguage) = mPreferences.writeBoolean(PREF_KEY_QUICK_SETUP_LANGUAGE, isQuickSetupLanguage)

    var isExitAppNeverAskAgain: Boolean
        get() = mPreferences.readBoolean(KEY_EXIT_APP_NEVER_ASK_AGAIN)
        set(isExitAppNeverAskAgain) = mPreferences.writeBoolean(KEY_EXIT_APP_NEVER_ASK_AGAIN, isExitAppNeverAskAgain)

    var isUserConfirmAgreement: Boolean
        get() = mPreferences.readBoolean(KEY_USER_CONFIRM_AGREEMENT)
        set(value) = mPreferences.writeBoolean(KEY_USER_CONFIRM_AGREEMENT, value)

    var deviceUniqueId: String?
        get() = mPreferences.readString(KEY_UNIQUE_ID)
        set(value) = mPreferences.writeString(KEY_UNIQUE_ID, value)

    var vpnUserName: String?
        get() = mPreferences.readString(KEY_VPN_USERNAME)
        set(value) = mPreferences.writeString(KEY_VPN_USERNAME, value)

    var vpnPassword: String?
        get() = mPreferences.readString(KEY_VPN_PASSWORD)
        set(value) = mPreferences.writeString(KEY_VPN_PASSWORD, value)

    companion object {
        val instance: AppPreferences
            get() = AppPreferences()
    }

    fun saveServer(server: Server) {
        mPreferences.writeString(SERVER_COUNTRY, server.country)
        mPreferences.writeString(SERVER_FLAG, server.flagUrl)
        mPreferences.writeString(SERVER_OVPN, server.ovpn)
        mPreferences.writeString(SERVER_OVPN_USER, server.ovpnUserName)
        mPreferences.writeString(SERVER_OVPN_PASSWORD, server.ovpnUserPassword)
    }

    /**
     * Reads the saved server from shared prefs,
     * falling back to default values for
     * entries that are not stored yet
     */
    fun getServer(): Server {
        return Server(
            mPreferences.readString(SERVER_COUNTRY, DEFAULT_COUNTRY),
            mPreferences.readString(SERVER_FLAG, Utils.getImgURL(R.drawable.us)),
            mPreferences.readString(SERVER_OVPN, "usa-1.ovpn"),
            mPreferences.readString(SERVER_OVPN_USER, vpnUserName),
            mPreferences.readString(SERVER_OVPN_PASSWORD, vpnPassword)
        )
    }
}
