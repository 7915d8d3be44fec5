package com.synotro.safeguardvpn.ui.models

/**
 * A VPN server: its country, flag image URL, the OpenVPN config file name and the login for it.
 */
class Server(
    var country: String?,
    var flagUrl: String?,
    var ovpn: String?,
    var ovpnUserName: String?,
    var ovpnUserPassword: String?
)
