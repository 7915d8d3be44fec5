/* Stand-in for the ironSource mediation SDK (not served by a registry): plain, see adstandin.StandIn. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    /** Nothing to validate: the stand-in has no adapters. */
    public static void validateIntegration(Activity activity) {}
}
