/*
 * Declares an empty listener type with no callbacks of its own.
 */
package com.common.ad;

public interface AdListener {
}
