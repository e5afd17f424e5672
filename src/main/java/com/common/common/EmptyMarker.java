/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.common.common;

public final class EmptyMarker {
}
