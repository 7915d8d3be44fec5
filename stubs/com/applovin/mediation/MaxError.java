/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation;

public class MaxError {
    public static final MaxError NETWORK = new MaxError(adstandin.StandIn.NETWORK_ERROR);
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
