/* Stand-in for Unity Ads (com.unity3d.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
