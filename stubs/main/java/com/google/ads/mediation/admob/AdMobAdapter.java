/*
 * Google Mobile Ads SDK stand-in (stubs/): the AdMob adapter class that keys its extras bundle.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
