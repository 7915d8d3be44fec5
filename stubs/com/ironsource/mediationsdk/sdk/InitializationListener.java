/* Stand-in for the ironSource mediation SDK (not served by a registry): plain, see adstandin.StandIn. */
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
