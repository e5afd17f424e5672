/*
 * Declares an empty final class in this package that has no fields or methods.
 */
package com.google.android.gms.internal.ads;

public final class ZxeoN_2 {
}
