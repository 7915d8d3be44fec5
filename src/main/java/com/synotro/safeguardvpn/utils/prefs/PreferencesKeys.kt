package com.synotro.safeguardvpn.utils.prefs

object PreferencesKeys {

    const val PREF_KEY_FIRST_START_APP = "PREF_KEY_FIRST_START_APP"
    const val PREF_KEY_QUICK_SETUP_LANGUAGE = "PREF_KEY_QUICK_SETUP_LANGUAGE"
    const val KEY_APP_LANGUAGE = "KEY_APP_LANGUAGE"
    const val KEY_APP_LANGUAGE_SELECTED = "KEY_APP_LANGUAGE_SELECTED"

    const val KEY_THEME_DARK_MODE = "KEY_THEME_DARK_MODE"
    const val KEY_FCM_PUSH_NOTIFICATIONS = "KEY_NOTIFICATIONS"
    const val KEY_UNIQUE_ID = "KEY_PREF_UNIQUE_ID"
    const val KEY_VPN_USERNAME = "KEY_VPN_USERNAME"
    const val KEY_VPN_PASSWORD = "KEY_VPN_PASSWORD"
    const val KEY_EXIT_APP_NEVER_ASK_AGAIN = "KEY_EXIT_APP_NEVER_ASK_AGAIN"

    const val KEY_USER_CONFIRM_AGREEMENT = "KEY_USER_CONFIRM_AGREEMENT"

    const val SERVER_COUNTRY = "server_country"
    const val SERVER_OVPN = "server_ovpn"
    const val SERVER_OVPN_USER = "server_ovpn_user"
    const val SERVER_OVPN_PASSWORD = "server_ovpn_password"
    const val SERVER_FLAG = "server_flag"
    const val DEFAULT_COUNTRY = "usa-1"
}
