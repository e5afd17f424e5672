/*
 * Google Mobile Ads SDK stand-in (stubs/): the result of initialize.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
