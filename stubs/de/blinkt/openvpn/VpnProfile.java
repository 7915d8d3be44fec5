/*
 * Stand-in for de.blinkt.openvpn.VpnProfile (the OpenVPN for Android client, not served by a registry):
 * the profile that a parsed .ovpn config gives, with the server to reach and the credentials to send.
 */
package de.blinkt.openvpn;

public class VpnProfile {
    public String mName;
    public String mUsername;
    public String mPassword;
    public String mServerName;
    public int mServerPort = 1194;
    /** true where the config asks for auth-user-pass. */
    public boolean mAuthUserPass;
}
