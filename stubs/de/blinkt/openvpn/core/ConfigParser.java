/*
 * Stand-in for de.blinkt.openvpn.core.ConfigParser (the OpenVPN for Android client, not served by a registry):
 * reads the text of an .ovpn config (remote host and port, auth-user-pass) into a VpnProfile.
 */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    private String remoteHost;
    private int remotePort = 1194;
    private boolean authUserPass;

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    /** Reads the config line by line; comments (# or ;) and inline blocks such as <ca> are passed over. */
    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader in = new BufferedReader(reader);
        String block = null;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (block != null) {
                if (line.equals("</" + block + ">")) block = null;
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.matches("<[\\w-]+>")) {
                block = line.substring(1, line.length() - 1);
                continue;
            }
            String[] words = line.split("\\s+");
            if (words[0].equals("remote") && remoteHost == null) {
                if (words.length < 2) throw new ConfigParseError("remote without a host");
                remoteHost = words[1];
                if (words.length > 2) {
                    try {
                        remotePort = Integer.parseInt(words[2]);
                    } catch (NumberFormatException e) {
                        throw new ConfigParseError("bad port in: " + line);
                    }
                }
            } else if (words[0].equals("auth-user-pass")) {
                authUserPass = true;
            }
        }
        if (block != null) throw new ConfigParseError("unclosed <" + block + ">");
    }

    /** The parsed profile; a config without a remote gives no profile. */
    public VpnProfile convertProfile() throws ConfigParseError {
        if (remoteHost == null) throw new ConfigParseError("No remote server in the config");
        VpnProfile profile = new VpnProfile();
        profile.mServerName = remoteHost;
        profile.mServerPort = remotePort;
        profile.mAuthUserPass = authUserPass;
        return profile;
    }
}
